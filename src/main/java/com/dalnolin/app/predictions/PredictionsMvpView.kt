/*
 * Declares what the predictions presenter can tell its screen to show: a match start, a prediction
 * to choose, its success or failure, send progress, messages and the login screen.
 */
package com.dalnolin.app.predictions

import android.support.annotation.StringRes
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnolin.app.base.mvp.BaseMvpView
import com.dalnolin.model.base.Match
import com.dalnolin.model.entities.Prediction

/**
 * Methods without their own annotation use AddToEndSingleStrategy, so the latest call is kept and
 * replayed to a reattached view.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface PredictionsMvpView : BaseMvpView {
    fun showStart(match: Match?)

    fun showChoose(prediction: Prediction)

    fun showSuccess(prediction: Prediction)

    fun showFailed()

    fun changeVisibility(visible: Boolean)

    fun showSendProgress(answerIdProgress: Int?)

    /**
     * One-shot calls are delivered once and are not restored when a view reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage(message: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage(@StringRes message: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoginScreen()
}
