/*
 * Implements the view interface as a recording proxy. Each call wraps its arguments in a command,
 * lets the command queue store it by its strategy, calls the same method on every attached view,
 * and then lets the queue finish. With no view attached, a method returns right after beforeApply,
 * so the stored command waits to be replayed through apply on a later attach. All commands use
 * AddToEndStrategy except the keyboard one. Every call is therefore appended, and a replay repeats
 * them in their original order.
 */
package com.dalnolin.app.profile.history.bets

import android.view.View
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.dalnolin.app.profile.history.ItemWrap

class `BettingHistoryView$$State` : MvpViewState<BettingHistoryView>(), BettingHistoryView {

    override fun showHistoryList(list: List<ItemWrap<BettingWrap>>) {
        val command = ShowHistoryListCommand(list)
        // Queued before any view is called, so the command is recorded even when there is no view
        // to receive it now.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, so with no views the queue only holds what beforeApply
        // stored.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showHistoryList(list)
            }
        } else {
            return
        }
        // Reached only after every attached view has received the call.
        mViewCommands.afterApply(command)
    }

    override fun showPagination(pagination: Boolean) {
        val command = ShowPaginationCommand(pagination)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showPagination(pagination)
            }
        } else {
            return
        }
        mViewCommands.afterApply(command)
    }

    override fun showProgress(visible: Boolean) {
        val command = ShowProgressCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showProgress(visible)
            }
        } else {
            return
        }
        mViewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.hideKeyboard()
            }
        } else {
            return
        }
        mViewCommands.afterApply(command)
    }

    override fun showProgressAlert() {
        val command = ShowProgressAlertCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showProgressAlert()
            }
        } else {
            return
        }
        mViewCommands.afterApply(command)
    }

    override fun hideProgressAlert() {
        val command = HideProgressAlertCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.hideProgressAlert()
            }
        } else {
            return
        }
        mViewCommands.afterApply(command)
    }

    override fun showKeyboard(v: View) {
        val command = ShowKeyboardCommand(v)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showKeyboard(v)
            }
        } else {
            return
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the list by reference; because the presenter keeps appending to one list, a replay
     * shows its current contents, not a snapshot.
     */
    inner class ShowHistoryListCommand(val list: List<ItemWrap<BettingWrap>>) : ViewCommand<BettingHistoryView>("showHistoryList", AddToEndStrategy::class.java) {
        override fun apply(view: BettingHistoryView) {
            view.showHistoryList(list)
        }
    }

    /**
     * Stored true and false values replay in sequence, so the view ends with the last value sent.
     */
    inner class ShowPaginationCommand(val pagination: Boolean) : ViewCommand<BettingHistoryView>("showPagination", AddToEndStrategy::class.java) {
        override fun apply(view: BettingHistoryView) {
            view.showPagination(pagination)
        }
    }

    /**
     * As with pagination, replaying all stored calls in order leaves the progress state set by the
     * most recent call.
     */
    inner class ShowProgressCommand(val visible: Boolean) : ViewCommand<BettingHistoryView>("showProgress", AddToEndStrategy::class.java) {
        override fun apply(view: BettingHistoryView) {
            view.showProgress(visible)
        }
    }

    /**
     * Has no arguments, so each replay repeats the same call on the view.
     */
    inner class HideKeyboardCommand : ViewCommand<BettingHistoryView>("hideKeyboard", AddToEndStrategy::class.java) {
        override fun apply(view: BettingHistoryView) {
            view.hideKeyboard()
        }
    }

    inner class ShowProgressAlertCommand : ViewCommand<BettingHistoryView>("showProgressAlert", AddToEndStrategy::class.java) {
        override fun apply(view: BettingHistoryView) {
            view.showProgressAlert()
        }
    }

    inner class HideProgressAlertCommand : ViewCommand<BettingHistoryView>("hideProgressAlert", AddToEndStrategy::class.java) {
        override fun apply(view: BettingHistoryView) {
            view.hideProgressAlert()
        }
    }

    /**
     * SkipStrategy never stores the command, so the View is not kept or replayed.
     */
    inner class ShowKeyboardCommand(val v: View) : ViewCommand<BettingHistoryView>("showKeyboard", SkipStrategy::class.java) {
        /**
         * The given View is passed on unchanged to each receiving view.
         */
        override fun apply(view: BettingHistoryView) {
            view.showKeyboard(v)
        }
    }
}
