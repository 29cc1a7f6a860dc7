/*
 * Lets the MVP library create and inject the activity's presenter: getPresenterFields returns one
 * field descriptor, whose providePresenter builds the presenter through the activity's factory
 * method and whose bind stores it in the activity's presenter field.
 */
package com.dalnolin.app.betting;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class BettingListActivity$$PresentersBinder extends PresenterBinder<BettingListActivity> {
    @Override
    public List<PresenterField<BettingListActivity>> getPresenterFields() {
        List<PresenterField<BettingListActivity>> list = new ArrayList<PresenterField<BettingListActivity>>();
        list.add(new presenterBinder());
        return list;
    }

    /**
     * Describes the field as a local presenter of class BettingLIstPresenter; the cast in bind
     * relies on providePresenter returning that class.
     */
    public class presenterBinder extends PresenterField<BettingListActivity> {

        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, BettingLIstPresenter.class);
        }

        @Override
        public void bind(BettingListActivity target,
                         MvpPresenter presenter) {
            target.presenter = (BettingLIstPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BettingListActivity target) {
            return target.provideBettingListPresenter();
        }

    }
}
