/*
 * A Moxy presenter binder for OnboardingActivity that declares one presenter field,
 * loginPresenter. The field has local scope and no presenter id, and a new LoginPresenter is
 * created for it. The binder writes the presenter straight into the activity's field, so that
 * field cannot be private.
 */
package com.dalnolin.app.onboarding;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.dalnolin.app.login.LoginPresenter;

import java.util.ArrayList;
import java.util.List;

public class OnboardingActivity$$PresentersBinder extends PresenterBinder<OnboardingActivity> {

    @Override
    public List<PresenterField<OnboardingActivity>> getPresenterFields() {
        List<PresenterField<OnboardingActivity>> presenters = new ArrayList<>(1);
        presenters.add(new loginPresenterBinder());
        return presenters;
    }

    public class loginPresenterBinder extends PresenterField<OnboardingActivity> {
        public loginPresenterBinder() {
            // The arguments are the field tag, a local presenter type, a null presenter id and the
            // presenter class.
            super("loginPresenter", PresenterType.LOCAL, null, LoginPresenter.class);
        }

        @Override
        public void bind(OnboardingActivity target, MvpPresenter presenter) {
            // The cast relies on the presenter having been made by providePresenter below.
            target.loginPresenter = (LoginPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(OnboardingActivity target) {
            // A fresh presenter is built on each call.
            return new LoginPresenter();
        }
    }
}
