/*
 * Receives the statistics table rows and toggles the loading indicator and empty state.
 */
package com.dalnolin.app.player.stats

import com.dalnolin.app.base.mvp.BaseMvpView

interface PlayerStatsView : BaseMvpView {

    fun showPlayersStatistics(list: List<RowStatTable>)

    fun showProgress(visible: Boolean)

    fun showEmptyView(visible: Boolean)
}
