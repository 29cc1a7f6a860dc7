/*
 * Binds the generic news mapper to the NFL event, content and link entity types, supplying for
 * each type both a new empty instance and its Class object.
 */
package com.dalnolin.mapping.nfl

import com.dalnolin.mapping.base.NewsDataMapper
import com.dalnolin.model.entities.NFLNewsContent
import com.dalnolin.model.entities.NFLNewsEvent
import com.dalnolin.model.entities.NFLNewsLink

class NFLNewsDataMapper : NewsDataMapper<NFLNewsEvent, NFLNewsContent, NFLNewsLink>() {

    /**
     * Returns a new instance on every call, so mapped objects are never shared.
     */
    override fun getNewObject(): NFLNewsEvent = NFLNewsEvent()

    override fun getEntityClass(): Class<NFLNewsEvent> = NFLNewsEvent::class.java

    override fun getContentClass(): Class<NFLNewsContent> = NFLNewsContent::class.java

    override fun getNewContentObject(): NFLNewsContent = NFLNewsContent()

    override fun getNewLinkObject(): NFLNewsLink = NFLNewsLink()

    override fun getLinkClass(): Class<NFLNewsLink> = NFLNewsLink::class.java

}
