/*
 * Maps NBA player profile data maps into NbaPlayerProfile entities. It also supplies a season
 * mapper that runs the base season mapping and then writes statistic rows for that season. Each
 * season gets one NbaPlayerStatisticValue for each name in the average and total stat lists. Each
 * row is looked up by name, season id and category, inserted if it is absent, and then updated
 * with its value and list position. Profile filling runs the base step first, then copies names,
 * draft fields, experience, birth place and the draft team when one is found.
 */
package com.dalnolin.mapping.nba

import com.dalnolin.mapping.MapUtils
import com.dalnolin.mapping.base.BaseDataMapper
import com.dalnolin.mapping.base.PlayerProfileDataMapper
import com.dalnolin.mapping.base.PlayerSeasonDataMapper
import com.dalnolin.model.base.Entity
import com.dalnolin.model.entities.DaoSession
import com.dalnolin.model.entities.player.nba.NbaPlayerProfile
import com.dalnolin.model.entities.player.nba.NbaPlayerSeason
import com.dalnolin.model.entities.player.nba.NbaPlayerStatisticValue
import com.dalnolin.model.property.League
import com.dalnolin.util.nbaPlayerAverageStat
import com.dalnolin.util.nbaPlayerTotalStat
import com.dalnolin.util.SQLUtil
import org.greenrobot.greendao.query.WhereCondition

class NbaPlayerProfileDataMapper : PlayerProfileDataMapper<NbaPlayerProfile, NbaPlayerSeason>() {

    override fun createPlayerSeasonDataMapper(): PlayerSeasonDataMapper<NbaPlayerSeason> {
        return object : PlayerSeasonDataMapper<NbaPlayerSeason>() {
            override fun doMapEntity(session: DaoSession, data: MutableMap<String, Any?>, listener: BaseDataMapper.MapParentIdSetter<NbaPlayerSeason>?, cacheIdsMap: MutableMap<String, MutableMap<String, Entity>>?, extraObject: Any?): NbaPlayerSeason {
                // Statistic rows are keyed to the season's id, so they are written only after the
                // base mapper has produced the season.
                val season = super.doMapEntity(session, data, listener, cacheIdsMap, extraObject)
                fillDependencyStatistic(session, data as Map<String, Any>, cacheIdsMap, season)
                return season
            }

            private fun fillDependencyStatistic(
                session: DaoSession,
                data: Map<String, Any>,
                cacheIdsMap: Map<String, Map<String, Entity>>?,
                event: NbaPlayerSeason?
            ) {
                // Without a season id no statistic row can be linked, so nothing is written.
                val id = event?.id ?: return
                // Averages are written before totals; each category keeps its own order numbering,
                // starting from 0.
                doMapStatisticValue(id, session, data, nbaPlayerAverageStat, "average")
                doMapStatisticValue(id, session, data, nbaPlayerTotalStat, "total")
            }

            // Stores one statistic value per stat name, read from the "<category>_<name>" key of the data map
            private fun doMapStatisticValue(
                sessionId: Long,
                session: DaoSession,
                data: Map<String, Any>?,
                list: List<String>,
                category: String
            ) {
                list.forEachIndexed { i, statName ->
                    val key = "${category}_$statName"
                    // A missing or null key falls back to "0.0" for averages and "0" for totals.
                    // For example, an absent key in the average category stores "0.0".
                    val value: String = data?.get(key)?.toString() ?: if (category == "average") "0.0" else "0"
                    val mappedObject = NbaPlayerStatisticValue().apply {
                        name = statName
                        seasonId = sessionId
                        this.category = category
                    }
                    // Reuses the existing row for this name, season and category; otherwise it
                    // inserts the new object, so the update below always targets a persisted row.
                    val statisticValue = findStatisticValueObject(mappedObject, session) ?: mappedObject.apply {
                        session.insert(this)
                    }
                    statisticValue.apply {
                        this.value = value
                        // order is the stat's index in its list, so the third name in a list gets
                        // order 2.
                        order = i
                        session.update(this)
                    }
                }
            }

            /**
             * The caller sets name, seasonId and category just before this call, so the !! reads
             * hold. greenDAO's unique() returns null when no row matches and throws when more than
             * one does.
             */
            private fun findStatisticValueObject(mappedObject: NbaPlayerStatisticValue, session: DaoSession): NbaPlayerStatisticValue? {
                return session.nbaPlayerStatisticValueDao.queryBuilder()
                    .where(WhereCondition.StringCondition("NAME=" + SQLUtil.stringWrap(mappedObject.name!!)))
                    .where(WhereCondition.StringCondition("SEASON_ID=" + mappedObject.seasonId!!.toString()))
                    .where(WhereCondition.StringCondition("CATEGORY=" + SQLUtil.stringWrap(mappedObject.category!!)))
                    .unique()
            }

            override fun createNewObject(): NbaPlayerSeason = NbaPlayerSeason()

            override val league: League = League.NBA
        }
    }

    override fun createNewObject(): NbaPlayerProfile = NbaPlayerProfile()

    override val league: League = League.NBA

    override fun fillData(targetObj: NbaPlayerProfile, data: MutableMap<String, Any?>) {
        // The base fill runs before the NBA-specific fields are set.
        super.fillData(targetObj, data)

        targetObj.firstName = MapUtils.getString(data, "first_name", "")
        targetObj.lastName = MapUtils.getString(data, "last_name", "")
        // Draft values go through toString, so numeric inputs become text and a missing key
        // becomes an empty string.
        targetObj.draftPick = data["draft_pick"]?.toString() ?: ""
        targetObj.draftRound = data["draft_round"]?.toString() ?: ""
        targetObj.draftYear = data["draft_year"]?.toString() ?: ""
        // A missing experience value is stored as "--" rather than as an empty string.
        targetObj.experience = MapUtils.getString(data, "experience", "--")
        targetObj.birthPlace = MapUtils.getString(data, "birth_place", "")

        // The draft team is assigned only when the id resolves to a team; otherwise any earlier
        // value is left in place.
        data["draft_team_id"]?.let {
            val team = findTeam(it.toString())
            if (team != null) {
                targetObj.draftTeam = team
            }
        }
    }
}
