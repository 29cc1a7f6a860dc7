/*
 * Supplies the roster view state: each call builds a new TeamRosterView$$State.
 */
package com.dalnolin.app.teams.roster

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `TeamRosterPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `TeamRosterView$$State`()
}
