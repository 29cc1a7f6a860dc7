/*
 * Shows one team's match schedule as a scrolling list, driven by a Moxy presenter that is built
 * from the team id and league stored in the fragment arguments. newInstance writes both values
 * into the arguments bundle. The adapter and createTeamSchedulePresenter read them back, so the
 * arguments must be set before either is first used. The presenter calls showScheduleProgress,
 * showSchedule, scrollToPosition and showMatchScreen on this view. Clicks on list items go back to
 * the presenter through onEventClicked.
 */
package com.dalnolin.app.teams.info

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.res.ResourcesCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.LinearSmoothScroller
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnolin.R
import com.dalnolin.app.base.BaseClickAction
import com.dalnolin.app.base.BaseFragment
import com.dalnolin.app.base.OnBackFragmentListener
import com.dalnolin.app.profile.history.bets.DividerItemDecoration
import com.dalnolin.app.stream.base.StreamActivity
import com.dalnolin.app.widget.base.BaseListAdapter
import com.dalnolin.databinding.FragmentScheduleTeamBinding
import com.dalnolin.model.base.Calendar
import com.dalnolin.model.base.TeamCalendar
import com.dalnolin.model.property.League
import com.dalnolin.util.ViewUtils

class TeamScheduleFragment : BaseFragment(), OnBackFragmentListener, TeamScheduleView {

    /**
     * Created lazily, so the arguments are read on first access; a missing team id becomes an
     * empty string.
     */
    private val adapter: TeamScheduleAdapter by lazy {
        TeamScheduleAdapter(arguments?.getString(TEAM_ID_KEY) ?: "")
    }

    private lateinit var binding: FragmentScheduleTeamBinding

    @InjectPresenter lateinit var presenter: TeamSchedulePresenter

    /**
     * Reused for every scrollToPosition call; SNAP_TO_START puts the target item at the top of the
     * list instead of just scrolling it into view.
     */
    private val smoothScroller by lazy {
        object : LinearSmoothScroller(context) {

            override fun getVerticalSnapPreference(): Int {
                return LinearSmoothScroller.SNAP_TO_START
            }
        }
    }

    @ProvidePresenter
    fun createTeamSchedulePresenter(): TeamSchedulePresenter {
        val id = arguments?.getString(TEAM_ID_KEY) ?: ""
        // The league argument must be present for this cast to succeed; newInstance always stores
        // one.
        val league = arguments?.getSerializable(LEAGUE_KEY) as League
        // The strategy gets the same team id and league as the adapter and showMatchScreen.
        val strategy = AllSchedule(id, league)
        return TeamSchedulePresenter(strategy)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentScheduleTeamBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.divider_decoration, null)
        drawable?.let {
            // Dividers are added only if the drawable resolves.
            val dividerItemDecoration = DividerItemDecoration(adapter, it)
            binding.scheduleList.addItemDecoration(dividerItemDecoration)
        }

        binding.toolbarLayout.toolbar.toolbarTitle.setText(R.string.schedule)
        binding.toolbarLayout.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        binding.toolbarLayout.toolbar.toolbar.setNavigationOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                activity?.onBackPressed()
            }
        })

            // The shadow is hidden only while item 0 is the first visible row. For example,
            // scrolling so row 3 is on top shows it, and scrolling back hides it. With a layout
            // manager that is not a LinearLayoutManager, the shadow is always shown.
            binding.scheduleList.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val manager = recyclerView.layoutManager as? LinearLayoutManager
                    if (manager != null && manager.findFirstVisibleItemPosition() == 0) {
                        ViewUtils.changeVisible(binding.shadow, View.INVISIBLE)
                    } else {
                        ViewUtils.changeVisible(binding.shadow, View.VISIBLE)
                    }
                }
            })

        binding.scheduleList.layoutManager = LinearLayoutManager(context)
        binding.scheduleList.isNestedScrollingEnabled = false
        binding.scheduleList.adapter = adapter

        adapter.setOnItemClickListener(object : BaseListAdapter.OnItemClickListener<TeamCalendar, BaseClickAction> {

            // Only CLICK actions reach the presenter; a null or any other action is ignored. The
            // item is passed on as a Calendar.
            override fun onAction(teamCalendar: TeamCalendar, baseClickAction: BaseClickAction?) {
                if (baseClickAction != null) {
                    when (baseClickAction) {
                        BaseClickAction.CLICK -> {
                            presenter.onEventClicked(teamCalendar as Calendar)
                        }
                        else -> {}
                    }
                }
            }
        })
    }

    override fun showSchedule(schedule: MutableList<out TeamCalendar>) {

        // The empty-view flag is set before the new data is handed to the adapter.
        adapter.showEmptyView = schedule.isEmpty()
        adapter.setData(schedule)
    }

    override fun showScheduleProgress(visible: Boolean) {

        // The progress view and the list are never both visible: loading shows the progress view
        // and takes the list out of layout with GONE, and finishing does the reverse.
        ViewUtils.changeVisible(binding.progress as View, if (visible) View.VISIBLE else View.GONE)
        ViewUtils.changeVisible(binding.scheduleList, if (!visible) View.VISIBLE else View.GONE)
    }

    override fun scrollToPosition(position: Int) {
        val manager = binding.scheduleList.layoutManager as? LinearLayoutManager
        // Scrolls only forward. If the first visible row is at or past the target (first visible
        // 5, target 3), nothing happens. When there is no linear layout manager the check uses 0,
        // and the safe call below then skips the scroll.
        if ((manager?.findFirstVisibleItemPosition() ?: 0) >= position) {
            return
        }
        smoothScroller.targetPosition = position
        (binding.scheduleList.layoutManager as? LinearLayoutManager)?.startSmoothScroll(smoothScroller)
    }

    override fun showMatchScreen(matchServerId: String) {
        // The game screen of the team's league
        startActivity(StreamActivity.intent(context, arguments?.getSerializable(LEAGUE_KEY) as League, matchServerId, null, null, false, false))
    }

    /**
     * Both swipe-progress callbacks are left empty, so swipe progress has no effect on this
     * screen.
     */
    override fun hideSwipeProgress(keySubscription: String) {

    }

    override fun showSwipeProgress(keySubscription: String) {

    }

    override fun onBackClick(): Boolean = false

    companion object {
        @JvmStatic
        fun newInstance(teamId: String, league: League): Fragment {
            val fragment = TeamScheduleFragment()
            val args = Bundle()
            args.putString(TEAM_ID_KEY, teamId)
            args.putSerializable(LEAGUE_KEY, league)
            fragment.arguments = args
            return fragment
        }

        /**
         * These keys are shared by newInstance, the lazy adapter, the presenter factory and
         * showMatchScreen, so renaming one breaks all of them.
         */
        private const val TEAM_ID_KEY = "team_key_id"
        private const val LEAGUE_KEY = "league_key"
    }
}
