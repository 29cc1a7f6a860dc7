/*
 * Supplies a new ClickerView$$State as the view state through which ClickerPresenter's commands
 * reach ClickerView.
 */
package com.dalnolin.app.clicker;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ClickerPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ClickerView$$State();
    }
}
