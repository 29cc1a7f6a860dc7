package com.dalnolin.model.converters;

import com.dalnolin.model.property.EventPointsMadeType;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Converts EventPointsMadeType to and from fixed lowercase text for a greenDAO column, with null
 * passing through unchanged in both directions.
 */
public class EventPointsMadeTypePropertyConverter implements PropertyConverter<EventPointsMadeType, String> {

    @Override
    public EventPointsMadeType convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        switch (databaseValue) {
            case "freethrowmade":
                return EventPointsMadeType.FREE_THROW;
            case "twopointmade":
                return EventPointsMadeType.TWO_POINT;
            case "threepointmade":
                return EventPointsMadeType.THREE_POINT;
            // Any other non-null text, including a different letter case such as "FreeThrowMade",
            // becomes UNKNOWN, since the switch compares exactly.
            default:
                return EventPointsMadeType.UNKNOWN;
        }
    }

    @Override
    public String convertToDatabaseValue(EventPointsMadeType entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        switch (entityProperty) {
            case FREE_THROW:
                return "freethrowmade";
            case TWO_POINT:
                return "twopointmade";
            case THREE_POINT:
                return "threepointmade";
            default:
                // UNKNOWN and any constant not listed above are written as "unknown", which the
                // default branch on reading turns back into UNKNOWN.
                return "unknown";
        }
    }
}
