/*
 * One stat row, a title and its value, both kept as strings.
 */
package com.dalnolin.app.player.stats

data class RowStatTableValue(val title: String, val value: String)
