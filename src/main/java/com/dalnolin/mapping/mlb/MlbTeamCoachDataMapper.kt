/*
 * Sets up the team coach mapper for MLB, supplying only the entity factory and the league.
 */
package com.dalnolin.mapping.mlb

import com.dalnolin.mapping.base.TeamCoachDataMapper
import com.dalnolin.model.entities.team.mlb.MlbTeamCoach
import com.dalnolin.model.property.League

class MlbTeamCoachDataMapper: TeamCoachDataMapper<MlbTeamCoach>() {

    override fun createNewObject(): MlbTeamCoach {
        return MlbTeamCoach()
    }

    override val league: League
        get() = League.MLB

}
