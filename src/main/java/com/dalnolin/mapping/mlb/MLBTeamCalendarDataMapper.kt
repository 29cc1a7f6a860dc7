/*
 * Sets up the team calendar mapper for MLB. It supplies the entity factory and a query that
 * returns one team's entries.
 */
package com.dalnolin.mapping.mlb

import com.dalnolin.mapping.base.TeamCalendarDataMapper
import com.dalnolin.model.entities.DaoSession
import com.dalnolin.model.entities.team.mlb.MLBTeamCalendar
import com.dalnolin.model.entities.team.mlb.MLBTeamCalendarDao
import com.dalnolin.model.property.League
import org.greenrobot.greendao.query.QueryBuilder

/**
 * The removeNotExists flag is passed to the base unchanged and defaults to false.
 */
class MLBTeamCalendarDataMapper(removeNotExists: Boolean = false) : TeamCalendarDataMapper<MLBTeamCalendar>(removeNotExists) {

    override fun createNewObject(): MLBTeamCalendar {
        return MLBTeamCalendar()
    }

    /**
     * This query returns only the rows whose teamServerId matches the given calendar's. They are
     * ordered from oldest to newest DateTime, and the query is left unexecuted so the caller can
     * run it.
     */
    override fun getAscDateSortQuery(session: DaoSession, calendar: MLBTeamCalendar): QueryBuilder<MLBTeamCalendar> =
        session.mlbTeamCalendarDao.queryBuilder()
            .where(MLBTeamCalendarDao.Properties.TeamServerId.eq(calendar.teamServerId))
            .orderAsc(MLBTeamCalendarDao.Properties.DateTime)

    override val league: League
        get() = League.MLB
}
