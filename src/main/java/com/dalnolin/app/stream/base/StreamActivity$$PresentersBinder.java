/*
 * Tells the MVP presenter library which presenter fields StreamActivity has: one local
 * PredictionsPresenter, built by the activity's providePredictionPresenter and then stored in its
 * predictionPresenter field.
 */
package com.dalnolin.app.stream.base;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.dalnolin.app.predictions.PredictionsPresenter;

import java.util.ArrayList;
import java.util.List;

public class StreamActivity$$PresentersBinder extends PresenterBinder<StreamActivity> {
  @Override
  public List<PresenterField<StreamActivity>> getPresenterFields() {
    // The list holds exactly one entry, so the library creates and binds only the prediction
    // presenter for this activity.
    List<PresenterField<StreamActivity>> presenters = new ArrayList<>(1);
    presenters.add(new predictionPresenterBinder());
    return presenters;
  }

  public class predictionPresenterBinder extends PresenterField<StreamActivity> {
    public predictionPresenterBinder() {
      super("predictionPresenter", PresenterType.LOCAL, null, PredictionsPresenter.class);
    }

    @Override
    public void bind(StreamActivity target, MvpPresenter presenter) {
      // The cast relies on providePresenter having built a PredictionsPresenter; the target field
      // is package-private, so this class in the same package can assign it.
      target.predictionPresenter = (PredictionsPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(StreamActivity delegated) {
      return delegated.providePredictionPresenter();
    }
  }
}
