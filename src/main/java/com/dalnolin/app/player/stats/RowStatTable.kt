/*
 * Groups a titled list of title-value rows under a table string.
 */
package com.dalnolin.app.player.stats

data class RowStatTable(val table: String, val title: String, val list: List<RowStatTableValue>)
