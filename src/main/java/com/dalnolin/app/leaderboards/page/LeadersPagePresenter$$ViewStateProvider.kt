/*
 * Supplies the presenter's view state by creating a new LeadersPageView$$State on each request.
 */
package com.dalnolin.app.leaderboards.page

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `LeadersPagePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `LeadersPageView$$State`()
    }
}
