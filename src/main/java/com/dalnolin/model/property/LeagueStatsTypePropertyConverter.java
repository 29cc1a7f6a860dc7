/*
 * Converts LeagueStatsType values two ways. The PropertyConverter methods turn it into stored text
 * and back. Two static maps, built once when the class loads, turn it into small integer codes and
 * back. Text is written with toString and read back ignoring case. The integer codes 0 to 5 follow
 * the enum's declaration order.
 */
package com.dalnolin.model.property;

import android.text.TextUtils;

import de.greenrobot.dao.converter.PropertyConverter;

import java.util.HashMap;
import java.util.Map;

public class LeagueStatsTypePropertyConverter implements PropertyConverter<LeagueStatsType, String> {

    private static Map<Integer, LeagueStatsType> typesByNumber;
    private static Map<LeagueStatsType, Integer> numberByType;

    static {
        // The two maps are exact inverses. Adding a constant means adding it to both, or one
        // lookup direction will miss it.
        typesByNumber = new HashMap<>();
        typesByNumber.put(0, LeagueStatsType.POINTS);
        typesByNumber.put(1, LeagueStatsType.REBOUNDS);
        typesByNumber.put(2, LeagueStatsType.ASSISTS);
        typesByNumber.put(3, LeagueStatsType.BLOCKS);
        typesByNumber.put(4, LeagueStatsType.STEALS);
        typesByNumber.put(5, LeagueStatsType.THREE_POINTS_MADE);

        numberByType = new HashMap<>();
        numberByType.put(LeagueStatsType.POINTS, 0);
        numberByType.put(LeagueStatsType.REBOUNDS, 1);
        numberByType.put(LeagueStatsType.ASSISTS, 2);
        numberByType.put(LeagueStatsType.BLOCKS, 3);
        numberByType.put(LeagueStatsType.STEALS, 4);
        numberByType.put(LeagueStatsType.THREE_POINTS_MADE, 5);
    }

    /**
     * type must be non-null: every constant has an entry, but a missing value cannot unbox to int.
     */
    public int getNumberByType(LeagueStatsType type) {
        return numberByType.get(type);
    }

    /**
     * Returns null for any number outside 0 to 5, such as 6 or -1.
     */
    public LeagueStatsType getTypeByNumber(int number) {
        return typesByNumber.get(number);
    }

    @Override
    public LeagueStatsType convertToEntityProperty(String databaseValue) {
        LeagueStatsType result = null;
        // Null and empty text both return null, as does any text matching none of the names below.
        if (!TextUtils.isEmpty(databaseValue)) {
            // Case is ignored, so the upper-case names that convertToDatabaseValue writes through
            // the enum's default toString, such as 'THREE_POINTS_MADE', read back to the same
            // constant.
            if (databaseValue.equalsIgnoreCase("points")) {
                result = LeagueStatsType.POINTS;

            } else if (databaseValue.equalsIgnoreCase("rebounds")) {
                result = LeagueStatsType.REBOUNDS;

            } else if (databaseValue.equalsIgnoreCase("assists")) {
                result = LeagueStatsType.ASSISTS;

            } else if (databaseValue.equalsIgnoreCase("blocks")) {
                result = LeagueStatsType.BLOCKS;

            } else if (databaseValue.equalsIgnoreCase("steals")) {
                result = LeagueStatsType.STEALS;

            } else if (databaseValue.equalsIgnoreCase("three_points_made")) {
                result = LeagueStatsType.THREE_POINTS_MADE;

            }
        }
        return result;
    }

    @Override
    public String convertToDatabaseValue(LeagueStatsType entityProperty) {
        return entityProperty == null ? null : entityProperty.toString();
    }
}
