/*
 * Connects GameCommentsActivity's predictionPresenter field to a presenter instance.
 * getPresenterFields lists a single field binder. That binder's providePresenter asks the
 * activity's providePredictionPresenter for the instance, and its bind casts the result and stores
 * it in the field.
 */
package com.dalnolin.app.comments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class GameCommentsActivity$$PresentersBinder extends PresenterBinder<com.dalnolin.app.comments.GameCommentsActivity>
{


    @Override
    public List<PresenterField<com.dalnolin.app.comments.GameCommentsActivity>> getPresenterFields()
    {
        List<PresenterField<com.dalnolin.app.comments.GameCommentsActivity>> presenters = new ArrayList<>();
        presenters.add(new predictionPresenterBinder());
        return presenters;
    }

    public class predictionPresenterBinder extends PresenterField<com.dalnolin.app.comments.GameCommentsActivity>
    {
        public predictionPresenterBinder()
        {
            // Registers the field by name, with PresenterType.LOCAL, no explicit tag and
            // PredictionsPresenter as its class.
            super("predictionPresenter", PresenterType.LOCAL, null, com.dalnolin.app.predictions.PredictionsPresenter.class);
        }

        @Override
        public void bind(com.dalnolin.app.comments.GameCommentsActivity target, MvpPresenter presenter)
        {
            // The cast holds because providePresenter returns what providePredictionPresenter
            // builds, a PredictionsPresenter.
            target.predictionPresenter = (com.dalnolin.app.predictions.PredictionsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(com.dalnolin.app.comments.GameCommentsActivity delegated)
        {
            return delegated.providePredictionPresenter();
        }
    }

}
