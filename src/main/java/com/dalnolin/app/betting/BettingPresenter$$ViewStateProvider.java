/*
 * Supplies Moxy with a new BettingView$$State each time BettingPresenter's view state is
 * requested.
 */
package com.dalnolin.app.betting;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class BettingPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override public MvpViewState<? extends MvpView> getViewState() {
		return new BettingView$$State();
	}
}
