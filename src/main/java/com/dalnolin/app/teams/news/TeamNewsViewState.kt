/*
 * Implements TeamNewsView, including the calls inherited from BaseMvpView, as Moxy's view state.
 * Each call is wrapped in a ViewCommand, handed to mViewCommands, and then forwarded to every
 * attached view. Every method keeps the same order: beforeApply, an early return when no view is
 * attached, the loop over mViews, then afterApply. The strategy named in each command decides what
 * is kept. AddToEndStrategy keeps the command to replay to views that attach later,
 * OneExecutionStateStrategy keeps it only until one delivery completes, and SkipStrategy never
 * queues it.
 */
package com.dalnolin.app.teams.news

import android.view.View
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.dalnolin.model.base.Entity
import com.dalnolin.model.entities.InstantArticle

// Moxy locates the view state by this exact class name.
class `TeamNewsView$$State` : MvpViewState<TeamNewsView>(), TeamNewsView {
    /**
     * Every call appends a new command, so a reattached view receives showNews once per past call,
     * in order, with the latest list applied last.
     */
    override fun showNews(list: List<Entity>) {
        val command = ShowNewsCommand(list)
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply and leaves the command queued as its strategy decided,
        // so a one-execution command is delivered when a view next attaches.
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showNews(list)
        }

        // Runs only after all views have handled the call. For AddToEndStrategy it changes
        // nothing, and for OneExecutionStateStrategy it drops the command from the queue.
        mViewCommands.afterApply(command)
    }

    inner class ShowNewsCommand(val list: List<Entity>)
        : ViewCommand<TeamNewsView>("showNews", AddToEndStrategy::class.java) {

        override fun apply(view: TeamNewsView) {
            view.showNews(list)
        }
    }

    /**
     * Like showNews, each toggle is appended and kept, so reattaching replays the whole sequence
     * of true and false values, ending with the latest.
     */
    override fun paginationEnable(enable: Boolean) {
        val command: ViewCommand<TeamNewsView> = PaginationEnableCommand(enable)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.paginationEnable(enable)
        }

        mViewCommands.afterApply(command)
    }

    inner class PaginationEnableCommand(val enable: Boolean)
        : ViewCommand<TeamNewsView>("paginationEnable", AddToEndStrategy::class.java) {

        override fun apply(view: TeamNewsView) {
            view.paginationEnable(enable)
        }
    }

    /**
     * Sent once: if no view is attached, the call waits in the queue until the next view attaches,
     * and is then removed.
     */
    override fun hideRefresh() {
        val command: ViewCommand<TeamNewsView> = HideRefreshCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideRefresh()
        }

        mViewCommands.afterApply(command)
    }

    inner class HideRefreshCommand
        : ViewCommand<TeamNewsView>("hideRefresh", OneExecutionStateStrategy::class.java) {

        override fun apply(view: TeamNewsView) {
            view.hideRefresh()
        }
    }

    /**
     * One-execution like hideRefresh, so a login request made while detached is not lost, yet it
     * does not reopen the login screen on every reattach.
     */
    override fun showLoginScreen() {
        val command: ViewCommand<TeamNewsView> = ShowLoginScreenCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showLoginScreen()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowLoginScreenCommand
        : ViewCommand<TeamNewsView>("showLoginScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(view: TeamNewsView) {
            view.showLoginScreen()
        }
    }

    /**
     * The article stays referenced by the queued command only until afterApply removes it after
     * delivery.
     */
    override fun showArticleScreen(article: InstantArticle) {
        val command: ViewCommand<TeamNewsView> = ShowArticleScreenCommand(article)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showArticleScreen(article)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowArticleScreenCommand(val article: InstantArticle)
        : ViewCommand<TeamNewsView>("showArticleScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(view: TeamNewsView) {
            view.showArticleScreen(article)
        }
    }

    /**
     * Because the command is removed after delivery, recreating the view after a share does not
     * start a second share.
     */
    override fun shareArticle(article: InstantArticle) {
        val command: ViewCommand<TeamNewsView> = ShareArticleCommand(article)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.shareArticle(article)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShareArticleCommand(val article: InstantArticle)
        : ViewCommand<TeamNewsView>("shareArticle", OneExecutionStateStrategy::class.java) {

        override fun apply(view: TeamNewsView) {
            view.shareArticle(article)
        }
    }

    /**
     * Comes from BaseMvpView, not TeamNewsView; the state must implement it because the view
     * interface extends that base.
     */
    override fun hideKeyboard() {
        val command: ViewCommand<TeamNewsView> = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Added to the end and kept, so hide-keyboard and progress calls replay in their original order on
     * reattach.
     */
    inner class HideKeyboardCommand
        : ViewCommand<TeamNewsView>("hideKeyboard", AddToEndStrategy::class.java) {

        override fun apply(view: TeamNewsView) {
            view.hideKeyboard()
        }
    }

    /**
     * Show and hide progress calls are both appended, so a reattached view replays the pair and
     * ends in whichever state was requested last.
     */
    override fun showProgressAlert() {
        val command: ViewCommand<TeamNewsView> = ShowProgressAlertCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showProgressAlert()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowProgressAlertCommand
        : ViewCommand<TeamNewsView>("showProgressAlert", AddToEndStrategy::class.java) {

        override fun apply(view: TeamNewsView) {
            view.showProgressAlert()
        }
    }

    override fun hideProgressAlert() {
        val command: ViewCommand<TeamNewsView> = HideProgressAlertCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideProgressAlert()
        }

        mViewCommands.afterApply(command)
    }

    inner class HideProgressAlertCommand
        : ViewCommand<TeamNewsView>("hideProgressAlert", AddToEndStrategy::class.java) {

        override fun apply(view: TeamNewsView) {
            view.hideProgressAlert()
        }
    }

    /**
     * Reaches only the views attached right now; with no view attached, the call is dropped.
     */
    override fun showKeyboard(v: View) {
        val command: ViewCommand<TeamNewsView> = ShowKeyboardCommand(v)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showKeyboard(v)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * SkipStrategy never queues this command, so the passed View is neither kept nor replayed.
     */
    inner class ShowKeyboardCommand(val v: View)
        : ViewCommand<TeamNewsView>("showKeyboard", SkipStrategy::class.java) {

        override fun apply(view: TeamNewsView) {
            view.showKeyboard(v)
        }
    }
}
