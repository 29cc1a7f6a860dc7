/*
 * Pairs one bet with its optional away and home teams for display.
 */
package com.dalnolin.app.profile.history.bets

import com.dalnolin.model.entities.BetEntity
import com.dalnolin.model.entities.Team

data class BettingWrap(val betEntity: BetEntity, val awayTeam: Team? = null, val homeTeam: Team? = null)
