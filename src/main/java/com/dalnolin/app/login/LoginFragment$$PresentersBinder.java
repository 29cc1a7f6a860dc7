/*
 * Connects LoginFragment's presenter field to the Moxy MVP library. The binder returns a single
 * presenter field entry, which creates a new LoginPresenter when asked and, through bind, writes
 * the presenter it is given into the fragment's package-visible field.
 */
package com.dalnolin.app.login;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class LoginFragment$$PresentersBinder extends PresenterBinder<LoginFragment> {

    @Override
    public List<PresenterField<LoginFragment>> getPresenterFields() {
        List<PresenterField<LoginFragment>> list = new ArrayList<>();
        list.add(new presenterBinder());
        return list;
    }

    public class presenterBinder extends PresenterField<LoginFragment> {
        public presenterBinder() {
            // The field is registered under the tag "presenter" with the LOCAL presenter type and
            // no tag factory.
            super("presenter", PresenterType.LOCAL, null, LoginPresenter.class);
        }

        public void bind(LoginFragment target, MvpPresenter presenter) {
            // The cast relies on the presenter having been created by providePresenter.
            target.presenter = (LoginPresenter) presenter;
        }

        public MvpPresenter<?> providePresenter(LoginFragment delegated) {
            return new LoginPresenter();
        }
    }
}
