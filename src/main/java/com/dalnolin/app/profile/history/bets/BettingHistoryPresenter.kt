/*
 * Loads the logged-in user's bet history one page at a time over REST and turns it into one
 * growing list, where each new calendar day gets a header item followed by that bet's row item.
 * The list is then handed to the view. currentSubscription serves as a single-load guard:
 * loadBettings does nothing while it is set, and it is cleared when the request ends. onRefresh
 * cancels any running load and sets isRefresh, so the first bet of the next response clears the
 * old list. showPagination records whether the page came back full.
 */
package com.dalnolin.app.profile.history.bets

import com.arellomobile.mvp.InjectViewState
import com.dalnolin.app.base.mvp.BasePresenter
import com.dalnolin.app.profile.history.ItemWrap
import com.dalnolin.model.entities.BetEntity
import com.dalnolin.model.entities.Team
import com.dalnolin.model.entities.TeamDao
import com.dalnolin.rest.RestProvider
import com.dalnolin.util.Prefs
import com.dalnolin.util.Session
import java.util.concurrent.atomic.AtomicBoolean
import org.joda.time.DateTime
import org.joda.time.LocalDate
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

@InjectViewState
class BettingHistoryPresenter : BasePresenter<BettingHistoryView>() {

    private var currentSubscription: Subscription? = null
    /**
     * Page size: a response of exactly 20 bets turns pagination on, and any smaller response means
     * there are no more pages.
     */
    private val LIMIT = 20
    /**
     * The same list instance is kept across pages and passed to the view each time, so each page
     * is appended to the earlier ones.
     */
    private val list = ArrayList<ItemWrap<BettingWrap>>()

    private var showPagination = AtomicBoolean()
    /**
     * Set only by onRefresh and reset by the first bet that reaches map, so the previous list
     * stays in place until new data arrives.
     */
    private var isRefresh = AtomicBoolean(false)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        onRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        currentSubscription?.unsubscribe()
    }

    fun loadBettings(dateTime: Long) {
        // Calls made while a request is in flight are ignored, so scroll-triggered loads cannot
        // overlap.
        if (currentSubscription != null) {
            return
        }

        // The request is sent with dateTime - 1: for a refresh at 1_700_000_000 s it sends
        // 1_699_999_999.
        currentSubscription = RestProvider.getRest()
                .getMyBettingHistory(Prefs.get().loggedUserObjectId, dateTime - 1, LIMIT)
                .doOnSuccess { showPagination.set(it.size == LIMIT) }
                .flatMapObservable {
                    // Emits the bets one at a time so map can compare each one with the last item
                    // already stored.
                    Observable.from(it)
                }
                .map {
                    if (isRefresh.get()) {
                        list.clear()
                        isRefresh.set(false)
                    }
                    // The last stored item is always a row, because every header is added together
                    // with a row, so its createdAt is the previous bet's date.
                    if (list.isNotEmpty()) {
                        // createdAt is in seconds, so 1_700_000_000 becomes 1_700_000_000_000 ms.
                        // Days are compared by full calendar date in the default time zone.
                        val day = LocalDate(list[list.size - 1].obj.betEntity.createdAt * 1000L)
                        val currentBettingDay = LocalDate(it.createdAt * 1000L)
                        // For bets on day A, A, B this builds header A, row A, row A, header B,
                        // row B.
                        if (day == currentBettingDay) {
                            list.add(getItemWrap(it, false))
                        } else {
                            list.add(getItemWrap(it, true))
                            list.add(getItemWrap(it, false))
                        }
                    } else {
                        list.add(getItemWrap(it, true))
                        list.add(getItemWrap(it, false))
                    }
                }
                .toCompletable()
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    // Runs after both success and error, so the next page or refresh can start and
                    // the progress indicator always hides.
                    currentSubscription = null
                    viewState.showProgress(false)
                }
                .subscribe({
                    viewState.showPagination(showPagination.get())
                    viewState.showHistoryList(list)
                }, {
                    // On failure only pagination is turned off; the list already shown is not sent
                    // again.
                    viewState.showPagination(false)
                })
    }

    /**
     * Header items carry only the bet, used for its date; row items also resolve both teams,
     * passing the away team before the home team to BettingWrap.
     */
    private fun getItemWrap(betting: BetEntity, isHead: Boolean): ItemWrap<BettingWrap> {
        return if (isHead) {
            ItemWrap(BettingWrap(betting, null, null), isHead)
        } else {
            ItemWrap(BettingWrap(betting,
                    getTeam(betting.awayTeamId),
                    getTeam(betting.homeTeamId)))
        }
    }

    fun onRefresh() {
        // Cancelling and clearing the guard first makes sure the refresh is not ignored by the
        // check in loadBettings.
        currentSubscription?.unsubscribe()
        currentSubscription = null
        isRefresh.set(true)
        // The API works in seconds, so the millisecond clock is divided by 1000.
        loadBettings(DateTime.now().millis / 1000)
    }

    /**
     * Looks up the team in the local database by its server id; no id means no team, and no match
     * gives null.
     */
    fun getTeam(teamId: String?): Team? =
            if (teamId == null) {
                null
            } else {
                Session.get().teamDao.queryBuilder()
                        .where(TeamDao.Properties.ServerId.eq(teamId))
                        .unique()
            }
}
