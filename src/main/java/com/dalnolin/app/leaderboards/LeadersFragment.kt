/*
 * Shows one leaderboard page per LeaderType in a tabbed ViewPager and keeps the activity title in
 * step with the time period published by the hosting MainActivity. onViewCreated builds the pager,
 * and TabLayout then takes its labels from the adapter's page titles. The period stream is
 * subscribed in onResume and released in onPause, so the title only changes while the fragment is
 * resumed. If the host is not a MainActivity, the pager still works but the title is never set
 * from here.
 */
package com.dalnolin.app.leaderboards

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dalnolin.R
import com.dalnolin.app.MainActivity
import com.dalnolin.app.base.BaseFragment
import com.dalnolin.app.leaderboards.page.LeadersPageFragment
import com.dalnolin.model.property.LeaderPeriod
import com.dalnolin.model.property.LeaderType

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class LeadersFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): LeadersFragment {
            return LeadersFragment()
        }
    }

    /**
     * Non-null only between onResume and onPause, which clears it again.
     */
    private var timePeriodSubscription: Subscription? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_leaders, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPager()
    }

    override fun onResume() {
        super.onResume()
        // Cancels any earlier subscription before a new one is stored, so an old listener is not
        // left updating the title.
        timePeriodSubscription?.unsubscribe()
        // The safe-call chain yields null when the activity is missing or is not a MainActivity.
        // The empty error handler swallows a failed stream instead of crashing.
        timePeriodSubscription = (activity as? MainActivity)?.timePeriodSubject
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({
                    handlePeriod(it)
                }, {} )
    }

    override fun onPause() {
        timePeriodSubscription?.unsubscribe()
        timePeriodSubscription = null
        super.onPause()
    }

    private fun handlePeriod(period: LeaderPeriod) {
        // The when expression covers every LeaderPeriod constant. For example, WEEK sets the title
        // to the past_week string.
        activity?.title = getString(when (period) {
            LeaderPeriod.ALL -> R.string.all_time
            LeaderPeriod.DAY -> R.string.past_day
            LeaderPeriod.WEEK -> R.string.past_week
            LeaderPeriod.MONTH -> R.string.past_month
        })
    }

    private fun initPager() {
        // The when over LeaderType needs no else, so there are exactly three pages. A limit of 2
        // keeps all of them alive from any position.
        view!!.findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = 2
        view!!.findViewById<ViewPager>(R.id.viewPager).adapter = object : FragmentStatePagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                // Page position is the enum ordinal: position 0 is the first declared LeaderType
                // constant.
                return LeadersPageFragment.newInstance(LeaderType.values()[position])
            }

            override fun getCount(): Int {
                return LeaderType.values().size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                val type = LeaderType.values()[position]
                return resources.getString(when (type) {
                    LeaderType.ALL -> R.string.total
                    LeaderType.BETTING -> R.string.betting
                    LeaderType.COMMENTS -> R.string.comments
                })
            }
        }
        // This must run after the adapter is set, because the tabs are built from its count and
        // getPageTitle.
        view!!.findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(view!!.findViewById<ViewPager>(R.id.viewPager))
    }
}
