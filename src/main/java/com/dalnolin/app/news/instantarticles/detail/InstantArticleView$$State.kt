/*
 * Forwards each InstantArticleView call to every attached view and also records it as a command in
 * mViewCommands, so a view that attaches later can replay it. Every method follows the same order:
 * build a command holding the arguments, call beforeApply so the strategy can queue it, return
 * early if no view is attached, call each view, then call afterApply. The strategy passed to each
 * command decides what stays queued. AddToEndStrategy keeps every call in order for replay,
 * OneExecutionStateStrategy keeps a call only until it has been delivered, and SkipStrategy never
 * keeps a call.
 */
package com.dalnolin.app.news.instantarticles.detail

import android.view.View
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.dalnolin.model.entities.InstantArticle

/**
 * mViews and mViewCommands are inherited from MvpViewState and hold the attached views and the
 * queued commands that this class reads and updates.
 */
class `InstantArticleView$$State` : MvpViewState<InstantArticleView>(), InstantArticleView  {
    /**
     * Uses SkipStrategy, so the keyboard is shown only on views attached at the moment of the call
     * and is never shown again on a view that attaches later.
     */
    override fun showKeyboard(v: View) {
        var command: ShowKeyboardCommand = ShowKeyboardCommand(v)

        // beforeApply runs before the attached-view check so that the command is queued even when
        // no view is attached to receive it.
        mViewCommands.beforeApply(command)

            // The early return also skips afterApply, so a OneExecutionStateStrategy command stays
            // queued until a view attaches and the command is replayed to it.
            if (mViews == null || mViews!!.isEmpty())
                return

            for (view in mViews!!) {
                view.showKeyboard(v)
            }

            // For OneExecutionStateStrategy this drops the command after delivery so it is not
            // replayed. SkipStrategy never stores it, so the View is not kept.
            mViewCommands.afterApply(command)
        
    }
/**
 * Stores the View argument so that apply can send the same call again when the command is
 * replayed.
 */
inner class ShowKeyboardCommand constructor(val v: View):ViewCommand<InstantArticleView>("showKeyboard", SkipStrategy::class.java){ override fun apply(view: InstantArticleView) { view.showKeyboard(v) }}

    /**
     * Uses AddToEndStrategy, so every hide call and every show call is kept. A view that attaches
     * later replays them in call order and ends in the state set by the last call.
     */
    override fun hideProgressAlert() {
        var command: HideProgressAlertCommand = HideProgressAlertCommand()

        mViewCommands.beforeApply(command)

            if (mViews == null || mViews!!.isEmpty())
                return

            for (view in mViews!!) {
                view.hideProgressAlert()
            }

            mViewCommands.afterApply(command)
        
    }
inner class HideProgressAlertCommand :ViewCommand<InstantArticleView>("hideProgressAlert", AddToEndStrategy::class.java){ override fun apply(view: InstantArticleView) { view.hideProgressAlert() }}

    override fun showProgressAlert() {
        var command: ShowProgressAlertCommand = ShowProgressAlertCommand()

        mViewCommands.beforeApply(command)

            if (mViews == null || mViews!!.isEmpty())
                return

            for (view in mViews!!) {
                view.showProgressAlert()
            }

            mViewCommands.afterApply(command)
        
    }
inner class ShowProgressAlertCommand :ViewCommand<InstantArticleView>("showProgressAlert", AddToEndStrategy::class.java){ override fun apply(view: InstantArticleView) { view.showProgressAlert() }}

    override fun hideKeyboard() {
        var command: HideKeyboardCommand = HideKeyboardCommand()

        mViewCommands.beforeApply(command)

            if (mViews == null || mViews!!.isEmpty())
                return

            for (view in mViews!!) {
                view.hideKeyboard()
            }

            mViewCommands.afterApply(command)
        
    }
inner class HideKeyboardCommand :ViewCommand<InstantArticleView>("hideKeyboard", AddToEndStrategy::class.java){ override fun apply(view: InstantArticleView) { view.hideKeyboard() }}

    /**
     * Uses OneExecutionStateStrategy, so a finish request is delivered once and is not repeated
     * when a view attaches again.
     */
    override fun finishView() {
        var command: FinishViewCommand = FinishViewCommand()

        mViewCommands.beforeApply(command)

            if (mViews == null || mViews!!.isEmpty())
                return

            for (view in mViews!!) {
                view.finishView()
            }

            mViewCommands.afterApply(command)
        
    }
inner class FinishViewCommand :ViewCommand<InstantArticleView>("finishView", OneExecutionStateStrategy::class.java){ override fun apply(view: InstantArticleView) { view.finishView() }}

    /**
     * If no view is attached, the share command waits in the queue and is run once on the next
     * view that attaches.
     */
    override fun shareArticle(article: InstantArticle) {
        var command: ShareArticleCommand = ShareArticleCommand(article)

        mViewCommands.beforeApply(command)

            if (mViews == null || mViews!!.isEmpty())
                return

            for (view in mViews!!) {
                view.shareArticle(article)
            }

            mViewCommands.afterApply(command)
        
    }
inner class ShareArticleCommand constructor(val article: InstantArticle):ViewCommand<InstantArticleView>("shareArticle", OneExecutionStateStrategy::class.java){ override fun apply(view: InstantArticleView) { view.shareArticle(article) }}

    override fun showLoginActivity() {
        var command: ShowLoginActivityCommand = ShowLoginActivityCommand()

        mViewCommands.beforeApply(command)

            if (mViews == null || mViews!!.isEmpty())
                return

            for (view in mViews!!) {
                view.showLoginActivity()
            }

            mViewCommands.afterApply(command)
        
    }
inner class ShowLoginActivityCommand :ViewCommand<InstantArticleView>("showLoginActivity", OneExecutionStateStrategy::class.java){ override fun apply(view: InstantArticleView) { view.showLoginActivity() }}

    override fun updateAppBar(article: InstantArticle) {
        var command: UpdateAppBarCommand = UpdateAppBarCommand(article)

        mViewCommands.beforeApply(command)

            if (mViews == null || mViews!!.isEmpty())
                return

            for (view in mViews!!) {
                view.updateAppBar(article)
            }

            mViewCommands.afterApply(command)
        
    }
/**
 * Uses AddToEndStrategy, so each article passed here is appended and replayed in order, and the
 * last call wins on replay.
 */
inner class UpdateAppBarCommand constructor(val article: InstantArticle):ViewCommand<InstantArticleView>("updateAppBar", AddToEndStrategy::class.java){ override fun apply(view: InstantArticleView) { view.updateAppBar(article) }}

    /**
     * Calling with true and then with false queues both commands; a view that attaches later
     * replays them in that order and ends with the load indicator hidden.
     */
    override fun showLoadArticle(visible: Boolean) {
        var command: ShowLoadArticleCommand = ShowLoadArticleCommand(visible)

        mViewCommands.beforeApply(command)

            if (mViews == null || mViews!!.isEmpty())
                return

            for (view in mViews!!) {
                view.showLoadArticle(visible)
            }

            mViewCommands.afterApply(command)
        
    }
inner class ShowLoadArticleCommand constructor(val visible: Boolean):ViewCommand<InstantArticleView>("showLoadArticle", AddToEndStrategy::class.java){ override fun apply(view: InstantArticleView) { view.showLoadArticle(visible) }}

    override fun showArticle(article: InstantArticle) {
        var command: ShowArticleCommand = ShowArticleCommand(article)

        mViewCommands.beforeApply(command)

            if (mViews == null || mViews!!.isEmpty())
                return

            for (view in mViews!!) {
                view.showArticle(article)
            }

            mViewCommands.afterApply(command)
        
    }
inner class ShowArticleCommand constructor(val article: InstantArticle):ViewCommand<InstantArticleView>("showArticle", AddToEndStrategy::class.java){ override fun apply(view: InstantArticleView) { view.showArticle(article) }}

}
