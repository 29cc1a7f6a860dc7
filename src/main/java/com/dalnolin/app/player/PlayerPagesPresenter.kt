/*
 * Loads one player's profile for a league, pushes it to the view, and then keeps a background
 * Firebase load of that profile running. If the first lookup fails, the presenter listens on the
 * EventBus for a profile change event for the same player, reloads once and stops listening. The
 * first load and the Firebase subscription are kept through saveRxSubscription. Reloads go through
 * loadProfileSubscription, which onDestroy cancels along with any EventBus registration.
 */
package com.dalnolin.app.player

import com.arellomobile.mvp.InjectViewState
import com.dalnolin.app.base.mvp.BasePresenter
import com.dalnolin.firebase.FirebaseHelper
import com.dalnolin.model.property.League
import com.dalnolin.util.events.DataChangedEvent
import com.dalnolin.util.events.PlayerProfileDateChangeEvent
import com.dalnolin.util.findPlayerProfile
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.Completable
import rx.Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@InjectViewState
class PlayerPagesPresenter(private val playerServerId: String,
                           private val league: League)
    : BasePresenter<PlayerPagesView>() {

    /**
     * Assigning a new subscription first unsubscribes the old one, because the getter read inside
     * the setter still returns the previous value, so only the latest reload stays active.
     */
    private var loadProfileSubscription: Subscription? = null
        set(value) {
            loadProfileSubscription?.unsubscribe()
            field = value
        }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        saveRxSubscription(league.findPlayerProfile(playerServerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showProgress(true) }
                .doOnSuccess { viewState.showProgress(false) }
                .subscribe({
                    viewState.initFragment(it, true)
                    subscribePlayerProfileFirebase()
                }, {
                    // With no profile yet, the presenter waits for a change event for this player
                    // before retrying.
                    EventBus.getDefault().register(this)
                    subscribePlayerProfileFirebase()
                }))
    }

    override fun onDestroy() {
        super.onDestroy()
        loadProfileSubscription?.unsubscribe()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DataChangedEvent?) {
        if (event == null) return

        if (event is PlayerProfileDateChangeEvent) {
            if (event.playerServerId == playerServerId) {
                loadPlayerProfile()
                // Unregistering after the reload means later change events for this player are
                // ignored.
                EventBus.getDefault().unregister(this)
            }
        }
    }

    private fun loadPlayerProfile() {
        // defer runs the lookup at subscription time on the io thread rather than when the chain
        // is built.
        loadProfileSubscription = Single.defer {
            league.findPlayerProfile(playerServerId)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showProgress(true) }
                .doOnSuccess { viewState.showProgress(false) }
                .subscribe({
                    viewState.initFragment(it, true)
                }, {
                    // load errors only hide the progress
                    viewState.showProgress(false)
                })
    }

    private fun subscribePlayerProfileFirebase() {
        // A new thread is used because the Completable blocks on the semaphore, and both
        // completion and errors are ignored.
        saveRxSubscription(observePlayerProfileFirebase(league)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                }, {

                }))
    }

    private fun observePlayerProfileFirebase(league: League): Completable {
        return Completable.create { subscriber ->
            val semaphore = FirebaseHelper.getHelper(league)?.loadPlayerProfile(playerServerId)

            semaphore?.let {
                it.also {
                    val subscription = object : Subscription {
                        // Reports unsubscribed once no thread is waiting on the semaphore.
                        override fun isUnsubscribed() = !semaphore.hasQueuedThreads()

                        override fun unsubscribe() {
                            FirebaseHelper.getHelper(league)?.stopLoadPlayerProfile(playerServerId)
                        }
                    }
                    subscriber.onSubscribe(subscription)
                    // blocks until the profile load releases the semaphore
                    try {
                        // Acquiring and then releasing at once waits for a permit without keeping
                        // it, so other waiters can still proceed; an interrupt or other failure
                        // goes to onError.
                        semaphore.acquire()
                        semaphore.release()
                    } catch (e: Exception) {
                        subscriber.onError(e)
                        return@create
                    }
                }
            }

            // This is also reached when the helper or the semaphore is null, so the load counts as
            // finished.
            subscriber.onCompleted()
        }

    }
}
