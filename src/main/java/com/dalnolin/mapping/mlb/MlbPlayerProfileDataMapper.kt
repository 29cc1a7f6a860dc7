/*
 * Sets up the player profile mapper for MLB. fillData first lets the base mapper fill the common
 * fields, then adds batting and throwing hand and first and last name from the data map. A new
 * anonymous season mapper fixed to MLB is built for the seasons.
 */
package com.dalnolin.mapping.mlb

import com.dalnolin.mapping.MapUtils
import com.dalnolin.mapping.base.PlayerProfileDataMapper
import com.dalnolin.mapping.base.PlayerSeasonDataMapper
import com.dalnolin.model.converters.HandConverter
import com.dalnolin.model.entities.player.mlb.MlbPlayerProfile
import com.dalnolin.model.entities.player.mlb.MlbPlayerSeason
import com.dalnolin.model.property.League

class MlbPlayerProfileDataMapper : PlayerProfileDataMapper<MlbPlayerProfile, MlbPlayerSeason>() {

    override fun createPlayerSeasonDataMapper(): PlayerSeasonDataMapper<MlbPlayerSeason> {
        // A new mapper is returned on every call.
        return object : PlayerSeasonDataMapper<MlbPlayerSeason>() {
            override fun createNewObject(): MlbPlayerSeason {
                return MlbPlayerSeason()
            }

            override val league: League
                get() = League.MLB
        }
    }

    /**
     * One converter is kept per mapper instance and reused for both hand fields.
     */
    private val handConverter = HandConverter()

    override fun createNewObject(): MlbPlayerProfile {
        return MlbPlayerProfile()
    }

    override fun fillData(targetObj: MlbPlayerProfile, data: MutableMap<String, Any?>) {
        // The base fill runs first, so the four fields below are written after it.
        super.fillData(targetObj, data)
        targetObj.apply {
            // A missing "bat_hand" or "throw_hand" key passes an empty string to HandConverter.
            batHand =  handConverter.convertToEntityProperty(MapUtils.getString(data, "bat_hand", ""))
            throwHand = handConverter.convertToEntityProperty(MapUtils.getString(data, "throw_hand", ""))
            // A missing first or last name becomes an empty string, not null.
            firstName = MapUtils.getString(data, "first_name", "")
            lastName = MapUtils.getString(data, "last_name", "")
        }
    }

    override val league: League
        get() = League.MLB
}
