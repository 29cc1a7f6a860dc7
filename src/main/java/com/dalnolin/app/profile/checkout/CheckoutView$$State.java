/*
 * Records each call made on the checkout view interface as a command object and forwards it to
 * every attached view, so a view that attaches later can be brought up to date. Each public method
 * builds its command, passes it to the inherited mViewCommands queue through beforeApply, and
 * returns early when mViews is null or empty. Otherwise it calls the same method on each view in
 * mViews and then calls afterApply. Commands built with AddToEndSingleStrategy keep only the
 * newest command of their kind in the queue for replay through apply. Commands built with
 * SkipStrategy are not kept, so they reach only views attached at call time.
 */
package com.dalnolin.app.profile.checkout;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.dalnolin.model.entities.User;

import java.util.List;

/**
 * Implements CheckoutView itself, so callers holding this object use it exactly like a view; the
 * view set mViews and the command queue mViewCommands come from MvpViewState.
 */
public class CheckoutView$$State extends MvpViewState<com.dalnolin.app.profile.checkout.CheckoutView> implements com.dalnolin.app.profile.checkout.CheckoutView {
    public class ShowKeyboardCommand extends ViewCommand<CheckoutView> {
        /**
         * Holds the view passed to showKeyboard so the call can be replayed on a view that
         * attaches after it was made.
         */
        public final android.view.View v;

        ShowKeyboardCommand(android.view.View keyboardViewArg) {
            // The tag string names the view method; AddToEndSingleStrategy replaces any earlier
            // queued command of this kind, so only the last showKeyboard target is replayed.
            super("showKeyboard", AddToEndSingleStrategy.class);
            v = keyboardViewArg;
        }

        /**
         * Replay entry point: the queue calls this with a newly attached view, repeating
         * showKeyboard with the stored argument.
         */
        public void apply(CheckoutView mvpView) {
            mvpView.showKeyboard(v);
        }
    }

    public void showKeyboard(android.view.View keyboardView) {
        ShowKeyboardCommand showKeyboardCommand = new ShowKeyboardCommand(keyboardView);
        // Queuing happens before the view check, so the command is stored even when no view is
        // attached yet and is replayed once one attaches.
        mViewCommands.beforeApply(showKeyboardCommand);

        // With no attached view the method stops here, so afterApply runs only after at least one
        // view has received the call.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Each attached view gets the same View reference directly; the stored command is not used
        // for these live views.
        for(CheckoutView view : mViews) {
            view.showKeyboard(keyboardView);
        }

        // Called last, after every view has been updated, so the strategy sees the command only
        // once delivery has finished.
        mViewCommands.afterApply(showKeyboardCommand);
    }

    /**
     * Carries no arguments; under AddToEndSingleStrategy a newer hideProgressAlert call replaces
     * the queued one rather than piling up.
     */
    public class HideProgressAlertCommand extends ViewCommand<CheckoutView> {
        HideProgressAlertCommand() {
            super("hideProgressAlert", AddToEndSingleStrategy.class);
        }

        public void apply(CheckoutView mvpView) {
            mvpView.hideProgressAlert();
        }
    }

    /**
     * Follows the same queue, check, deliver, afterApply order as showKeyboard; only the view
     * method differs.
     */
    public void hideProgressAlert() {
        HideProgressAlertCommand hideProgressAlertCommand = new HideProgressAlertCommand();
        mViewCommands.beforeApply(hideProgressAlertCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CheckoutView view : mViews) {
            view.hideProgressAlert();
        }

        mViewCommands.afterApply(hideProgressAlertCommand);
    }

    /**
     * Queued like hideProgressAlert but as a separate kind under its own tag, so the two are
     * tracked apart in the queue.
     */
    public class ShowProgressAlertCommand extends ViewCommand<CheckoutView> {
        ShowProgressAlertCommand() {
            super("showProgressAlert", AddToEndSingleStrategy.class);
        }

        public void apply(CheckoutView mvpView) {
            mvpView.showProgressAlert();
        }
    }

    public void showProgressAlert() {
        ShowProgressAlertCommand showProgressAlertCommand = new ShowProgressAlertCommand();
        mViewCommands.beforeApply(showProgressAlertCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CheckoutView view : mViews) {
            view.showProgressAlert();
        }

        mViewCommands.afterApply(showProgressAlertCommand);
    }

    public class HideKeyboardCommand extends ViewCommand<CheckoutView> {
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndSingleStrategy.class);
        }

        public void apply(CheckoutView mvpView) {
            mvpView.hideKeyboard();
        }
    }

    /**
     * Uses the no-argument hideKeyboard on each view; nothing about which input had focus is
     * stored.
     */
    public void hideKeyboard() {
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        mViewCommands.beforeApply(hideKeyboardCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CheckoutView view : mViews) {
            view.hideKeyboard();
        }

        mViewCommands.afterApply(hideKeyboardCommand);
    }

    /**
     * SkipStrategy keeps this dialog request out of replay, so a view that attaches later does not
     * see the dialog again.
     */
    public class ShowStateDialogCommand extends ViewCommand<CheckoutView> {
        /**
         * Stores the caller's list reference as is, not a copy, so changes made to that list after
         * the call are visible here.
         */
        public final List<State> states;

        ShowStateDialogCommand(List<State> statesArg) {
            super("showStateDialog", SkipStrategy.class);
            states = statesArg;
        }

        public void apply(CheckoutView mvpView) {
            mvpView.showStateDialog(states);
        }
    }

    /**
     * When no view is attached the request is simply lost, since SkipStrategy does not queue it
     * and the method returns before any delivery.
     */
    public void showStateDialog(List<State> states) {
        ShowStateDialogCommand showStateDialogCommand = new ShowStateDialogCommand(states);
        mViewCommands.beforeApply(showStateDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CheckoutView view : mViews) {
            view.showStateDialog(states);
        }

        mViewCommands.afterApply(showStateDialogCommand);
    }

    /**
     * Same skip behaviour as ShowStateDialogCommand, carrying the caller's list of Country values.
     */
    public class ShowCountryDialogCommand extends ViewCommand<CheckoutView> {
        public final List<Country> countries;

        ShowCountryDialogCommand(List<Country> countriesArg) {
            super("showCountryDialog", SkipStrategy.class);
            countries = countriesArg;
        }

        public void apply(CheckoutView mvpView) {
            mvpView.showCountryDialog(countries);
        }
    }

    public void showCountryDialog(List<Country> countries) {
        ShowCountryDialogCommand showCountryDialogCommand = new ShowCountryDialogCommand(countries);
        mViewCommands.beforeApply(showCountryDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CheckoutView view : mViews) {
            view.showCountryDialog(countries);
        }

        mViewCommands.afterApply(showCountryDialogCommand);
    }

    public class ShowErrorDialogCommand extends ViewCommand<CheckoutView> {
        public final int stringError;

        ShowErrorDialogCommand(@StringRes int stringErrorArg) {
            super("showErrorDialog", SkipStrategy.class);
            stringError = stringErrorArg;
        }

        public void apply(CheckoutView mvpView) {
            mvpView.showErrorDialog(stringError);
        }
    }

    /**
     * An error raised while no view is attached is dropped rather than shown later.
     */
    public void showErrorDialog(@StringRes int stringError) {
        ShowErrorDialogCommand showErrorDialogCommand = new ShowErrorDialogCommand(stringError);
        mViewCommands.beforeApply(showErrorDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CheckoutView view : mViews) {
            view.showErrorDialog(stringError);
        }

        mViewCommands.afterApply(showErrorDialogCommand);
    }

    public class ShowSuccessDialogCommand extends ViewCommand<CheckoutView> {
        /**
         * message is a string resource id; the success dialog, like the error dialog, only reaches
         * views attached at call time.
         */
        public final int message;

        ShowSuccessDialogCommand(@StringRes int messageArg) {
            super("showSuccessDialog", SkipStrategy.class);
            message = messageArg;
        }

        public void apply(CheckoutView mvpView) {
            mvpView.showSuccessDialog(message);
        }
    }

    public void showSuccessDialog(@StringRes int message) {
        ShowSuccessDialogCommand showSuccessDialogCommand = new ShowSuccessDialogCommand(message);
        mViewCommands.beforeApply(showSuccessDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CheckoutView view : mViews) {
            view.showSuccessDialog(message);
        }

        mViewCommands.afterApply(showSuccessDialogCommand);
    }

    /**
     * Carries the String form of showFieldError; the trailing 1 in the class name keeps it apart
     * from ShowFieldErrorCommand, which carries the int resource form.
     */
    public class ShowFieldError1Command extends ViewCommand<CheckoutView> {
        public final String field;

        ShowFieldError1Command(String fieldArg) {
            // Both field-error commands use the tag showFieldError; with SkipStrategy neither is
            // queued, so the shared tag does not make one replace the other.
            super("showFieldError", SkipStrategy.class);
            field = fieldArg;
        }

        public void apply(CheckoutView mvpView) {
            mvpView.showFieldError(field);
        }
    }

    public void showFieldError(String field) {
        ShowFieldError1Command showFieldError1Command = new ShowFieldError1Command(field);
        mViewCommands.beforeApply(showFieldError1Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CheckoutView view : mViews) {
            view.showFieldError(field);
        }

        mViewCommands.afterApply(showFieldError1Command);
    }

    public class ShowFieldErrorCommand extends ViewCommand<CheckoutView> {
        public final int field;

        ShowFieldErrorCommand(@StringRes int fieldArg) {
            super("showFieldError", SkipStrategy.class);
            field = fieldArg;
        }

        public void apply(CheckoutView mvpView) {
            mvpView.showFieldError(field);
        }
    }

    public void showFieldError(@StringRes int field) {
        ShowFieldErrorCommand showFieldErrorCommand = new ShowFieldErrorCommand(field);
        mViewCommands.beforeApply(showFieldErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CheckoutView view : mViews) {
            view.showFieldError(field);
        }

        mViewCommands.afterApply(showFieldErrorCommand);
    }

    public class ShowStateCommand extends ViewCommand<CheckoutView> {
        /**
         * visible is the flag passed on to showState; only the last value is kept, so
         * showState(true) then showState(false) replays false.
         */
        public final boolean visible;

        ShowStateCommand(boolean visibleArg) {
            super("showState", AddToEndSingleStrategy.class);
            visible = visibleArg;
        }

        public void apply(CheckoutView mvpView) {
            mvpView.showState(visible);
        }
    }

    public void showState(boolean visible) {
        ShowStateCommand showStateCommand = new ShowStateCommand(visible);
        mViewCommands.beforeApply(showStateCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CheckoutView view : mViews) {
            view.showState(visible);
        }

        mViewCommands.afterApply(showStateCommand);
    }

    public class ShowPhoneDialCodeCommand extends ViewCommand<CheckoutView> {
        /**
         * The field is named dialCode while the method parameter is phoneDialCode; both hold the
         * same string.
         */
        public final String dialCode;

        ShowPhoneDialCodeCommand(String dialCodeArg) {
            super("showPhoneDialCode", AddToEndSingleStrategy.class);
            dialCode = dialCodeArg;
        }

        public void apply(CheckoutView mvpView) {
            mvpView.showPhoneDialCode(dialCode);
        }
    }

    public void showPhoneDialCode(String phoneDialCode) {
        ShowPhoneDialCodeCommand showPhoneDialCodeCommand = new ShowPhoneDialCodeCommand(phoneDialCode);
        mViewCommands.beforeApply(showPhoneDialCodeCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CheckoutView view : mViews) {
            view.showPhoneDialCode(phoneDialCode);
        }

        mViewCommands.afterApply(showPhoneDialCodeCommand);
    }

    /**
     * Keeps the latest state name for replay, so a view that attaches later shows the most recent
     * value.
     */
    public class ShowStateNameCommand extends ViewCommand<CheckoutView> {
        public final String state;

        ShowStateNameCommand(String stateArg) {
            super("showStateName", AddToEndSingleStrategy.class);
            state = stateArg;
        }

        public void apply(CheckoutView mvpView) {
            mvpView.showStateName(state);
        }
    }

    public void showStateName(String state) {
        ShowStateNameCommand showStateNameCommand = new ShowStateNameCommand(state);
        mViewCommands.beforeApply(showStateNameCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CheckoutView view : mViews) {
            view.showStateName(state);
        }

        mViewCommands.afterApply(showStateNameCommand);
    }

    /**
     * Country name counterpart of ShowStateNameCommand, also replacing any earlier queued value.
     */
    public class ShowCountryNameCommand extends ViewCommand<CheckoutView> {
        public final String country;

        ShowCountryNameCommand(String countryArg) {
            super("showCountryName", AddToEndSingleStrategy.class);
            country = countryArg;
        }

        public void apply(CheckoutView mvpView) {
            mvpView.showCountryName(country);
        }
    }

    public void showCountryName(String country) {
        ShowCountryNameCommand showCountryNameCommand = new ShowCountryNameCommand(country);
        mViewCommands.beforeApply(showCountryNameCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CheckoutView view : mViews) {
            view.showCountryName(country);
        }

        mViewCommands.afterApply(showCountryNameCommand);
    }

    public class ShowPriceCommand extends ViewCommand<CheckoutView> {
        /**
         * The price is passed on as a raw double; nothing here formats or rounds it.
         */
        public final double price;

        ShowPriceCommand(double priceArg) {
            super("showPrice", AddToEndSingleStrategy.class);
            price = priceArg;
        }

        public void apply(CheckoutView mvpView) {
            mvpView.showPrice(price);
        }
    }

    /**
     * A new price replaces the queued one, so calling showPrice(10.0) then showPrice(12.5) with no
     * view attached replays only 12.5.
     */
    public void showPrice(double price) {
        ShowPriceCommand showPriceCommand = new ShowPriceCommand(price);
        mViewCommands.beforeApply(showPriceCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CheckoutView view : mViews) {
            view.showPrice(price);
        }

        mViewCommands.afterApply(showPriceCommand);
    }

    public class ShowAdditionalFieldCommand extends ViewCommand<CheckoutView> {
        /**
         * title carries the argument that the interface names additional.
         */
        public final String title;

        ShowAdditionalFieldCommand(String titleArg) {
            super("showAdditionalField", AddToEndSingleStrategy.class);
            title = titleArg;
        }

        public void apply(CheckoutView mvpView) {
            mvpView.showAdditionalField(title);
        }
    }

    public void showAdditionalField(String title) {
        ShowAdditionalFieldCommand showAdditionalFieldCommand = new ShowAdditionalFieldCommand(title);
        mViewCommands.beforeApply(showAdditionalFieldCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CheckoutView view : mViews) {
            view.showAdditionalField(title);
        }

        mViewCommands.afterApply(showAdditionalFieldCommand);
    }

    /**
     * hideLoading and showLoading are separate kinds in the queue, each keeping only its own
     * latest call.
     */
    public class HideLoadingCommand extends ViewCommand<CheckoutView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        public void apply(CheckoutView mvpView) {
            mvpView.hideLoading();
        }
    }

    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        mViewCommands.beforeApply(hideLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CheckoutView view : mViews) {
            view.hideLoading();
        }

        mViewCommands.afterApply(hideLoadingCommand);
    }

    public class ShowLoadingCommand extends ViewCommand<CheckoutView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        public void apply(CheckoutView mvpView) {
            mvpView.showLoading();
        }
    }

    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        mViewCommands.beforeApply(showLoadingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CheckoutView view : mViews) {
            view.showLoading();
        }

        mViewCommands.afterApply(showLoadingCommand);
    }

    public class ShowUserInfoCommand extends ViewCommand<CheckoutView> {
        /**
         * Holds the User reference as given; replay passes that same object, so later changes to
         * it are what a late-attaching view sees.
         */
        public final User user;

        ShowUserInfoCommand(User userArg) {
            super("showUserInfo", AddToEndSingleStrategy.class);
            user = userArg;
        }

        public void apply(CheckoutView mvpView) {
            mvpView.showUserInfo(user);
        }
    }

    /**
     * Like the other methods, it queues before checking mViews, so user details sent before any
     * view attaches are still delivered on attach.
     */
    public void showUserInfo(User user) {
        ShowUserInfoCommand showUserInfoCommand = new ShowUserInfoCommand(user);
        mViewCommands.beforeApply(showUserInfoCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(CheckoutView view : mViews) {
            view.showUserInfo(user);
        }

        mViewCommands.afterApply(showUserInfoCommand);
    }
}
