/*
 * Bundles one match with its scores and highlight events. The match's local id and Sportradar id
 * are exposed so the wrapper can act as an Entity.
 */
package com.dalnolin.model;

import com.dalnolin.model.base.Entity;
import com.dalnolin.model.base.Event;
import com.dalnolin.model.base.Match;
import com.dalnolin.model.base.Score;

import java.util.List;

public class MatchWrap<T extends Match> implements Entity {
    public T match;
    public List<Score> scores;
    public List<Event> highlights;

    /**
     * Delegates to match, so match must be set before the id is read.
     */
    @Override
    public Long getId() {
        return match.getId();
    }

    public String getSportRadarId() {
        return match.getSportRadarId();
    }
}
