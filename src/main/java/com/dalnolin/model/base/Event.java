package com.dalnolin.model.base;

import com.dalnolin.model.property.EventType;

/**
 * A stream event of a match: a play, a highlight or a tweet.
 */
public interface Event extends EventEntity {

    Match getMatch();

    Long getMatchId();

    void setMatchId(Long matchId);

    int getQuarter();

    void setQuarter(int quarter);

    String getTime();

    void setTime(String time);

    EventType getType();

    void setType(EventType type);

    void setScores(String scores);

    void setHighlight(boolean highlight);
}
