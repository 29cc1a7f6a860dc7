/*
 * Supplies CheckoutPresenter's view state: each call returns a new CheckoutView$$State that relays
 * commands to the attached view.
 */
package com.dalnolin.app.profile.checkout;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class CheckoutPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new com.dalnolin.app.profile.checkout.CheckoutView$$State();
  }
}
