/*
 * Declares the calls a presenter can make on the instant article detail screen. The three
 * navigation-like calls are marked OneExecutionStateStrategy, so each is delivered once and not
 * replayed to a view that attaches again.
 */
package com.dalnolin.app.news.instantarticles.detail

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnolin.app.base.mvp.BaseMvpView
import com.dalnolin.model.entities.InstantArticle

interface InstantArticleView : BaseMvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun finishView()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun shareArticle(article: InstantArticle)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoginActivity()

    /**
     * These three have no annotation, and the matching commands in the view state use
     * AddToEndStrategy for them.
     */
    fun updateAppBar(article: InstantArticle)

    fun showLoadArticle(visible: Boolean)

    fun showArticle(article: InstantArticle)

}
