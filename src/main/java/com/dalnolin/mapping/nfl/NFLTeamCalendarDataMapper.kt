/*
 * Specializes the team calendar mapper for NFL, supplying new calendar entities and a greenDAO
 * query over one team's stored calendar rows.
 */
package com.dalnolin.mapping.nfl

import com.dalnolin.mapping.base.TeamCalendarDataMapper
import com.dalnolin.model.entities.DaoSession
import com.dalnolin.model.entities.team.nfl.NFLTeamCalendar
import com.dalnolin.model.entities.team.nfl.NFLTeamCalendarDao
import com.dalnolin.model.property.League

import org.greenrobot.greendao.query.QueryBuilder

class NFLTeamCalendarDataMapper @JvmOverloads constructor(removeNotExists: Boolean = false)
    : TeamCalendarDataMapper<NFLTeamCalendar>(removeNotExists) {

    override val league: League get() = League.NFL

    /**
     * Matches rows with the given calendar's teamServerId, oldest DateTime first; the builder is
     * returned without being run.
     */
    override fun getAscDateSortQuery(session: DaoSession, calendar: NFLTeamCalendar): QueryBuilder<NFLTeamCalendar> =
            session.nflTeamCalendarDao.queryBuilder()
                    .where(NFLTeamCalendarDao.Properties.TeamServerId.eq(calendar.teamServerId))
                    .orderAsc(NFLTeamCalendarDao.Properties.DateTime)

    override fun createNewObject(): NFLTeamCalendar = NFLTeamCalendar()
}
