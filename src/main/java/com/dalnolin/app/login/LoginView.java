/*
 * Screen contract for login: a progress dialog that can be shown or dismissed, and the result user
 * (null when there is none), each kept in the view state under the single-command strategy.
 */
package com.dalnolin.app.login;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.dalnolin.model.entities.User;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface LoginView extends MvpView {
    void showProgressDialog();

    void progressDismiss();

    void onUserCreatedOrLoaded(User user);
}
