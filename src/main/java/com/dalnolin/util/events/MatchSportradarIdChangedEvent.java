package com.dalnolin.util.events;

import com.dalnolin.model.base.Entity;

/**
 * Data change for an entity class, tied to one match by its sportradar id.
 */
public class MatchSportradarIdChangedEvent extends DataChangedEvent {

    private String matchSportRadarId;

    public MatchSportradarIdChangedEvent(Class<? extends Entity> entityClass, String matchSportRadarId) {
        super(entityClass);
        this.matchSportRadarId = matchSportRadarId;
    }

    public String getMatchSportRadarId() {
        return matchSportRadarId;
    }
}
