/*
 * Stores a TeamType as its toString text and reads it back ignoring case.
 */
package com.dalnolin.model.property;

import de.greenrobot.dao.converter.PropertyConverter;

public class TeamTypePropertyConverter implements PropertyConverter<TeamType, String> {
    @Override
    public TeamType convertToEntityProperty(String databaseValue) {
        // Only the three constants checked here are recognised. Null or any other text, such as a
        // misspelt type, reads as null rather than a fallback value.
        if (databaseValue != null) {
            if (databaseValue.equalsIgnoreCase(TeamType.SEASON.toString())) {
                return TeamType.SEASON;
            } else if (databaseValue.equalsIgnoreCase(TeamType.ALL_STARS.toString())) {
                return TeamType.ALL_STARS;
            } else if (databaseValue.equalsIgnoreCase(TeamType.PRE_SEASON.toString())) {
                return TeamType.PRE_SEASON;
            }
        }
        return null;
    }

    @Override
    public String convertToDatabaseValue(TeamType entityProperty) {
        return entityProperty == null ? null : entityProperty.toString();
    }
}
