/*
 * Adapts the team calendar mapper to NBA calendars by creating empty NBA calendar objects,
 * reporting the NBA league and building a date-ordered query over one team's calendar rows.
 */
package com.dalnolin.mapping.nba

import com.dalnolin.mapping.base.TeamCalendarDataMapper
import com.dalnolin.model.entities.DaoSession
import com.dalnolin.model.entities.team.nba.NBATeamCalendar
import com.dalnolin.model.entities.team.nba.NBATeamCalendarDao
import com.dalnolin.model.property.League
import org.greenrobot.greendao.query.QueryBuilder

/**
 * removeNotExists is only passed on to the base mapper and defaults to false.
 */
class NBATeamCalendarDataMapper(removeNotExists: Boolean = false) : TeamCalendarDataMapper<NBATeamCalendar>(removeNotExists) {
    override fun createNewObject(): NBATeamCalendar = NBATeamCalendar()

    override val league: League = League.NBA

    /**
     * Selects every stored calendar row whose team server id equals the given calendar's, with the
     * oldest date first.
     */
    override fun getAscDateSortQuery(session: DaoSession, calendar: NBATeamCalendar): QueryBuilder<NBATeamCalendar> {
        return session.nbaTeamCalendarDao.queryBuilder()
            .where(NBATeamCalendarDao.Properties.TeamServerId.eq(calendar.teamServerId))
            .orderAsc(NBATeamCalendarDao.Properties.DateTime)
    }
}
