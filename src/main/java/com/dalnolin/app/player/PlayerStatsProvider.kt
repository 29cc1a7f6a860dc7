/*
 * Sealed base whose subclasses provide a player's stat table rows asynchronously as a Single.
 */
package com.dalnolin.app.player

import com.dalnolin.app.player.stats.RowStatTable
import rx.Single

sealed class PlayerStatsProvider(val playerServerId: String) {

    abstract fun getPlayerStats(): Single<List<RowStatTable>>
}
