/*
 * Builds a short team schedule: up to two most recent past games and up to five upcoming ones,
 * read from the local calendar DAO of the team's league. `sessionScheduleDb` runs two queries and
 * zips them into one chronological list. `loadScheduleFromRemote` refreshes remote data in a fixed
 * order, past games first and then future ones, through the league's `FirebaseHelper`. Each remote
 * step blocks its subscribing thread on a semaphore that the helper returns until a permit is
 * available.
 */
package com.dalnolin.app.teams.info

import com.dalnolin.firebase.FirebaseHelper
import com.dalnolin.model.base.Calendar
import com.dalnolin.model.entities.team.mlb.MLBTeamCalendarDao
import com.dalnolin.model.entities.team.nba.NBATeamCalendarDao
import com.dalnolin.model.entities.team.nfl.NFLTeamCalendarDao
import com.dalnolin.model.property.League
import com.dalnolin.util.Session

import java.util.ArrayList

import org.joda.time.DateTime
import org.joda.time.LocalDate

import rx.Completable
import rx.Observable
import rx.Single
import rx.Subscription

class ShortSchedule(teamId: String, league: League) : ScheduleStrategy(teamId, league) {

    /**
     * Loads the last 2 past games and the next 5 games of the team

     * @return a Single with list of past and future games
     */
    override val sessionScheduleDb: Single<List<Calendar>>
        get() {
            // Past query: rows for `teamId` dated at or before the cutoff, sorted oldest first, so
            // `takeLast(2)` below keeps the two latest. For NFL the cutoff is the start of today,
            // so an NFL game later today is not counted here.
            val previousGames = when (league) {
                League.NBA -> Session.get().nbaTeamCalendarDao.queryBuilder()
                        .where(NBATeamCalendarDao.Properties.TeamServerId.eq(teamId))
                        .where(NBATeamCalendarDao.Properties.DateTime.le(DateTime.now().millis))
                        .orderAsc(NBATeamCalendarDao.Properties.DateTime)

                League.MLB -> Session.get().mlbTeamCalendarDao.queryBuilder()
                        .where(MLBTeamCalendarDao.Properties.TeamServerId.eq(teamId))
                        .where(MLBTeamCalendarDao.Properties.DateTime.le(DateTime.now().millis))
                        .orderAsc(MLBTeamCalendarDao.Properties.DateTime)

                League.NFL -> Session.get().nflTeamCalendarDao.queryBuilder()
                        .where(NFLTeamCalendarDao.Properties.TeamServerId.eq(teamId))
                        .where(NFLTeamCalendarDao.Properties.DateTime.le(DateTime.now().withTimeAtStartOfDay().millis))
                        .orderAsc(NFLTeamCalendarDao.Properties.DateTime)

                // OLYMPIC has no calendar DAO, so the null here turns into an
                // `IllegalArgumentException` error in the zip below.
                League.OLYMPIC -> null
            }

            // Sorting ascending lets `take(5)` keep the five soonest games. NFL again compares
            // against the start of today, so any NFL game from today is included.
            val nextGames = when (league) {
                League.NBA -> Session.get().nbaTeamCalendarDao.queryBuilder()
                        .where(NBATeamCalendarDao.Properties.TeamServerId.eq(teamId))
                        .where(NBATeamCalendarDao.Properties.DateTime.ge(DateTime.now().millis))
                        .orderAsc(NBATeamCalendarDao.Properties.DateTime)

                League.MLB -> Session.get().mlbTeamCalendarDao.queryBuilder()
                        .where(MLBTeamCalendarDao.Properties.TeamServerId.eq(teamId))
                        .where(MLBTeamCalendarDao.Properties.DateTime.ge(DateTime.now().millis))
                        .orderAsc(MLBTeamCalendarDao.Properties.DateTime)

                League.NFL -> Session.get().nflTeamCalendarDao.queryBuilder()
                        .where(NFLTeamCalendarDao.Properties.TeamServerId.eq(teamId))
                        .where(NFLTeamCalendarDao.Properties.DateTime.ge(DateTime.now().withTimeAtStartOfDay().millis))
                        .orderAsc(NFLTeamCalendarDao.Properties.DateTime)

                League.OLYMPIC -> null
            }

            // Each query result is listed, split into single rows, trimmed and collected again. If
            // either side is null or fails, the zip and the resulting `Single` fail. For example,
            // past games on days 1, 3, 5 and 7 and future games on days 8 to 14 give [5, 7, 8, 9,
            // 10, 11, 12].
            return Observable.zip<List<Calendar>, List<Calendar>, List<Calendar>>((previousGames?.rxPlain()?.list()?.flatMap { Observable.from(it) }?.takeLast(2)?.toList() as? Observable<List<Calendar>>) ?: Observable.error(IllegalArgumentException()),
                    (nextGames?.rxPlain()?.list()?.flatMap { Observable.from(it) }?.take(5)?.toList() as? Observable<List<Calendar>>) ?: Observable.error(IllegalArgumentException()),
                    { gamesBefore: List<Calendar>, gamesAfter: List<Calendar> ->
                        val games = ArrayList<Calendar>()
                        // Past games go first so the combined list stays in date order.
                        games.addAll(gamesBefore)
                        games.addAll(gamesAfter)
                        games
                    }).toSingle()
        }

    /**
     * `andThen` starts the future load only after the past load completes. An error in the past
     * load skips the future load.
     */
    public override fun loadScheduleFromRemote(): Completable {
        return observeTeamCalendarPastFirebase(league).andThen(observeTeamCalendarFutureFirebase(league))
    }

    private fun observeTeamCalendarFutureFirebase(league: League): Completable {
        // If the league has no helper, or the helper returns no semaphore, this completes at once
        // and nothing waits.
        return Completable.create { subscriber ->
            val firebaseHelper = FirebaseHelper.getHelper(league)
            firebaseHelper?.let {
                val semaphore = firebaseHelper.loadTeamCalendarFuture(teamId, LocalDate.now())
                if (null != semaphore) {
                    // The subscription reports itself unsubscribed once no thread is waiting on
                    // the semaphore. Unsubscribing asks the helper to stop this team's future
                    // load.
                    subscriber.onSubscribe(object : Subscription {
                        override fun isUnsubscribed(): Boolean {
                            return !semaphore.hasQueuedThreads()
                        }

                        override fun unsubscribe() {
                            FirebaseHelper.getHelper(league)?.stopLoadTeamCalendarFuture(teamId)
                        }
                    })

                    try {
                        // Blocks the subscribing thread until the helper makes a permit available.
                        // An interruption while waiting is reported through `onError`.
                        semaphore.acquire()
                    } catch (e: Exception) {
                        subscriber.onError(e)
                        return@create
                    }

                    // Gives back the permit just taken, so the semaphore's count is the same as
                    // before the wait.
                    semaphore.release()
                }
            }
            subscriber.onCompleted()
        }
    }

    /**
     * Loads the team's past games from Firebase

     * @param league league name
     * @return observable
     */
    private fun observeTeamCalendarPastFirebase(league: League): Completable {
        // Same flow as the future load, but uses `loadTeamCalendarPast` and
        // `stopLoadTeamCalendarPast`. A missing helper or semaphore also completes at once.
        return Completable.create { subscriber ->
            val firebaseHelper = FirebaseHelper.getHelper(league)
            firebaseHelper?.let {
                val semaphore = firebaseHelper.loadTeamCalendarPast(teamId, LocalDate.now())
                if (null != semaphore) {
                    subscriber.onSubscribe(object : Subscription {
                        override fun isUnsubscribed(): Boolean {
                            return !semaphore.hasQueuedThreads()
                        }

                        override fun unsubscribe() {
                            FirebaseHelper.getHelper(league)?.stopLoadTeamCalendarPast(teamId)
                        }
                    })

                    try {
                        // Waiting here is what makes `andThen` hold the future load until past
                        // data has arrived.
                        semaphore.acquire()
                    } catch (e: Exception) {
                        subscriber.onError(e)
                        return@create
                    }

                    semaphore.release()
                }
            }
            subscriber.onCompleted()
        }
    }
}
