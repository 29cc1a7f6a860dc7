/*
 * Shows one team's player list in a pull-to-refresh list whose data comes from a presenter bound
 * by the MVP library. newInstance stores the team id and league in the arguments, and
 * createTeamRosterPresenter reads them back to build the presenter. The presenter then drives the
 * screen through showTeamRoster, showTeamColor and showProgress. A tap on a player reaches
 * showPlayerActivity through the adapter, which asks the host activity to open that player's
 * pages.
 */
package com.dalnolin.app.teams.roster

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.res.ResourcesCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnolin.R
import com.dalnolin.app.base.BaseFragment
import com.dalnolin.app.player.PlayerPagesFragment
import com.dalnolin.app.profile.history.bets.DividerItemDecoration
import com.dalnolin.app.teams.TeamInfoActivity
import com.dalnolin.databinding.FragmentTeamRosterBinding
import com.dalnolin.model.base.PlayerProfile
import com.dalnolin.model.property.League
import com.dalnolin.util.Prefs
import com.dalnolin.util.ViewUtils

class TeamRosterFragment : BaseFragment(), TeamRosterView {

    @InjectPresenter
    lateinit var rosterPresenter: TeamRosterPresenter

    lateinit var binding: FragmentTeamRosterBinding

    /**
     * Built lazily on first use in onViewCreated, with this fragment's handlers passed in as
     * function references for the adapter to call.
     */
    private val rosterAdapter: RosterAdapter by lazy {
        RosterAdapter(::showPlayerActivity, ::shareTeam)
    }

    private fun showPlayerActivity(playerProfile: PlayerProfile) {
        // Only NBA players open a detail page, so taps on players from other leagues are ignored.
        if(playerProfile.team.league != League.NBA)
            return
        (activity as? TeamInfoActivity)?.navigateTo(PlayerPagesFragment.newInstance(playerProfile.serverId, playerProfile.team.league))
    }

    private fun shareTeam() {

    }

    /**
     * The presenter binder calls this to create the presenter, so the fragment must come from
     * newInstance for both argument keys to be present.
     */
    @ProvidePresenter
    fun createTeamRosterPresenter(): TeamRosterPresenter {
        val teamId = arguments?.getString(TEAM_ID_KEY) ?: ""
        val league = arguments?.getSerializable(LEAGUE_KEY) as League
        return TeamRosterPresenter(teamId = teamId, league = league)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding =  FragmentTeamRosterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The icon follows the app-wide current league from Prefs, not this fragment's league
        // argument, and any league other than MLB or NFL shows the NBA icon.
        binding.emptyViewLayout.leagueIcon.setImageResource(when(Prefs.get().currentLeague){
            League.NBA -> R.drawable.ic_nba
            League.MLB -> R.drawable.ic_mlb
            League.NFL -> R.drawable.ic_nfl
            else -> R.drawable.ic_nba
        })
        binding.emptyViewLayout.textView.text = getString(R.string.label_no_rooster)
        // A pull only asks the presenter to reload, and the spinner is switched off later when the
        // presenter calls showProgress(false).
        binding.swipeLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                rosterPresenter.onSwipeRefresh()
            }
        })

        val drawable = ResourcesCompat.getDrawable(resources,R.drawable.divider_decoration , null)
        // If the divider resource cannot be resolved, the list is shown without dividers.
        if (drawable != null) {
            val dividerItemDecoration = DividerItemDecoration(rosterAdapter, drawable)
            binding.rosterList.addItemDecoration(dividerItemDecoration)
        }
        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.initialPrefetchItemCount = 10
        binding.rosterList.layoutManager = mLayoutManager
        binding.rosterList.adapter = rosterAdapter
    }

    override fun showTeamRoster(list: List<PlayerProfile>) {
        // The empty-state view is shown only for an empty list, and the list is still passed to
        // the adapter so old rows are replaced.
        ViewUtils.changeVisible(binding.emptyViewLayout.emptyView, if (list.isEmpty()) View.VISIBLE else View.GONE)
        rosterAdapter.setData(list)
    }

    override fun showTeamColor(teamColor: Int) {
        rosterAdapter.numberColor = teamColor
    }

    override fun showProgress(visible: Boolean) {
        // The swipe layout's own spinner serves as the progress indicator for both the first load
        // and manual refreshes.
        binding.swipeLayout.isRefreshing = visible
    }

    companion object {
        private const val TEAM_ID_KEY = "team_id_ket"
        private const val LEAGUE_KEY = "league_key"

        /**
         * The argument keys are private, so this factory is the only way to supply what
         * createTeamRosterPresenter reads.
         */
        @JvmStatic
        fun newInstance(teamId :String, league: League): Fragment {
            return TeamRosterFragment().apply {

                arguments = Bundle().apply {
                        putString(TEAM_ID_KEY , teamId)
                        putSerializable(LEAGUE_KEY , league)
                    }
                }
        }
    }

}
