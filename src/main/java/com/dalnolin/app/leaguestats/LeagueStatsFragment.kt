/*
 * Shows league statistics as pages in a ViewPager, reading the League from the arguments that
 * newInstance sets. For MLB the pager has one page per MLBLeague value, with visible tabs. For any
 * other league it has a single page and the tabs are hidden. The adapter is built once per
 * fragment instance and attached again whenever the view is recreated.
 */
package com.dalnolin.app.leaguestats

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalnolin.R
import com.dalnolin.app.base.BaseFragment
import com.dalnolin.model.property.League
import com.dalnolin.model.property.MLBLeague
import com.dalnolin.util.AnalyticsUtils
import kotlinx.android.synthetic.main.fragment_league_stats.view.*

class LeagueStatsFragment : BaseFragment() {

    private lateinit var league: League
    private var fragmentAdapter: PagerAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The league is read only from the arguments that newInstance puts in, and the lateinit
        // field would stay unset without them, so the fragment fails right away.
        if (arguments == null) {
            throw NullPointerException("arguments ${this::class.java.name} not be null")
        }
        league = arguments!!.getSerializable(EXTRA_LEAGUE) as League
        return inflater.inflate(R.layout.fragment_league_stats, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(R.string.league_stats)
        view.tabLayout.visibility = if (isMLB()) View.VISIBLE else View.GONE
        view.tabLayout.setupWithViewPager(view.viewPager)
        // Keeps up to two pages on each side of the current one alive instead of recreating them
        // on swipe.
        view.viewPager.offscreenPageLimit = 2
        // Reusing the existing adapter keeps the same child pages when only the view is rebuilt; a
        // new adapter is made only the first time.
        fragmentAdapter = fragmentAdapter ?: createStatsAdapter()
        view.viewPager.adapter = fragmentAdapter
    }

    override fun onResume() {
        super.onResume()
        AnalyticsUtils.screenOnResume("League_Leaders_screen")
    }

    private fun createStatsAdapter(): PagerAdapter {
        return object : FragmentStatePagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                // Position i maps to MLBLeague.values()[i], which stays in range because getCount
                // returns the size of that same array.
                return if (isMLB()) LeagueStatsPageFragment.newInstanceMLB(MLBLeague.values()[position]) else return LeagueStatsPageFragment.newInstance(league)
            }

            override fun getCount(): Int {
                return if (isMLB()) MLBLeague.values().size else 1
            }

            override fun getPageTitle(position: Int): CharSequence? {
                // Other leagues get an empty title, which goes with the hidden tab layout.
                return if (isMLB()) MLBLeague.values()[position].league else return ""
            }
        }
    }

    private fun isMLB(): Boolean = league == League.MLB

    companion object {

        private const val EXTRA_LEAGUE = "league_extra"

        @JvmStatic
        fun newInstance(league: League): Fragment {
            val fragment = LeagueStatsFragment()
            val args = Bundle()
            args.putSerializable(EXTRA_LEAGUE, league)
            fragment.arguments = args
            return fragment
        }

    }

}
