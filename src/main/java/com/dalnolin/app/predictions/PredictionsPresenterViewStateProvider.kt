/*
 * Supplies the presenter's view state as a new PredictionsMvpView$$State each time getViewState is
 * called.
 */
package com.dalnolin.app.predictions

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PredictionsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `PredictionsMvpView$$State`()
    }
}
