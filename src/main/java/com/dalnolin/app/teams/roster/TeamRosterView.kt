/*
 * Receives the team's colour, the roster of player profiles, and whether the loading indicator
 * shows.
 */
package com.dalnolin.app.teams.roster

import com.dalnolin.app.base.mvp.BaseMvpView
import com.dalnolin.model.base.PlayerProfile

interface TeamRosterView : BaseMvpView {

    fun showTeamColor(teamColor: Int)

    fun showProgress(visible: Boolean)

    fun showTeamRoster(list: List<PlayerProfile>)
}
