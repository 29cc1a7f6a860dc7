package com.dalnolin.util.events;

import com.dalnolin.model.base.Entity;

import org.joda.time.LocalDate;

/**
 * Data change for an entity class, tied to the matches of one day.
 */
public class MatchWithLocalDateChangedEvent extends DataChangedEvent {

    private LocalDate localDate;

    public MatchWithLocalDateChangedEvent(Class<? extends Entity> entityClass, LocalDate localDate) {
        super(entityClass);
        this.localDate = localDate;
    }

    public LocalDate getLocalDate() {
        return localDate;
    }
}
