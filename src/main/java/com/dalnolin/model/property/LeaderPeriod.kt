/*
 * Four period choices, so their ordinal values run from DAY at 0 to ALL at 3.
 */
package com.dalnolin.model.property

enum class LeaderPeriod {
    DAY,
    WEEK,
    MONTH,
    ALL
}
