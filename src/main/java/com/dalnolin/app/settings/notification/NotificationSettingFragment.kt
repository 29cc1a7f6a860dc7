/*
 * Shows two notification settings lists whose rows come from string-array resources chosen by a
 * serialized NotificationSetting passed in the fragment arguments. The first list is a single
 * choice stored as one string preference. The second is a set of boolean toggles, each stored
 * under its own key. Each list zips parallel arrays into row objects on an IO thread, gathers
 * them, and attaches an adapter on the main thread only when the stream completes. Loading
 * subscriptions live in one composite that onStop clears and onStart refills, and clicks write
 * straight to the default SharedPreferences.
 */
package com.dalnolin.app.settings.notification

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.preference.PreferenceManager
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dalnolin.R
import com.dalnolin.app.base.BaseClickAction
import com.dalnolin.app.base.BaseFragment
import com.dalnolin.app.settings.notification.setting.CommentsNotificationSetting
import com.dalnolin.app.settings.notification.setting.MLBNotificationSetting
import com.dalnolin.app.settings.notification.setting.NBANotificationSetting
import com.dalnolin.app.settings.notification.setting.NFlNotificationSetting
import com.dalnolin.app.settings.notification.setting.NotificationSetting
import com.dalnolin.app.widget.base.BaseListAdapter
import com.dalnolin.model.property.League

import kotlinx.android.synthetic.main.fragment_notification_setting.*

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func3
import rx.functions.Func4
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class NotificationSettingFragment : BaseFragment() {

    /**
     * Holds both list-loading subscriptions. It is cleared rather than unsubscribed so that
     * onStart can add new subscriptions to it.
     */
    private val comSub = CompositeSubscription()

    private var interestAdapter: InterestNotifyAdapter? = null
    private var teamAdapter: TeamNotificationAdapter? = null
    private lateinit var setting: NotificationSetting

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_notification_setting, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments there is no setting to read, so the hosting activity is closed before
        // the cast below could fail.
        if (arguments == null) {
            activity?.finish()
            return
        }

        // This must be assigned before the list builders run, because every observable below reads
        // its resource ids.
        setting = arguments!!.getSerializable(EXTRA_LEAGUE) as NotificationSetting

        titleTeam.setText(setting.titleList)
        titleInterest.setText(setting.secondTitleList)

        initTeamList()
        initInterestsList()
    }

    // region init setting lists
    private fun initTeamList() {
        // An attached adapter means this list has already finished loading, so a rebuild from
        // onStart leaves it alone.
        if (notificationList.adapter != null) {
            return
        }

        notificationList.isNestedScrollingEnabled = false
        val data: MutableList<TeamSettingType> = mutableListOf()
        // The zip pairs entries by index and stops at the shortest array, so 3 titles, 3 subtitles
        // and 2 values give 2 rows. Rows are gathered in data, and the adapter is built only in
        // onCompleted, so an error leaves the list empty.
        Observable.zip(createObservableTeamTitles(), createObservableTeamSubTitles(), createObservableTeamValues(), Func3<String, String, String, TeamSettingType> { title, subTitle, value ->
            TeamSettingType(title, subTitle, value)
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data.add(it) }, { it.printStackTrace() }) {
                    // The stored value is passed in so the adapter can mark the current choice.
                    teamAdapter = TeamNotificationAdapter(getTeamNotificationValue()).apply {
                        setData(data)
                        setOnItemClickListener(object : BaseListAdapter.OnItemClickListener<TeamSettingType, BaseClickAction> {
                            override fun onAction(item: TeamSettingType, action: BaseClickAction) {
                                // teamAdapter is already assigned when a click arrives. The
                                // selection is updated in the adapter first and then persisted.
                                teamAdapter!!.setSelectValue(item.value)
                                setTeamNotificationValue(item.value)
                            }
                        })
                    }

                    notificationList.layoutManager = LinearLayoutManager(context)
                    notificationList.adapter = teamAdapter

                }.untilDestroy()
    }

    private fun initInterestsList() {
        if (interestList.adapter != null) {
            return
        }

        interestList.isNestedScrollingEnabled = false
        val data: MutableList<InterestSettingType> = mutableListOf()
        // If any interest resource id is 0, that source errors and so does the zip. onCompleted
        // never runs, and the list and its title are never made visible.
        Observable.zip(createObservableInterestTitles(), createObservableInterestSubTitles(), createObservableInterestKeys(), createObservableInterestValues(),
                Func4<String, String, String, Boolean, InterestSettingType> { title, subTitle, key, value ->
                    InterestSettingType(title, subTitle, key, value)
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data.add(it) }, { it.printStackTrace() }) {
                    interestAdapter = InterestNotifyAdapter().apply {
                        setData(data)
                        setOnItemClickListener(object : BaseListAdapter.OnItemClickListener<InterestSettingType, BaseClickAction> {
                            override fun onAction(item: InterestSettingType, action: BaseClickAction) {
                                // Persists the row's isValue under the row's own preference key.
                                setInterestNotificationValue(item.key, item.isValue)
                            }
                        })
                    }

                    interestList.layoutManager = LinearLayoutManager(context)
                    interestList.adapter = interestAdapter
                    interestList.visibility = View.VISIBLE
                    titleInterest.visibility = View.VISIBLE
                }.untilDestroy()
    }
    // endregion

    override fun onStart() {
        super.onStart()
        // Lists whose loading was stopped in onStop are loaded again; loaded lists are skipped.
        if (!comSub.hasSubscriptions() && ::setting.isInitialized && view != null) {
            initTeamList()
            initInterestsList()
        }
    }

    override fun onStop() {
        super.onStop()
        // clear unsubscribes and removes every member but keeps the composite usable. Calling
        // unsubscribe instead would make later adds in onStart unsubscribe at once.
        if (!comSub.isUnsubscribed) {
            comSub.clear()
        }
    }

    // region create observable for team notification
    private fun createObservableTeamTitles(): Observable<String> {
        return Observable.from(resources.getStringArray(setting.gamesTitles))
    }

    private fun createObservableTeamSubTitles(): Observable<String> {
        return Observable.from(resources.getStringArray(setting.gamesSubTitles))
    }

    private fun createObservableTeamValues(): Observable<String> {
        return Observable.from(resources.getStringArray(setting.gamesValues))
    }
    // endregion

    // region create observable for interest notification
    private fun createObservableInterestKeys(): Observable<String> {
        // A resource id of 0 means this setting has no interests. The error stream exists to abort
        // the zip.
        return if (setting.interestsPrefsKeys == 0) Observable.error(Throwable()) else
            Observable.from(resources.getStringArray(setting.interestsPrefsKeys))
    }

    private fun createObservableInterestValues(): Observable<Boolean> {
        // The values are read from the same keys array as the keys source, so each boolean lines
        // up with its key by index. Because of subscribeOn, these preference reads run on the IO
        // thread.
        return if (setting.interestsPrefsKeys == 0) Observable.error(Throwable()) else
            Observable.from(resources.getStringArray(setting.interestsPrefsKeys))
                    .map { getInterestNotificationValue(it) }
    }

    private fun createObservableInterestTitles(): Observable<String> {
        return if (setting.interestTitles == 0) Observable.error(Throwable()) else
            Observable.from(resources.getStringArray(setting.interestTitles))
    }

    private fun createObservableInterestSubTitles(): Observable<String> {
        return if (setting.interestSubTitles == 0) Observable.error(Throwable()) else
            Observable.from(resources.getStringArray(setting.interestSubTitles))
    }
    // endregion

    // region get/set notification value
    internal fun getTeamNotificationValue(): String {
        // When the fragment has no context, the default value is returned, so the adapter marks
        // the default row.
        if (context == null) {
            return setting.gamesPrefsDefaultValue
        }
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(getString(setting.gamesPrefsKey), setting.gamesPrefsDefaultValue)
    }

    internal fun setTeamNotificationValue(value: String) {
        if (context == null) {
            return
        }
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(getString(setting.gamesPrefsKey), value)
                .apply()
    }

    /**
     * An interest key with no stored value, or no context, counts as enabled.
     */
    private fun getInterestNotificationValue(key: String) = if (context == null) true else PreferenceManager.getDefaultSharedPreferences(context!!).getBoolean(key, true)

    internal fun setInterestNotificationValue(key: String, value: Boolean) {
        if (context == null) {
            return
        }
        PreferenceManager.getDefaultSharedPreferences(context!!)
                .edit()
                .putBoolean(key, value)
                .apply()
    }
    // endregion

    private fun Subscription.untilDestroy() = comSub.add(this)

    companion object {

        // The arguments key under which the serialized NotificationSetting is stored and later
        // read in onViewCreated.
        private const val EXTRA_LEAGUE = "league_setting"

        fun newInstance(league: League): Fragment {
            return NotificationSettingFragment().apply {
                arguments = Bundle().apply {
                    // Any league other than NBA, MLB or NFL falls back to the NBA setting.
                    when (league) {
                        League.NBA -> putSerializable(EXTRA_LEAGUE, NBANotificationSetting())
                        League.MLB -> putSerializable(EXTRA_LEAGUE, MLBNotificationSetting())
                        League.NFL -> putSerializable(EXTRA_LEAGUE, NFlNotificationSetting())
                        else -> putSerializable(EXTRA_LEAGUE, NBANotificationSetting())
                    }
                }
            }
        }

        // Builds the screen from CommentsNotificationSetting instead of a league setting.
        fun newInstanceComments(): Fragment {
            return NotificationSettingFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(EXTRA_LEAGUE, CommentsNotificationSetting())
                }
            }
        }
    }
}
