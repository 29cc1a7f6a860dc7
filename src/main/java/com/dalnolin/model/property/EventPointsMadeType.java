package com.dalnolin.model.property;

/**
 * Scoring play of an event; stored as "freethrowmade", "twopointmade" or "threepointmade".
 */
public enum EventPointsMadeType {
    FREE_THROW, TWO_POINT, THREE_POINT, UNKNOWN
}
