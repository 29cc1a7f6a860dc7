/*
 * Supplies a new ProfileView$$State object each time the presenter's view state is requested.
 */
package com.dalnolin.app.profile;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ProfilePresenter$$ViewStateProvider
		extends ViewStateProvider
{
	public MvpViewState<? extends MvpView> getViewState()
	{
		return new ProfileView$$State();
	}
}
