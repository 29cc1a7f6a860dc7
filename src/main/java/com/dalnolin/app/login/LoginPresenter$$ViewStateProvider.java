/*
 * Builds a new LoginView$$State on each call; MoxyReflector registers this provider under
 * LoginPresenter.
 */
package com.dalnolin.app.login;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class LoginPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LoginView$$State();
    }
}
