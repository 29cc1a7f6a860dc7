/*
 * Tells the MVP library which presenter fields ProfileFragment has and how to fill them.
 * getPresenterFields returns two field descriptors, one per presenter. For each descriptor, the
 * library calls providePresenter to obtain a presenter from the fragment's factory method, then
 * calls bind to store it in the matching fragment field.
 */
package com.dalnolin.app.profile;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.dalnolin.app.profile.store.StorePresenter;

import java.util.ArrayList;
import java.util.List;

public class ProfileFragment$$PresentersBinder extends PresenterBinder<ProfileFragment> {

    @Override
    public List<PresenterField<ProfileFragment>> getPresenterFields() {
        List<PresenterField<ProfileFragment>> presenters = new ArrayList<PresenterField<ProfileFragment>>(2);
        presenters.add(new presenterBinder());
        presenters.add(new storePresenterBinder());
        return presenters;
    }

    
    public class presenterBinder extends PresenterField<ProfileFragment> {
        public presenterBinder() {
            // The field name, the LOCAL type and a null tag describe this field to the library;
            // the class argument must be the type that bind casts to.
            super("presenter", PresenterType.LOCAL, null, ProfilePresenter.class);
        }

        @Override
        public void bind(ProfileFragment target, MvpPresenter presenter) {
            // The cast relies on the library passing back a presenter of the class given in the
            // constructor; any other type would throw ClassCastException.
            target.presenter = (ProfilePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProfileFragment target) {
            return target.createPresenter();
        }
    }
    
    public class storePresenterBinder extends PresenterField<ProfileFragment> {
        public storePresenterBinder() {
            super("storePresenter", PresenterType.LOCAL, null, StorePresenter.class);
        }

        @Override
        public void bind(ProfileFragment target, MvpPresenter presenter) {
            target.storePresenter = (StorePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProfileFragment target) {
            return target.createStorePresenter();
        }
    }
    
}
