/*
 * Translates AnswerType to and from lowercase database text for greenDAO, so each written name
 * reads back as the same constant.
 */
package com.dalnolin.model.converters

import com.dalnolin.model.property.AnswerType
import org.greenrobot.greendao.converter.PropertyConverter

class AnswerTypeConverter : PropertyConverter<AnswerType, String> {
    override fun convertToEntityProperty(databaseValue: String?): AnswerType {
        // Null or any unmatched text falls back to NEW.
        return when (databaseValue) {
            "correct" -> AnswerType.CORRECT
            "wrong" -> AnswerType.WRONG
            "new" -> AnswerType.NEW
            else -> AnswerType.NEW
        }
    }

    override fun convertToDatabaseValue(entityProperty: AnswerType?): String {

        // A null property is stored as "new".
        return if (entityProperty != null) {
            entityProperty.name.toLowerCase()
        } else {
            "new"
        }
    }
}
