/*
 * One labelled line of player data, pairing a display title with its already formatted value.
 */
package com.dalnolin.app.player

data class PlayerValue(val title: String, val value: String)
