/*
 * Supplies the presenter's view state: each getViewState call returns a new
 * PlayerPagesView$$State, which buffers commands for its views.
 */
package com.dalnolin.app.player

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PlayerPagesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PlayerPagesView$$State`()
    }
}
