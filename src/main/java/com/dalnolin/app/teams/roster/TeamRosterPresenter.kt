/*
 * Drives the team roster screen: it tints the screen with the stored team's color, asks the
 * league's Firebase helper to load the team profile, then reads that team's players from the local
 * database and passes them to the view. onFirstViewAttach starts the team lookup and the remote
 * load, except for OLYMPIC. When the remote load ends, whether it succeeds or fails, loadRoster
 * queries the local roster. A TeamProfileDateChangeEvent for this teamId also triggers loadRoster,
 * and setSubscriptionLoadRoster cancels any earlier roster query so that only one is live.
 */
package com.dalnolin.app.teams.roster

import com.arellomobile.mvp.InjectViewState
import com.dalnolin.app.base.mvp.BasePresenter
import com.dalnolin.firebase.FirebaseHelper
import com.dalnolin.model.base.PlayerProfile
import com.dalnolin.model.entities.Team
import com.dalnolin.model.entities.TeamDao
import com.dalnolin.model.entities.player.mlb.MlbPlayerProfileDao
import com.dalnolin.model.entities.player.nba.NbaPlayerProfileDao
import com.dalnolin.model.entities.player.nfl.NflPlayerProfileDao
import com.dalnolin.model.property.League
import com.dalnolin.util.Session
import com.dalnolin.util.events.DataChangedEvent
import com.dalnolin.util.events.TeamProfileDateChangeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.Completable
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@InjectViewState
class TeamRosterPresenter(val teamId: String,
                          val league: League) :
        BasePresenter<TeamRosterView>() {

    private var team: Team? = null
    /**
     * Holds the current roster query so a newer load can cancel it; it is replaced only through
     * setSubscriptionLoadRoster.
     */
    private var subscriptionLoadRoster: Subscription? = null

    init {
        // Registration lasts from construction until onDestroy, so profile-change events can start
        // roster reloads before any view attaches.
        EventBus.getDefault().register(this)
    }

    /**
     * Synchronized because loadRoster is called both from the main thread, after the Firebase
     * load, and from the EventBus background thread; cancelling the old query first means only the
     * latest roster reaches the view.
     */
    @Synchronized
    private fun setSubscriptionLoadRoster(value: Subscription?) {
        subscriptionLoadRoster?.unsubscribe()
        subscriptionLoadRoster = value
    }

    /**
     * BACKGROUND delivery runs off the main thread, so this reload can overlap one started from
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEvent(event: DataChangedEvent?) {
        if (event ?: return is TeamProfileDateChangeEvent) {
            // Events for other teams are ignored; a match reloads the roster from the local
            // database.
            if ((event as TeamProfileDateChangeEvent).teamServerId == teamId) {
                loadRoster()
            }
        }
    }

    override fun onDestroy() {
        subscriptionLoadRoster?.unsubscribe()
        // Unregistering stops further events from starting roster loads after destruction.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // OLYMPIC has no roster query, because getSessionRoster returns an error for it, so
        // nothing is loaded.
        if (league == League.OLYMPIC)
            return
        loadTeam()
        subscribeTeamProfileFirebase()
    }

    fun onSwipeRefresh() {
        subscribeTeamProfileFirebase()
    }

    private fun subscribeTeamProfileFirebase() {
        saveRxSubscription(observeTeamProfileFirebase(league)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showProgress(true) }
                .doAfterTerminate {
                    viewState.showProgress(false)
                    loadRoster()
                }
                .subscribe({
                }, {
                    it.printStackTrace()
                }))
    }

    private fun loadTeam() {
        // unique() emits the single Team whose ServerId equals teamId, and its away color is sent
        // to the view.
        saveRxSubscription(Session.get().teamDao.queryBuilder()
                .where(TeamDao.Properties.ServerId.eq(teamId))
                .rx()
                .unique()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ team ->
                    this.team = team
                    viewState.showTeamColor(team.awayTeamColor)
                }, {}))
    }

    private fun loadRoster() {
        setSubscriptionLoadRoster(getSessionRoster()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ roster ->
                    viewState.showTeamRoster(roster as List<PlayerProfile>)
                }, { it.printStackTrace() }))
    }

    /**
     * Completes at once if the league has no helper or the helper returns no loader; otherwise it
     * waits on the returned lock before completing.
     */
    private fun observeTeamProfileFirebase(league: League) =
            Completable.create { subscriber ->
                val helper = FirebaseHelper.getHelper(league)
                helper?.loadTeamProfile(teamId)?.let {
                    subscriber.onSubscribe(object :Subscription {
                        // Reports unsubscribed once no thread is queued on the lock.
                        override fun isUnsubscribed() = !it.hasQueuedThreads()
                        override fun unsubscribe() {
                            // Cancelling the Rx chain stops the team profile load for this teamId.
                            FirebaseHelper.getHelper(league)?.stopLoadTeamProfile(teamId)
                        }
                    })
                    // Blocks until the team profile load releases the semaphore
                    try {
                        // If acquire is interrupted, the error is reported and nothing is released
                        // or completed.
                        it.acquire()
                    } catch (e: Exception) {
                        subscriber.onError(e)
                        return@create
                    }
                    // The permit is given back immediately, so the lock's count is left as it was
                    // before this wait.
                    it.release()
                }
                subscriber.onCompleted()
            }

    /**
     * Yields the first list of the league's players whose ServerTeamId is teamId, sorted by first
     * name; for OLYMPIC the chain is null, so an IllegalArgumentException error is returned and
     * loadRoster only prints it.
     */
    private fun getSessionRoster(): Observable<List<PlayerProfile>> {
        return when (league) {
            League.NBA -> Session.get().nbaPlayerProfileDao.queryBuilder()
                    .where(NbaPlayerProfileDao.Properties.ServerTeamId.eq(teamId))
                    .orderAsc(NbaPlayerProfileDao.Properties.FirstName)
            League.MLB -> Session.get().mlbPlayerProfileDao.queryBuilder()
                    .where(MlbPlayerProfileDao.Properties.ServerTeamId.eq(teamId))
                    .orderAsc(MlbPlayerProfileDao.Properties.FirstName)
            League.NFL -> Session.get().nflPlayerProfileDao.queryBuilder()
                    .where(NflPlayerProfileDao.Properties.ServerTeamId.eq(teamId))
                    .orderAsc(NflPlayerProfileDao.Properties.FirstName)
            League.OLYMPIC -> null
        }?.rx()?.list()?.first() as? Observable<List<PlayerProfile>> ?: Observable.error(
                IllegalArgumentException())

    }
}
