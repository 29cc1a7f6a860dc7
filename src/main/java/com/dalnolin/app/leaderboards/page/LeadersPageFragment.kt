/*
 * Shows one leaderboard page: a paged user list, a frame that pins the logged-in user's row, and
 * swipe-to-refresh. A presenter built from the LeaderType in the arguments drives the view through
 * the LeadersPageView callbacks, and scroll and refresh events go back to it. From onResume until
 * onStop, time periods from MainActivity's subject are written into the presenter.
 */
package com.dalnolin.app.leaderboards.page

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnolin.R
import com.dalnolin.app.MainActivity
import com.dalnolin.app.base.BaseFragment
import com.dalnolin.app.profile.ProfileActivity
import com.dalnolin.model.entities.User
import com.dalnolin.model.property.LeaderType
import com.dalnolin.util.AnalyticsUtils
import com.dalnolin.util.Prefs

import java.util.ArrayList

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class LeadersPageFragment : BaseFragment(), LeadersPageView {

    /**
     * Kept so each onResume can drop the previous subscription before making a new one, and onStop
     * can end it.
     */
    private var timePeriodSubscription: Subscription? = null

    /**
     * Tied to the fragment, not its view, so the same adapter is reattached if the view is
     * recreated; a missing user id becomes an empty string.
     */
    private val adapter = LeadersListAdapter(Prefs.get().loggedUserObjectId ?: "", ::onUserClicked)

    /**
     * Row shown in myUserFrame outside the list; it is assigned in onViewCreated, so calling
     * showMyUser before then throws.
     */
    private lateinit var myUserViewHolder: LeaderViewHolder

    @InjectPresenter
    lateinit var presenter: LeadersPagePresenter

    @ProvidePresenter
    fun provideLeaderListPresenter(): LeadersPagePresenter {
        // Falls back to ALL when the arguments are absent or hold no LeaderType, for example in a
        // fragment made without newInstance.
        val type: LeaderType = arguments?.getSerializable(TYPE_KEY) as? LeaderType ?: LeaderType.ALL
        return LeadersPagePresenter(type)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.fragment_list_leaders, container, false)

    /**
     * Throws when the fragment has no view, for example before onCreateView or after the view is
     * destroyed.
     */
    private fun requireView(): View = view!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val inflater: LayoutInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated against the frame for its layout params but not attached; the next line adds
        // it.
        myUserViewHolder = LeaderViewHolder(inflater.inflate(R.layout.item_leaders_list, requireView().findViewById<FrameLayout>(R.id.myUserFrame), false) as ViewGroup, Prefs.get().loggedUserObjectId
                ?: "", ::onUserClicked)
        requireView().findViewById<FrameLayout>(R.id.myUserFrame).addView(myUserViewHolder.itemView)

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener {
            presenter.onSwipeRefresh()
        }

        requireView().findViewById<RecyclerView>(R.id.leadersList).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.leadersList).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.leadersList).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val totalItemCount = adapter.itemCount
                // Index of the final item: with 20 items it is 19, and when position 19 is on
                // screen, loadLeaders(20) is called with the current count.
                val lastVisible = totalItemCount - 1
                val firstVisibleItem = (requireView().findViewById<RecyclerView>(R.id.leadersList).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                val lastVisibleItem = (requireView().findViewById<RecyclerView>(R.id.leadersList).layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // Request the next page once the last item comes into view
                if (lastVisible == lastVisibleItem)
                    presenter.loadLeaders(adapter.itemCount)
                // Runs on every scroll event, passing the visible range and whether myUserFrame is
                // shown right now.
                presenter.onScrollList(firstVisibleItem, lastVisibleItem, requireView().findViewById<FrameLayout>(R.id.myUserFrame).visibility == View.VISIBLE)
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        timePeriodSubscription?.unsubscribe()
        // Stays null when the activity is not a MainActivity or has no subject; errors go to the
        // empty handler and are dropped.
        timePeriodSubscription = (activity as? MainActivity)?.timePeriodSubject?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
            presenter.timePeriod = it
        }, {})
    }

    override fun onStop() {
        super.onStop()
        timePeriodSubscription?.unsubscribe()
    }

    override fun hideRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
    }

    companion object {
        private const val TYPE_KEY = "leader_key"

        @JvmStatic
        fun newInstance(leaderType: LeaderType): Fragment {
            return LeadersPageFragment().apply {
                arguments = Bundle().apply {
                    // Same literal as TYPE_KEY, which provideLeaderListPresenter reads, so the two
                    // must change together.
                    putSerializable("leader_key", leaderType)
                }
            }
        }
    }

    override fun showRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = true
    }

    override fun showMyUser(myUser: User) {
        // If the layout manager is not a LinearLayoutManager, the range report is skipped and only
        // the row is updated.
        val layoutManager = requireView().findViewById<RecyclerView>(R.id.leadersList).layoutManager as? LinearLayoutManager
        layoutManager?.run {
            val firstVisibleItem = findFirstVisibleItemPosition()
            val lastVisibleItem = findLastVisibleItemPosition()
            // Sends the current range when the user's data arrives, so the presenter has it even
            // without a scroll.
            presenter.onScrollList(firstVisibleItem, lastVisibleItem, requireView().findViewById<FrameLayout>(R.id.myUserFrame).visibility == View.VISIBLE)
        }
        myUserViewHolder.setItem(myUser)
    }

    override fun showMyFrame(visible: Boolean) {
        requireView().findViewById<FrameLayout>(R.id.myUserFrame).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showListLeaders(list: ArrayList<User>) {
        adapter.setData(list)
    }

    override fun paginationEnable(enable: Boolean) {
        adapter.paginationEnable = enable
    }

    override fun showMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    private fun onUserClicked(user: User) {
        AnalyticsUtils.uiAction("leaders_board_profile_clicked")
        startActivity(ProfileActivity.intent(context, user.objectId))
    }
}
