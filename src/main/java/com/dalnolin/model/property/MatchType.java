package com.dalnolin.model.property;

/**
 * Kind of match. MatchTypeConverter stores the lower-cased name; anything that is not a playoff
 * game is REGULAR.
 */
public enum MatchType {
    REGULAR, PLAYOFF
}
