/*
 * Hands the MVP library a new TeamInfoView$$State each time TeamInfoPresenter's view state is
 * requested.
 */
package com.dalnolin.app.teams.info

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `TeamInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `TeamInfoView$$State`()
}
