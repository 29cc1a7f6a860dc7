/*
 * Maps a League to the text column by its constant name and back, so the stored value is the exact
 * enum name.
 */
package com.dalnolin.model.converters;

import com.dalnolin.model.property.League;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores the constant name, so queries may compare the column with a League directly.
 */
public class LeaguePropertyConverter implements PropertyConverter<League, String> {

    @Override
    public League convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // Linear scan ignoring case; a name matching no constant yields null instead of throwing
        // as valueOf would.
        for (League league : League.values()) {
            if (league.name().equalsIgnoreCase(databaseValue)) {
                return league;
            }
        }
        return null;
    }

    @Override
    public String convertToDatabaseValue(League entityProperty) {
        return entityProperty == null ? null : entityProperty.name();
    }
}
