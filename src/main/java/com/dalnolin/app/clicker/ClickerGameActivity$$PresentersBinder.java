package com.dalnolin.app.clicker;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Moxy binder for this activity. It tells the framework which field receives the presenter and how
 * to create it.
 */
public class ClickerGameActivity$$PresentersBinder extends PresenterBinder<ClickerGameActivity> {
    public class clickerPresenterBinder extends PresenterField<ClickerGameActivity> {
        public clickerPresenterBinder() {
            // LOCAL ties the presenter to this activity instance. The null argument means no
            // explicit tag.
            super("clickerPresenter", PresenterType.LOCAL, null, ClickerPresenter.class);
        }

        /**
         * @param delegated Target object to be delegated to
         * @param presenter Delegated object, which we want to set to target
         */
        @Override
        public void bind(ClickerGameActivity delegated, MvpPresenter presenter) {
            delegated.clickerPresenter = (ClickerPresenter) presenter;
        }

        /**
         * @param delegated Target object which has Presenter provider methods which this method can use
         */
        @Override
        public MvpPresenter<?> providePresenter(ClickerGameActivity delegated) {
            // Delegates to the @ProvidePresenter method, which also stores the match and team ids
            // on the activity.
            return delegated.provideClickerPresenter();
        }
    }


    @Override
    public List<PresenterField<ClickerGameActivity>> getPresenterFields() {
        // One entry per @InjectPresenter field; the activity has only clickerPresenter.
        List<PresenterField<ClickerGameActivity>> presenters = new ArrayList<>();
        presenters.add(new clickerPresenterBinder());
        return presenters;
    }
}
