/*
 * Maps a league to the objects that supply a player's info or stats, and formats numeric strings
 * for display. The two formatAverage overloads chain: the String version parses and hands off to
 * the Double version, falling back to the raw text when parsing fails.
 */
package com.dalnolin.app.player

import com.dalnolin.model.property.League
import java.text.DecimalFormat

/**
 * Only NBA, MLB and NFL are handled; any other League throws IllegalArgumentException, so callers
 * must pass one of these three.
 */
fun League.getPlayerInfoProvider(playerServerId: String): PlayerInfoProvider = when (this) {
    League.NBA -> NbaPlayerInfo(playerServerId)
    League.MLB -> MlbPlayerInfo(playerServerId)
    League.NFL -> NflPlayerInfo(playerServerId)
    else -> throw IllegalArgumentException("Unknown league")
}


/**
 * Non-numeric input is passed through unchanged, e.g. "N/A" stays "N/A", while "7" with isAverage
 * true becomes "7.0".
 */
internal fun formatAverage(value: String, isAverage: Boolean): String {
    return value.toDoubleOrNull()?.let { formatAverage(it, isAverage) } ?: value
}

internal fun formatAverage(value: Double, isAverage: Boolean): String {
    // "0.0" keeps one fractional digit and "0" keeps none, so 12.345 becomes "12.3" or "12".
    val format = DecimalFormat(if (isAverage) "0.0" else "0")
    // DecimalFormat built from a bare pattern uses the default locale's symbols, so a comma
    // decimal separator is turned into a dot; the patterns have no grouping, so no other commas
    // appear.
    return format.format(value).replace(",", ".")
}






/**
 * Only NBA has a stats provider; every other league throws, including MLB and NFL, which do have
 * info providers.
 */
fun League.getPlayerStatsProvider(playerServerId: String): PlayerStatsProvider = when (this) {
    League.NBA -> NbaPlayerStats(playerServerId)
    else -> throw IllegalArgumentException("Unknown league")
}
