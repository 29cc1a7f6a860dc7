/*
 * Lets the MVP library create and attach the one presenter of BettingFragment. The library reads
 * the list from getPresenterFields, calls providePresenter to have the fragment build its
 * BettingPresenter, and then calls bind to store that presenter in the fragment's package-private
 * presenter field.
 */
package com.dalnolin.app.betting;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class BettingFragment$$PresentersBinder extends PresenterBinder<BettingFragment> {

    @Override
    public List<PresenterField<BettingFragment>> getPresenterFields() {
        List<PresenterField<BettingFragment>> presenters = new ArrayList<>();

        presenters.add(new presenterBinder());

        return presenters;
    }

    public class presenterBinder extends PresenterField<BettingFragment> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, BettingPresenter.class);
        }

        @Override
        public void bind(BettingFragment target, MvpPresenter presenter) {
            // The cast relies on the presenter passed in being the one made by providePresenter,
            // which is a BettingPresenter.
            target.presenter = (BettingPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BettingFragment delegated) {
            return delegated.provideBettingPresenter();
        }
    }
}
