/*
 * Maps a Conference to its description string and back, for storage.
 */
package com.dalnolin.model.property;

import de.greenrobot.dao.converter.PropertyConverter;

public class ConferencePropertyConverter implements PropertyConverter<Conference, String> {
    @Override
    public Conference convertToEntityProperty(String databaseValue) {
        if (databaseValue != null) {

            // The match on getDescription is exact and case-sensitive, and the first constant with
            // that description wins.
            for (Conference conference : Conference.values()) {
                if(conference.getDescription().equals(databaseValue))
                {
                    return conference;
                }
            }
            // Non-null text that matches no description becomes UNKNOWN, while null stays null.
            return Conference.UNKNOWN;
        }
        return null;
    }

    @Override
    public String convertToDatabaseValue(Conference entityProperty) {
        return entityProperty == null ? null : entityProperty.getDescription();
    }
}
