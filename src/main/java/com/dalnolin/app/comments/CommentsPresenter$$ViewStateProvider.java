/*
 * Supplies the presenter's view-state object by returning a new CommentsView$$State each time Moxy
 * asks for one.
 */
package com.dalnolin.app.comments;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class CommentsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CommentsView$$State();
    }
}
