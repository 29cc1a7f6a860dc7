package com.dalnolin.model.converters;

import com.dalnolin.model.property.MatchType;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Converts the provider match type to the DB type and back. Only "playoff" is told apart; any
 * other type is a regular match.
 */
public class MatchTypeConverter implements PropertyConverter<MatchType, String> {

    @Override
    public MatchType convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return databaseValue.equalsIgnoreCase("playoff") ? MatchType.PLAYOFF : MatchType.REGULAR;
    }

    @Override
    public String convertToDatabaseValue(MatchType entityProperty) {
        return entityProperty == null ? null : entityProperty.name().toLowerCase();
    }
}
