/*
 * Data change for an entity class, tied to one match by its numeric id, not its sportradar id.
 */
package com.dalnolin.util.events;

import com.dalnolin.model.base.Entity;

public class MatchWithIdChangedEvent extends DataChangedEvent {

    private long matchId;

    public MatchWithIdChangedEvent(Class<? extends Entity> entityClass, long matchId) {
        super(entityClass);
        this.matchId = matchId;
    }

    public long getMatchId() {
        return matchId;
    }
}
