/*
 * PredictionStatusConverter returns UNKNOWN for null or unrecognized stored text.
 */
package com.dalnolin.model.property

enum class PredictionStatus {
    AVAILABLE,
    PENDING,
    CLOSED,
    UNKNOWN
}
