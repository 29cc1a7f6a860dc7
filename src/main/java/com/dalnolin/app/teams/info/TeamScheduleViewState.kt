/*
 * Implements TeamScheduleView as Moxy view state. Every call is wrapped in a ViewCommand, recorded
 * in mViewCommands and forwarded to each attached view, in the same order of steps for all nine
 * methods. AddToEndStrategy commands are appended to the queue and replayed, in order, to views
 * that attach later. OneExecutionStateStrategy commands stay queued only until they have been
 * applied once. SkipStrategy commands are not kept at all. This replay is what lets the presenter
 * issue commands with no screen attached.
 */
package com.dalnolin.app.teams.info

import android.view.View
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.dalnolin.model.base.TeamCalendar

class `TeamScheduleView$$State` : MvpViewState<TeamScheduleView>(), TeamScheduleView {

    override fun showSchedule(schedule: MutableList<out TeamCalendar>) {
        // The command keeps a reference to the list, so a replay hands a later view the same list
        // object.
        val command = ShowScheduleCommand(schedule)
        // The command is recorded before the check for views, so a call made while no view is
        // attached is still delivered when one attaches.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply. A one-execution command therefore stays queued until
        // some view actually receives it.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSchedule(schedule)
        }

        // For one-execution commands this removes the command from the queue once it has run; for
        // AddToEndStrategy it keeps the command for replay.
        mViewCommands.afterApply(command)
    }

    override fun showScheduleProgress(visible: Boolean) {
        val command = ShowScheduleProgressCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showScheduleProgress(visible)
        }

        mViewCommands.afterApply(command)
    }

    override fun showSwipeProgress(keySubscription: String) {
        val command = ShowSwipeProgressCommand(keySubscription)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSwipeProgress(keySubscription)
        }

        mViewCommands.afterApply(command)
    }

    override fun hideSwipeProgress(keySubscription: String) {
        val command = HideSwipeProgressCommand(keySubscription)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideSwipeProgress(keySubscription)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The position can be -1 when the presenter found no upcoming match.
     */
    override fun scrollToPosition(position: Int) {
        val command = ScrollToPositionCommand(position)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.scrollToPosition(position)
        }

        mViewCommands.afterApply(command)
    }

    override fun showMatchScreen(matchServerId: String) {
        val command = ShowMatchScreenCommand(matchServerId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showMatchScreen(matchServerId)
        }

        mViewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    override fun showProgressAlert() {
        val command = ShowProgressAlertCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showProgressAlert()
        }

        mViewCommands.afterApply(command)
    }

    override fun hideProgressAlert() {
        val command = HideProgressAlertCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideProgressAlert()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The command holds the passed View. With SkipStrategy it is not kept, so only views attached
     * right now receive it.
     */
    override fun showKeyboard(view: View) {
        val command = ShowKeyboardCommand(view)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // The loop variable is named v so it does not shadow the view parameter being forwarded.
        for (v in mViews) {
            v.showKeyboard(view)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy appends every call, so successive showSchedule calls all replay in order
     * and the last one leaves the final list on screen.
     */
    inner class ShowScheduleCommand(val schedule: MutableList<out TeamCalendar>)
        : ViewCommand<TeamScheduleView>("showSchedule", AddToEndStrategy::class.java) {

        override fun apply(view: TeamScheduleView) {
            view.showSchedule(schedule)
        }
    }

    /**
     * Appended like the schedule. showScheduleProgress(true) followed by (false) replays both, so
     * a view attached later ends with progress hidden.
     */
    inner class ShowScheduleProgressCommand(val visible: Boolean)
        : ViewCommand<TeamScheduleView>("showScheduleProgress", AddToEndStrategy::class.java) {

        override fun apply(view: TeamScheduleView) {
            view.showScheduleProgress(visible)
        }
    }

    inner class ShowSwipeProgressCommand(val keySubscription: String)
        : ViewCommand<TeamScheduleView>("showSwipeProgress", AddToEndStrategy::class.java) {

        override fun apply(view: TeamScheduleView) {
            view.showSwipeProgress(keySubscription)
        }
    }

    /**
     * Replayed after the matching show with the same key, so a later view sees the spinner shown
     * and then hidden.
     */
    inner class HideSwipeProgressCommand(val keySubscription: String)
        : ViewCommand<TeamScheduleView>("hideSwipeProgress", AddToEndStrategy::class.java) {

        override fun apply(view: TeamScheduleView) {
            view.hideSwipeProgress(keySubscription)
        }
    }

    /**
     * One execution: after one view has scrolled, views that attach later do not scroll again.
     */
    inner class ScrollToPositionCommand(val position: Int)
        : ViewCommand<TeamScheduleView>("scrollToPosition", OneExecutionStateStrategy::class.java) {

        override fun apply(view: TeamScheduleView) {
            view.scrollToPosition(position)
        }
    }

    /**
     * One execution, so the match screen opens once, not again on every view re-attach.
     */
    inner class ShowMatchScreenCommand(val matchServerId: String)
        : ViewCommand<TeamScheduleView>("showMatchScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(view: TeamScheduleView) {
            view.showMatchScreen(matchServerId)
        }
    }

    /**
     * AddToEndStrategy, so each queued hide is replayed to every view that attaches later.
     */
    inner class HideKeyboardCommand
        : ViewCommand<TeamScheduleView>("hideKeyboard", AddToEndStrategy::class.java) {

        override fun apply(view: TeamScheduleView) {
            view.hideKeyboard()
        }
    }

    /**
     * Replayed like the other appended commands, so a later view sees each show and hide in order.
     */
    inner class ShowProgressAlertCommand
        : ViewCommand<TeamScheduleView>("showProgressAlert", AddToEndStrategy::class.java) {

        override fun apply(view: TeamScheduleView) {
            view.showProgressAlert()
        }
    }

    inner class HideProgressAlertCommand
        : ViewCommand<TeamScheduleView>("hideProgressAlert", AddToEndStrategy::class.java) {

        override fun apply(view: TeamScheduleView) {
            view.hideProgressAlert()
        }
    }

    /**
     * The View is stored as v so that apply's parameter can keep the name view.
     */
    inner class ShowKeyboardCommand(val v: View)
        : ViewCommand<TeamScheduleView>("showKeyboard", SkipStrategy::class.java) {

        override fun apply(view: TeamScheduleView) {
            view.showKeyboard(v)
        }
    }

}
