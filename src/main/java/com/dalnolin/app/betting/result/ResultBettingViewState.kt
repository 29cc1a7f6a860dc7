/*
 * Passes each ResultBettingView call to every attached view and records it as a command, so a view
 * that attaches later can be brought up to date. Each method builds a command and gives it to
 * mViewCommands.beforeApply. It then forwards the call to all views and calls afterApply. Progress
 * and result commands use AddToEndStrategy and stay queued for replay. Referral-link and dismiss
 * commands use OneExecutionStateStrategy and are dropped after they run.
 */
package com.dalnolin.app.betting.result

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.dalnolin.app.profile.history.bets.BettingWrap

class `ResultBettingView$$State` : MvpViewState<ResultBettingView>(), ResultBettingView {

    override fun showProgress(visible: Boolean) {
        val command = ShowProgressCommand(visible)
        mViewCommands.beforeApply(command)

        val views = mViews
        // With no view attached, the method returns before afterApply, so a one-execution command
        // stays queued and runs when a view attaches.
        if (views == null || views.isEmpty()) return
        for (view in views) {
            view.showProgress(visible)
        }

        mViewCommands.afterApply(command)
    }

    override fun showResult(wrap: BettingWrap) {
        val command = ShowResultCommand(wrap)
        mViewCommands.beforeApply(command)

        val views = mViews
        if (views == null || views.isEmpty()) return
        for (view in views) {
            view.showResult(wrap)
        }

        mViewCommands.afterApply(command)
    }

    override fun showReferralLink(userId: String, matchId: String?) {
        val command = ShowReferralLinkCommand(userId, matchId)
        mViewCommands.beforeApply(command)

        val views = mViews
        if (views == null || views.isEmpty()) return
        for (view in views) {
            view.showReferralLink(userId, matchId)
        }

        mViewCommands.afterApply(command)
    }

    override fun dismissDialog(message: String) {
        val command = DismissDialogCommand(message)
        mViewCommands.beforeApply(command)

        val views = mViews
        if (views == null || views.isEmpty()) return
        for (view in views) {
            view.dismissDialog(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the message so the same call can be replayed on a view that was absent when it was
     * made.
     */
    inner class DismissDialogCommand(val message: String) : ViewCommand<ResultBettingView>("dismissDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ResultBettingView) {
            view.dismissDialog(message)
        }
    }

    inner class ShowReferralLinkCommand(val userId: String, val matchId: String?)
        : ViewCommand<ResultBettingView>("showReferralLink", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ResultBettingView) {
            view.showReferralLink(userId, matchId)
        }
    }

    /**
     * Each showResult call is added to the end of the queue, so a reattaching view receives every
     * earlier result in order.
     */
    inner class ShowResultCommand(val wrap: BettingWrap)
        : ViewCommand<ResultBettingView>("showResult", AddToEndStrategy::class.java) {

        override fun apply(view: ResultBettingView) {
            view.showResult(wrap)
        }
    }

    inner class ShowProgressCommand(val visible: Boolean)
        : ViewCommand<ResultBettingView>("showProgress", AddToEndStrategy::class.java) {

        override fun apply(view: ResultBettingView) {
            view.showProgress(visible)
        }
    }
}
