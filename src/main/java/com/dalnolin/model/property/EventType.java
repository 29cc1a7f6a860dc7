package com.dalnolin.model.property;

/**
 * Source of a stream event. toString gives the stored value ("event", "twitter", "other"), the
 * same string EventTypePropertyConverter writes, so a query can compare the column with the
 * constant itself.
 */
public enum EventType {
    EVENT, TWITTER, OTHER;

    @Override
    public String toString() {
        return name().toLowerCase();
    }
}
