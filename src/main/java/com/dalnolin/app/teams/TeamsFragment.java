/*
 * Holds two ConferenceFragment pages, Western then Eastern, fills them with the teams the user
 * follows, and writes each selection change back to the database. init starts Firebase team
 * updates and gets a semaphore. loadSelectedTeams then waits on it in the background before
 * querying teams with Following = 1, and hands the ids to initPager on the UI thread. Each toggle
 * from a page updates this fragment's set, saves a snapshot through updateDb, and refreshes the
 * activity's toolbar through checkTeams. Team updates are stopped in onDestroy.
 */
package com.dalnolin.app.teams;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dalnolin.R;
import com.dalnolin.app.AnalyticsTracker;
import com.dalnolin.app.DalnoLinApplication;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.UserInfo;
import com.dalnolin.model.dao.DaoSession;
import com.dalnolin.model.dao.Team;
import com.dalnolin.model.dao.TeamDao;
import com.dalnolin.model.property.Conference;
import com.dalnolin.util.PushUtils;
import com.dalnolin.util.ViewUtils;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Semaphore;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_teams)
public class TeamsFragment extends Fragment implements ConferenceFragment.Listener {

    @ViewById(R.id.tabLayout)
    protected TabLayout tabLayout;
    @ViewById(R.id.viewPager)
    protected ViewPager viewPager;
    @ViewById(R.id.progressView)
    protected View progressView;
    /**
     * Stays empty until initPager replaces it, then is changed by the page callbacks.
     */
    private Set<Long> selectedTeamsIds = new HashSet<>();
    private DaoSession session;

    @Override
    public void onResume() {
        super.onResume();
        Tracker tracker = AnalyticsTracker.getInstance();
        // Sends a screen-view hit on every resume, not only the first.
        tracker.setScreenName("Team_picker_screen");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @AfterViews
    void init() {
        session = ((DalnoLinApplication) getActivity().getApplication()).getDaoSession();
        getActivity().setTitle(R.string.title_choose_teams);
        // loadSelectedTeams acquires this semaphore before reading, so the query waits until a
        // permit is free.
        Semaphore semaphore = FirebaseHelper.getInstance().startTeamUpdates();
        // The activity is captured now and passed along, so the background and UI-thread steps use
        // this same instance.
        loadSelectedTeams(semaphore, getActivity());
        // The progress view stays up until initPager hides it.
        ViewUtils.showProgressView(getContext(), progressView, viewPager);
    }

    @Override
    public void onDestroy() {
        FirebaseHelper.getInstance().stopTeamUpdates();
        super.onDestroy();
    }

    private void checkTeams() {
        if (getActivity() instanceof TeamsActivity) {
            ((TeamsActivity) getActivity()).updateBackItem(selectedTeamsIds);
        }
    }

    @Background
    protected void loadSelectedTeams(Semaphore semaphore, FragmentActivity activity) {
        // This local set shadows the field; the field is replaced only on the UI thread in
        // initPager.
        Set<Long> selectedTeamsIds = new HashSet<>();
        try {
            // Blocks without interruption; the finally block releases the permit even if the query
            // throws.
            semaphore.acquireUninterruptibly();
            List<Team> teams = session.getTeamDao().queryBuilder()
                    .where(TeamDao.Properties.Following.eq(1))
                    .list();
            for (Team team : teams) {
                selectedTeamsIds.add(team.getId());
            }
        } finally {
            semaphore.release();
        }
        // initPager is marked @UiThread, so this call is posted to the main thread.
        initPager(selectedTeamsIds, activity);
    }

    @UiThread
    protected void initPager(Set<Long> selectedTeamsIds, FragmentActivity activity) {
        this.selectedTeamsIds = selectedTeamsIds;
        checkTeams();
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {

            protected Conference getConference(int position) {
                // Position 0 is Western and any other is Eastern; getCount limits it to 0 and 1.
                return position == 0 ? Conference.WESTERN : Conference.EASTERN;
            }

            @Override
            public Fragment getItem(int position) {
                // Each page gets its own copy of the ids, so a page's checkboxes come from its
                // copy while this fragment keeps its set in step through the callbacks.
                ConferenceFragment conferenceFragment = ConferenceFragment_.builder()
                        .selectedTeamsIds(new HashSet<>(selectedTeamsIds))
                        .conference(getConference(position))
                        .build();
                conferenceFragment.setListener(TeamsFragment.this);
                return conferenceFragment;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getConference(position).getDescription();
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        // Hides the progress view shown in init, now that the pager has its adapter.
        ViewUtils.hideProgressView(activity, progressView, viewPager);
    }

    @Background
    protected void updateDb(final Set<Long> selectedTeamsIds, final Context context) {
        final Set<String> stringIdSet = new HashSet<>();
        // Rewrites every team in one transaction: with snapshot {3, 5}, teams 3 and 5 get
        // Following true, all others false, and their server ids go into stringIdSet.
        session.runInTx(new Runnable() {
            @Override
            public void run() {
                TeamDao dao = session.getTeamDao();
                List<Team> teams = dao.loadAll();
                for (Team team : teams) {
                    team.setFollowing(selectedTeamsIds.contains(team.getId()));
                    if (selectedTeamsIds.contains(team.getId())) {
                        stringIdSet.add(team.getServerId());
                    }
                    dao.update(team);
                }
                // updatePushChannels is @UiThread, so it is posted to the main thread rather than
                // run inline in the transaction.
                updatePushChannels(context);
            }
        });
        // Runs after runInTx returns, giving UserInfo the server ids of exactly the teams
        // followed.
        UserInfo.getInstance().updateFollowingTeams(stringIdSet);
    }

    @UiThread
    protected void updatePushChannels(Context context) {
        PushUtils.updateChannels(context, session.getTeamDao());
    }

    @Override
    public void onTeamSelected(Long id) {
        selectedTeamsIds.add(id);
        // Passes a copy so the background write is not affected by later taps; each toggle causes
        // a full rewrite of all teams.
        updateDb(new HashSet<>(selectedTeamsIds), getActivity().getApplicationContext());
        checkTeams();
    }

    @Override
    public void onTeamDeselected(Long id) {
        selectedTeamsIds.remove(id);
        // Mirrors onTeamSelected: the id is removed, then the smaller snapshot is saved and the
        // toolbar refreshed.
        updateDb(new HashSet<>(selectedTeamsIds), getActivity().getApplicationContext());
        checkTeams();
    }
}
