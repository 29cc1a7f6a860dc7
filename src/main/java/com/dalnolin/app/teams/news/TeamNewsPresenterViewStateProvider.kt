/*
 * Supplies the team news presenter's view state: every getViewState call creates a new
 * TeamNewsView$$State.
 */
package com.dalnolin.app.teams.news

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `TeamNewsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `TeamNewsView$$State`()
    }
}
