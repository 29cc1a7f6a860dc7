/*
 * Tells the MVP library how to fill the fragment's presenter field. It lists a single local
 * presenter field with no tag, creates a new TransactionsPresenter when the library asks for one,
 * and writes whichever instance the library supplies into the fragment. Because the field is
 * assigned directly, it must stay package-visible in the fragment.
 */
package com.dalnolin.app.profile.history.transactions;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class TransactionsFragment$$PresentersBinder extends PresenterBinder<TransactionsFragment> {
    public class presenterBinder extends PresenterField<TransactionsFragment> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, TransactionsPresenter.class);
        }

        @Override
        public void bind(TransactionsFragment target, MvpPresenter presenter) {
            target.presenter = (TransactionsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TransactionsFragment target) {
            return new TransactionsPresenter();
        }
    }

    @Override
    public List<PresenterField<TransactionsFragment>> getPresenterFields() {
        List<PresenterField<TransactionsFragment>> presenters = new ArrayList<>();
        presenters.add(new presenterBinder());
        return presenters;
    }
}
