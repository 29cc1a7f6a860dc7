/*
 * Loads a paged leaderboard for one leader type and pushes it to the view through the view state.
 * The first view attach, a change of timePeriod and a swipe refresh all clear the stored list and
 * fetch from offset 0. Later loadLeaders calls with higher offsets append pages of LIMIT users.
 * Only one request runs at a time, tracked in currentSubscription, and isAllLoad stops requests
 * once a page comes back short. onScrollList uses the logged user's place from the latest response
 * to show or hide that user's frame.
 */
package com.dalnolin.app.leaderboards.page

import com.arellomobile.mvp.InjectViewState
import com.dalnolin.app.base.mvp.BasePresenter
import com.dalnolin.model.entities.User
import com.dalnolin.model.property.LeaderPeriod
import com.dalnolin.model.property.LeaderType
import com.dalnolin.rest.RestProvider
import com.dalnolin.util.Prefs
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import java.util.Locale

@InjectViewState
class LeadersPagePresenter(private val typeLeader: LeaderType) : BasePresenter<LeadersPageView>() {

    companion object {
        /**
         * Page size sent with each request; a page of exactly this many users means more may
         * follow.
         */
        const val LIMIT = 20
        const val START_OFFSET = 0
    }

    /**
     * Non-null while a request is running; loadLeaders starts nothing while it is set, and both
     * the terminate and unsubscribe hooks clear it.
     */
    private var currentSubscription: Subscription? = null

    @Volatile var isAllLoad: Boolean = false

    /**
     * The logged user's entry from the latest response; null until the first response arrives.
     */
    private var myUser: User? = null

    /**
     * Assigning the current period again is ignored, so no reload starts; a different period
     * restarts loading from offset 0.
     */
    var timePeriod: LeaderPeriod = LeaderPeriod.MONTH
        set(value) {
            if (field == value) {
                return
            }
            field = value
            updateLeaders()
        }

    /**
     * All pages received so far, in order; only updateLeaders clears it.
     */
    private val leaders = ArrayList<User>()

    override fun onDestroy() {
        super.onDestroy()

        currentSubscription?.unsubscribe()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        updateLeaders()
    }

    /**
     * The running request is cancelled first, because loadLeaders returns early while
     * currentSubscription is set.
     */
    private fun updateLeaders() {
        currentSubscription?.unsubscribe()
        currentSubscription = null

        // The refresh indicator is shown only when there is old data to replace.
        if (leaders.isEmpty().not()) {
            viewState.showRefresh()
        }
        leaders.clear()
        isAllLoad = false

        loadLeaders(START_OFFSET)
    }

    fun onSwipeRefresh() {
        currentSubscription?.unsubscribe()
        currentSubscription = null
        updateLeaders()
    }

    /**
     * The caller chooses the offset, and it goes into the request unchanged.
     */
    fun loadLeaders(offset: Int) {
        if (currentSubscription != null) {
            return
        }
        if (isAllLoad) {
            return
        }

        val loggedUserObjectId = Prefs.get().loggedUserObjectId
        val rest = RestProvider.getRest()
        val hash = RestProvider.createHash("com.dalnolin")
        val period = timePeriod.name.toLowerCase()
        val type = typeLeader.name.toLowerCase(Locale.ROOT)

        currentSubscription = rest.getLeadersBoards(loggedUserObjectId, "com.dalnolin", hash, period, type, offset, LIMIT)
                // The page joins the list on the main thread, where the list is cleared and read.
                .observeOn(AndroidSchedulers.mainThread())
                .map { response ->
                    if (myUser !== response.myUser) {
                        myUser = response.myUser
                    }
                    // With LIMIT 20, a page of 20 users lets paging go on, while a page of 7 users
                    // marks the end.
                    isAllLoad = response.leaders.size != LIMIT

                    for (user in response.leaders) {
                        leaders.add(user)
                    }
                }
                .doOnSubscribe { viewState.paginationEnable(true) }
                .doAfterTerminate {
                    // Clearing the handle after success or error lets the next loadLeaders call
                    // start a request.
                    currentSubscription = null
                    viewState.paginationEnable(false)
                    viewState.hideRefresh()
                }
                .doOnUnsubscribe {
                    // Cancelling through updateLeaders reaches this hook, so pagination and the
                    // refresh indicator are reset there as well.
                    currentSubscription = null
                    viewState.paginationEnable(false)
                    viewState.hideRefresh()
                }
                .subscribe({

                    myUser?.let {
                        viewState.showMyUser(it)
                    }
                    // The whole stored list is sent each time, not just the newest page.
                    viewState.showListLeaders(leaders)
                }, { e -> e.printStackTrace() })
    }

    /**
     * Example with place 5 and visibleMyUser false: a last position of 4 gives 5 <= 5, so the
     * frame shows; a last position of 5 gives 6 <= 5, so it hides. The frame also shows when the
     * first visible position is past the user's place.
     */
    fun onScrollList(firstVisiblePosition: Int, lastVisiblePosition: Int, visibleMyUser: Boolean) {
        myUser?.let { rUser ->
            if ((firstVisiblePosition + 1) > rUser.place ||
                    (lastVisiblePosition + if (visibleMyUser) 2 else 1) <= rUser.place) {
                viewState.showMyFrame(true)
            } else {
                viewState.showMyFrame(false)
            }
        }
    }
}
