/*
 * Maps a coach data map onto an NFL coach entity, reading first name, last name and position, each
 * with the empty string as its default.
 */
package com.dalnolin.mapping.nfl

import com.dalnolin.mapping.MapUtils
import com.dalnolin.mapping.base.TeamCoachDataMapper
import com.dalnolin.model.entities.team.nfl.NflTeamCoach
import com.dalnolin.model.property.League

class NflTeamCoachDataMapper : TeamCoachDataMapper<NflTeamCoach>() {

    /**
     * super.fillData is not called, so only these three fields are set here.
     */
    override fun fillData(targetObj: NflTeamCoach, data: Map<String?, Any?>) {
        with(targetObj){
            firstName = MapUtils.getString(data, "name_first", "")
            lastName = MapUtils.getString(data, "name_last", "")
            position = MapUtils.getString(data, "position", "")
        }
    }

    override fun createNewObject(): NflTeamCoach = NflTeamCoach()

    override val league: League get() = League.NFL
}
