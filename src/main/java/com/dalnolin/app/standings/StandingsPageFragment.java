/*
 * Base class for a league's standings list. It inflates a RecyclerView, asks the subclass for its
 * StandingsType and builds a StandingsPageFragmentAdapter with sticky headers. It then starts
 * loader 0, whose result goes to the adapter. Subclasses supply the type and the loader query, and
 * can use addJustDivision to regroup loaded teams.
 */
package com.dalnolin.app.standings;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnolin.R;
import com.dalnolin.app.base.LoaderFragment;
import com.dalnolin.app.teams.TeamInfoActivity;
import com.dalnolin.databinding.FragmentStandingsPageBinding;
import com.dalnolin.model.entities.Team;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.List;

public abstract class StandingsPageFragment extends LoaderFragment<Team> {

    private FragmentStandingsPageBinding binding;
    private StandingsPageFragmentAdapter adapter;
    /**
     * Set in init before initLoader, so subclass loaders can read it while they load data.
     */
    protected StandingsType standingsType;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_standings_page, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    public void init() {
        standingsType = getStandingType();
        adapter = new StandingsPageFragmentAdapter(standingsType);
        adapter.setListener(team -> {
            if (getContext() != null) {
                startActivity(TeamInfoActivity.intent(getContext(), team));
            }
        });
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listView.addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));
        binding.listView.setAdapter(adapter);
        // Must run after standingsType and the adapter are set, since the loader reads the type
        // and onLoadFinished writes to the adapter.
        getLoaderManager().initLoader(0, null, this);

    }

    // Moves the teams of the given division from source into teams
    protected List<Team> addJustDivision(List<Team> teams, List<Team> source, String division) {
        int i = 0;
        while (i < source.size()) {

            Team team = source.get(i);

            // On a match, i is not advanced, because the removal shifts the next team into slot i.
            // For example, with source [A-East, B-East, C-West] and "East", both A and B move and
            // C stays.
            if (team.getDivision().equalsIgnoreCase(division)) {
                teams.add(team);
                source.remove(team);
                continue;
            }
            i++;
        }
        return teams;
    }

    protected abstract StandingsType getStandingType();

    @Override
    public void onLoadFinished(Loader<List<Team>> loader, List<Team> data) {
        adapter.setData(data);
    }
}
