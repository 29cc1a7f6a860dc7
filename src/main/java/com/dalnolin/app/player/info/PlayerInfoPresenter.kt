/*
 * Loads a player's info values off the main thread and sends them to the view, and reloads them
 * when an event reports a change to the same player. It registers with EventBus on creation and
 * unregisters in onDestroy, so both must run for each instance.
 */
package com.dalnolin.app.player.info

import com.arellomobile.mvp.InjectViewState
import com.dalnolin.app.base.mvp.BasePresenter
import com.dalnolin.app.player.PlayerInfoProvider
import com.dalnolin.util.events.DataChangedEvent
import com.dalnolin.util.events.PlayerProfileDateChangeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@InjectViewState
class PlayerInfoPresenter(private val infoProvider: PlayerInfoProvider) : BasePresenter<PlayerInfoView>() {

    /**
     * Assigning a new subscription unsubscribes the previous one, so a reload cancels any load
     * still running.
     */
    private var loadPlayerValueSubscription: Subscription? = null
        set(value) {
            field?.unsubscribe()
            field = value
        }

    init {
        EventBus.getDefault().register(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadPlayerValue()
    }

    private fun loadPlayerValue() {
        loadPlayerValueSubscription =
            Single.defer { infoProvider.getPlayerValues() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {
                                viewState.showPlayerValues(it)
                            },
                            {
                                // Errors are only printed; the view receives nothing and keeps its
                                // last values.
                                it.printStackTrace()
                            }
                    )

    }

    /**
     * Runs on a background thread, so reloads triggered here start off the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEvent(event: DataChangedEvent?) {
        if (event == null) return
        when (event) {
            is PlayerProfileDateChangeEvent -> {
                // Events for other players are ignored.
                if (event.playerServerId == infoProvider.playerServerId) {
                    loadPlayerValue()
                }
            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
