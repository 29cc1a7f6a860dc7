package com.dalnolin.model.converters;

import com.dalnolin.model.property.EventType;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * greenDAO 3 face of the model.property converter: "event", "twitter", anything else OTHER.
 */
public class EventTypePropertyConverter extends com.dalnolin.model.property.EventTypePropertyConverter
        implements PropertyConverter<EventType, String> {
}
