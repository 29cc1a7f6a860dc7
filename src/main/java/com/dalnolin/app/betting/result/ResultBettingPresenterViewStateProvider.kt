/*
 * Supplies the MVP library with the view state that records and replays ResultBettingView
 * commands.
 */
package com.dalnolin.app.betting.result

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ResultBettingPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ResultBettingView$$State`()
    }

}
