/*
 * Shows notification settings as tabs, with one NotificationSettingFragment per league and a
 * comments page only when a user is logged in. The TabLayout is bound to the ViewPager.
 * onViewCreated gets the default SharedPreferences and builds the pager, and the fragment listens
 * to that store only between onResume and onPause. Each change in that window may send analytics
 * events for recognized notification keys, and it always asks PushManager to update channels
 * asynchronously.
 */
package com.dalnolin.app.settings.notification

import android.content.SharedPreferences
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dalnolin.R
import com.dalnolin.app.base.BaseFragment
import com.dalnolin.model.property.League
import com.dalnolin.util.AnalyticsUtils
import com.dalnolin.util.Prefs
import com.dalnolin.util.PushManager

class NotificationPagerFragment : BaseFragment(), SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Stays null until onViewCreated finds a context, and onResume and onPause skip listener work
     * while it is null.
     */
    private var preferences: SharedPreferences? = null
    /**
     * Tab titles by page index. The fourth title is shown only when the comments page is added, so
     * this order must match the fragment order in initPager.
     */
    val titles = arrayOf(League.NBA.name, League.MLB.name, League.NFL.name, "Common")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pager_notification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (context != null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context)
        }
        initPager()
    }

    override fun onResume() {
        super.onResume()
        if (preferences != null) {
            preferences!!.registerOnSharedPreferenceChangeListener(this)
        }
    }

    override fun onPause() {
        super.onPause()
        if (preferences != null) {
            preferences!!.unregisterOnSharedPreferenceChangeListener(this)
        }
    }

    private fun initPager() {
        // This order sets both the tab order and the index into titles: NBA 0, MLB 1, NFL 2,
        // comments 3.
        val list = ArrayList<Fragment>()
        list.add(NotificationSettingFragment.newInstance(League.NBA))
        list.add(NotificationSettingFragment.newInstance(League.MLB))
        list.add(NotificationSettingFragment.newInstance(League.NFL))
        // Login state is read once, when the pager is built. Logging in or out later doesn't add
        // or remove the page until the view is created again.
        if (Prefs.get().isLogged()) {
            list.add(NotificationSettingFragment.newInstanceComments())
        }
        // The adapter uses childFragmentManager, so the pages are nested under this fragment and
        // follow its lifecycle.
        val adapter = object : FragmentStatePagerAdapter(childFragmentManager) {

            override fun getPageTitle(position: Int): CharSequence {
                // Throws for any title if the page list ever grows longer than titles. With 4
                // titles and at most 4 pages this doesn't happen now.
                if (titles.size < list.size) {
                    throw IllegalArgumentException("title missed for fragment")
                }
                return titles[position]
            }

            override fun getItem(position: Int): Fragment {
                return list[position]
            }

            override fun getCount(): Int {
                return list.size
            }

        }
        // view is non-null here because initPager runs from onViewCreated, after onCreateView has
        // returned the layout.
        view!!.findViewById<ViewPager>(R.id.viewPager).adapter = adapter
        // setupWithViewPager builds the tabs from the adapter's getPageTitle, so titles must cover
        // every page.
        view!!.findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(view!!.findViewById<ViewPager>(R.id.viewPager))
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String) {
        // Resources need an attached context, so a callback after detach returns early.
        if (context == null) return
        // Each listed key produces the same generic analytics event. The keys are looked up from
        // string resources on every call.
        if (key == resources.getString(R.string.nba_preferences_team_notifications)
                || key == resources.getString(R.string.mlb_preferences_team_notifications)
                || key == resources.getString(R.string.olympic_preferences_team_notifications)
                || key == resources.getString(R.string.nfl_preferences_team_notifications)
                || key == resources.getString(R.string.nba_preferences_news_alerts)
                || key == resources.getString(R.string.nfl_preferences_news_alerts)
                || key == resources.getString(R.string.mlb_preferences_news_alerts)
                || key == resources.getString(R.string.preferences_predictions)
                || key == resources.getString(R.string.preferences_betting)) {
            AnalyticsUtils.notificationSettingsChanged()
        }
        // Clutch-moment toggles instead report their new on/off state, read back with true as the
        // default. The three league blocks differ only in the key.
        if (key == resources.getString(R.string.nba_preferences_clutchmoments)) {
            val settingState = android.preference.PreferenceManager.getDefaultSharedPreferences(context)
                    .getBoolean(resources.getString(R.string.nba_preferences_clutchmoments), true)
            AnalyticsUtils.notificationsClutchmomentsChanged(settingState)
        }
        if (key == resources.getString(R.string.nfl_preferences_clutchmoments)) {
            val settingState = android.preference.PreferenceManager.getDefaultSharedPreferences(context)
                    .getBoolean(resources.getString(R.string.nfl_preferences_clutchmoments), true)
            AnalyticsUtils.notificationsClutchmomentsChanged(settingState)
        }
        if (key == resources.getString(R.string.mlb_preferences_clutchmoments)) {
            val settingState = android.preference.PreferenceManager.getDefaultSharedPreferences(context)
                    .getBoolean(resources.getString(R.string.mlb_preferences_clutchmoments), true)
            AnalyticsUtils.notificationsClutchmomentsChanged(settingState)
        }
        // Runs for every changed key, including keys that none of the checks above match.
        PushManager.updateChannelsAsync(context)
    }

}
