/*
 * Holds one box-score line: player, team, starter and on-court flags, and its stat values.
 */
package com.dalnolin.app.stream.nba

import com.dalnolin.model.entities.NBABoxScoreValue
import com.dalnolin.model.entities.Player
import com.dalnolin.model.entities.Team

data class NbaBoxScoreRow(
        val player: Player,
        val team: Team,
        val isStarted: Boolean,
        val onCourt: Boolean,
        val values: List<NBABoxScoreValue>
)
