/*
 * Converts the ContentType enum to and from the text stored in a greenDAO column, and also keeps a
 * fixed numeric code for each of the six constants. Reading is lenient: null and any unrecognized
 * text become UNKNOWN, and two spellings both map to PHOTO. The two static tables are filled once
 * when the class loads and are shared by every instance.
 */
package com.dalnolin.model.converters;

import android.util.SparseArray;

import com.dalnolin.model.property.ContentType;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ContentTypePropertyConverter implements PropertyConverter<ContentType, String> {
    /**
     * Must stay the exact inverse of numberByType, so adding a constant means adding it to both
     * tables with the same number.
     */
    private static SparseArray<ContentType> typesByNumber;
    private static Map<ContentType, Integer> numberByType;

    static {
        typesByNumber = new SparseArray<>();
        typesByNumber.put(0, ContentType.VINE);
        typesByNumber.put(1, ContentType.VIDEO);
        typesByNumber.put(2, ContentType.ANIMATED_GIF);
        typesByNumber.put(3, ContentType.GIF);
        typesByNumber.put(4, ContentType.PHOTO);
        typesByNumber.put(5, ContentType.UNKNOWN);

        numberByType = new HashMap<>();
        numberByType.put(ContentType.VINE, 0);
        numberByType.put(ContentType.VIDEO, 1);
        numberByType.put(ContentType.ANIMATED_GIF, 2);
        numberByType.put(ContentType.GIF, 3);
        numberByType.put(ContentType.PHOTO, 4);
        numberByType.put(ContentType.UNKNOWN, 5);
    }

    /**
     * Precondition: type is one of the six mapped constants; for null or an unmapped value the
     * lookup yields null, and unboxing it to int throws NullPointerException.
     */
    public int getNumberByType(ContentType type) {
        return numberByType.get(type);
    }

    public ContentType getTypeByNumber(int number) {
        // Returns null for any number outside 0 to 5, since SparseArray.get gives null for an
        // absent key.
        return typesByNumber.get(number);
    }

    @Override
    public ContentType convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return ContentType.UNKNOWN;
        }
        // The switch compares exactly, so different letter case, such as "Video", falls through to
        // UNKNOWN.
        switch (databaseValue) {
            case "video":
                return ContentType.VIDEO;
            case "vine":
                return ContentType.VINE;
            case "gif":
                return ContentType.GIF;
            case "animated_gif":
                return ContentType.ANIMATED_GIF;
            case "photo":
            // Writing is not symmetric here: "image" is read as PHOTO but is written back as
            // "photo".
            case "image":
                return ContentType.PHOTO;
            default:
                return ContentType.UNKNOWN;
        }
    }

    @Override
    public String convertToDatabaseValue(ContentType entityProperty) {
        if (entityProperty == null) {
            return ContentType.UNKNOWN.toString();
        }
        switch (entityProperty) {
            case PHOTO:
                return "photo";
            case VIDEO:
                return "video";
            case GIF:
                return "gif";
            case ANIMATED_GIF:
                return "animated_gif";
            case VINE:
                return "vine";
            default:
                return "unknown";
        }
    }
}
