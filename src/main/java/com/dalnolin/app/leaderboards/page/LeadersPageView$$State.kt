/*
 * Records each LeadersPageView call as a command, so views that attach later can replay it, and
 * forwards the call to every view that is attached now. Each method builds its command and hands
 * it to mViewCommands.beforeApply. It then returns early when no view is attached, which leaves
 * the command queued. Otherwise it calls each attached view and finishes with afterApply. Commands
 * marked AddToEndSingleStrategy keep only the newest command of their own class at the end of the
 * queue. Commands marked OneExecutionStateStrategy are dropped once they have been delivered.
 */
package com.dalnolin.app.leaderboards.page

import android.view.View
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.dalnolin.model.entities.User

/**
 * Acts as the presenter's viewState, so the presenter only ever calls this object and never a view
 * directly.
 */
class `LeadersPageView$$State` : MvpViewState<LeadersPageView>(), LeadersPageView {

    /**
     * showKeyboard is not declared in LeadersPageView itself, so it comes from BaseMvpView.
     */
    override fun showKeyboard(v: View) {
        val command = ShowKeyboardCommand(v)
        // The command is queued before the view check, so it is kept even when no view is
        // attached.
        mViewCommands.beforeApply(command);

        // Returning here skips afterApply, so a one-execution command stays queued until one view
        // has received it.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (leadersView in mViews) {
            leadersView.showKeyboard(v)
        }

        // Lets the strategy remove commands that should not be replayed, such as one-execution
        // ones after delivery.
        mViewCommands.afterApply(command);
    }

    /**
     * The command stores the same list object that the presenter keeps refilling, so a later
     * replay shows whatever the list holds at that moment.
     */
    override fun showListLeaders(list: ArrayList<User>) {
        val command = ShowListLeadersCommand(list)
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (view in mViews) {
            view.showListLeaders(list)
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Pagination state is replayed, so a view that reattaches sees whether a load is running.
     */
    override fun paginationEnable(enable: Boolean) {
        val command = PaginationEnableCommand(enable)
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (view in mViews) {
            view.paginationEnable(enable)
        }

        mViewCommands.afterApply(command);
    }

    override fun showMyUser(myUser: User) {
        val command = ShowMyUserCommand(myUser)
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (view in mViews) {
            view.showMyUser(myUser)
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Only the latest visibility value survives in the queue.
     */
    override fun showMyFrame(visible: Boolean) {
        val command = ShowMyFrameCommand(visible)
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (view in mViews) {
            view.showMyFrame(visible)
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Delivered once; a view that attaches after delivery does not see the indicator again.
     */
    override fun showRefresh() {
        val command = ShowRefreshCommand()
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (view in mViews) {
            view.showRefresh()
        }

        mViewCommands.afterApply(command);
    }

    override fun hideRefresh() {
        val command = HideRefreshCommand()
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (view in mViews) {
            view.hideRefresh()
        }

        mViewCommands.afterApply(command);
    }

    /**
     * A message sent while no view is attached is shown once, on the next attach.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (view in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(command);
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (view in mViews) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(command);
    }

    override fun showProgressAlert() {
        val command = ShowProgressAlertCommand()
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (view in mViews) {
            view.showProgressAlert()
        }

        mViewCommands.afterApply(command);
    }

    override fun hideProgressAlert() {
        val command = HideProgressAlertCommand()
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (view in mViews) {
            view.hideProgressAlert()
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Strategies compare command classes, so ShowKeyboardCommand and HideKeyboardCommand are
     * queued separately and both can be replayed.
     */
    inner class ShowKeyboardCommand(val v: View)
        : ViewCommand<LeadersPageView>("showKeyboard",
            AddToEndSingleStrategy::class.java) {

        override fun apply(view: LeadersPageView) {
            view.showKeyboard(v)
        }
    }

    inner class HideProgressAlertCommand
        : ViewCommand<LeadersPageView>("hideProgressAlert",
            AddToEndSingleStrategy::class.java) {
        override fun apply(view: LeadersPageView) {
            view.hideProgressAlert()
        }
    }

    inner class ShowProgressAlertCommand
        : ViewCommand<LeadersPageView>("showProgressAlert",
            AddToEndSingleStrategy::class.java) {
        override fun apply(view: LeadersPageView) {
            view.showProgressAlert()
        }
    }

    inner class HideKeyboardCommand
        : ViewCommand<LeadersPageView>("hideKeyboard",
            AddToEndSingleStrategy::class.java) {
        override fun apply(view: LeadersPageView) {
            view.hideKeyboard()
        }
    }

    /**
     * Being one-execution, the message does not reappear when the view is recreated.
     */
    inner class ShowMessageCommand(val message: String)
        : ViewCommand<LeadersPageView>("showMessage",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: LeadersPageView) {
            view.showMessage(message)
        }
    }

    /**
     * Delivered once and then removed, like ShowRefreshCommand, so the refresh state is not
     * restored on reattach.
     */
    inner class HideRefreshCommand : ViewCommand<LeadersPageView>("hideRefresh",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: LeadersPageView) {
            view.hideRefresh()
        }
    }

    inner class ShowRefreshCommand : ViewCommand<LeadersPageView>("showRefresh",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: LeadersPageView) {
            view.showRefresh()
        }
    }

    /**
     * A newer ShowMyFrameCommand replaces the older one, so a replay applies only the last
     * visibility.
     */
    inner class ShowMyFrameCommand(val visible: Boolean)
        : ViewCommand<LeadersPageView>("showMyFrame",
            AddToEndSingleStrategy::class.java) {

        override fun apply(view: LeadersPageView) {
            view.showMyFrame(visible)
        }
    }

    inner class ShowMyUserCommand(val myUser: User)
        : ViewCommand<LeadersPageView>("showMyUser",
            AddToEndSingleStrategy::class.java) {
        override fun apply(view: LeadersPageView) {
            view.showMyUser(myUser)
        }
    }

    inner class PaginationEnableCommand(val enable: Boolean)
        : ViewCommand<LeadersPageView>("paginationEnable",
            AddToEndSingleStrategy::class.java) {
        override fun apply(view: LeadersPageView) {
            view.paginationEnable(enable)
        }
    }

    /**
     * Only the last list command is kept, so a reattached view gets a single showListLeaders call.
     */
    inner class ShowListLeadersCommand(val list: ArrayList<User>)
        : ViewCommand<LeadersPageView>("showListLeaders",
            AddToEndSingleStrategy::class.java) {

        override fun apply(view: LeadersPageView) {
            view.showListLeaders(list)
        }
    }

}
