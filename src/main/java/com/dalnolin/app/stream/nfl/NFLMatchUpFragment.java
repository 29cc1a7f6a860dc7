/*
 * Shows the matchups of one NFL match as a list: a quarter-by-quarter stats view first, then a
 * header, then one row per matchup. newInstance stores the server id and the local id, which
 * onCreateView reads before init sets up the list, starts the loader and registers on the
 * EventBus. The loader reads matchups from the local greenDAO database and is tied to the Firebase
 * matchup feed started in onCreateLoader and stopped in onDestroy. Separately, scheduleRefresh
 * loads the match and its scores on an IO thread and hands them to the quarter stats view through
 * scoresMatchWrap.
 */
package com.dalnolin.app.stream.nfl;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnolin.R;
import com.dalnolin.app.base.BaseClickAction;
import com.dalnolin.app.base.LoaderFragment;
import com.dalnolin.app.stream.ScoreItemUpdatesWrap;
import com.dalnolin.app.stream.base.MatchUpWrap;
import com.dalnolin.app.stream.widget.MatchUpView;
import com.dalnolin.app.stream.widget.TeamStatsHeader;
import com.dalnolin.app.stream.widget.base.QuarterStatsView;
import com.dalnolin.app.stream.widget.nfl.NFLQuarterStatsView;
import com.dalnolin.app.teams.TeamInfoActivity;
import com.dalnolin.app.widget.base.BaseListAdapter;
import com.dalnolin.content.GreenDAOLoader;
import com.dalnolin.databinding.FragmentMatchupBinding;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.MatchWrap;
import com.dalnolin.model.base.Match;
import com.dalnolin.model.entities.NFLMatch;
import com.dalnolin.model.entities.NFLMatchUp;
import com.dalnolin.model.entities.NFLMatchUpDao;
import com.dalnolin.model.entities.NFLScoreDao;
import com.dalnolin.util.Session;
import com.dalnolin.util.ViewUtils;
import com.dalnolin.util.events.DataChangedEvent;
import com.dalnolin.util.events.MatchSportradarIdChangedEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NFLMatchUpFragment extends LoaderFragment<NFLMatchUp> {

    /**
     * Bundle keys written by newInstance and read back in onCreateView.
     */
    private static final String KEY_MATCH_ID = "key_nfl_match_id";
    private static final String KEY_MATCH_SERVER_ID = "key_nfl_match_server_id";
    private FragmentMatchupBinding binding;
    private NFLMatchUpAdapter adapter = new NFLMatchUpAdapter();
    /**
     * Cached match entity, guarded by the fragment's monitor in scheduleRefresh: loaded on the
     * first refresh and re-read from the database on later ones.
     */
    private NFLMatch match;
    protected Long matchId;
    protected String matchServerId;
    /**
     * Feeds match and score updates to the quarter stats view; it is null until init runs, which
     * setMatch checks for.
     */
    private ScoreItemUpdatesWrap scoresMatchWrap;

    /**
     * Supplies the arguments onCreateView requires: sportRadarId becomes matchServerId for the
     * Firebase feed, and matchId selects the local rows.
     */
    public static Fragment newInstance(String sportRadarId, long matchId) {

        Bundle args = new Bundle();
        args.putString(KEY_MATCH_SERVER_ID, sportRadarId);
        args.putLong(KEY_MATCH_ID, matchId);

        Fragment fragment = new NFLMatchUpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without arguments neither id is known, so a fragment created with the plain constructor
        // fails here.
        if (getArguments() == null) {
            throw new NullPointerException("Need use newInstance method");
        }
        matchServerId = getArguments().getString(KEY_MATCH_SERVER_ID);
        // Falls back to 0 when the key is absent.
        matchId = getArguments().getLong(KEY_MATCH_ID, 0L);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_matchup, container, false);
        init();
        return binding.getRoot();
    }

    protected void init() {
        QuarterStatsView quarterStatsView = new NFLQuarterStatsView(getContext());
        // Opens the team screen only while attached, since getContext returns null once the
        // fragment is detached.
        quarterStatsView.setTeamClickListener(team -> {
            if(getContext() != null) {
                startActivity(TeamInfoActivity.intent(getContext(), team));
            }
        });
        scheduleRefresh();
        // One wrap is kept around the quarter view so that every later refresh updates the same
        // view.
        scoresMatchWrap = new ScoreItemUpdatesWrap(null, quarterStatsView);
        quarterStatsView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The quarter view is handed to the adapter as a ready-made holder, which makes it
        // position 0 of the list.
        adapter.setQuarters(new RecyclerView.ViewHolder(quarterStatsView) {});
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listView.setAdapter(adapter);
        // The progress view stays visible until onLoadFinished hides it.
        ViewUtils.showProgressView(getActivity(), binding.progressView, binding.listView);
        getLoaderManager().initLoader(0, null, this);
        // init runs on every onCreateView, so registration is guarded to avoid registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Re-reads the match and its scores each time the fragment returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        scheduleRefresh();
    }

    @Override
    public void onDestroy() {
        // Stops the Firebase feed that onCreateLoader started for the same server id.
        FirebaseHelper.NFL().stopMatchUpUpdates(matchServerId);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public Loader<List<NFLMatchUp>> onCreateLoader(int id, final Bundle args) {
        // The matchup feed is started at the moment the loader is created, and it is passed in
        // together with the entity class and the match id.
        return new GreenDAOLoader<NFLMatchUp>(
                getContext(),
                NFLMatchUp.class,
                FirebaseHelper.NFL().startMatchUpUpdates(matchServerId, matchId),
                matchId
        ) {
            @Override
            protected List<NFLMatchUp> loadData() {
                // Keeps only this match's matchups in which at least one side has a non-zero
                // value, lowest rating first.
                List<NFLMatchUp> matchUpList = Session.get().getNFLMatchUpDao()
                        .queryBuilder()
                        .where(NFLMatchUpDao.Properties.MatchId.eq(NFLMatchUpFragment.this.matchId))
                        .whereOr(NFLMatchUpDao.Properties.AwayTeamValue.notEq(0), NFLMatchUpDao.Properties.HomeTeamValue.notEq(0))
                        .orderAsc(NFLMatchUpDao.Properties.Rating)
                        .list();
                // Touching the to-one relations makes greenDAO load and cache the match and both
                // teams here on the loader thread, not later while rows bind on the UI thread.
                for (NFLMatchUp matchUp : matchUpList) {
                    matchUp.getMatch().getAwayTeam();
                    matchUp.getMatch().getHomeTeam();
                }
                return matchUpList;
            }
        };
    }

    @Override
    public void onLoadFinished(Loader<List<NFLMatchUp>> loader, List<NFLMatchUp> data) {
        ViewUtils.hideProgressView(getActivity(), binding.progressView, binding.listView);
        // A null result leaves the current list in place; the progress view is already hidden.
        if (data == null) {
            return;
        }
        // The first matchup is added twice, once flagged as the header and once as a normal row.
        // For three matchups the adapter gets four entries, shown at positions 1 to 4 after the
        // quarter view.
        ArrayList<MatchUpWrap> matchUpWraps = new ArrayList<>();
        if (!data.isEmpty()) {
            matchUpWraps.add(new MatchUpWrap(data.get(0), true));
        }
        for (int i = 0; i < data.size(); i++) {
            matchUpWraps.add(new MatchUpWrap(data.get(i)));
        }
        adapter.setData(matchUpWraps);
    }

    protected void scheduleRefresh() {
        // Runs on an IO thread and delivers to the main thread; errors are swallowed by the empty
        // handler.
        Single.<MatchWrap<NFLMatch>>create(subscriber -> {
            NFLMatch current;
            // Synchronized on the fragment so that refreshes overlapping from init, onResume and
            // events do not load or refresh the shared match at the same time.
            synchronized (this) {
                if (match != null) {
                    match.refresh();
                } else {
                    match = Session.get().getNFLMatchDao().load(matchId);
                }
                current = match;
            }
            // When no match row exists for matchId, the Single never emits and setMatch is not
            // called.
            if (current == null) {
                return;
            }
            MatchWrap<NFLMatch> matchWrap = new MatchWrap<>();
            matchWrap.match = current;
            // Scores are queried fresh on each refresh; the raw cast adapts the score list to the
            // wrap's field type.
            matchWrap.scores = (List) Session.get().getNFLScoreDao().queryBuilder()
                    .where(NFLScoreDao.Properties.MatchId.eq(current.getId()))
                    .list();
            subscriber.onSuccess(matchWrap);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setMatch, throwable -> {
                });
    }

    /**
     * Main-thread callback of scheduleRefresh.
     */
    void setMatch(MatchWrap<NFLMatch> matchWrap) {
        if (scoresMatchWrap != null) {
            scoresMatchWrap.setMatch(matchWrap);
        }

    }

    /**
     * Refreshes only for a server-id change on an NFL match whose id equals this fragment's
     * matchServerId; every other data event is ignored.
     */
    @Subscribe
    public void onEvent(DataChangedEvent event) {
        if (event == null) {
            return;
        }
        if (event instanceof MatchSportradarIdChangedEvent) {
            final MatchSportradarIdChangedEvent matchSportradarIdChangedEvent = (MatchSportradarIdChangedEvent) event;
            if (matchSportradarIdChangedEvent.getEntityClass() == NFLMatch.class) {
                String sportRadarId = matchSportradarIdChangedEvent.getMatchSportRadarId();
                if (sportRadarId.equals(matchServerId)) {
                    scheduleRefresh();
                }
            }
        }
    }

    /**
     * Adapter that puts an optional fixed quarter view before the data rows; while that view is
     * set, every data position is shifted by one.
     */
    public static class NFLMatchUpAdapter extends BaseListAdapter<MatchUpWrap, BaseClickAction> {

        private RecyclerView.ViewHolder quarters;
        private Match match;
        /**
         * Values at the two ends of the int range mark the two special rows; every other row uses
         * the base adapter's type.
         */
        private final int QUARTER_VIEW_TYPE = Integer.MIN_VALUE;
        private final int HEADER_VIEW_TYPE = Integer.MAX_VALUE;

        public NFLMatchUpAdapter() {
        }

        public void setQuarters(RecyclerView.ViewHolder quarters) {
            this.quarters = quarters;
        }


        @Override
        public int getItemViewType(int position) {
            // Position 0 is reserved for the quarter view; any other position is classified by its
            // wrap's header flag.
            if (quarters != null && position == 0) {
                return QUARTER_VIEW_TYPE;
            }
            if(getItem(position).isHeader){
                return HEADER_VIEW_TYPE;
            }
            return super.getItemViewType(position);
        }

        @Override
        public int getItemCount() {
            // Adds one slot for the quarter view.
            if (quarters != null) {
                return super.getItemCount() + 1;
            }
            return super.getItemCount();
        }

        @Override
        public MatchUpWrap getItem(int position) {
            // Maps list positions to data indices: with the quarter view set, position 1 reads
            // data index 0.
            if (quarters != null) {
                return super.getItem(position - 1);
            } else {
                return super.getItem(position);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == QUARTER_VIEW_TYPE) {
                // The same holder instance is returned every time, because there is only one
                // quarter view.
                return quarters;
            }
            if (viewType == HEADER_VIEW_TYPE) {
                return onCreateHeaderViewHolder(parent);
            }
            MatchUpView view = new MatchUpView(parent.getContext());
            // Copies the parent's layout params, then forces full width and content height.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(parent.getLayoutParams());
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(params);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The quarter view is updated through scoresMatchWrap and the header carries no
            // per-row data, so only matchup rows are bound here.
            if (getItemViewType(position) == QUARTER_VIEW_TYPE) {
                return;
            }
            if (getItemViewType(position) == HEADER_VIEW_TYPE) {
                return;
            }
            final MatchUpWrap itemData = getItem(position);
            ((MatchUpView) holder.itemView).setItem(itemData.matchUp);
        }

        private RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {

            TeamStatsHeader header = new TeamStatsHeader(parent.getContext());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(parent.getLayoutParams());
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            header.setLayoutParams(params);
            return new RecyclerView.ViewHolder(header){};
        }
        public void setMatch(Match match) {
            this.match = match;
        }

        @Override
        public long getItemId(int position) {
            // Row ids come from the wrapped matchup's entity id.
            return getItem(position).matchUp.getId();
        }
    }
}
