/*
 * Converts an EventType to 'event', 'twitter' or 'other' and back, with a shared static instance
 * for callers that want the stored string without building a converter.
 */
package com.dalnolin.model.property;

import de.greenrobot.dao.converter.PropertyConverter;

public class EventTypePropertyConverter implements PropertyConverter<EventType, String> {

    /**
     * Holds no state, so one instance serves every getDatabaseValue call.
     */
    private static EventTypePropertyConverter staticConverter = new EventTypePropertyConverter();

    public static String getDatabaseValue(EventType entity){
        return staticConverter.convertToDatabaseValue(entity);
    }

    @Override
    public EventType convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            if (databaseValue.equals("twitter")) {
                return EventType.TWITTER;
            } else if (databaseValue.equals("event")) {
                return EventType.EVENT;
            } else {
                // Any other non-null text, including the 'other' written below, maps to OTHER, so
                // OTHER survives a round trip.
                return EventType.OTHER;
            }
        }
    }

    @Override
    public String convertToDatabaseValue(EventType entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            switch (entityProperty) {
                case EVENT:
                    return "event";
                case TWITTER:
                    return "twitter";
                default:
                    return "other";
            }
        }
    }
}
