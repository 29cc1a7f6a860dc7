/*
 * Records each PlayerStatsView call as a command and forwards it to every attached view, so a view
 * that attaches later can be brought up to date. Each method builds its command and lets the
 * command queue apply the command's strategy in beforeApply. Then, when at least one view is
 * attached, it calls the same method on each view and reports afterApply. With no view attached
 * only the queue step happens, leaving AddToEnd commands stored for later replay through apply.
 */
package com.dalnolin.app.player.stats

import android.view.View
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

class `PlayerStatsView$$State` : MvpViewState<PlayerStatsView>(), PlayerStatsView {

    /**
     * For example, rows sent while the fragment has no view are queued and shown on its next
     * attach. The command holds the same list reference it was given.
     */
    override fun showPlayersStatistics(list: List<RowStatTable>) {
        val command = ShowPlayersStatisticsCommand(list)

        mViewCommands.beforeApply(command)
        run {
            // Returning from run also skips afterApply, so nothing is reported as applied when no
            // view is attached.
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }
            for (view in mViews) {
                view.showPlayersStatistics(list)
            }
            mViewCommands.afterApply(command)
        }

    }

    /**
     * AddToEndStrategy appends each call, so repeated calls all stay queued and are replayed in
     * order.
     */
    inner class ShowPlayersStatisticsCommand(val list: List<RowStatTable>) : ViewCommand<PlayerStatsView>("showPlayersStatistics", AddToEndStrategy::class.java) {

        override fun apply(view: PlayerStatsView) {
            view.showPlayersStatistics(list)
        }
    }

    /**
     * On/off calls both accumulate, and replay runs them in order, so the last call decides
     * visibility.
     */
    inner class ShowProgressCommand(val visible: Boolean) : ViewCommand<PlayerStatsView>("showProgress", AddToEndStrategy::class.java) {

        override fun apply(view: PlayerStatsView) {
            view.showProgress(visible)
        }
    }

    override fun showProgress(visible: Boolean) {
        val command = ShowProgressCommand(visible)

        mViewCommands.beforeApply(command)
        run {
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }
            for (view in mViews) {
                view.showProgress(visible)
            }
            mViewCommands.afterApply(command)
        }

    }

    /**
     * As with progress, queued true/false calls replay in order, and the last call sets the empty
     * view's visibility.
     */
    inner class ShowEmptyViewCommand(val visible: Boolean) : ViewCommand<PlayerStatsView>("showEmptyView", AddToEndStrategy::class.java) {

        override fun apply(view: PlayerStatsView) {
            view.showEmptyView(visible)
        }
    }

    override fun showEmptyView(visible: Boolean) {
        val command = ShowEmptyViewCommand(visible)

        mViewCommands.beforeApply(command)
        run {
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }
            for (view in mViews) {
                view.showEmptyView(visible)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The command carries no arguments, yet each call still adds another queued entry under
     * AddToEndStrategy.
     */
    inner class HideKeyboardCommand : ViewCommand<PlayerStatsView>("hideKeyboard", AddToEndStrategy::class.java) {
        override fun apply(view: PlayerStatsView) {
            view.hideKeyboard()
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()

        mViewCommands.beforeApply(command)
        run {
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }
            for (view in mViews) {
                view.hideKeyboard()
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowProgressAlertCommand : ViewCommand<PlayerStatsView>("showProgressAlert", AddToEndStrategy::class.java) {
        override fun apply(view: PlayerStatsView) {
            view.showProgressAlert()
        }
    }

    override fun showProgressAlert() {
        val command = ShowProgressAlertCommand()

        mViewCommands.beforeApply(command)
        run {
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }
            for (view in mViews) {
                view.showProgressAlert()
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class HideProgressAlertCommand : ViewCommand<PlayerStatsView>("hideProgressAlert", AddToEndStrategy::class.java) {
        override fun apply(view: PlayerStatsView) {
            view.hideProgressAlert()
        }
    }

    override fun hideProgressAlert() {
        val command = HideProgressAlertCommand()

        mViewCommands.beforeApply(command)
        run {
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }
            for (view in mViews) {
                view.hideProgressAlert()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * SkipStrategy never stores the command, so the View is not kept or replayed.
     */
    inner class ShowKeyboardCommand(val v: View) : ViewCommand<PlayerStatsView>("showKeyboard", SkipStrategy::class.java) {
        override fun apply(view: PlayerStatsView) {
            view.showKeyboard(v)
        }
    }

    /**
     * The passed View goes straight to the attached views. With none attached, the keyboard
     * request has no effect on a later attach.
     */
    override fun showKeyboard(v: View) {
        val command = ShowKeyboardCommand(v)

        mViewCommands.beforeApply(command)
        run {
            if (mViews == null || mViews.isEmpty()) {
                return@run
            }
            for (view in mViews) {
                view.showKeyboard(v)
            }
            mViewCommands.afterApply(command)
        }
    }
}
