/*
 * Implements TeamRosterView by turning each call into a ViewCommand, giving it to the command
 * queue, and then forwarding the call to every attached view. The queue receives the command
 * before the attached-view check. A call made while no view is attached is therefore kept
 * according to its strategy and applied when a view attaches. All seven commands use
 * AddToEndStrategy, except ShowKeyboardCommand, which uses SkipStrategy.
 */
package com.dalnolin.app.teams.roster

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.dalnolin.model.base.PlayerProfile

class `TeamRosterView$$State` : MvpViewState<TeamRosterView>(), TeamRosterView {

    override fun showTeamColor(teamColor: Int) {
        val command = ShowTeamColorCommand(teamColor)
        // beforeApply records the command under its strategy first, so it is kept even when the
        // early return below skips delivery.
        mViewCommands.beforeApply(command)

        // With no views attached, the call is only queued, and a view that attaches later receives
        // it by replay.
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.showTeamColor(teamColor)
        }

        // afterApply lets the strategy adjust the queue once every attached view has received the
        // call.
        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy appends every call, so each color sent is replayed in order to a newly
     * attached view.
     */
    inner class ShowTeamColorCommand(@JvmField val teamColor: Int) : ViewCommand<TeamRosterView>("showTeamColor", AddToEndStrategy::class.java) {

        override fun apply(view: TeamRosterView) {
            view.showTeamColor(teamColor)
        }
    }

    /**
     * SkipStrategy never stores the command, so the View is not kept or replayed.
     */
    inner class ShowKeyboardCommand(@JvmField val v: android.view.View) : ViewCommand<TeamRosterView>("showKeyboard", SkipStrategy::class.java) {

        override fun apply(rosterView: TeamRosterView) {
            rosterView.showKeyboard(v)
        }
    }

    override fun showKeyboard(view: android.view.View) {
        val command = ShowKeyboardCommand(view)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (rosterView in mViews!!) {
            rosterView.showKeyboard(view)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * showProgressAlert and hideProgressAlert are queued as separate commands, so a replay shows
     * and then hides the alert in the order they were called.
     */
    inner class ShowProgressAlertCommand : ViewCommand<TeamRosterView>("showProgressAlert", AddToEndStrategy::class.java) {

        override fun apply(view: TeamRosterView) {
            view.showProgressAlert()
        }
    }

    override fun showProgressAlert() {
        val command = ShowProgressAlertCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.showProgressAlert()
        }

        mViewCommands.afterApply(command)
    }

    inner class HideProgressAlertCommand : ViewCommand<TeamRosterView>("hideProgressAlert", AddToEndStrategy::class.java) {

        override fun apply(view: TeamRosterView) {
            view.hideProgressAlert()
        }
    }

    override fun hideProgressAlert() {
        val command = HideProgressAlertCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.hideProgressAlert()
        }

        mViewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand : ViewCommand<TeamRosterView>("hideKeyboard", AddToEndStrategy::class.java) {

        override fun apply(view: TeamRosterView) {
            view.hideKeyboard()
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both true and false are appended. After one refresh, a new view replays showProgress(true)
     * and then showProgress(false), so it ends with the spinner hidden.
     */
    inner class ShowProgressCommand(@JvmField val visible: Boolean) : ViewCommand<TeamRosterView>("showProgress", AddToEndStrategy::class.java) {

        override fun apply(view: TeamRosterView) {
            view.showProgress(visible)
        }
    }

    override fun showProgress(visible: Boolean) {
        val command = ShowProgressCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.showProgress(visible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each roster load appends another command holding its list; on replay the lists are applied
     * in order, so the view ends on the most recent one.
     */
    inner class ShowTeamRosterCommand(@JvmField val list: List<PlayerProfile>) : ViewCommand<TeamRosterView>("showTeamRoster", AddToEndStrategy::class.java) {

        override fun apply(view: TeamRosterView) {
            view.showTeamRoster(list)
        }
    }

    override fun showTeamRoster(list: List<PlayerProfile>) {
        val command = ShowTeamRosterCommand(list)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.showTeamRoster(list)
        }

        mViewCommands.afterApply(command)
    }
}
