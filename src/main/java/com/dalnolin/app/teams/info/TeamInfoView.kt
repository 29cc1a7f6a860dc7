/*
 * Shows a team's venue and head coach, and a swipe progress indicator keyed by subscription.
 */
package com.dalnolin.app.teams.info

import com.dalnolin.app.base.mvp.BaseMvpView

interface TeamInfoView : BaseMvpView {

    fun showVenue(venueName: String)

    fun showHeadCoach(coachName: String)

    fun showSwipeProgress(keySubscription: String)

    fun hideSwipeProgress(keySubscription: String)
}
