/*
 * Stands in for every attached ConverterView: the presenter calls these methods, and each call is
 * both recorded as a command and forwarded to the live views. Each method builds a command holding
 * its arguments and passes it to mViewCommands.beforeApply so the queue can store it under its
 * strategy. It then forwards the call to every view in mViews and calls afterApply. When no view
 * is attached, the method returns right after recording, so the queued command is replayed to the
 * next view that attaches. Every command uses AddToEndSingleStrategy, which keeps only the latest
 * command per tag, at the end of the queue.
 */
package com.dalnolin.app.profile.converter;

import android.view.View;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

public class ConverterView$$State extends MvpViewState<ConverterView> implements ConverterView {

    /**
     * A newer showData replaces the older one in the queue, so a re-attaching view sees only the
     * most recent ConvertWrap.
     */
    @Override
    public void showData(com.dalnolin.app.profile.converter.ConverterPresenter.ConvertWrap convertWrap) {
        com.dalnolin.app.profile.converter.ConverterView$$State.ShowDataCommand command = new com.dalnolin.app.profile.converter.ConverterView$$State.ShowDataCommand(convertWrap);
        // Recording comes before the empty-view check so the command is kept even when nothing is
        // attached.
        mViewCommands.beforeApply(command);

        // A null or empty view set means no screen is showing; the call stops here and waits in
        // the queue for replay.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.dalnolin.app.profile.converter.ConverterView view : mViews){
            view.showData(convertWrap);
        }

        // afterApply is reached only when at least one view received the call.
        mViewCommands.afterApply(command);
    }

    /**
     * Tagged apart from hideProgress, so both can sit in the queue. Each call moves its own
     * command to the end, and replay in queue order leaves the spinner as the later call set it.
     * Example: showProgress then hideProgress replays as spinning, then stopped.
     */
    @Override
    public void showProgress() {
        com.dalnolin.app.profile.converter.ConverterView$$State.ShowProgressCommand command = new com.dalnolin.app.profile.converter.ConverterView$$State.ShowProgressCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.dalnolin.app.profile.converter.ConverterView view : mViews){
            view.showProgress();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The message is queued like any other command, so the last toast text is shown again when a
     * view attaches.
     */
    @Override
    public void toast(String message) {
        com.dalnolin.app.profile.converter.ConverterView$$State.ToastCommand command = new com.dalnolin.app.profile.converter.ConverterView$$State.ToastCommand(message);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.dalnolin.app.profile.converter.ConverterView view : mViews){
            view.toast(message);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        com.dalnolin.app.profile.converter.ConverterView$$State.HideProgressCommand command = new com.dalnolin.app.profile.converter.ConverterView$$State.HideProgressCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.dalnolin.app.profile.converter.ConverterView view : mViews){
            view.hideProgress();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Only the latest currency survives in the queue, which restores the label for a re-attached
     * view.
     */
    @Override
    public void showCurrency(com.dalnolin.app.profile.converter.ConverterPresenter.Currency currentCurrency) {
        com.dalnolin.app.profile.converter.ConverterView$$State.ShowCurrencyCommand command = new com.dalnolin.app.profile.converter.ConverterView$$State.ShowCurrencyCommand(currentCurrency);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.dalnolin.app.profile.converter.ConverterView view : mViews){
            view.showCurrency(currentCurrency);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * All four values are captured at call time; replay redraws the hint from these stored
     * numbers, not from the presenter's current fields.
     */
    @Override
    public void showHint(com.dalnolin.app.profile.converter.ConverterPresenter.Currency currentCurrency, double actualRate, long willConvertCP, double willConvertCC) {
        com.dalnolin.app.profile.converter.ConverterView$$State.ShowHintCommand command = new com.dalnolin.app.profile.converter.ConverterView$$State.ShowHintCommand(currentCurrency, actualRate, willConvertCP, willConvertCC);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.dalnolin.app.profile.converter.ConverterView view : mViews){
            view.showHint(currentCurrency, actualRate, willConvertCP, willConvertCC);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Replaying this restores the dimmed or full-opacity button on a new view.
     */
    @Override
    public void enableTransferButton(boolean enable) {
        com.dalnolin.app.profile.converter.ConverterView$$State.EnableTransferButtonCommand command = new com.dalnolin.app.profile.converter.ConverterView$$State.EnableTransferButtonCommand(enable);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.dalnolin.app.profile.converter.ConverterView view : mViews){
            view.enableTransferButton(enable);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Queued like the rest, so it is replayed to a view that attaches after it was issued.
     */
    @Override
    public void finish() {
        com.dalnolin.app.profile.converter.ConverterView$$State.FinishCommand command = new com.dalnolin.app.profile.converter.ConverterView$$State.FinishCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.dalnolin.app.profile.converter.ConverterView view : mViews){
            view.finish();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Same record-then-forward pattern as the methods above.
     */
    @Override
    public void hideKeyboard() {
        com.dalnolin.app.profile.converter.ConverterView$$State.HideKeyboardCommand command = new com.dalnolin.app.profile.converter.ConverterView$$State.HideKeyboardCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.dalnolin.app.profile.converter.ConverterView view : mViews){
            view.hideKeyboard();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Same pattern; the command carries no arguments.
     */
    @Override
    public void showProgressAlert() {
        com.dalnolin.app.profile.converter.ConverterView$$State.ShowProgressAlertCommand command = new com.dalnolin.app.profile.converter.ConverterView$$State.ShowProgressAlertCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.dalnolin.app.profile.converter.ConverterView view : mViews){
            view.showProgressAlert();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Same pattern; being last in the queue after showProgressAlert decides which one a replay
     * ends on.
     */
    @Override
    public void hideProgressAlert() {
        com.dalnolin.app.profile.converter.ConverterView$$State.HideProgressAlertCommand command = new com.dalnolin.app.profile.converter.ConverterView$$State.HideProgressAlertCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.dalnolin.app.profile.converter.ConverterView view : mViews){
            view.hideProgressAlert();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The loop variable is named $view because the parameter already uses view; the View argument
     * is stored in the command and passed again on replay.
     */
    @Override
    public void showKeyboard(View view) {
        com.dalnolin.app.profile.converter.ConverterView$$State.ShowKeyboardCommand command = new com.dalnolin.app.profile.converter.ConverterView$$State.ShowKeyboardCommand(view);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.dalnolin.app.profile.converter.ConverterView $view : mViews){
            $view.showKeyboard(view);
        }

        mViewCommands.afterApply(command);
    }
    /**
     * Each command's tag, passed to super, is what AddToEndSingleStrategy matches to drop an older
     * command of the same kind; apply re-issues the call on a view during replay.
     */
    public class ShowDataCommand extends ViewCommand<ConverterView> {
        public final com.dalnolin.app.profile.converter.ConverterPresenter.ConvertWrap convertWrap;

        ShowDataCommand(com.dalnolin.app.profile.converter.ConverterPresenter.ConvertWrap convertWrap) {
            super("showData", AddToEndSingleStrategy.class);
            this.convertWrap = convertWrap;
        }

        @Override
        public void apply(ConverterView mvpView) {
            mvpView.showData(convertWrap);
        }
    }

    /**
     * No arguments, so replay simply repeats the call.
     */
    public class ShowProgressCommand extends ViewCommand<ConverterView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ConverterView mvpView) {
            mvpView.showProgress();
        }
    }

    /**
     * message is final, so a replayed toast shows the text given at the original call.
     */
    public class ToastCommand extends ViewCommand<ConverterView> {
        public final String message;

        ToastCommand(String message) {
            super("toast", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ConverterView mvpView) {
            mvpView.toast(message);
        }
    }

    /**
     * Pairs with ShowProgressCommand; their relative queue order sets the replayed spinner state.
     */
    public class HideProgressCommand extends ViewCommand<ConverterView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ConverterView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * Holds the currency as it was when showCurrency was called.
     */
    public class ShowCurrencyCommand extends ViewCommand<ConverterView> {
        public final com.dalnolin.app.profile.converter.ConverterPresenter.Currency currentCurrency;

        ShowCurrencyCommand(com.dalnolin.app.profile.converter.ConverterPresenter.Currency currentCurrency) {
            super("showCurrency", AddToEndSingleStrategy.class);
            this.currentCurrency = currentCurrency;
        }

        @Override
        public void apply(ConverterView mvpView) {
            mvpView.showCurrency(currentCurrency);
        }
    }

    /**
     * Holds every argument of showHint; apply passes them back in the interface's order: currency,
     * rate, CP amount, CC amount.
     */
    public class ShowHintCommand extends ViewCommand<ConverterView> {
        public final com.dalnolin.app.profile.converter.ConverterPresenter.Currency currentCurrency;
        public final double actualRate;
        public final long willConvertCP;
        public final double willConvertCC;

        ShowHintCommand(com.dalnolin.app.profile.converter.ConverterPresenter.Currency currentCurrency, double actualRate, long willConvertCP, double willConvertCC) {
            super("showHint", AddToEndSingleStrategy.class);
            this.currentCurrency = currentCurrency;
            this.actualRate = actualRate;
            this.willConvertCP = willConvertCP;
            this.willConvertCC = willConvertCC;
        }

        @Override
        public void apply(ConverterView mvpView) {
            mvpView.showHint(currentCurrency, actualRate, willConvertCP, willConvertCC);
        }
    }

    /**
     * Stores the on or off flag for replay.
     */
    public class EnableTransferButtonCommand extends ViewCommand<ConverterView> {
        public final boolean enable;

        EnableTransferButtonCommand(boolean enable) {
            super("enableTransferButton", AddToEndSingleStrategy.class);
            this.enable = enable;
        }

        @Override
        public void apply(ConverterView mvpView) {
            mvpView.enableTransferButton(enable);
        }
    }

    /**
     * No arguments; replay repeats the finish call on the attaching view.
     */
    public class FinishCommand extends ViewCommand<ConverterView> {
        FinishCommand() {
            super("finish", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ConverterView mvpView) {
            mvpView.finish();
        }
    }

    /**
     * No arguments; replay repeats the call.
     */
    public class HideKeyboardCommand extends ViewCommand<ConverterView> {
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ConverterView mvpView) {
            mvpView.hideKeyboard();
        }
    }

    /**
     * No arguments; replay repeats the call.
     */
    public class ShowProgressAlertCommand extends ViewCommand<ConverterView> {
        ShowProgressAlertCommand() {
            super("showProgressAlert", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ConverterView mvpView) {
            mvpView.showProgressAlert();
        }
    }

    /**
     * No arguments; replay repeats the call.
     */
    public class HideProgressAlertCommand extends ViewCommand<ConverterView> {
        HideProgressAlertCommand() {
            super("hideProgressAlert", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ConverterView mvpView) {
            mvpView.hideProgressAlert();
        }
    }

    /**
     * Field v holds the View argument so apply can pass it on replay.
     */
    public class ShowKeyboardCommand extends ViewCommand<ConverterView> {
        public final View v;

        ShowKeyboardCommand(View v) {
            super("showKeyboard", AddToEndSingleStrategy.class);
            this.v = v;
        }

        @Override
        public void apply(ConverterView mvpView) {
            mvpView.showKeyboard(v);
        }
    }
}
