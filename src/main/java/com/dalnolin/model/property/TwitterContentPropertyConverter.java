/*
 * Converts TwitterContentType values two ways: to and from lowercase media codes for storage, and
 * to and from integer codes through two static maps filled once at class load. The integer codes
 * do not follow the enum's declaration order. VIDEO is declared first but gets 1, while VINE,
 * declared fourth, gets 0. Every constant has both a text code and a number, so each survives a
 * round trip through either form.
 */
package com.dalnolin.model.property;

import de.greenrobot.dao.converter.PropertyConverter;

import java.util.HashMap;
import java.util.Map;

public class TwitterContentPropertyConverter implements PropertyConverter<TwitterContentType, String> {

    private static Map<Integer, TwitterContentType> typesByNumber;
    private static Map<TwitterContentType, Integer> numberByType;

    static {
        // typesByNumber and numberByType must stay exact inverses; a constant added to only one
        // map resolves in only one direction.
        typesByNumber = new HashMap<>();
        typesByNumber.put(0, TwitterContentType.VINE);
        typesByNumber.put(1, TwitterContentType.VIDEO);
        typesByNumber.put(2, TwitterContentType.ANIMATED_GIF);
        typesByNumber.put(3, TwitterContentType.GIF);
        typesByNumber.put(4, TwitterContentType.PHOTO);
        typesByNumber.put(5, TwitterContentType.UNKNOWN);

        numberByType = new HashMap<>();
        numberByType.put(TwitterContentType.VINE, 0);
        numberByType.put(TwitterContentType.VIDEO, 1);
        numberByType.put(TwitterContentType.ANIMATED_GIF, 2);
        numberByType.put(TwitterContentType.GIF, 3);
        numberByType.put(TwitterContentType.PHOTO, 4);
        numberByType.put(TwitterContentType.UNKNOWN, 5);
    }

    /**
     * type must be non-null: the map holds no null key, and a missing value cannot unbox to int.
     */
    public int getNumberByType(TwitterContentType type) {
        return numberByType.get(type);
    }

    /**
     * Numbers outside 0 to 5 return null rather than UNKNOWN; UNKNOWN itself is reached only by 5.
     */
    public TwitterContentType getTypeByNumber(int number) {
        return typesByNumber.get(number);
    }

    @Override
    public TwitterContentType convertToEntityProperty(String databaseValue) {
        // Matching is exact and case-sensitive, so 'Photo' or 'animated-gif' falls through to
        // UNKNOWN.
        if(databaseValue == null)
        {
            return null;
        }
        else if(databaseValue.equals("video"))
        {
            return TwitterContentType.VIDEO;
        }
        else if(databaseValue.equals("vine"))
        {
            return TwitterContentType.VINE;
        }
        else if(databaseValue.equals("gif"))
        {
            return TwitterContentType.GIF;
        }
        else if(databaseValue.equals("animated_gif"))
        {
            return TwitterContentType.ANIMATED_GIF;
        }
        else if(databaseValue.equals("photo"))
        {
            return TwitterContentType.PHOTO;
        } else
        {
            return TwitterContentType.UNKNOWN;
        }
    }

    @Override
    public String convertToDatabaseValue(TwitterContentType entityProperty) {
        // Compares identities in turn. UNKNOWN, the one constant not named, produces 'unknown',
        // which convertToEntityProperty maps back to UNKNOWN.
        return entityProperty == null ? null :
                (
                        entityProperty == TwitterContentType.PHOTO ? "photo" :
                                (
                                        entityProperty == TwitterContentType.VIDEO ? "video" :
                                                (
                                                        entityProperty == TwitterContentType.GIF ? "gif" :
                                                                (
                                                                        entityProperty == TwitterContentType.ANIMATED_GIF ? "animated_gif" :
                                                                                (
                                                                                        entityProperty ==  TwitterContentType.VINE ? "vine" : "unknown"
                                                                                )
                                                                )
                                                )
                                )
                );
    }
}
