/*
 * Connects the generic news mapper to the MLB entity types. It supplies new empty objects and
 * Class tokens for the event, content and link types. The base NewsDataMapper decides when these
 * factories are called and what they fill in.
 */
package com.dalnolin.mapping.mlb

import com.dalnolin.mapping.base.NewsDataMapper
import com.dalnolin.model.entities.MLBNewsContent
import com.dalnolin.model.entities.MLBNewsEvent
import com.dalnolin.model.entities.MLBNewsLink

class MLBNewsDataMapper : NewsDataMapper<MLBNewsEvent, MLBNewsContent, MLBNewsLink>() {
    /**
     * Each call returns a new instance, so objects built by separate calls never share state.
     */
    override fun getNewLinkObject(): MLBNewsLink {
         return MLBNewsLink()
    }

    override fun getLinkClass(): Class<MLBNewsLink> {
        return MLBNewsLink::class.java
    }

    override fun getContentClass(): Class<MLBNewsContent> {
        return MLBNewsContent::class.java
    }

    override fun getNewObject(): MLBNewsEvent {
        return MLBNewsEvent()
    }

    override fun getEntityClass(): Class<MLBNewsEvent> {
        return MLBNewsEvent::class.java
    }

    override fun getNewContentObject(): MLBNewsContent {
        return MLBNewsContent()
    }

}
