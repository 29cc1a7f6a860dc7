/*
 * Specializes the team profile mapper for the NBA. It creates NBA team profiles and hands the base
 * class NBA-typed mappers for venues, coaches and player profiles.
 */
package com.dalnolin.mapping.nba

import com.dalnolin.mapping.base.PlayerProfileDataMapper
import com.dalnolin.mapping.base.TeamCoachDataMapper
import com.dalnolin.mapping.base.TeamProfileDataMapper
import com.dalnolin.mapping.base.TeamVenueDataMapper
import com.dalnolin.model.entities.player.nba.NbaPlayerProfile
import com.dalnolin.model.entities.team.nba.NbaTeamCoach
import com.dalnolin.model.entities.team.nba.NbaTeamProfile
import com.dalnolin.model.entities.team.nba.NbaTeamVenue
import com.dalnolin.model.property.League

class NbaTeamProfileDataMapper : TeamProfileDataMapper<NbaTeamProfile, NbaPlayerProfile, NbaTeamCoach, NbaTeamVenue>() {
    override fun createNewObject(): NbaTeamProfile {
        return NbaTeamProfile()
    }

    override val league: League
        get() = League.NBA

    /**
     * Each call builds a new anonymous venue mapper that creates NbaTeamVenue objects for the NBA
     * league.
     */
    override fun getTeamVenueDataMapper(): TeamVenueDataMapper<NbaTeamVenue> {
        return object : TeamVenueDataMapper<NbaTeamVenue>() {
            override fun createNewObject(): NbaTeamVenue = NbaTeamVenue()

            override val league: League
                get() = League.NBA
        }
    }

    /**
     * A new coach mapper is returned on every call, so no mapper instance is shared between calls.
     */
    override fun getTeamCoachDataMapper(): TeamCoachDataMapper<NbaTeamCoach> {
        return NbaTeamCoachDataMapper()
    }

    /**
     * The season type is a star projection here; the returned mapper handles NbaPlayerSeason
     * through its own season mapper.
     */
    override fun getPlayerProfileDataMapper(): PlayerProfileDataMapper<NbaPlayerProfile, *> {
        return NbaPlayerProfileDataMapper()
    }
}
