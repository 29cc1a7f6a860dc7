/*
 * Shows the teams of one league in a three-column grid and toggles following when a tile is
 * tapped. A loader reads that league's season teams from the local DAO store and hands them to a
 * sectioned adapter. Sections are off for Olympic teams. While the Firebase helper for the league
 * is still loading teams, a progress view covers the list. A shadow above the list appears once
 * the grid has scrolled off its top. The league comes only from the arguments set by newInstance,
 * which onCreate requires.
 */
package com.dalnolin.app.teams.choose;

import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.Loader;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnolin.R;
import com.dalnolin.app.base.LoaderFragment;
import com.dalnolin.content.GreenDAOLoader;
import com.dalnolin.databinding.FragmentTeamsListBinding;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.entities.Team;
import com.dalnolin.model.entities.TeamDao;
import com.dalnolin.model.property.League;
import com.dalnolin.model.property.TeamType;
import com.dalnolin.util.Session;
import com.dalnolin.util.ViewUtils;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class TeamsListFragment extends LoaderFragment<Team> {
    private static final String KEY_LEAGUE = "league_key";

    private FragmentTeamsListBinding binding;

    private League league;

    public static Fragment newInstance(League league) {
        Fragment fragment = new TeamsListFragment();

        Bundle args = new Bundle();
        args.putSerializable(KEY_LEAGUE, league);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onDestroyView() {
        // Binding is cleared here so that late callbacks can tell the view is gone and skip their
        // UI work.
        binding.unbind();
        binding = null;

        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() == null) {
            throw new NullPointerException("Need use newInstance method");
        }
        league = (League) getArguments().getSerializable(KEY_LEAGUE);

        // The adapter is a field initializer, so it exists before onCreate runs. Sections are
        // configured before any data arrives.
        adapter.setSectionsEnabled(isHeadersEnabled());

        // Starts the loader in onCreate, not with the view, so the loader belongs to the fragment
        // and its data survives view recreation.
        getLoaderManager().initLoader(0, null, this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_teams_list, container, false);
        binding = DataBindingUtil.bind(view);
        return view;
    }

    private final TeamsSectionsAdapter adapter = new TeamsSectionsAdapter();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Task 1 only blocks on the Firebase team load to decide when to hide the progress view.
        // The list itself is filled by the loader.
        getAsyncTasksHelper().newTask(1, new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                ViewUtils.showProgressView(getContext(), binding.progressView, binding.listView);
            }

            @Override
            protected Void doInBackground(Void... params) {
                FirebaseHelper fbHelper = FirebaseHelper.getOrCreateHelper(league);
                fbHelper.waitTeamsLoading();
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // The view may have been destroyed while waiting, and then binding is null.
                if (binding == null) {
                    return;
                }
                ViewUtils.hideProgressView(getContext(), binding.progressView, binding.listView);
            }
        });

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        binding.listView.setLayoutManager(layoutManager);

        adapter.setOnItemClickListener((team, action) -> {
            switch (action) {
                case CLICK:
                    new ToggleFollowingTask(this, team).execute();
                    break;
            }
        });

        binding.listView.setAdapter(adapter);

        binding.listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The shadow is shown once the grid has scrolled. Item 0 being first visible with
                // top -12 shows it, top 0 hides it, and a later item being first always shows it.
                StaggeredGridLayoutManager layoutManager = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager());

                int[] firstVisibleItemPositions = layoutManager.findFirstVisibleItemPositions(new int[layoutManager.getSpanCount()]);

                if (firstVisibleItemPositions[0] == 0) {
                    View view = layoutManager.findViewByPosition(0);
                    if (view == null){
                        shadowEnable(false);
                    } else {
                        int top = view.getTop();

                        shadowEnable(top < 0);
                    }
                } else {
                    shadowEnable(true);
                }
            }
        });
    }

    private boolean isHeadersEnabled() {
        // Every league except OLYMPIC groups its teams under section headers.
        switch (league) {
            case OLYMPIC:
                return false;
            default:
                return true;
        }
    }

    @Override
    public Loader<List<Team>> onCreateLoader(int id, Bundle args) {
        // The loader is given the result of startTeamUpdates for this league. Calling it here
        // starts remote team updates each time a loader is created.
        return new GreenDAOLoader<Team>(getContext(), Team.class,
                FirebaseHelper.getOrCreateHelper(league).startTeamUpdates()) {
            @Override
            protected List<Team> loadData() {
                QueryBuilder<Team> qb = Session.get().getTeamDao().queryBuilder();
                // Only season teams of this league are returned. For MLB the order is "CONFERENCE
                // ASC, DIVISION ASC, NAME ASC", and for other leagues it is "DIVISION ASC, NAME
                // ASC".
                qb.where(TeamDao.Properties.Type.eq(TeamType.SEASON), TeamDao.Properties.League.eq(league));
                String divisionOrder = "";
                if (league == League.MLB) {
                    divisionOrder += "CONFERENCE ASC, ";
                }
                divisionOrder += "DIVISION ASC, NAME ASC";
                qb.orderRaw(divisionOrder);
                return qb.list();
            }
        };
    }

    private void shadowEnable(boolean enable){
        if(enable){
            binding.shadow.setVisibility(View.VISIBLE);
        }else {
            binding.shadow.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadFinished(Loader<List<Team>> loader, List<Team> data) {
        // An empty result makes the list INVISIBLE rather than GONE, so it keeps its space. The
        // adapter still gets the empty list, which clears old tiles.
        if (data.size() == 0) {
            binding.listView.setVisibility(View.INVISIBLE);
        } else {
            binding.listView.setVisibility(View.VISIBLE);
        }
        adapter.setData(data);
    }
}
