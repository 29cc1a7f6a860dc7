/*
 * Defines the NBA stat keys shown per game and as season totals, the short column titles for those
 * keys, and a League extension that loads one stored player profile by its server id. Every key in
 * either list has an entry in the title map, so both rebound spellings are mapped.
 */
package com.dalnolin.util

import com.dalnolin.model.base.PlayerProfile
import com.dalnolin.model.entities.player.mlb.MlbPlayerProfileDao
import com.dalnolin.model.entities.player.nba.NbaPlayerProfileDao
import com.dalnolin.model.entities.player.nfl.NflPlayerProfileDao
import com.dalnolin.model.property.League
import rx.Single

val nbaPlayerAverageStat =
    arrayListOf("minutes", "field_goals_att", "field_goals_made", "three_points_att", "three_points_made", "free_throws_att", "free_throws_made", "off_rebounds", "def_rebounds", "assists", "steals", "blocks", "turnovers", "personal_fouls", "points")

/**
 * Totals begin with games_played and spell rebounds as offensive_rebounds and defensive_rebounds,
 * unlike the average list.
 */
val nbaPlayerTotalStat =
    arrayListOf("games_played", "minutes", "field_goals_att", "field_goals_made", "three_points_att", "three_points_made", "free_throws_att", "free_throws_made", "offensive_rebounds", "defensive_rebounds", "assists", "steals", "blocks", "turnovers", "personal_fouls", "points")

/**
 * Keys ending in _att map to made/attempted titles such as FGM/A; the percent and total_rebounds
 * entries match no key in either list.
 */
val nbaPlayerStatTitle = mapOf(
    "minutes" to "MIN",
    "points" to "PTS",
    "assists" to "AST",
    "steals" to "STL",
    "blocks" to "BLK",
    "turnovers" to "TO",
    "personal_fouls" to "PF",
    "field_goals_att" to "FGM/A",
    "field_goals_percent" to "FG%",
    "field_goals_made" to "FGM",
    "free_throws_att" to "FTM/A",
    "free_throws_percent" to "FT%",
    "free_throws_made" to "FTM",
    "three_points_att" to "3PTM/A",
    "three_points_percent" to "3PT%",
    "three_points_made" to "3PTM",
    "off_rebounds" to "OREB",
    "offensive_rebounds" to "OREB",
    "def_rebounds" to "DREB",
    "defensive_rebounds" to "DREB",
    "total_rebounds" to "TREB",
    "blocked_att" to "BLKA",
    "games_played" to "G"
)

/**
 * Picks the league's DAO and filters on ServerId; any league other than NBA, MLB or NFL throws
 * IllegalArgumentException before a Single exists, and the result is cast to PlayerProfile.
 */
fun League.findPlayerProfile(serverId: String): Single<PlayerProfile> =
    when (this) {
        League.NBA -> Session.get().nbaPlayerProfileDao.queryBuilder().where(NbaPlayerProfileDao.Properties.ServerId.eq(serverId)).rx().unique()
        League.MLB -> Session.get().mlbPlayerProfileDao.queryBuilder().where(MlbPlayerProfileDao.Properties.ServerId.eq(serverId)).rx().unique()
        League.NFL -> Session.get().nflPlayerProfileDao.queryBuilder().where(NflPlayerProfileDao.Properties.ServerId.eq(serverId)).rx().unique()
        else -> throw IllegalArgumentException("Unknown league")
    }.map { it as PlayerProfile }.toSingle()
