/*
 * Shows the user's history as two swipeable tabs under a toolbar with a close button. onCreate
 * inflates the bound layout and installs a pager adapter. The adapter takes its page count and tab
 * titles from fragmentList and picks each fragment by index in getItem. It then hands the pager to
 * the tab layout so the tabs mirror those titles.
 */
package com.dalnolin.app.profile.history

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentStatePagerAdapter
import com.dalnolin.R
import com.dalnolin.app.base.BaseActivity
import com.dalnolin.app.profile.history.bets.BettingHistoryFragment
import com.dalnolin.app.profile.history.transactions.TransactionsFragment
import com.dalnolin.databinding.ActivityHistoryBinding

class HistoryActivity : BaseActivity() {

    /**
     * Order matters because index 0 must stay paired with TransactionsFragment and index 1 with
     * BettingHistoryFragment in getItem. Adding a title without a matching branch makes getItem
     * throw for that page.
     */
    private val fragmentList = arrayListOf("Activity", "Bets")

    lateinit var binding: ActivityHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_history)
        binding.toolbarTitle.setText(R.string.history)
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp)
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.viewPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {

            override fun getItem(position: Int): Fragment {
                return when (position) {
                    0 -> TransactionsFragment()
                    1 -> BettingHistoryFragment.newInstance()
                    else -> throw IllegalArgumentException("Unknown fragment position")
                }
            }

            override fun getCount(): Int {
                return fragmentList.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return fragmentList[position]
            }
        }

        // The tabs are built from the adapter's getPageTitle, so the adapter is assigned before
        // this call.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

    }

    companion object {

        @JvmStatic
        fun intent(context: Context): Intent {
            return Intent(context, HistoryActivity::class.java)
        }
    }
}
