/*
 * Tells the MVP library how to fill the store screen's presenter field. It lists a single local
 * presenter field with no tag, creates a new StorePresenter through the no-argument constructor,
 * and assigns the supplied instance directly to the activity's package-visible field.
 */
package com.dalnolin.app.profile.store;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class StoreActivity$$PresentersBinder extends PresenterBinder<StoreActivity> {
    public class presenterBinder extends PresenterField<StoreActivity> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, StorePresenter.class);
        }

        @Override
        public void bind(StoreActivity target, MvpPresenter presenter) {
            target.presenter = (StorePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(StoreActivity target) {
            return new StorePresenter();
        }
    }

    @Override
    public List<PresenterField<StoreActivity>> getPresenterFields() {
        List<PresenterField<StoreActivity>> presenters = new ArrayList<>();
        presenters.add(new presenterBinder());
        return presenters;
    }
}
