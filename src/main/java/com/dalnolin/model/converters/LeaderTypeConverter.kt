/*
 * Maps LeaderType to lowercase text for greenDAO, but unlike the other converters it rejects
 * unrecognized stored text instead of using a default.
 */
package com.dalnolin.model.converters

import com.dalnolin.model.property.LeaderType
import org.greenrobot.greendao.converter.PropertyConverter
import java.util.Locale

class LeaderTypeConverter : PropertyConverter<LeaderType, String> {
    override fun convertToEntityProperty(databaseValue: String): LeaderType {
        // Any text other than "comments", "betting" or "all" throws IllegalArgumentException, so a
        // bad row fails when it is loaded.
        return when (databaseValue) {
            "comments" -> LeaderType.COMMENTS
            "betting" -> LeaderType.BETTING
            "all" -> LeaderType.ALL
            else -> throw IllegalArgumentException("$databaseValue unknown type leader")
        }
    }

    override fun convertToDatabaseValue(entityProperty: LeaderType): String {
        // Locale.ROOT keeps the lowercase form stable, so BETTING always becomes "betting" and
        // matches the read side.
        return entityProperty.name.toLowerCase(Locale.ROOT)
    }
}
