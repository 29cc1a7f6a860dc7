/*
 * Stores Hand for greenDAO as a single letter: "L" for LEFT and "R" for anything else.
 */
package com.dalnolin.model.converters

import com.dalnolin.model.property.Hand
import org.greenrobot.greendao.converter.PropertyConverter

class HandConverter : PropertyConverter<Hand, String> {
    override fun convertToEntityProperty(databaseValue: String?): Hand {
        // Only an exact "L" yields LEFT, so null, "R" or any other text reads as RIGHT.
        return if (databaseValue == "L") {
            Hand.LEFT
        } else {
            Hand.RIGHT
        }
    }

    override fun convertToDatabaseValue(entityProperty: Hand?): String {
        // A null hand is written as "R".
        return if (entityProperty == Hand.LEFT) {
            "L"
        } else {
            "R"
        }
    }
}
