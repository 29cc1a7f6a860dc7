/*
 * Declares the commands a betting result screen receives: progress, showing a result, a referral
 * link and closing the dialog.
 */
package com.dalnolin.app.betting.result

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnolin.app.profile.history.bets.BettingWrap

interface ResultBettingView : MvpView {

    fun showProgress(visible: Boolean)

    fun showResult(wrap: BettingWrap)

    /**
     * These one-execution commands run a single time and are not replayed to a view that
     * reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showReferralLink(userId: String, matchId: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun dismissDialog(message: String = "")

}
