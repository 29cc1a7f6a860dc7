/*
 * Shows the teams of one conference whose type is "SEASON", grouped under sticky division headers,
 * and lets the user toggle each team on or off. onCreateLoader builds a GreenDAO-backed loader
 * filtered by conference and ordered by division then name. onLoadFinished hands the rows to the
 * adapter. The selected-id set is read by row binding and changed by the click handler, so
 * checkboxes stay right as rows are recycled. Each toggle is reported to an optional Listener;
 * this fragment does not save selections itself.
 */
package com.dalnolin.app.teams;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dalnolin.R;
import com.dalnolin.app.DalnoLinApplication;
import com.dalnolin.app.base.LoaderFragment;
import com.dalnolin.app.teams.widget.SelectableTeamView;
import com.dalnolin.app.teams.widget.SelectableTeamView_;
import com.dalnolin.app.widget.SimpleHeader;
import com.dalnolin.app.widget.SimpleHeader_;
import com.dalnolin.app.widget.base.ListBaseAdapter;
import com.dalnolin.content.GreenDAOLoader;
import com.dalnolin.model.dao.Team;
import com.dalnolin.model.dao.TeamDao;
import com.dalnolin.model.property.Conference;

import java.util.HashSet;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@EFragment(R.layout.fragment_conference)
public class ConferenceFragment extends LoaderFragment<Team> {

    /**
     * Both callbacks get the team id after this fragment's set and the row's checkbox have already
     * been updated.
     */
    public interface Listener {

        void onTeamSelected(Long id);

        void onTeamDeselected(Long id);
    }

    @FragmentArg
    protected Conference conference;
    @ViewById(R.id.listView)
    protected StickyListHeadersListView listView;
    @FragmentArg
    protected HashSet<Long> selectedTeamsIds = new HashSet<>();
    protected ListBaseAdapter<Team> adapter;
    private Listener listener;

    @AfterViews
    protected void init() {
        adapter = new ListBaseAdapter<Team>() {
            @Override
            public long getItemId(int position) {
                return getItem(position).getId();
            }

            @Override
            public View getItemView(int position, View convertView, ViewGroup parent) {
                SelectableTeamView view = (SelectableTeamView) convertView;
                if (view == null) {
                    view = SelectableTeamView_.build(parent.getContext());
                }
                Team team = getItem(position);
                // Checked state is set on every bind, because a recycled view still carries the
                // checkbox state of the row it last showed.
                view.getCheckBox().setChecked(selectedTeamsIds.contains(team.getId()));
                view.setItem(team);
                return view;
            }

            @Override
            public long getHeaderId(int i) {
                // The header id is the division's hash, so neighbouring teams of the same division
                // share one header; the loader's division ordering keeps each division in one
                // block.
                return getItem(i).getDivision().hashCode();
            }

            @Override
            public View getHeaderView(int position, View convertView, ViewGroup parent) {
                SimpleHeader header = (SimpleHeader) convertView;
                if (header == null) {
                    header = SimpleHeader_.build(parent.getContext());
                }
                // The header text comes from the division of the team at this position, which is
                // the first team of its block when the header is drawn.
                header.setItem(getItem(position).getDivision());
                return header;
            }
        };
        listView.setAdapter(adapter);
        // Uses loader id 0 with no arguments and this fragment as callback, so the LoaderManager
        // calls onCreateLoader and onLoadFinished below.
        getLoaderManager().initLoader(0, null, this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                SelectableTeamView view = (SelectableTeamView) v;
                Team team = view.getItem();
                // If team 7 is in the set it is removed, unchecked and reported through
                // onTeamDeselected(7); otherwise it is added, checked and reported through
                // onTeamSelected(7). Only the tapped row's checkbox changes, with no adapter
                // refresh.
                if (selectedTeamsIds.contains(team.getId())) {
                    selectedTeamsIds.remove(team.getId());
                    view.getCheckBox().setChecked(false);
                    if (listener != null) {
                        listener.onTeamDeselected(team.getId());
                    }
                } else {
                    selectedTeamsIds.add(team.getId());
                    view.getCheckBox().setChecked(true);
                    if (listener != null) {
                        listener.onTeamSelected(team.getId());
                    }
                }
            }
        });
    }

    @Override
    public Loader<List<Team>> onCreateLoader(int id, Bundle args) {
        DalnoLinApplication app = (DalnoLinApplication) getActivity().getApplication();
        GreenDAOLoader.Builder<Team> builder = new GreenDAOLoader.Builder<>();
        // Matches the Conference column against the enum's description text and Type against
        // "SEASON", then sorts by division and name, which the header grouping relies on.
        builder.context(getActivity())
                .where(TeamDao.Properties.Conference.eq(conference.getDescription()),
                        TeamDao.Properties.Type.eq("SEASON"))
                .orderAsc(TeamDao.Properties.Division, TeamDao.Properties.Name)
                .dao(app.getDaoSession().getTeamDao()).entityClass(Team.class);
        return builder.build();
    }

    @Override
    public void onLoadFinished(Loader<List<Team>> loader, List<Team> data) {
        // An empty result hides the list with INVISIBLE, which keeps its layout space; the adapter
        // still gets the empty list.
        if (data.size() == 0) {
            listView.setVisibility(View.INVISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
        }
        adapter.setData(data);
    }

    public Listener getListener() {
        return listener;
    }

    /**
     * A plain field, not a fragment argument; TeamsFragment sets it on each page it creates.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

}
