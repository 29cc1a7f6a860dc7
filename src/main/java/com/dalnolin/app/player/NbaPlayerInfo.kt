/*
 * Loads the NBA profile matching playerServerId as an Rx Single and extends the general values
 * from getGeneralValues. It inserts experience before the age entry, adds birth place, and adds a
 * draft summary built from year, round, pick and team.
 */
package com.dalnolin.app.player

import com.dalnolin.model.entities.player.nba.NbaPlayerProfileDao
import com.dalnolin.util.PrettyNumberFormatter
import com.dalnolin.util.Session
import rx.Single

/**
 * Player profile values for Nba league
 */
class NbaPlayerInfo(playerServerId: String) : PlayerInfoProvider(playerServerId) {

    override fun getPlayerValues(): Single<List<PlayerValue>> {
        return Session.get().nbaPlayerProfileDao.queryBuilder()
            .where(NbaPlayerProfileDao.Properties.ServerId.eq(playerServerId))
            .rx()
            .unique()
            .toSingle()
            .map {
                getGeneralValues(it).apply {
                    // Inserting at Age's index puts Experience directly before Age. If there is no
                    // entry titled "Age", no Experience entry is added.
                    find { value -> value.title == "Age" }?.let { value ->
                        add(
                            indexOf(value), PlayerValue(
                                "Experience", it.experience
                            )
                        )
                    }

                    it.birthPlace?.isNotBlank { _ ->
                        add(
                            PlayerValue(
                                "Birth Place", it.birthPlace
                            )
                        )
                    }

                    val round = if (it.draftRound.isNotBlank()) {
                        " ${PrettyNumberFormatter.FORMAT.format(it.draftRound.toIntOrNull())} rnd"
                    } else {
                        ""
                    }
                    val draftPick = if (it.draftPick.isNotBlank()) {
                        " (${it.draftPick} pick)"
                    } else {
                        ""
                    }

                    // Inside this let, it refers to the draft team, not the profile. When the team
                    // is null, this part is an empty string.
                    val draftTeam = it.draftTeam?.let {
                        " – ${it.market} ${it.name}"
                    } ?: ""

                    // Blank parts drop out. For example, year "2003" with a blank round, pick "1"
                    // and a team with market X and name Y gives "2003 (1 pick) – X Y". With all
                    // parts blank, the value is the year alone.
                    val draftValue = "${it.draftYear}$round$draftPick$draftTeam"

                    add(
                        PlayerValue(
                            "Draft", draftValue
                        )
                    )
                }
            }
    }
}
