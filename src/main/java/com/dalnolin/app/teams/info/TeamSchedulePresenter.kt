/*
 * Presents a team's schedule. On first attach it loads the cached schedule from the database and
 * starts a remote refresh, unless the league is OLYMPIC. The remote call's result is ignored and
 * only drives the two progress indicators. The list the view gets always comes from the database,
 * both at first attach and whenever a TeamCalendarDateChangeEvent for this team arrives over
 * EventBus. The presenter subscribes to EventBus in init and unsubscribes in onDestroy.
 */
package com.dalnolin.app.teams.info

import com.arellomobile.mvp.InjectViewState
import com.dalnolin.app.base.mvp.BasePresenter
import com.dalnolin.model.base.Calendar
import com.dalnolin.model.base.TeamCalendar
import com.dalnolin.model.property.League
import com.dalnolin.util.events.DataChangedEvent
import com.dalnolin.util.events.TeamCalendarDateChangeEvent
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Shared key given to both showSwipeProgress and hideSwipeProgress, so the view can pair the hide
 * with the matching show.
 */
private const val SCHEDULE_LOAD_SUBSCRIPTION = "com.dalnolin.app.teams.info.schedule.subscription"

@InjectViewState
class TeamSchedulePresenter(private val scheduleStrategy: ScheduleStrategy) : BasePresenter<TeamScheduleView>() {

    private var subscriptionLoadSchedule: Subscription? = null
    /**
     * Flips to true after the first scroll is delivered and is never reset. After that,
     * event-triggered reloads refresh the list without scrolling again.
     */
    private var showedScroll = AtomicBoolean(false)

    /**
     * Unsubscribes the old load before storing the new one, so only one database load is live and
     * a superseded load never reaches the view.
     */
    private fun setSubscriptionLoadSchedule(value: Subscription?) {
        subscriptionLoadSchedule?.unsubscribe()
        subscriptionLoadSchedule = value
    }

    init {
        // Registers at construction, so events can arrive before any view is attached; viewState
        // queues the resulting commands.
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onEvent(event: DataChangedEvent?) {
        if (event == null) return
        if (event is TeamCalendarDateChangeEvent
                && event.teamServerId == scheduleStrategy.getTeamId()) {
            // The first-attach load does not scroll. Only reloads caused by an event scroll, and
            // only until a scroll has been delivered.
            loadScheduleFromDb(!showedScroll.get())
        }
    }

    override fun onDestroy() {
        subscriptionLoadSchedule?.unsubscribe()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Skips both loads for OLYMPIC, but the event handler is not gated by this check and can
        // still load from the database.
        if (scheduleStrategy.getLeague() == League.OLYMPIC) return

        loadScheduleFromDb()
        loadScheduleFromRemote()
    }

    fun onEventClicked(item: Calendar?) {
        // A null item is ignored. The item's sportRadarId is passed on as the match id.
        item?.let { viewState.showMatchScreen(it.sportRadarId) }

    }

    fun onSwipeRefresh() {
        loadScheduleFromRemote()
    }

    private fun loadScheduleFromRemote() {
        // Progress shows on subscribe and hides after success or error. Errors are only printed.
        saveRxSubscription(
                scheduleStrategy.loadScheduleFromRemote()
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            viewState.showScheduleProgress(true)
                            viewState.showSwipeProgress(SCHEDULE_LOAD_SUBSCRIPTION)
                        }
                        .doAfterTerminate {
                            viewState.showScheduleProgress(false)
                            viewState.hideSwipeProgress(SCHEDULE_LOAD_SUBSCRIPTION)
                        }
                        .subscribe(
                                {},
                                { error -> error.printStackTrace() }
                        )
        )
    }

    private fun loadScheduleFromDb(showScroll: Boolean = false) {
        subscriptionLoadSchedule?.unsubscribe()
        setSubscriptionLoadSchedule(sessionSchedule
                .map { list ->
                    // Position of the first upcoming match is computed when the result is delivered
                    {
                        // With dates [past, past, future], first() finds index 2. An empty or
                        // all-past list throws, giving -1.
                        val position = try {
                            list.indexOf(list.first { it.dateTime.isAfterNow })
                        } catch (e: NoSuchElementException) {
                            -1
                        }
                        Pair(list, position)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            val (list, position) = it()
                            viewState.showSchedule(list as MutableList<out TeamCalendar>)
                            if (showScroll) {
                                // The position can be -1 and is passed on unchanged.
                                viewState.scrollToPosition(position)
                                showedScroll.set(true)
                            }
                        },
                        { it.printStackTrace() }
                ))
    }

    /**
     * A getter, so every access asks the strategy for a new database query.
     */
    private val sessionSchedule: Single<MutableList<Calendar>>
        get() {
            return scheduleStrategy.getSessionScheduleDb()
        }
}
