/*
 * Loads a player's statistics on a background thread and pushes the rows and an empty flag to the
 * view. It reloads whenever an EventBus PlayerProfileDateChangeEvent arrives for the same player
 * id. When season data is not yet loaded, it also starts the Firebase profile load and shows
 * progress until that load ends. The presenter registers with EventBus on construction and
 * unregisters in onDestroy. The destroyed and loadStatsSubscription fields are guarded by the
 * presenter's monitor, because loads start from both the main thread and EventBus background
 * threads.
 */
package com.dalnolin.app.player.stats

import com.arellomobile.mvp.InjectViewState
import com.dalnolin.app.base.mvp.BasePresenter
import com.dalnolin.app.player.PlayerStatsProvider
import com.dalnolin.firebase.FirebaseHelper
import com.dalnolin.model.property.League
import com.dalnolin.util.events.DataChangedEvent
import com.dalnolin.util.events.PlayerProfileDateChangeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.Completable
import rx.Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@InjectViewState
class PlayerStatsPresenter(
        internal val playerStatsProvider: PlayerStatsProvider,
        private val loadedSeason: Boolean,
        val league: League
) : BasePresenter<PlayerStatsView>() {

    private var loadStatsSubscription: Subscription? = null

    private var destroyed = false

    init {
        EventBus.getDefault().register(this)
    }

    /**
     * BACKGROUND delivery means loadPlayerStats can run off the main thread, which is why it is
     * synchronized.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEvent(event: DataChangedEvent?) {
        if (event == null) return
        if (event is PlayerProfileDateChangeEvent) {
            if (event.playerServerId == playerStatsProvider.playerServerId) {
                loadPlayerStats()
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadPlayerStats()

        // The Firebase load starts only when season data is not yet loaded; otherwise the stats
        // come from the provider alone.
        if (!loadedSeason) {
            subscribePlayerProfileFirebase()
        }
    }

    override fun onDestroy() {
        // This takes the same lock as the @Synchronized loadPlayerStats, so no load can start
        // after destroyed is set and escape unsubscription.
        synchronized(this) {
            destroyed = true
            loadStatsSubscription?.unsubscribe()
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Synchronized
    private fun loadPlayerStats() {
        if (destroyed) return
        // Cancels an in-flight load so an older result cannot overwrite a newer one.
        loadStatsSubscription?.unsubscribe()
        // defer delays getPlayerStats until subscription, so the provider work runs on the io
        // thread. Errors are consumed and leave the view unchanged.
        loadStatsSubscription = Single
                .defer { playerStatsProvider.getPlayerStats() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewState.showPlayersStatistics(it)
                    viewState.showEmptyView(it.isEmpty())
                }, {})
    }

    private fun subscribePlayerProfileFirebase() {
        // Subscribes on a new thread because the Completable blocks while waiting for the permit.
        saveRxSubscription(observePlayerProfileFirebase(league)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showProgress(true) }
                .doAfterTerminate { viewState.showProgress(false) }
                .subscribe(
                        {
                        },
                        {}
                ))
    }

    /**
     * Completable that starts loading the player profile from Firebase
     * and completes once the load's semaphore can be acquired
     */
    private fun observePlayerProfileFirebase(league: League) = Completable.create {
        // If the helper or the load result is null, the block is skipped and the Completable
        // completes at once.
        FirebaseHelper.getHelper(league)?.loadPlayerProfile(playerStatsProvider.playerServerId)?.apply {
            it.onSubscribe(object : Subscription {
                override fun isUnsubscribed(): Boolean {
                    return !hasQueuedThreads()
                }

                override fun unsubscribe() {
                    FirebaseHelper.getHelper(league)?.stopLoadPlayerProfile(playerStatsProvider.playerServerId)
                }
            })
            // acquire blocks until a permit is free, and the permit is returned straight away. An
            // interrupt or any other exception becomes onError.
            try {
                this.acquire()
            } catch (e: Exception) {
                it.onError(e)
                return@create
            }
            release()
        }
        it.onCompleted()
    }
}
