/*
 * Declares the calls that drive the team news screen. Calls marked OneExecutionStateStrategy are
 * delivered once and not replayed on reattach, while showNews and paginationEnable keep the
 * default, which the state class records with AddToEndStrategy.
 */
package com.dalnolin.app.teams.news

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnolin.app.base.mvp.BaseMvpView
import com.dalnolin.model.base.Entity
import com.dalnolin.model.entities.InstantArticle

interface TeamNewsView : BaseMvpView {
    fun showNews(list: List<Entity>)

    fun paginationEnable(enable: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideRefresh()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoginScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showArticleScreen(article: InstantArticle)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun shareArticle(article: InstantArticle)
}
