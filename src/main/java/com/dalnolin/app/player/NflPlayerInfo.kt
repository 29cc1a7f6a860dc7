/*
 * Looks up the NFL player profile by server id through the session DAO as a Single and maps it to
 * display values with the inherited getGeneralValues.
 */
package com.dalnolin.app.player

import com.dalnolin.model.entities.player.nfl.NflPlayerProfileDao
import com.dalnolin.util.Session
import rx.Single

class NflPlayerInfo constructor(playerServerId: String) : PlayerInfoProvider(playerServerId) {

  override fun getPlayerValues(): Single<List<PlayerValue>> {
    return Session.get().nflPlayerProfileDao
      .queryBuilder()
      .where(NflPlayerProfileDao.Properties.ServerId.eq(playerServerId))
      .rx()
      .unique()
      .toSingle()
      .map { player -> getGeneralValues(player) }
  }
}
