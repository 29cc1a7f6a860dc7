package com.dalnolin.util.events;

import com.dalnolin.model.base.Entity;

/**
 * Posted on EventBus after entities of entityClass were written to the database.
 */
public class DataChangedEvent {

    private Class<? extends Entity> entityClass;

    public DataChangedEvent(Class<? extends Entity> entityClass) {
        this.entityClass = entityClass;
    }

    public Class<? extends Entity> getEntityClass() {
        return entityClass;
    }
}
