package com.dalnolin.model.property;

/**
 * Match state as sent by the provider. MatchStatusPropertyConverter stores the lower-cased name.
 * TOBEDISCUSSED is the older name for "time-tbd", used by the greenDAO 2 converter.
 */
public enum MatchStatus {
    CREATED, SCHEDULED, INPROGRESS, HALFTIME, CLOSED, COMPLETE, TIME_TO_BE_DECIDED, TOBEDISCUSSED,
    CANCELED, DELAYED, FACILITY_DELAYED, WEATHER_DELAYED, POSTPONED, UNNECESSARY, SUSPENDED,
    MAINTENANCE, UNKNOWN
}
