/*
 * Base fragment for a match box score list, with sport-specific subclasses. The factory methods
 * store the match server id and the local match id as arguments, which onCreateView reads before
 * inflating the bound layout. The chosen team id survives recreation through the saved state.
 * After a load the fragment may show a two-button chooser whose buttons set the team id and
 * restart the loader.
 */
package com.dalnolin.app.stream.base;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnolin.R;
import com.dalnolin.app.base.LoaderFragment;
import com.dalnolin.app.stream.mlb.MLBBoxScoreFragment;
import com.dalnolin.app.stream.nba.NBABoxScoreFragment;
import com.dalnolin.app.stream.nfl.NFLBoxScoreFragment;
import com.dalnolin.databinding.FragmentBoxscoreBinding;
import com.dalnolin.model.base.BoxScoreValue;
import com.dalnolin.model.base.Match;

import java.util.List;

public abstract class BoxScoreFragment<T extends BoxScoreValue> extends LoaderFragment<T> {
    private static final String KEY_MATCH_SERVER_ID = "key_match_server_id";
    private static final String KEY_MATCH_ID = "key_match_id";
    private static final String KEY_TEAM_ID = "key_team_id";
    protected FragmentBoxscoreBinding binding;
    protected String matchServerId;
    protected long matchId;
    protected Match match;
    protected long teamId;

    /**
     * The three factories differ only in the concrete subclass they create; each stores the same
     * two arguments.
     */
    public static Fragment newInstanceNBA(String mathServerId, long matchId) {
        return newInstance(new NBABoxScoreFragment(), mathServerId, matchId);
    }

    public static Fragment newInstanceMLB(String mathServerId, long matchId) {
        return newInstance(new MLBBoxScoreFragment(), mathServerId, matchId);
    }

    public static Fragment newInstanceNFL(String mathServerId, long matchId) {
        return newInstance(new NFLBoxScoreFragment(), mathServerId, matchId);
    }

    private static Fragment newInstance(Fragment fragment, String mathServerId, long matchId) {
        Bundle args = new Bundle();
        args.putString(KEY_MATCH_SERVER_ID, mathServerId);
        args.putLong(KEY_MATCH_ID, matchId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Arguments are required, so a fragment built with a plain constructor fails here instead
        // of reading missing ids.
        if (getArguments() == null) throw new NullPointerException("Need use newInstance method");

        matchServerId = getArguments().getString(KEY_MATCH_SERVER_ID);
        matchId = getArguments().getLong(KEY_MATCH_ID, 0);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_boxscore, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On a fresh start teamId keeps its default of 0; after recreation the previously chosen
        // team is restored before init runs.
        if (savedInstanceState != null) {
            teamId = savedInstanceState.getLong(KEY_TEAM_ID);
        }
        init();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putLong(KEY_TEAM_ID, teamId);
        super.onSaveInstanceState(outState);
    }

    protected void init() {
        binding.recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onLoadFinished(Loader<List<T>> loader, List<T> data) {
        // Stops any running scroll.
        binding.recyclerView.stopScroll();

        // The chooser is set up only when the subclass allows it and the load returned rows. It is
        // set up only once, because a visible chooser already has its buttons wired.
        if (!showTeamChooser() || data == null || data.size() == 0) return;

        if (binding.chooserLayout.getVisibility() == View.VISIBLE) return;

        initTeamChooser();
    }

    private void initTeamChooser() {
        // Without a match there are no team names, so the chooser stays hidden until match holds a
        // value and a later load finishes.
        if (match == null) return;
        binding.awayTeam.setText(match.getAwayTeam().getName());
        binding.awayTeam.setOnClickListener((v) -> {
            setTeamId(match.getAwayTeam().getId());
        });
        binding.homeTeam.setText(match.getHomeTeam().getName());
        binding.homeTeam.setOnClickListener((v) -> {
            setTeamId(match.getHomeTeam().getId());
        });
        binding.chooserLayout.setVisibility(View.VISIBLE);
    }

    public void setTeamId(Long id) {
        teamId = id;
        // Restarting loader 0 drops the current load so the data are loaded again after teamId
        // changes; the list then jumps back to its first row.
        getLoaderManager().restartLoader(0, null, this);
        binding.recyclerView.scrollToPosition(0);
    }

    /**
     * Hook for subclasses; returning false keeps the chooser hidden.
     */
    protected boolean showTeamChooser() {
        return true;
    }
}
