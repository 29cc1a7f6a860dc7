/*
 * Supplies the NBA news event, content and link types to the generic news mapper, both as new
 * empty instances and as Class objects, so the shared base mapping can build and look up NBA news
 * entities.
 */
package com.dalnolin.mapping.nba

import com.dalnolin.mapping.base.NewsDataMapper
import com.dalnolin.model.entities.NBANewsContent
import com.dalnolin.model.entities.NBANewsEvent
import com.dalnolin.model.entities.NBANewsLink

class NBANewsDataMapper : NewsDataMapper<NBANewsEvent, NBANewsContent, NBANewsLink>() {
    override fun getNewLinkObject(): NBANewsLink = NBANewsLink()

    override fun getLinkClass(): Class<NBANewsLink> = NBANewsLink::class.java

    override fun getContentClass(): Class<NBANewsContent> = NBANewsContent::class.java

    override fun getNewObject(): NBANewsEvent = NBANewsEvent()

    override fun getEntityClass(): Class<NBANewsEvent> = NBANewsEvent::class.java

    override fun getNewContentObject(): NBANewsContent = NBANewsContent()
}
