/*
 * Binds the generic news mapper to the Olympic event and link entities. The content type argument
 * is NBANewsContent, so content is mapped with the NBA content entity.
 */
package com.dalnolin.mapping.olympic

import com.dalnolin.mapping.base.NewsDataMapper
import com.dalnolin.model.entities.NBANewsContent
import com.dalnolin.model.entities.OlympicNewsEvent
import com.dalnolin.model.entities.OlympicNewsLink

class OlympicNewsDataMapper: NewsDataMapper<OlympicNewsEvent, NBANewsContent, OlympicNewsLink>(){

    override fun getNewLinkObject(): OlympicNewsLink = OlympicNewsLink()

    override fun getLinkClass(): Class<OlympicNewsLink> = OlympicNewsLink::class.java

    override fun getContentClass(): Class<NBANewsContent> = NBANewsContent::class.java

    override fun getNewObject(): OlympicNewsEvent = OlympicNewsEvent()

    override fun getEntityClass(): Class<OlympicNewsEvent> = OlympicNewsEvent::class.java

    /**
     * Content objects are created as NBANewsContent, which matches the content type argument in
     * the class declaration.
     */
    override fun getNewContentObject(): NBANewsContent = NBANewsContent()
}
