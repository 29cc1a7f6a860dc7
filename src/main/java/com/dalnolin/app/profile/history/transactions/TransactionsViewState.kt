/*
 * Sits between TransactionsPresenter and the attached views. Every TransactionsView call is
 * wrapped in a command, recorded in mViewCommands, then forwarded to each attached view. Each
 * inner command class holds its call's argument so the same call can be replayed later through
 * apply. All of them use AddToEndStrategy, which appends each command to the queue.
 */
package com.dalnolin.app.profile.history.transactions

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.dalnolin.app.profile.history.ItemWrap
import com.dalnolin.rest.TransactionData

class `TransactionsView$$State` : MvpViewState<TransactionsView>(), TransactionsView {
    override fun showHistoryList(list: List<ItemWrap<TransactionData>>) {
        val command = ShowHistoryListCommand(list)
        mViewCommands.beforeApply(command)
        // beforeApply has already recorded the command, so with no view attached the call is only
        // queued and afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view!!.showHistoryList(list)
        }
        mViewCommands.afterApply(command)
    }

    override fun showPagination(pagination: Boolean) {
        val command = ShowPaginationCommand(pagination)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view!!.showPagination(pagination)
        }
        mViewCommands.afterApply(command)
    }

    override fun showProgress(visible: Boolean) {
        val command = ShowProgressCommand(visible)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view!!.showProgress(visible)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowProgressCommand constructor(val visible: Boolean) :
            ViewCommand<TransactionsView>("showProgress", AddToEndStrategy::class.java) {

        override fun apply(view: TransactionsView) {
            view.showProgress(visible)
        }
    }

    inner class ShowPaginationCommand constructor(val pagination: Boolean) :
            ViewCommand<TransactionsView>("showPagination", AddToEndStrategy::class.java) {

        override fun apply(view: TransactionsView) {
            view.showPagination(pagination)
        }
    }

    /**
     * Holds the list reference passed by the presenter, which keeps adding to that same list, so a
     * replay shows the list's current contents.
     */
    inner class ShowHistoryListCommand constructor(val list: List<ItemWrap<TransactionData>>) :
            ViewCommand<TransactionsView>("showHistoryList", AddToEndStrategy::class.java) {

        override fun apply(view: TransactionsView) {
            view.showHistoryList(list)
        }
    }
}
