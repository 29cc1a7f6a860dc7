/*
 * Tells the Moxy framework how to fill CheckoutActivity's presenter field. It reports one field,
 * gets that field's presenter from the activity's provider method, and assigns the result back
 * onto the activity.
 */
package com.dalnolin.app.profile.checkout;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class CheckoutActivity$$PresentersBinder extends PresenterBinder<CheckoutActivity> {
  @Override
  public List<PresenterField<CheckoutActivity>> getPresenterFields() {
    List<PresenterField<CheckoutActivity>> fields = new ArrayList<>();
    fields.add(new presenterBinder());
    return fields;
  }

  public class presenterBinder extends PresenterField<CheckoutActivity> {
    public presenterBinder() {
      // Field name "presenter", local scope and a null tag; the class lets the framework match the
      // presenter type.
      super("presenter", PresenterType.LOCAL, null, CheckoutPresenter.class);
    }

    @Override
    public void bind(CheckoutActivity target, MvpPresenter presenter) {
      target.presenter = (CheckoutPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(CheckoutActivity target) {
      return target.provideCheckoutPresenter();
    }

  }
}
