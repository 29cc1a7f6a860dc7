/*
 * Converts MatchStatus to lowercase status codes for storage and back, using exact, case-sensitive
 * matches in both directions. Reading accepts two spellings for halftime, but writing always
 * produces 'halftime'. A stored 'half-time' therefore becomes 'halftime' after one read and write.
 */
package com.dalnolin.model.property;

import de.greenrobot.dao.converter.PropertyConverter;

public class MatchStatusPropertyConverter implements PropertyConverter<MatchStatus, String> {
    @Override
    public MatchStatus convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            if (databaseValue.equals("inprogress")) {
                return MatchStatus.INPROGRESS;
            } else if (databaseValue.equals("closed")) {
                return MatchStatus.CLOSED;
            } else if (databaseValue.equals("created")) {
                return MatchStatus.CREATED;
            } else if (databaseValue.equals("complete")) {
                return MatchStatus.COMPLETE;
            } else if (databaseValue.equals("halftime")) {
                return MatchStatus.HALFTIME;
            } else if (databaseValue.equals("half-time")) {
                return MatchStatus.HALFTIME;
            } else if (databaseValue.equals("scheduled")) {
                return MatchStatus.SCHEDULED;
            } else if (databaseValue.equals("postponed")) {
                return MatchStatus.POSTPONED;
            } else if (databaseValue.equals("time-tbd")) {
                // 'time-tbd' maps to TOBEDISCUSSED, and writing TOBEDISCUSSED gives 'time-tbd'
                // back.
                return MatchStatus.TOBEDISCUSSED;
            } else {
                // Null stays null, but any other unmatched text, including the 'unknown' written
                // below, becomes UNKNOWN.
                return MatchStatus.UNKNOWN;
            }
        }
    }

    @Override
    public String convertToDatabaseValue(MatchStatus entityProperty) {
        // The nested conditionals compare identities one at a time. SCHEDULED, for example, fails
        // the INPROGRESS, CLOSED, COMPLETE and HALFTIME tests and returns 'scheduled'. Any
        // constant not named, including UNKNOWN, ends as 'unknown'.
        return entityProperty == null ? null :
                (entityProperty == MatchStatus.INPROGRESS ? "inprogress" :
                        (
                                entityProperty == MatchStatus.CLOSED ? "closed" :
                                        (
                                                entityProperty == MatchStatus.COMPLETE ? "complete" :
                                                        (
                                                                entityProperty == MatchStatus.HALFTIME ? "halftime" :
                                                                        (
                                                                                entityProperty == MatchStatus.SCHEDULED ? "scheduled" :
                                                                                        (
                                                                                                entityProperty == MatchStatus.POSTPONED ? "postponed" :
                                                                                                        (entityProperty ==  MatchStatus.TOBEDISCUSSED ? "time-tbd" : (entityProperty == MatchStatus.CREATED ? "created" : "unknown"))
                                                                                        )
                                                                        )
                                                        )
                                        )
                        )
                );
    }
}
