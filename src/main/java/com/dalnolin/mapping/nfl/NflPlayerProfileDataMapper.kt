/*
 * Maps raw player data maps into NFL player profiles. The base mapper fills the shared fields,
 * then first and last names are read from the name_first and name_last keys. A nested mapper is
 * built here for NflPlayerSeason records, tagged with the NFL league.
 */
package com.dalnolin.mapping.nfl

import com.dalnolin.mapping.MapUtils
import com.dalnolin.mapping.base.PlayerProfileDataMapper
import com.dalnolin.mapping.base.PlayerSeasonDataMapper
import com.dalnolin.model.entities.player.nfl.NflPlayerProfile
import com.dalnolin.model.entities.player.nfl.NflPlayerSeason
import com.dalnolin.model.property.League

class NflPlayerProfileDataMapper : PlayerProfileDataMapper<NflPlayerProfile, NflPlayerSeason>() {

    override fun createPlayerSeasonDataMapper(): PlayerSeasonDataMapper<NflPlayerSeason>
            = object : PlayerSeasonDataMapper<NflPlayerSeason>() {
        override fun createNewObject(): NflPlayerSeason = NflPlayerSeason()

        override val league: League get() = League.NFL
    }

    override fun createNewObject(): NflPlayerProfile = NflPlayerProfile()

    override fun fillData(targetObj: NflPlayerProfile, data: MutableMap<String, Any?>) {
        // The super call runs first, so the name values read below replace any that the base class
        // set.
        super.fillData(targetObj, data)
        with(targetObj) {
            firstName = MapUtils.getString(data, "name_first", "")
            lastName = MapUtils.getString(data, "name_last", "")
        }
    }

    override val league: League get() = League.NFL
}
