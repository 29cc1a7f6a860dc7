/*
 * Supplies the presenter with a new `BettingHistoryView$$State`, which records and forwards its
 * view commands.
 */
package com.dalnolin.app.profile.history.bets

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `BettingHistoryPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `BettingHistoryView$$State`()
}
