/*
 * Sets up the team profile mapper for MLB. It supplies the child mappers for venue, coaches and
 * players, all bound to MLB entity types. Each getter builds a new mapper on every call, so no
 * mapper state is shared between calls.
 */
package com.dalnolin.mapping.mlb

import com.dalnolin.mapping.base.PlayerProfileDataMapper
import com.dalnolin.mapping.base.TeamCoachDataMapper
import com.dalnolin.mapping.base.TeamProfileDataMapper
import com.dalnolin.mapping.base.TeamVenueDataMapper
import com.dalnolin.model.entities.player.mlb.MlbPlayerProfile
import com.dalnolin.model.entities.team.mlb.MlbTeamCoach
import com.dalnolin.model.entities.team.mlb.MlbTeamProfile
import com.dalnolin.model.entities.team.mlb.MlbTeamVenue
import com.dalnolin.model.property.League

class MlbTeamProfileDataMapper : TeamProfileDataMapper<MlbTeamProfile, MlbPlayerProfile, MlbTeamCoach, MlbTeamVenue>() {

    override fun getTeamVenueDataMapper(): TeamVenueDataMapper<MlbTeamVenue> {
        // The venue mapper is an anonymous class, unlike the coach and player mappers, which come
        // from their own classes in this package.
        return object : TeamVenueDataMapper<MlbTeamVenue>() {
            override fun createNewObject(): MlbTeamVenue {
                return MlbTeamVenue()
            }

            override val league: League
                get() = League.MLB
        }
    }

    override fun getTeamCoachDataMapper(): TeamCoachDataMapper<MlbTeamCoach> {
        return MlbTeamCoachDataMapper()
    }

    /**
     * The star projection lets any season type go with MlbPlayerProfile.
     * MlbPlayerProfileDataMapper uses MlbPlayerSeason.
     */
    override fun getPlayerProfileDataMapper(): PlayerProfileDataMapper<MlbPlayerProfile, *> {
        return MlbPlayerProfileDataMapper()
    }

    override fun createNewObject(): MlbTeamProfile {
        return MlbTeamProfile()
    }

    override val league: League
        get() = League.MLB
}
