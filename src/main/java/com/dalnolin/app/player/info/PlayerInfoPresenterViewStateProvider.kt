/*
 * Supplies the view state object that the MVP framework uses for PlayerInfoPresenter.
 */
package com.dalnolin.app.player.info

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PlayerInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        // A new state instance is returned on every call.
        return `PlayerInfoView$$State`()
    }
}
