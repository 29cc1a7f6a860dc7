/*
 * Converts PredictionStatus to lowercase text for greenDAO, and maps null or unknown input to
 * UNKNOWN in both directions.
 */
package com.dalnolin.model.converters

import com.dalnolin.model.property.PredictionStatus
import org.greenrobot.greendao.converter.PropertyConverter
import java.util.Locale

class PredictionStatusConverter : PropertyConverter<PredictionStatus, String> {
    override fun convertToEntityProperty(databaseValue: String?): PredictionStatus {
        // Stored "unknown" has no branch of its own and reaches the else case, which still returns
        // UNKNOWN.
        return when (databaseValue) {
            "pending" -> PredictionStatus.PENDING
            "available" -> PredictionStatus.AVAILABLE
            "closed" -> PredictionStatus.CLOSED
            else -> PredictionStatus.UNKNOWN
        }
    }

    override fun convertToDatabaseValue(entityProperty: PredictionStatus?): String {
        // Null is written as "unknown", the same text that UNKNOWN.name lowercases to.
        return if (entityProperty != null) {
            entityProperty.name.toLowerCase(Locale.ROOT)
        } else {
            "unknown"
        }
    }

}
