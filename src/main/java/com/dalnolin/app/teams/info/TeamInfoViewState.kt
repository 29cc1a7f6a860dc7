/*
 * Implements TeamInfoView as a view state that records each call as a command and forwards it to
 * every attached view. Each method wraps its arguments in an inner ViewCommand, passes it to
 * mViewCommands.beforeApply, calls the same method on each view in mViews, then calls afterApply.
 * Commands built with AddToEndStrategy are queued in call order so views that attach later receive
 * them through apply; the one SkipStrategy command is not kept.
 */
package com.dalnolin.app.teams.info

import android.view.View
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

class `TeamInfoView$$State` : MvpViewState<TeamInfoView>(), TeamInfoView {
    override fun showVenue(venueName: String) {
        val command: ShowVenueCommand = ShowVenueCommand(venueName)
        // beforeApply records the command by its strategy even when no view is attached; with
        // mViews null or empty the method returns before afterApply, leaving the command queued
        // for views that attach later.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        // Every attached view gets the call, not only the most recent one.
        for (teamInfoView in mViews) {
            teamInfoView.showVenue(venueName)
        }
        mViewCommands.afterApply(command)
    }

    override fun showHeadCoach(coachName: String) {
        val command: ShowHeadCoachCommand = ShowHeadCoachCommand(coachName)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (teamInfoView in mViews) {
            teamInfoView.showHeadCoach(coachName)
        }
        mViewCommands.afterApply(command)
    }

    override fun showSwipeProgress(keySubscription: String) {
        // Both show and hide of swipe progress use AddToEndStrategy, so a show followed by a hide
        // are both queued and replayed in that order, with their keys.
        val command: ShowSwipeProgressCommand = ShowSwipeProgressCommand(keySubscription)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (teamInfoView in mViews) {
            teamInfoView.showSwipeProgress(keySubscription)
        }
        mViewCommands.afterApply(command)
    }

    override fun hideSwipeProgress(keySubscription: String) {
        val command: HideSwipeProgressCommand = HideSwipeProgressCommand(keySubscription)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (teamInfoView in mViews) {
            teamInfoView.hideSwipeProgress(keySubscription)
        }
        mViewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        // Keyboard hiding is queued like the other commands, whereas showKeyboard uses
        // SkipStrategy, so only hide calls replay to a newly attached view.
        val command: HideKeyboardCommand = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (teamInfoView in mViews) {
            teamInfoView.hideKeyboard()
        }
        mViewCommands.afterApply(command)
    }

    override fun showProgressAlert() {
        // Show and hide of the progress alert are queued independently; a later hide does not
        // remove the earlier show, so a new view receives both in order.
        val command: ShowProgressAlertCommand = ShowProgressAlertCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (teamInfoView in mViews) {
            teamInfoView.showProgressAlert()
        }
        mViewCommands.afterApply(command)
    }

    override fun hideProgressAlert() {
        val command: HideProgressAlertCommand = HideProgressAlertCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (teamInfoView in mViews) {
            teamInfoView.hideProgressAlert()
        }
        mViewCommands.afterApply(command)
    }

    override fun showKeyboard(view: View) {
        // The given View is forwarded as is to each attached view.
        val command: ShowKeyboardCommand = ShowKeyboardCommand(view)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (teamInfoView in mViews) {
            teamInfoView.showKeyboard(view)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * SkipStrategy never stores the command, so the View is not kept or replayed.
     */
    inner class ShowKeyboardCommand internal constructor(val v: View) : ViewCommand<TeamInfoView>("showKeyboard", SkipStrategy::class.java) {
        /**
         * Calls showKeyboard on the target view with the View captured at construction.
         */
        override fun apply(view: TeamInfoView) {
            view.showKeyboard(v)
        }
    }

    /**
     * The first constructor argument is the command's tag and the second picks its queueing
     * strategy.
     */
    inner class HideProgressAlertCommand internal constructor() : ViewCommand<TeamInfoView>("hideProgressAlert", AddToEndStrategy::class.java) {
        override fun apply(view: TeamInfoView) {
            view.hideProgressAlert()
        }
    }

    inner class ShowProgressAlertCommand internal constructor() : ViewCommand<TeamInfoView>("showProgressAlert", AddToEndStrategy::class.java) {
        override fun apply(view: TeamInfoView) {
            view.showProgressAlert()
        }
    }

    inner class HideKeyboardCommand internal constructor() : ViewCommand<TeamInfoView>("hideKeyboard", AddToEndStrategy::class.java) {
        override fun apply(view: TeamInfoView) {
            view.hideKeyboard()
        }
    }

    /**
     * keySubscription is captured so a replayed hide carries the same key as the original call.
     */
    inner class HideSwipeProgressCommand internal constructor(val keySubscription: String) : ViewCommand<TeamInfoView>("hideSwipeProgress", AddToEndStrategy::class.java) {
        override fun apply(view: TeamInfoView) {
            view.hideSwipeProgress(keySubscription)
        }
    }

    inner class ShowSwipeProgressCommand internal constructor(val keySubscription: String) : ViewCommand<TeamInfoView>("showSwipeProgress", AddToEndStrategy::class.java) {
        override fun apply(view: TeamInfoView) {
            view.showSwipeProgress(keySubscription)
        }
    }

    /**
     * Holds the coach name; one command is queued for each showHeadCoach call.
     */
    inner class ShowHeadCoachCommand internal constructor(val coachName: String) : ViewCommand<TeamInfoView>("showHeadCoach", AddToEndStrategy::class.java) {
        override fun apply(view: TeamInfoView) {
            view.showHeadCoach(coachName)
        }
    }

    /**
     * Replays showVenue with the venue name captured when the call was made.
     */
    inner class ShowVenueCommand internal constructor(val venueName: String) : ViewCommand<TeamInfoView>("showVenue", AddToEndStrategy::class.java) {
        override fun apply(view: TeamInfoView) {
            view.showVenue(venueName)
        }
    }
}
