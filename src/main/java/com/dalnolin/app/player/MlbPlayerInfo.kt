/*
 * Looks up the MLB profile whose ServerId matches playerServerId through the session's DAO as an
 * Rx Single. It then maps the profile to the shared values from getGeneralValues and appends bat
 * and throw hand.
 */
package com.dalnolin.app.player

import com.dalnolin.model.entities.player.mlb.MlbPlayerProfileDao
import com.dalnolin.util.Session
import rx.Single

/**
 * Player profile values for Mlb league
 */
class MlbPlayerInfo(playerServerId: String) :
    PlayerInfoProvider(
        playerServerId
    ) {
    override fun getPlayerValues(): Single<List<PlayerValue>> {
        return Session.get().mlbPlayerProfileDao.queryBuilder()
            .where(MlbPlayerProfileDao.Properties.ServerId.eq(playerServerId))
            .rx()
            .unique()
            .toSingle()
            .map {
                // Each hand is shown as the first letter of its enum constant name. For example, a
                // constant named RIGHT gives "R".
                getGeneralValues(it).apply {
                    add(
                        PlayerValue(
                            "Bat Hand", it.batHand.name.first().toString()
                        )
                    )
                    add(
                        PlayerValue(
                            "Throw Hand", it.throwHand.name.first().toString()
                        )
                    )
                }
            }
    }
}
