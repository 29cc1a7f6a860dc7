/*
 * A data-change event for a given entity class that also carries the id of the match it concerns.
 */
package com.dalnolin.util.events;

import com.dalnolin.model.base.Entity;

public class BettingWithMatchIdChangeEvent extends DataChangedEvent {

    private long matchId;

    public BettingWithMatchIdChangeEvent(Class<? extends Entity> entityClass, long matchId) {
        super(entityClass);
        this.matchId = matchId;
    }

    public long getMatchId() {
        return matchId;
    }
}
