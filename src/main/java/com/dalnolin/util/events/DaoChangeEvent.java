package com.dalnolin.util.events;

import java.util.Set;

/**
 * Message for any change to any of the daos associated with the storage.
 * Type is the type of operation
 * clazz is the class involved
 * ids are entity ids involved.
 **/
public class DaoChangeEvent {
    public static final String ARG_ENTITY = "entity";

    private Class<?> clazz;
    private Set<Long> ids;
    private Type type;

    /**
     * Keeps the caller's set itself, not a copy, so later changes to it show through getIds to
     * every receiver.
     */
    public DaoChangeEvent(Type type, Class<?> clazz, Set<Long> ids) {
        this.clazz = clazz;
        this.ids = ids;
        this.type = type;
    }

    public Class<?> getClazz() {
        return clazz;
    }

    public Set<Long> getIds() {
        return ids;
    }

    public Type getType() {
        return type;
    }
    /**
     * Kind of dao operation behind the event.
     */
    public enum Type{
        INSERT,UPDATE,DELETE;
    }
}
