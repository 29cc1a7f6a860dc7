package com.dalnolin.model.property;

/**
 * Stored as the constant name; TeamTypePropertyConverter reads it back case-insensitively.
 */
public enum TeamType {
    SEASON, ALL_STARS, PRE_SEASON
}
