/*
 * Supplies ConverterPresenter's view state: each call returns a new ConverterView$$State, through
 * which getViewState calls are recorded and forwarded.
 */
package com.dalnolin.app.profile.converter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ConverterPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new com.dalnolin.app.profile.converter.ConverterView$$State();
    }
}
