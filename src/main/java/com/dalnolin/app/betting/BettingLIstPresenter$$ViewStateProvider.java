/*
 * Gives the MVP library a new BettingListView$$State, through which BettingLIstPresenter's
 * getViewState calls reach the view.
 */
package com.dalnolin.app.betting;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class BettingLIstPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new BettingListView$$State();
    }

}
