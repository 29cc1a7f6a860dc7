/*
 * Builds the per-season stat tables for an NBA player, read from the local database by server id.
 * getPlayerStats loads the profile, reloads its seasons, splits each season's statistic values
 * into "average" and "total" groups sorted by their order, and passes each group to formatNbaList.
 * That method turns one group into display cells, led by the player's age, with made/attempted
 * pairs and the two rebound counts merged into combined cells. All average tables come first,
 * followed by all total tables.
 */
package com.dalnolin.app.player

import com.dalnolin.app.player.stats.RowStatTable
import com.dalnolin.app.player.stats.RowStatTableValue
import com.dalnolin.model.base.PlayerStatisticValue
import com.dalnolin.model.entities.player.nba.NbaPlayerProfileDao
import com.dalnolin.model.entities.player.nba.NbaPlayerSeason
import com.dalnolin.util.Session
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import rx.Single
import java.text.DecimalFormat

class NbaPlayerStats constructor(playerServerId: String) : PlayerStatsProvider(playerServerId) {

  override fun getPlayerStats(): Single<List<RowStatTable>> {
    return Session.get().nbaPlayerProfileDao
      .queryBuilder()
      .where(NbaPlayerProfileDao.Properties.ServerId.eq(playerServerId))
      .rx()
      .unique()
      .map { player ->
        val seasons = arrayListOf<RowStatTable>()
        val totalList = arrayListOf<RowStatTable>()
        // The birth day must be in yyyy-MM-dd form; Joda throws on anything else, and inside map
        // that error ends the Single.
        val birthDate = DateTime.parse(player.birthDay, DateTimeFormat.forPattern("yyyy-MM-dd"))

        // Drops the cached seasons list so the loop below reads it fresh from the database.
        player.resetSeasons()
        for (season: NbaPlayerSeason in player.seasons) {
          val year = season.seasonYear
          // Age counts calendar years only, e.g. a 2019 season with a 1990 birth date gives 29,
          // whatever the birthday.
          val age = year - birthDate.year
          val teamAlias = if (season.teamAlias.isNotBlank()) season.teamAlias else ""
          // E.g. year 2019 with alias LAL gives "'19-'20 LAL", and year 2009 gives "'09-'10",
          // since padStart keeps two digits.
          val seasonName = "'${(year % 100).toString().padStart(2, '0')}-'${((year + 1) % 100).toString().padStart(2, '0')} $teamAlias"

          val list: List<PlayerStatisticValue> = season.statisticValues.filter { it.category == "average" }
            .sortedBy { it.order }
          // Only average tables pass true, so only they get shooting-percentage cells.
          val playerStats = formatNbaList(list, age, true)
          seasons.add(RowStatTable("average", seasonName, playerStats))

          val totalValues: List<PlayerStatisticValue> = season.statisticValues.filter { it.category == "total" }
            .sortedBy { it.order }
          val playerTotalStats = formatNbaList(totalValues, age)
          totalList.add(RowStatTable("total", seasonName, playerTotalStats))
        }
        // Totals are appended after every average row rather than interleaved per season.
        totalList.forEach { seasons.add(it) }
        return@map seasons.toList()
      }.toSingle()
  }

  private fun formatNbaList(statistics: List<PlayerStatisticValue>, agePlayer: Int, isAverage: Boolean = false):
      List<RowStatTableValue> {
    val statList = arrayListOf<RowStatTableValue>()
    // The AGE cell is added only when the group has values, so an empty group yields an empty
    // list.
    if (statistics.isNotEmpty()) {
      statList.add(RowStatTableValue("AGE", agePlayer.toString()))
    }
    loop@ for (stat: PlayerStatisticValue in statistics) {
      try {
        // Made counts and def_rebounds make no cells of their own; their attempted or off_rebounds
        // partner emits them, so without that partner they are not shown.
        when (stat.name) {
          "minutes" -> {
            // Zero minutes are written back to the statistic as "-" before formatting.
            if (stat.value == "0" || stat.value == "0.0") stat.value = "-"
            statList.add(RowStatTableValue(stat.name, formatAverage(stat.value, isAverage)))
          }
          "free_throws_att", "field_goals_att", "three_points_att" -> {
            // shown as "made/attempted", with the matching "_made" value of the same list
            val type = stat.name
            for (value in statistics) {
              // E.g. 4 made of 9 attempted gives a combined cell, and in averages a percent of 4/9
              // formatted as ".444"; 0/0 is NaN and shows ".000", and any comma separator becomes
              // a period.
              if (value.name == type.replace("_att", "_made")) {
                val made = value.value.toDouble()
                val att = stat.value.toDouble()
                stat.value = formatAverage(made, isAverage) + "/" + formatAverage(att, isAverage)
                statList.add(RowStatTableValue(stat.name, stat.value))
                if (isAverage) {
                  val percent = made / att
                  val percentName = value.name.replace("_made", "_percent")
                  val percentValue = DecimalFormat(".000")
                    .format(if (percent.isNaN()) 0 else percent)
                    .replace(",", ".")
                  statList.add(RowStatTableValue(percentName, percentValue))
                }
                // Jumps to the next statistic so the fallback cell below is not added as well.
                continue@loop
              }
            }
            // Reached only when no matching made value exists, so the attempts show alone.
            statList.add(RowStatTableValue(stat.name, formatAverage(stat.value, isAverage)))
          }
          "off_rebounds" -> {
            val offRebounds = stat.value.toDoubleOrNull() ?: 0.0
            statList.add(RowStatTableValue(stat.name, formatAverage(stat.value, isAverage)))
            // Offensive rebounds are followed by defensive ones and their sum, e.g. 2.1 + 5.3
            // gives a TREB of 7.4; values that do not parse count as 0.0.
            val defRebounds = statistics.firstOrNull { it.name == "def_rebounds" }
            if (defRebounds != null) {
              val defReboundsValue = defRebounds.value.toDoubleOrNull() ?: 0.0
              val trebValue = offRebounds + defReboundsValue
              statList.add(RowStatTableValue(defRebounds.name, formatAverage(defRebounds.value, isAverage)))
              statList.add(RowStatTableValue("TREB", formatAverage(trebValue, isAverage)))
            }
          }
          "field_goals_made" -> {
            //skip
          }
          "three_points_made" -> {
            //skip
          }
          "free_throws_made" -> {
            //skip
          }
          "def_rebounds" -> {
            //skip
          }
          else -> statList.add(RowStatTableValue(stat.name, formatAverage(stat.value, isAverage)))
        }
      } catch (e: NullPointerException) {
        // A null or empty value is written back to the statistic as "0", and the raw value is
        // shown unformatted.
        if (stat.value.isNullOrEmpty()) stat.value = "0"
        statList.add(RowStatTableValue(stat.name, stat.value))
      } catch (e: NumberFormatException) {
        if (stat.value.isNullOrEmpty()) stat.value = "0"
        statList.add(RowStatTableValue(stat.name, stat.value))
      }
    }
    return statList
  }
}
