/*
 * Wires the team profile mapper for NFL by handing it child mappers for venue, coaches and
 * players, along with a factory for empty team profiles. Each getter builds a new mapper on every
 * call, so no state carries over between uses.
 */
package com.dalnolin.mapping.nfl

import com.dalnolin.mapping.base.PlayerProfileDataMapper
import com.dalnolin.mapping.base.TeamCoachDataMapper
import com.dalnolin.mapping.base.TeamProfileDataMapper
import com.dalnolin.mapping.base.TeamVenueDataMapper
import com.dalnolin.model.entities.player.nfl.NflPlayerProfile
import com.dalnolin.model.entities.team.nfl.NflTeamCoach
import com.dalnolin.model.entities.team.nfl.NflTeamProfile
import com.dalnolin.model.entities.team.nfl.NflTeamVenue
import com.dalnolin.model.property.League

class NflTeamProfileDataMapper : TeamProfileDataMapper<NflTeamProfile, NflPlayerProfile, NflTeamCoach, NflTeamVenue>() {

    /**
     * The venue mapper is an anonymous subclass because it needs only an object factory and the
     * league.
     */
    override fun getTeamVenueDataMapper(): TeamVenueDataMapper<NflTeamVenue> = object : TeamVenueDataMapper<NflTeamVenue>(){
        override fun createNewObject(): NflTeamVenue = NflTeamVenue()

        override val league: League get() = League.NFL
    }

    override fun getTeamCoachDataMapper(): TeamCoachDataMapper<NflTeamCoach> = NflTeamCoachDataMapper()

    override fun getPlayerProfileDataMapper(): PlayerProfileDataMapper<NflPlayerProfile, *> = NflPlayerProfileDataMapper()

    override fun createNewObject(): NflTeamProfile = NflTeamProfile()

    override val league: League get() = League.NFL
}
