/*
 * Supplies the presenter's view state, creating a new `InstantArticleView$$State` on each
 * getViewState call.
 */
package com.dalnolin.app.news.instantarticles.detail

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `InstantArticlePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `InstantArticleView$$State`()
}
