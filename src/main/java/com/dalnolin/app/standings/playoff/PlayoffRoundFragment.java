/*
 * Lists the playoff series of one league round, given through newInstance, in a recycler with a
 * column header above it. onCreate reads the arguments and starts loader 0. onCreateLoader builds
 * a GreenDAOLoader that queries the league's series table for that round. onLoadFinished sizes the
 * header to the longest match list, swaps the progress view for either the list or the empty view,
 * and hands the rows to the adapter. The adapter outlives each view, so onDestroyView drops the
 * header and the recyclers registered with the adapter.
 */
package com.dalnolin.app.standings.playoff;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalnolin.R;
import com.dalnolin.app.base.LoaderFragment;
import com.dalnolin.app.teams.TeamInfoActivity;
import com.dalnolin.content.GreenDAOLoader;
import com.dalnolin.databinding.FragmentPlayoffRoundBinding;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.base.PlayoffSeriesEntity;
import com.dalnolin.model.entities.MLBPlayoffSeries;
import com.dalnolin.model.entities.NBAPlayoffSeries;
import com.dalnolin.model.entities.NFLPlayoffSeries;
import com.dalnolin.model.property.League;
import com.dalnolin.util.Session;
import com.dalnolin.util.ViewUtils;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.WhereCondition;

public class PlayoffRoundFragment extends LoaderFragment<PlayoffSeriesEntity> {

    private final static String KEY_LEAGUE = "league_key";
    private final static String KEY_ROUND = "round_key";

    protected League league;
    protected int round;

    /**
     * Created with the fragment, so it survives view recreation. A team click opens
     * TeamInfoActivity only while a context is available.
     */
    private final PlayoffsAdapter adapter = new PlayoffsAdapter(team -> {
        if (getContext() != null) {
            startActivity(TeamInfoActivity.intent(getContext(), team));
        }
    });

    private FragmentPlayoffRoundBinding binding;
    protected ViewHeaderPlayoff headerPlayoff;

    public static Fragment newInstance(League league, int round) {
        Fragment fragment = new PlayoffRoundFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_LEAGUE, league);
        bundle.putInt(KEY_ROUND, round);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are required; without newInstance, league and round would be unset.
        if (getArguments() == null) {
            throw new NullPointerException("Need use newInstance method");
        }
        league = (League) getArguments().getSerializable(KEY_LEAGUE);
        round = getArguments().getInt(KEY_ROUND);

        // Loader id 0, with this fragment as callbacks, started in onCreate before any view
        // exists.
        getLoaderManager().initLoader(0, null, this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_playoff_round, container, false);

        viewInit();
        return binding.getRoot();
    }

    protected void viewInit() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);

        // The header is built in code and inserted at index 0 of the layout, ahead of its other
        // children.
        headerPlayoff = new ViewHeaderPlayoff(getContext());
        headerPlayoff.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        binding.linearLayout.addView(headerPlayoff, 0);

        // Registers the header's own recycler in the adapter's scrollRecyclers, which
        // onDestroyView clears again.
        adapter.addedRowForScroll(headerPlayoff.getRecyclerView(), "default", false);

        binding.emptyViewLayout.textView.setText(getResources().getString(R.string.no_data_available));
        binding.emptyViewLayout.leagueIcon.setImageResource(getLeagueImageRes(league));
    }

    private int getLeagueImageRes(League league) {
        switch (league) {
            case NBA:
                return R.drawable.ic_nba;
            case MLB:
                return R.drawable.ic_mlb;
            case NFL:
                return R.drawable.ic_nfl;
            default:
                // Leagues other than NBA, MLB and NFL have no icon and fail here.
                throw new IllegalArgumentException("Don't have logo for this league " + league.name());
        }
    }

    @Override
    public void onDestroyView() {
        // Drops references to the destroyed view's header and recyclers, because the adapter lives
        // on with the fragment.
        headerPlayoff = null;
        adapter.scrollRecyclers.clear();
        super.onDestroyView();
    }

    @Override
    public Loader<List<PlayoffSeriesEntity>> onCreateLoader(int id, Bundle args) {
        // Entity class per league, handed to the loader together with the semaphore from
        // startSeriesUpdates.
        Class<? extends PlayoffSeriesEntity> entityClazz;
        switch (league) {
            case NBA:
                entityClazz = NBAPlayoffSeries.class;
                break;
            case MLB:
                entityClazz = MLBPlayoffSeries.class;
                break;
            case NFL:
                entityClazz = NFLPlayoffSeries.class;
                break;
            default:
                throw new IllegalArgumentException();
        }
        return new GreenDAOLoader<PlayoffSeriesEntity>(getContext(), entityClazz,
                FirebaseHelper.getHelper(league).startSeriesUpdates()) {
            @Override
            protected List<PlayoffSeriesEntity> loadData() {
                AbstractDao<? extends PlayoffSeriesEntity, ?> dao;
                switch (league) {
                    case NBA:
                        dao = Session.get().getNBAPlayoffSeriesDao();
                        break;
                    case MLB:
                        dao = Session.get().getMLBPlayoffSeriesDao();
                        break;
                    case NFL:
                        dao = Session.get().getNFLPlayoffSeriesDao();
                        break;
                    default:
                        throw new IllegalArgumentException();
                }
                // A raw SQL condition with the round bound as its parameter. Series come oldest
                // DATE_TIME first, with ties broken by SPORT_RADAR_ID.
                List<PlayoffSeriesEntity> list = (List<PlayoffSeriesEntity>) dao.queryBuilder()
                        .where(new WhereCondition.StringCondition("ROUND=?", round))
                        .orderRaw("DATE_TIME ASC, SPORT_RADAR_ID ASC")
                        .list();
                // Touches each series' matches inside the loader, so they are loaded before the
                // list reaches onLoadFinished, which reads them again.
                for (PlayoffSeriesEntity entity : list) {
                    entity.getMatches();
                }
                return list;
            }
        };
    }

    @Override
    public void onLoadFinished(Loader<List<PlayoffSeriesEntity>> loader, List<PlayoffSeriesEntity> data) {
        // The header column count is the longest match list of any series. Series with 3, 5 and 2
        // matches give 5, and an empty result gives 0.
        int rows = 0;
        for (PlayoffSeriesEntity game : data) {
            if (game.getMatches().size() > rows) {
                rows = game.getMatches().size();
            }
        }

        headerPlayoff.initColumns(rows);

        // An empty result shows the empty view and hides the header. Otherwise the list and header
        // are shown and the empty view is hidden.
        if (data.size() == 0) {
            ViewUtils.hideProgressView(getActivity(), binding.progressView, binding.emptyViewLayout.emptyView);
            headerPlayoff.setVisibility(View.GONE);
        } else {
            ViewUtils.hideProgressView(getActivity(), binding.progressView, binding.recyclerView);
            binding.emptyViewLayout.emptyView.setVisibility(View.GONE);
            headerPlayoff.setVisibility(View.VISIBLE);
        }
        adapter.setData(data);
    }
}
