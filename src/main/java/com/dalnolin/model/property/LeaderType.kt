/*
 * LeaderTypeConverter reads and writes the lowercased names of these constants.
 */
package com.dalnolin.model.property

enum class LeaderType {

    ALL,
    BETTING,
    COMMENTS
}
