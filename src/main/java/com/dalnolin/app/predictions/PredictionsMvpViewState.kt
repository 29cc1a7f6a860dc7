/*
 * Replays presenter calls for the predictions screen onto every attached view and keeps them in a
 * command queue for views that attach later. Each view method builds a matching inner command,
 * hands it to mViewCommands.beforeApply, forwards the call to each view in mViews, and calls
 * afterApply only if some view received it. The strategy given to each command decides what stays
 * queued. State-like calls replace their own earlier command, while messages and the login screen
 * are kept only until delivered once. Each command's strategy mirrors the annotation on the
 * matching PredictionsMvpView method.
 */
package com.dalnolin.app.predictions

import android.support.annotation.StringRes
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.dalnolin.model.base.Match
import com.dalnolin.model.entities.Prediction

/**
 * The class itself implements PredictionsMvpView, so every interface method, including those
 * inherited from BaseMvpView, is overridden here with the same queue-then-forward pattern.
 */
open class `PredictionsMvpView$$State` : MvpViewState<PredictionsMvpView>(), PredictionsMvpView {


    /**
     * The command is queued before forwarding, so a call made while mViews is null or empty is
     * still stored. For example, showStart(a) then showStart(b) with no view leaves only
     * ShowStartCommand(b), which the next attached view receives.
     */
    override fun showStart(match: Match?) {
        val command = ShowStartCommand(match)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showStart(match)
            }
            // afterApply runs only after real delivery, and for AddToEndSingle commands the
            // command stays queued so a later view can restore it.
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The command is an inner class, so it belongs to this state instance, and it captures the
     * match at call time. A null match is replayed as null.
     */
    inner class ShowStartCommand(val match: Match?) : ViewCommand<PredictionsMvpView>("showStart", AddToEndSingleStrategy::class.java) {


        override fun apply(view: PredictionsMvpView) {
            view.showStart(match)
        }
    }

    override fun showChoose(prediction: Prediction) {
        val command = ShowChooseCommand(prediction)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showChoose(prediction)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The command stores the Prediction reference it was given, and replay passes that same object
     * to the view.
     */
    inner class ShowChooseCommand(val prediction: Prediction) : ViewCommand<PredictionsMvpView>("showChoose", AddToEndSingleStrategy::class.java) {


        override fun apply(view: PredictionsMvpView) {
            view.showChoose(prediction)
        }
    }

    override fun showSuccess(prediction: Prediction) {
        val command = ShowSuccessCommand(prediction)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showSuccess(prediction)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowSuccessCommand(val prediction: Prediction) : ViewCommand<PredictionsMvpView>("showSuccess", AddToEndSingleStrategy::class.java) {


        override fun apply(view: PredictionsMvpView) {
            view.showSuccess(prediction)
        }
    }

    override fun showFailed() {
        val command = ShowFailedCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showFailed()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The command carries no data, so a newer showFailed replaces the queued one instead of adding
     * a second.
     */
    inner class ShowFailedCommand : ViewCommand<PredictionsMvpView>("showFailed", AddToEndSingleStrategy::class.java) {


        override fun apply(view: PredictionsMvpView) {
            view.showFailed()
        }
    }

    override fun changeVisibility(visible: Boolean) {
        val command = ChangeVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.changeVisibility(visible)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Only the latest value survives: changeVisibility(true) then changeVisibility(false) leaves
     * one command with visible = false for the next view.
     */
    inner class ChangeVisibilityCommand(val visible: Boolean) : ViewCommand<PredictionsMvpView>("changeVisibility", AddToEndSingleStrategy::class.java) {


        override fun apply(view: PredictionsMvpView) {
            view.changeVisibility(visible)
        }
    }

    override fun showSendProgress(answerIdProgress: Int?) {
        val command = ShowSendProgressCommand(answerIdProgress)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showSendProgress(answerIdProgress)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * A null answerIdProgress is stored and replayed like any other value.
     */
    inner class ShowSendProgressCommand(val answerIdProgress: Int?) : ViewCommand<PredictionsMvpView>("showSendProgress", AddToEndSingleStrategy::class.java) {


        override fun apply(view: PredictionsMvpView) {
            view.showSendProgress(answerIdProgress)
        }
    }

    /**
     * With no view attached, the message waits in the queue, and OneExecutionStateStrategy removes
     * it after its first delivery, so a reattached view does not show it again.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showMessage(message)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowMessageCommand(val message: String) : ViewCommand<PredictionsMvpView>("showMessage", OneExecutionStateStrategy::class.java) {


        override fun apply(view: PredictionsMvpView) {
            view.showMessage(message)
        }
    }

    override fun showMessage(@StringRes message: Int) {
        val command = ShowMessage1Command(message)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showMessage(message)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The tag is the same as ShowMessageCommand's, but this separate class serves the Int
     * overload, where the value is a string resource id, not text.
     */
    inner class ShowMessage1Command(@StringRes val message: Int) : ViewCommand<PredictionsMvpView>("showMessage", OneExecutionStateStrategy::class.java) {


        override fun apply(view: PredictionsMvpView) {
            view.showMessage(message)
        }
    }

    override fun showLoginScreen() {
        val command = ShowLoginScreenCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showLoginScreen()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * One-execution strategy keeps the login screen from being opened again when a view
     * reattaches.
     */
    inner class ShowLoginScreenCommand : ViewCommand<PredictionsMvpView>("showLoginScreen", OneExecutionStateStrategy::class.java) {


        override fun apply(view: PredictionsMvpView) {
            view.showLoginScreen()
        }
    }

    /**
     * hideKeyboard, showProgressAlert, hideProgressAlert and showKeyboard come from BaseMvpView
     * and here all use AddToEndSingleStrategy.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.hideKeyboard()
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<PredictionsMvpView>("hideKeyboard", AddToEndSingleStrategy::class.java) {


        override fun apply(view: PredictionsMvpView) {
            view.hideKeyboard()
        }
    }

    override fun showProgressAlert() {
        val command = ShowProgressAlertCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showProgressAlert()
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowProgressAlertCommand : ViewCommand<PredictionsMvpView>("showProgressAlert", AddToEndSingleStrategy::class.java) {


        override fun apply(view: PredictionsMvpView) {
            view.showProgressAlert()
        }
    }

    override fun hideProgressAlert() {
        val command = HideProgressAlertCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.hideProgressAlert()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * This is a separate class from ShowProgressAlertCommand, so each keeps only its own newest
     * instance. After show, hide, show, the queue holds hide then show, and a reattached view ends
     * with the alert shown.
     */
    inner class HideProgressAlertCommand : ViewCommand<PredictionsMvpView>("hideProgressAlert", AddToEndSingleStrategy::class.java) {


        override fun apply(view: PredictionsMvpView) {
            view.hideProgressAlert()
        }
    }

    override fun showKeyboard(v: android.view.View) {
        val command = ShowKeyboardCommand(v)
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showKeyboard(v)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The android View passed in is stored in the command and handed to the view again on replay.
     */
    inner class ShowKeyboardCommand(val v: android.view.View) : ViewCommand<PredictionsMvpView>("showKeyboard", AddToEndSingleStrategy::class.java) {


        override fun apply(view: PredictionsMvpView) {
            view.showKeyboard(v)
        }
    }
}
