package com.dalnolin.model.converters;

import com.dalnolin.model.property.Conference;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * greenDAO 3 face of the model.property converter: the conference is stored as its description.
 */
public class ConferencePropertyConverter extends com.dalnolin.model.property.ConferencePropertyConverter
        implements PropertyConverter<Conference, String> {
}
