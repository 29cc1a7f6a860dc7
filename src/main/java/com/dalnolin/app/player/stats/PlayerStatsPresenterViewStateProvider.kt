/*
 * Supplies Moxy with a fresh command-recording view state for PlayerStatsPresenter, through which
 * all its view calls pass.
 */
package com.dalnolin.app.player.stats

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PlayerStatsPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PlayerStatsView$$State`()
    }
}
