/*
 * Gives the team coach mapper NBA coach instances and the NBA league.
 */
package com.dalnolin.mapping.nba

import com.dalnolin.mapping.base.TeamCoachDataMapper
import com.dalnolin.model.entities.team.nba.NbaTeamCoach
import com.dalnolin.model.property.League

class NbaTeamCoachDataMapper : TeamCoachDataMapper<NbaTeamCoach>() {
    override fun createNewObject(): NbaTeamCoach {
        return NbaTeamCoach()
    }

    /**
     * A getter that returns the same constant on every read.
     */
    override val league: League
        get() = League.NBA
}
