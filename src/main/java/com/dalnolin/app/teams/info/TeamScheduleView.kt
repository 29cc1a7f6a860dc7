/*
 * Declares what the team schedule screen must do for TeamSchedulePresenter. The swipe progress
 * calls take a string key that pairs each show with its hide. scrollToPosition and showMatchScreen
 * run once per call, so a view attached afterwards does not repeat them.
 */
package com.dalnolin.app.teams.info

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnolin.app.base.mvp.BaseMvpView
import com.dalnolin.model.base.TeamCalendar

interface TeamScheduleView : BaseMvpView {

    fun showSchedule(schedule: MutableList<out TeamCalendar>)

    fun showScheduleProgress(visible: Boolean)

    fun showSwipeProgress(keySubscription: String)

    fun hideSwipeProgress(keySubscription: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun scrollToPosition(position: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMatchScreen(matchServerId: String)
}
