/*
 * Supplies a new TeamScheduleView$$State each time the presenter's view state is requested.
 */
package com.dalnolin.app.teams.info

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `TeamSchedulePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `TeamScheduleView$$State`()
    }
}
