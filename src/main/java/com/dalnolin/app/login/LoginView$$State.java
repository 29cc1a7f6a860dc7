/*
 * Moxy view state for LoginView: it stands between the presenter and the attached views. Each
 * method wraps its call in a command, records it in mViewCommands through beforeApply, passes the
 * call to every attached view, and then calls afterApply. With no views attached it returns after
 * recording, so the command stays stored and is never marked as applied; each command's apply
 * method runs the same call on a view later.
 */
package com.dalnolin.app.login;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.dalnolin.model.entities.User;

public class LoginView$$State extends MvpViewState<LoginView> implements LoginView {

    @Override
    public void showProgressDialog() {
        ShowProgressDialogCommand command_showProgressDialogCommand = new ShowProgressDialogCommand();
        // The command is recorded before the check for views, so it is kept even when no view is
        // attached.
        this.mViewCommands.beforeApply(command_showProgressDialogCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (LoginView it : this.mViews) {
            it.showProgressDialog();
        }
        // Only reached after every attached view has received the call.
        this.mViewCommands.afterApply(command_showProgressDialogCommand);
    }

    public class ShowProgressDialogCommand extends ViewCommand<LoginView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", AddToEndSingleStrategy.class);
        }

        public void apply(LoginView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    @Override
    public void progressDismiss() {
        ProgressDismissCommand command_progressDismissCommand = new ProgressDismissCommand();
        this.mViewCommands.beforeApply(command_progressDismissCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (LoginView it : this.mViews) {
            it.progressDismiss();
        }
        this.mViewCommands.afterApply(command_progressDismissCommand);
    }

    public class ProgressDismissCommand extends ViewCommand<LoginView> {
        ProgressDismissCommand() {
            super("progressDismiss", AddToEndSingleStrategy.class);
        }

        public void apply(LoginView mvpView) {
            mvpView.progressDismiss();
        }
    }

    @Override
    public void onUserCreatedOrLoaded(User user) {
        OnUserCreatedOrLoadedCommand command_onUserCreatedOrLoadedCommand = new OnUserCreatedOrLoadedCommand(user);
        this.mViewCommands.beforeApply(command_onUserCreatedOrLoadedCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }
        for (LoginView it : this.mViews) {
            it.onUserCreatedOrLoaded(user);
        }
        this.mViewCommands.afterApply(command_onUserCreatedOrLoadedCommand);
    }

    public class OnUserCreatedOrLoadedCommand extends ViewCommand<LoginView> {
        /**
         * Stored so that a later apply passes the same user to a newly attached view.
         */
        public final User user;

        OnUserCreatedOrLoadedCommand(User user) {
            super("onUserCreatedOrLoaded", AddToEndSingleStrategy.class);
            this.user = user;
        }

        public void apply(LoginView mvpView) {
            mvpView.onUserCreatedOrLoaded(this.user);
        }
    }
}
