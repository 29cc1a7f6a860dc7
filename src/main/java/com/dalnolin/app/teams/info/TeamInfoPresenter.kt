/*
 * Shows a team's venue and head coach by first refreshing the team profile remotely and then
 * reading the stored profile from the local database. On first attach (except for OLYMPIC) and on
 * swipe refresh, loadProfileFromRemote wraps the remote load in a Completable, shows swipe
 * progress while it runs, and calls loadProfile once it ends. loadProfile queries the DAO for the
 * presenter's league by server id and pushes the venue and head coach to viewState. A matching
 * TeamProfileDateChangeEvent from the EventBus also triggers loadProfile. The presenter joins the
 * bus when it is built and leaves it in onDestroy.
 */
package com.dalnolin.app.teams.info

import com.arellomobile.mvp.InjectViewState
import com.dalnolin.app.base.mvp.BasePresenter
import com.dalnolin.firebase.FirebaseHelper
import com.dalnolin.model.base.TeamProfile
import com.dalnolin.model.entities.team.mlb.MlbTeamProfileDao
import com.dalnolin.model.entities.team.nba.NbaTeamProfileDao
import com.dalnolin.model.entities.team.nfl.NflTeamProfileDao
import com.dalnolin.model.property.League
import com.dalnolin.util.Session
import com.dalnolin.util.events.DataChangedEvent
import com.dalnolin.util.events.TeamProfileDateChangeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.greendao.query.QueryBuilder
import rx.Completable
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The same key goes to both showSwipeProgress and hideSwipeProgress for the remote load.
 */
private const val PROFILE_LOAD_SUBSCRIPTION = "com.dalnolin.app.teams.info.profile.subscription"

@InjectViewState
class TeamInfoPresenter(val teamId: String, val league: League) : BasePresenter<TeamInfoView>() {
    init {
        // Registration happens at construction, so events can trigger loads before the first view
        // attach; onDestroy must unregister or the bus keeps a reference to this presenter.
        EventBus.getDefault().register(this)
    }

    private var subscriptionLoadProfile: Subscription? = null
        /**
         * Synchronized because onEvent assigns this from a background thread while refreshes
         * assign it from the main thread; cancelling the old value first means only the newest
         * local query delivers, and assigning null simply cancels.
         */
        @Synchronized set(value) {
            field?.unsubscribe()
            field = value
        }

    /**
     * BACKGROUND mode keeps delivery off the main thread; loadProfile then moves the query to the
     * io scheduler anyway.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEvent(event: DataChangedEvent?) {
        if (event == null) {
            return
        }
        // Other DataChangedEvent types, and events for other teams, are ignored.
        if (event is TeamProfileDateChangeEvent && event.teamServerId == teamId) {
            loadProfile()
        }
    }

    override fun onDestroy() {
        subscriptionLoadProfile?.unsubscribe()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // getSessionProfile has no query for OLYMPIC, so no load is attempted and the view stays
        // empty.
        if (league == League.OLYMPIC) return

        loadProfileFromRemote()
    }

    fun onSwipeRefresh() {
        loadProfileFromRemote()
    }

    private fun loadProfileFromRemote() {
        saveRxSubscription(
                observeTeamProfileFirebase(league)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { viewState.showSwipeProgress(PROFILE_LOAD_SUBSCRIPTION) }
                        .doAfterTerminate {
                            // doAfterTerminate runs after either completion or error, so progress
                            // is always hidden and the stored profile is shown even when the
                            // remote load failed.
                            viewState.hideSwipeProgress(PROFILE_LOAD_SUBSCRIPTION)
                            loadProfile()
                        }
                        .subscribe({}, { e -> e.printStackTrace() }))

    }

    private fun loadProfile() {
        subscriptionLoadProfile = getSessionProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ profile ->
                    profile.venue?.let { venue -> viewState.showVenue(venue.name) }
                    // showHeadCoach is called once for every coach whose position equals "Head
                    // Coach" exactly; with no match it is not called, and a null venue skips
                    // showVenue.
                    profile.teamCoaches.forEach { coach ->
                        if (coach.position == "Head Coach") {
                            viewState.showHeadCoach(coach.fullName)
                        }
                    }
                }, { e -> e.printStackTrace() })
    }

    private fun observeTeamProfileFirebase(league: League): Completable {
        // If the helper or loadTeamProfile gives null, apply is skipped and the Completable
        // completes at once; otherwise acquire blocks the newThread worker, so completion waits
        // until acquire returns.
        return Completable.create { subscriber ->
            FirebaseHelper.getHelper(league)?.loadTeamProfile(teamId)?.apply {
                subscriber.onSubscribe(object : Subscription {
                    // Reports unsubscribed once no thread is waiting in acquire.
                    override fun isUnsubscribed(): Boolean {
                        return !hasQueuedThreads()
                    }

                    override fun unsubscribe() {
                        // Cancelling the Completable asks the helper to stop loading this team.
                        FirebaseHelper.getHelper(league)?.stopLoadTeamProfile(teamId)
                    }
                })
                try {
                    acquire()
                } catch (e: Exception) {
                    // onError is followed by a return so onCompleted is not sent as well.
                    subscriber.onError(e)
                    return@create
                }
                release()
            }
            subscriber.onCompleted()
        }
    }

    private fun getSessionProfile(): Observable<TeamProfile<*>> {
        val queryBuilder: QueryBuilder<*>? = when (league) {
            League.NBA -> Session.get().nbaTeamProfileDao.queryBuilder().where(NbaTeamProfileDao.Properties.ServerId.eq(teamId))
            League.MLB -> Session.get().mlbTeamProfileDao.queryBuilder().where(MlbTeamProfileDao.Properties.ServerId.eq(teamId))
            League.OLYMPIC -> null
            League.NFL -> Session.get().nflTeamProfileDao.queryBuilder().where(NflTeamProfileDao.Properties.ServerId.eq(teamId))
        }

        // unique emits the single row matching the server id; a null builder (OLYMPIC) yields an
        // IllegalArgumentException error, which loadProfile only prints.
        return queryBuilder?.rx()?.unique() as Observable<TeamProfile<*>>? ?: Observable.error(IllegalArgumentException())
    }
}
