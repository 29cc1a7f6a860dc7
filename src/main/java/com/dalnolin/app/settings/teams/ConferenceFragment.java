/*
 * Lists the teams of one conference. setup attaches a ConferenceAdapter and a
 * ConferenceItemClickListener, both given this fragment, and starts loader 0 with the conference
 * in its bundle. onCreateLoader turns that bundle into a Team query, and onLoadFinished passes the
 * results to the adapter through updateTeams. selectedTeamIds and listener are set from outside,
 * by arguments and setListener. onDestroy removes the loader.
 */
package com.dalnolin.app.settings.teams;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.View;

import com.dalnolin.app.DalnoLinApplication;
import com.dalnolin.app.widget.ItemAdapter;
import com.dalnolin.data.QueryBuilder;
import com.dalnolin.model.dao.Team;
import com.dalnolin.model.dao.TeamDao;
import com.dalnolin.model.types.Conference;

import java.util.HashSet;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ConferenceFragment extends Fragment implements LoaderManager.LoaderCallbacks<List<Team>> {

    protected StickyListHeadersListView listView;

    protected Conference conference;

    protected ItemAdapter<Team> adapter;

    TeamSelectionListener listener;

    protected HashSet<Long> selectedTeamIds = new HashSet<>();

    /**
     * Needs listView and conference assigned first. If a loader with id 0 already exists,
     * initLoader reuses it rather than creating another.
     */
    protected void setup() {
        adapter = new ConferenceAdapter(this);
        listView.setAdapter(adapter);
        Bundle b = new Bundle();
        b.putSerializable("conference", conference);
        getLoaderManager().initLoader(0, b, this);
        listView.setOnItemClickListener(new ConferenceItemClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLoaderManager().destroyLoader(0);
    }

    @Override
    public Loader<List<Team>> onCreateLoader(int id, Bundle args) {
        // The conference is read back from the bundle that setup built, so a null conference fails
        // at getValue. Results are ordered by division, then by name.
        Conference conference = (Conference) args.get("conference");

        DalnoLinApplication app = (DalnoLinApplication) getActivity().getApplication();

        QueryBuilder<Team> qb = new QueryBuilder<>();
        qb
                .context(getActivity())
                .where(TeamDao.Properties.Conference.a(conference.getValue()))
                .orderBy(TeamDao.Properties.Division, TeamDao.Properties.Name)
                .dao(app.getDaoSession().getTeamDao())
                .entityClass(Team.class);
        return qb.build();
    }

    @Override
    public void onLoaderReset(Loader<List<Team>> loader) {

    }

    @Override
    public void onLoadFinished(Loader<List<Team>> loader, List<Team> teams) {
        updateTeams(loader, teams);
    }

    public void updateTeams(Loader<List<Team>> loader, List<Team> teams) {
        // An empty list hides the list view with INVISIBLE, which keeps its space, but the adapter
        // still receives the empty list.
        if (teams.size() == 0) {
            listView.setVisibility(View.INVISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
        }
        adapter.setItems(teams);
    }

    public void setListener(TeamSelectionListener listener) {
        this.listener = listener;
    }
}
