/*
 * Each constant carries a capitalized display string in league that is separate from its constant
 * name.
 */
package com.dalnolin.model.property

enum class MLBLeague(val league: String) {
    AMERICAN("American"),
    NATIONAL("National")
}
