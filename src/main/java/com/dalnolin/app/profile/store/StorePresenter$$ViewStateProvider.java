/*
 * Supplies the view state through which StorePresenter reaches its view, creating a new
 * StoreView$$State on each call.
 */
package com.dalnolin.app.profile.store;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class StorePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new StoreView$$State();
    }
}
