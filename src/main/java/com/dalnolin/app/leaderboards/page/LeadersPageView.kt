/*
 * Declares what the leaderboard page must display. Its default replay strategy lets a reattached
 * view get the latest list, user, frame and pagination state, while refresh and message calls are
 * marked to be delivered once and then dropped.
 */
package com.dalnolin.app.leaderboards.page

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnolin.app.base.mvp.BaseMvpView
import com.dalnolin.model.entities.User

@StateStrategyType(AddToEndSingleStrategy::class)
interface LeadersPageView : BaseMvpView {

    fun showListLeaders(list: ArrayList<User>)

    fun paginationEnable(enable: Boolean)

    fun showMyUser(myUser: User)

    fun showMyFrame(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRefresh()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideRefresh()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage(message: String)
}
