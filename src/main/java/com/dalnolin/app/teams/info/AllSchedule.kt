/*
 * Loads a team's full stored schedule for its league from the matching local table, sorted by game
 * time, as one Single. It refreshes the schedule from the network by running ShortSchedule's
 * remote load.
 */
package com.dalnolin.app.teams.info

import com.dalnolin.model.base.Calendar
import com.dalnolin.model.entities.team.mlb.MLBTeamCalendarDao
import com.dalnolin.model.entities.team.nba.NBATeamCalendarDao
import com.dalnolin.model.entities.team.nfl.NFLTeamCalendarDao
import com.dalnolin.model.property.League
import com.dalnolin.util.Session

import rx.Completable
import rx.Observable
import rx.Single

class AllSchedule(teamId: String, league: League) : ScheduleStrategy(teamId, league) {

    /**
     * Loads every stored game of the team, oldest first
     */
    override val sessionScheduleDb: Single<List<Calendar>>
        get() {
            // The three leagues use the same shape of query on different DAOs; OLYMPIC has no
            // query here and yields null.
            val games = when (league) {
                League.NBA -> Session.get().nbaTeamCalendarDao.queryBuilder()
                        .where(NBATeamCalendarDao.Properties.TeamServerId.eq(teamId))
                        .orderAsc(NBATeamCalendarDao.Properties.DateTime)

                League.MLB -> Session.get().mlbTeamCalendarDao.queryBuilder()
                        .where(MLBTeamCalendarDao.Properties.TeamServerId.eq(teamId))
                        .orderAsc(MLBTeamCalendarDao.Properties.DateTime)

                League.NFL -> Session.get().nflTeamCalendarDao.queryBuilder()
                        .where(NFLTeamCalendarDao.Properties.TeamServerId.eq(teamId))
                        .orderAsc(NFLTeamCalendarDao.Properties.DateTime)

                League.OLYMPIC -> null
            }

            // A null query becomes an IllegalArgumentException error, and the cast views each
            // league's entity list as a list of Calendar. toSingle fails unless the observable
            // emits exactly one list.
            return ((games?.rxPlain()?.list() as? Observable<List<Calendar>>) ?: Observable.error(IllegalArgumentException())).toSingle()
        }

    /**
     * The full schedule loads the same past and future games from Firebase as the short one.
     */
    override fun loadScheduleFromRemote(): Completable {
        return ShortSchedule(teamId, league).loadScheduleFromRemote()
    }
}
