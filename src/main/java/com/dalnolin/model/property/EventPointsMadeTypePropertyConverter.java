/*
 * Converts an EventPointsMadeType to a fixed lowercase code for storage and back. Both methods use
 * the same three codes, so those constants survive a round trip unchanged.
 */
package com.dalnolin.model.property;

import de.greenrobot.dao.converter.PropertyConverter;

public class EventPointsMadeTypePropertyConverter implements PropertyConverter<EventPointsMadeType, String> {
    @Override
    public EventPointsMadeType convertToEntityProperty(String databaseValue) {
        if(databaseValue == null)
        {
            return null;
        }
        else
        {
            // Matching is exact and case-sensitive, so 'FreeThrowMade' falls through to UNKNOWN.
            if(databaseValue.equals("freethrowmade"))
            {
                return EventPointsMadeType.FREE_THROW;
            }
            else if(databaseValue.equals("twopointmade"))
            {
                return EventPointsMadeType.TWO_POINT;
            }
            else if(databaseValue.equals("threepointmade"))
            {
                return EventPointsMadeType.THREE_POINT;
            }
            else
            {
                return EventPointsMadeType.UNKNOWN;
            }
        }
    }

    @Override
    public String convertToDatabaseValue(EventPointsMadeType entityProperty) {
        if(entityProperty == null)
        {
            return null;
        }
        else
        {
            switch (entityProperty)
            {
                case FREE_THROW:
                    return "freethrowmade";
                case TWO_POINT:
                    return "twopointmade";
                case THREE_POINT:
                    return "threepointmade";
                default:
                    // Covers UNKNOWN and any other constant not listed. When 'unknown' is read
                    // back it matches no code and yields UNKNOWN.
                    return "unknown";
            }
        }
    }
}
