/*
 * Drives team selection. setup calls the Analytics tracker, takes the DaoSession from the
 * application and loads the ids of selected teams under the shared semaphore. applySelectedTeams
 * stores those ids and gives the pager a TeamsPagerAdapter with this fragment as listener. It also
 * ties the tabs to the pager. Each select or deselect edits selectedTeamIds, passes a copy to
 * fetchTeams and updates the host's navigation.
 */
package com.dalnolin.app.settings.teams;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dalnolin.R;
import com.dalnolin.app.Analytics;
import com.dalnolin.app.DalnoLinApplication;
import com.dalnolin.concurrent.SemaphoreHolder;
import com.dalnolin.model.dao.DaoSession;
import com.dalnolin.model.dao.Team;
import com.dalnolin.model.dao.TeamDao;
import com.dalnolin.util.DataSync;
import com.dalnolin.util.ProgressOverlay;
import com.google.android.gms.analytics.o;
import com.google.android.gms.analytics.r;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Semaphore;

public class TeamsFragment extends Fragment implements TeamSelectionListener {

    protected ViewPager viewPager;

    protected TabLayout tabLayout;

    protected View progressView;

    DaoSession daoSession;
    private Set<Long> selectedTeamIds = new HashSet<>();

    void setup() {
        r mTracker = Analytics.getTracker();
        mTracker.a("Team_picker_screen");
        mTracker.a(new o().a());
        daoSession = ((DalnoLinApplication) getActivity().getApplication()).getDaoSession();
        getActivity().setTitle(R.string.title_choose_teams);
        loadSelectedTeams(SemaphoreHolder.getInstance().getSemaphore());
        ProgressOverlay.show(getContext(), progressView, viewPager);
    }

    @Override
    public void onDestroy() {
        SemaphoreHolder.getInstance().reset();
        super.onDestroy();
    }

    /**
     * Only a TeamsActivity host is notified; any other host is left alone.
     */
    private void updateActivityTeams() {
        if (getActivity() instanceof TeamsActivity) {
            ((TeamsActivity) getActivity()).updateNavigationIcon(selectedTeamIds);
        }
    }

    /**
     * Blocks until a permit is free and ignores interrupts. The finally block returns the permit
     * even when the query or applySelectedTeams throws. Each returned Team's id goes into a new
     * set.
     */
    protected void loadSelectedTeams(Semaphore semaphore) {
        try {
            semaphore.acquireUninterruptibly();
            List<Team> selectedTeams = daoSession.getTeamDao().e()
                    .a(TeamDao.Properties.Selected.a(1))
                    .b();
            HashSet<Long> selectedIds = new HashSet<>();
            for (Team team : selectedTeams) {
                selectedIds.add(team.getId());
            }
            applySelectedTeams(selectedIds);
        } finally {
            semaphore.release();
        }
    }

    protected void applySelectedTeams(Set<Long> selectedIds) {
        selectedTeamIds = selectedIds;
        updateActivityTeams();
        viewPager.setAdapter(new TeamsPagerAdapter(this, getActivity().getSupportFragmentManager(), selectedIds));
        tabLayout.setupWithViewPager(viewPager);
        ProgressOverlay.hide(getContext(), progressView, viewPager);
    }

    protected void fetchTeams(Set<Long> ids) {
        // fetchTeams copies the set, so later selections do not change the set that the
        // TeamsFetchCallback holds.
        daoSession.a(new TeamsFetchCallback(this, new HashSet<>(ids)));
    }

    protected void syncTeams() {
        DataSync.sync(getContext(), daoSession.getTeamDao());
    }

    @Override
    public void onTeamSelected(Long id) {
        // Adding an id that is already present leaves the set unchanged, and removing an absent
        // one does too; fetchTeams and the host update still run either way.
        selectedTeamIds.add(id);
        fetchTeams(selectedTeamIds);
        updateActivityTeams();
    }

    @Override
    public void onTeamDeselected(Long id) {
        selectedTeamIds.remove(id);
        fetchTeams(selectedTeamIds);
        updateActivityTeams();
    }
}
