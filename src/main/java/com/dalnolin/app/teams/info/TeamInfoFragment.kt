/*
 * Shows a team's short schedule, venue and head coach, driven by two Moxy presenters that call
 * back through TeamInfoView and TeamScheduleView. newInstance stores the team id and league in the
 * arguments. The presenter factories, the adapter and the navigation code all read them back from
 * there. A swipe refresh starts both presenters, and each one reports its subscription keys
 * through showSwipeProgress and hideSwipeProgress. Clicking a schedule row goes to the schedule
 * presenter, while "see all" asks the host activity to show the full schedule.
 */
package com.dalnolin.app.teams.info

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.res.ResourcesCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnolin.R
import com.dalnolin.app.base.BaseClickAction
import com.dalnolin.app.base.BaseFragment
import com.dalnolin.app.profile.history.bets.DividerItemDecoration
import com.dalnolin.app.stream.base.StreamActivity
import com.dalnolin.app.teams.TeamInfoActivity
import com.dalnolin.app.widget.base.BaseListAdapter
import com.dalnolin.databinding.FragmentTeamInfoBinding
import com.dalnolin.model.base.Calendar
import com.dalnolin.model.base.TeamCalendar
import com.dalnolin.model.property.League
import com.dalnolin.util.ViewUtils

class TeamInfoFragment : BaseFragment(), TeamInfoView, TeamScheduleView {


    companion object {

        private const val TEAM_ID_KEY = "team_key_id"
        private const val LEAGUE_KEY = "league_key"

        /**
         * Every reader of LEAGUE_KEY casts it to League without a null check, so the fragment must
         * be built here; without these arguments the cast throws.
         */
        @JvmStatic
        fun newInstance(teamId: String, league: League): Fragment {
            val fragment = TeamInfoFragment()

            val bundle = Bundle()
            bundle.putString(TEAM_ID_KEY, teamId)
            bundle.putSerializable(LEAGUE_KEY, league)
            fragment.arguments = bundle

            return fragment
        }
    }

    @InjectPresenter lateinit var profilePresenter: TeamInfoPresenter
    @InjectPresenter lateinit var schedulePresenter: TeamSchedulePresenter

    /**
     * Uses the ShortSchedule strategy, so this screen gets the short list; a missing team id
     * becomes an empty string rather than null.
     */
    @ProvidePresenter
    fun createTeamSchedulePresenter(): TeamSchedulePresenter {
        val teamId = arguments?.getString(TEAM_ID_KEY) ?: ""
        val league = arguments?.getSerializable(LEAGUE_KEY) as League
        val strategy = ShortSchedule(teamId, league)
        return TeamSchedulePresenter(strategy)
    }

    @ProvidePresenter
    fun createTeamInfoPresenter(): TeamInfoPresenter {
        val teamId = arguments?.getString(TEAM_ID_KEY) ?: ""
        val league = arguments?.getSerializable(LEAGUE_KEY) as League
        return TeamInfoPresenter(teamId, league)
    }

    /**
     * Lazy, so the arguments are read only on first use, in onViewCreated. The divider decoration
     * and the list share this one instance.
     */
    private val infoAdapter by lazy {
        val teamId = arguments?.getString(TEAM_ID_KEY) ?: ""
        TeamScheduleAdapter(teamId)
    }

    // Keys of subscriptions still refreshing; the swipe spinner stops once all are done
    private val subscriptionSet = HashSet<String>()
    /**
     * Set in onCreateView; any view callback that arrives before then would throw on access.
     */
    lateinit var binding: FragmentTeamInfoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTeamInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The divider is added only if the drawable resolves; if it is null, the list gets no
        // decoration.
        val decoration = ResourcesCompat
                .getDrawable(resources, R.drawable.divider_decoration, null)
                ?.let { DividerItemDecoration(infoAdapter, it) }

        decoration?.let { binding.scheduleList.addItemDecoration(it) }

        with(binding) {

            // Both presenters refresh together; the spinner is turned off only in
            // hideSwipeProgress, after both have finished.
            swipeLayout.setOnRefreshListener {
                schedulePresenter.onSwipeRefresh()
                profilePresenter.onSwipeRefresh()
            }

            scheduleList.layoutManager = LinearLayoutManager(context)
            // Turned off so the list does not take nested scroll events for itself.
            scheduleList.isNestedScrollingEnabled = false
            scheduleList.adapter = infoAdapter
            infoAdapter.setOnItemClickListener(object: BaseListAdapter.OnItemClickListener<TeamCalendar, BaseClickAction> {
                override fun onAction(item: TeamCalendar?, action: BaseClickAction?) {
                    // Only CLICK is acted on and every other action is ignored. The cast assumes
                    // each row item is a Calendar.
                    when(action) {
                        BaseClickAction.CLICK -> schedulePresenter.onEventClicked(item as Calendar)
                        else -> {}
                    }
                }
            })

            seeAll.setOnClickListener {
                showScheduleFragment()
            }
        }
    }

    /**
     * Does nothing unless the host is a TeamInfoActivity; arguments here still resolve to the
     * fragment's own bundle.
     */
    private fun showScheduleFragment() {
        (activity as? TeamInfoActivity)?.apply {
            val teamId = arguments?.getString(TEAM_ID_KEY) ?: ""
            val league = arguments?.getSerializable(LEAGUE_KEY) as League
            navigateTo(TeamScheduleFragment.newInstance(teamId, league))
        }
    }

    override fun scrollToPosition(position: Int) {
    }

    override fun showScheduleProgress(visible: Boolean) {
        ViewUtils.changeVisible(binding.scheduleProgress, if (visible) View.VISIBLE else View.GONE)
    }

    override fun showSchedule(schedule: MutableList<out TeamCalendar>) {
        // The flag is set before setData so the adapter can show its empty view for a zero-length
        // schedule.
        infoAdapter.showEmptyView = schedule.isEmpty()
        infoAdapter.setData(schedule)
    }

    override fun showSwipeProgress(keySubscription: String) {
        // A set, so reporting the same key twice still needs only one hide.
        subscriptionSet.add(keySubscription)
    }

    override fun hideSwipeProgress(keySubscription: String) {
        // For example, with keys "a" and "b" pending, hiding "a" leaves {"b"} and the spinner
        // keeps going; hiding "b" empties the set and stops it. Removing a key that is not present
        // does nothing.
        subscriptionSet.remove(keySubscription)
        if (subscriptionSet.isEmpty()) {
            binding.swipeLayout.isRefreshing = false
        }
    }

    override fun showVenue(venueName: String) {
        // The wrappers are only made visible here and are never hidden again in this class.
        binding.venueWrap.visibility = View.VISIBLE
        binding.venueName.text = venueName
    }

    override fun showHeadCoach(coachName: String) {
        binding.coachWrap.visibility = View.VISIBLE
        binding.headCoachName.text = coachName
    }

    override fun showMatchScreen(matchServerId: String) {
        // The game screen of the team's league
        startActivity(StreamActivity.intent(context, arguments?.getSerializable(LEAGUE_KEY) as League, matchServerId, null, null, false, false))
    }
}
