/*
 * Carries the id of one comment source in a change event fixed to the Comment entity class, so
 * subscribers can filter comment updates by source.
 */
package com.dalnolin.util.events;

import com.dalnolin.model.entities.Comment;

/**
 * Comments of one thread source changed.
 */
public class CommentsChangedEvent extends DataChangedEvent {

    private String sourceId;

    public CommentsChangedEvent(String sourceId) {
        super(Comment.class);
        this.sourceId = sourceId;
    }

    public String getSourceId() {
        return sourceId;
    }
}
