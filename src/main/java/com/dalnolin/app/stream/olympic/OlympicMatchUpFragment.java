/*
 * Shows the matchup statistics of one Olympic match as a list. The list has a pinned top row that
 * combines a score row and a quarter-stats view, then a header row, then one row per matchup.
 * Matchup rows come from a loader that queries the local greenDAO store; creating that loader
 * starts Firebase matchup updates, and onDestroy stops them. The match and its scores are reloaded
 * on an IO thread in init, on every resume and whenever an event reports a changed Sportradar id
 * for this match, and the result is applied on the main thread. EventBus registration happens in
 * init and is undone in onDestroy.
 */
package com.dalnolin.app.stream.olympic;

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
import android.widget.LinearLayout;

import com.dalnolin.R;
import com.dalnolin.app.base.BaseClickAction;
import com.dalnolin.app.base.LoaderFragment;
import com.dalnolin.app.scores.widget.OlympicScoreViewHolder;
import com.dalnolin.app.stream.ScoreItemUpdatesWrap;
import com.dalnolin.app.stream.base.MatchUpWrap;
import com.dalnolin.app.stream.widget.MatchUpView;
import com.dalnolin.app.stream.widget.TeamStatsHeader;
import com.dalnolin.app.stream.widget.olympic.OlympicQuarterStatsView;
import com.dalnolin.app.widget.base.BaseListAdapter;
import com.dalnolin.content.GreenDAOLoader;
import com.dalnolin.databinding.FragmentMatchupBinding;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.MatchWrap;
import com.dalnolin.model.base.Score;
import com.dalnolin.model.entities.OlympicMatch;
import com.dalnolin.model.entities.OlympicMatchUp;
import com.dalnolin.model.entities.OlympicMatchUpDao;
import com.dalnolin.model.entities.OlympicScoreDao;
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

public class OlympicMatchUpFragment extends LoaderFragment<OlympicMatchUp> {


    /**
     * serverId is stored as the match server id, which Firebase updates and event matching are
     * keyed on; id is the local row id used in database queries.
     */
    public static Fragment newInstance(String serverId, long id){

        Fragment fragment = new OlympicMatchUpFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_MATCH_SERVER_ID, serverId);
        bundle.putLong(KEY_MATCH_ID, id);
        fragment.setArguments(bundle);

        return fragment;
    }

    private static final String KEY_MATCH_SERVER_ID = "key_ol_match_server_id";
    private static final String KEY_MATCH_ID = "key_ol_match_id";

    protected String matchServerId;
    protected Long matchId;
    private OlympicMatchUpAdapter adapter = new OlympicMatchUpAdapter();

    private FragmentMatchupBinding binding;
    private OlympicMatch match;
    private ScoreItemUpdatesWrap scoresMatchWrap;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are required because both ids come only from the bundle written by
        // newInstance.
        if(getArguments() == null)throw new NullPointerException("Need use newInstance method");

        matchServerId = getArguments().getString(KEY_MATCH_SERVER_ID);
        // A missing id falls back to 0L, so the queries would look up match id 0.
        matchId = getArguments().getLong(KEY_MATCH_ID, 0L);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_matchup, container, false);
        init();
        return binding.getRoot();
    }

    protected void init() {
        // One score holder and one quarter-stats view are stacked in a vertical LinearLayout,
        // which becomes the adapter's single quarters row at position 0.
        OlympicScoreViewHolder holder = new OlympicScoreViewHolder(binding.listView, true);
        OlympicQuarterStatsView view = new OlympicQuarterStatsView(getContext());
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(holder.itemView);
        layout.addView(view);
        // The refresh runs asynchronously, and setMatch ignores results that arrive while
        // scoresMatchWrap is still null.
        scheduleRefresh();

        scoresMatchWrap = new ScoreItemUpdatesWrap(holder, view);

        adapter.setQuarters(new RecyclerView.ViewHolder(layout) {
        });
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listView.setAdapter(adapter);

        ViewUtils.showProgressView(getActivity(), binding.progressView, binding.listView);
        // Loader id 0 is the only loader this fragment uses; onCreateLoader ignores the id and
        // args.
        getLoaderManager().initLoader(0, null, this);
        // The isRegistered check keeps init from registering twice if the view is created again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        scheduleRefresh();
    }

    @Override
    public void onDestroy() {
        // Pairs with startMatchUpUpdates in onCreateLoader, using the same server id.
        FirebaseHelper.OLYMPIC().stopMatchUpUpdates(matchServerId);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public Loader<List<OlympicMatchUp>> onCreateLoader(int id, Bundle args) {
        // The value returned by startMatchUpUpdates is handed to the loader together with matchId,
        // so loader creation also starts the Firebase updates for this match.
        return new GreenDAOLoader<OlympicMatchUp>(getContext(), OlympicMatchUp.class, FirebaseHelper.OLYMPIC().startMatchUpUpdates(matchServerId, matchId.longValue()), matchId) {
            @Override
            protected List<OlympicMatchUp> loadData() {
                // Keeps matchups of this match where at least one team value is non-zero, in
                // ascending Rating order; a row with home 0 and away 0 is dropped, and a row with
                // home 3 and away 0 is kept.
                List<OlympicMatchUp> data = Session.get().getOlympicMatchUpDao().queryBuilder()
                        .where(OlympicMatchUpDao.Properties.MatchId.eq(OlympicMatchUpFragment.this.matchId))
                        .whereOr(OlympicMatchUpDao.Properties.AwayTeamValue.notEq(0), OlympicMatchUpDao.Properties.HomeTeamValue.notEq(0))
                        .orderAsc(OlympicMatchUpDao.Properties.Rating).list();
                // The getters are called only to resolve each matchup's match and team relations
                // inside loadData; their return values are discarded.
                for (OlympicMatchUp item : data) {
                    item.getMatch().getAwayTeam();
                    item.getMatch().getHomeTeam();
                }
                return data;
            }
        };
    }

    @Override
    public void onLoadFinished(Loader<List<OlympicMatchUp>> loader, List<OlympicMatchUp> data) {
        ViewUtils.hideProgressView(getActivity(), binding.progressView, binding.listView);
        // The progress view is hidden even when data is null, so a null result leaves an empty
        // list without a spinner.
        if (data == null) return;
        ArrayList<MatchUpWrap> wrappers = new ArrayList<>();

        if (!data.isEmpty()) {
            // The first matchup is wrapped once as the header row, then every matchup, including
            // the first, is added as a normal row. For example, three matchups give four wrappers.
            wrappers.add(new MatchUpWrap(data.get(0), true));
        }

        for (int i = 0; i < data.size(); i++) {
            wrappers.add(new MatchUpWrap(data.get(i)));
        }

        adapter.setData(wrappers);
    }

    protected void scheduleRefresh() {
        // Emits the match with all of its scores, or drops any error silently through the empty
        // error handler.
        Single.<MatchWrap<OlympicMatch>>create(optional -> {
            OlympicMatch current;
            // Locks on the fragment so that concurrent refreshes share one match instance: the
            // first call loads it by matchId, and later calls refresh the same entity from the
            // store.
            synchronized (this) {
                if (match != null) {
                    this.match.refresh();
                } else {
                    this.match = Session.get().getOlympicMatchDao().load(matchId);
                }
                current = match;
            }
            MatchWrap<OlympicMatch> wrap = new MatchWrap<>();
            wrap.match = current;
            // The score list goes through a raw List cast so that the query result can be stored
            // in the List<Score> field.
            wrap.scores = (List<Score>) (List) Session.get().getOlympicScoreDao().queryBuilder().where(OlympicScoreDao.Properties.MatchId.eq(current.getId())).list();
            optional.onSuccess(wrap);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                (MatchWrap<OlympicMatch> optional) -> setMatch(optional),
                throwable -> {
                    /*ignored do nothing*/
                }
        );
    }

    void setMatch(MatchWrap<OlympicMatch> optional) {
        // Results can arrive before init has created scoresMatchWrap, and those results are
        // discarded.
        if(scoresMatchWrap == null)return;
        scoresMatchWrap.setMatch(optional);
    }

    @Subscribe
    public void onEvent(DataChangedEvent event) {
        if (event == null) return;
        if (event instanceof MatchSportradarIdChangedEvent) {
            MatchSportradarIdChangedEvent matchEvent = (MatchSportradarIdChangedEvent) event;
            // Only Olympic match events whose Sportradar id equals this fragment's server id
            // trigger a refresh.
            if (matchEvent.getEntityClass() == OlympicMatch.class) {
                if (matchEvent.getMatchSportRadarId().equals(matchServerId)) {
                    scheduleRefresh();
                }
            }
        }
    }


    /**
     * Prepends the optional quarters row to the base list. When quarters is set, adapter position
     * p shows list item p - 1, so with four wrappers the count is five and position 1 holds the
     * header.
     */
    public static class OlympicMatchUpAdapter extends BaseListAdapter<MatchUpWrap, BaseClickAction> {

        private final int QUARTER_VIEW_TYPE = Integer.MIN_VALUE;
        private final int HEADER_VIEW_TYPE = Integer.MAX_VALUE;

        private RecyclerView.ViewHolder quarters;

        public OlympicMatchUpAdapter() {
        }

        public void setQuarters(RecyclerView.ViewHolder quarters) {
            this.quarters = quarters;
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 belongs to the quarters row only when one has been set; otherwise the
            // list starts directly with its items.
            if (quarters != null && position == 0) {
                return QUARTER_VIEW_TYPE;
            }
            if(this.getItem(position).isHeader){
                return HEADER_VIEW_TYPE;
            }else {
                return super.getItemViewType(position);
            }

        }

        @Override
        public int getItemCount() {
            return quarters != null ? super.getItemCount() + 1 : super.getItemCount();
        }

        @Override
        public MatchUpWrap getItem(int position) {
            // Shifts by one to skip the quarters row; position 0 is never passed here for bound
            // rows because onBindViewHolder returns early for it.
            return super.getItem(quarters != null ? position - 1 : position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == QUARTER_VIEW_TYPE) {
                // The same holder instance set through setQuarters is returned each time, so the
                // list can show only one quarters row.
                return quarters;
            } else if (viewType == HEADER_VIEW_TYPE){
                return onCreateHeaderViewHolder(parent);
            }else {

                MatchUpView matchUpView = new MatchUpView(parent.getContext());
                // The parent's layout params are copied, then the width is forced to match the
                // parent and the height to wrap the content.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(parent.getLayoutParams());
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                matchUpView.setLayoutParams(params);
                return new RecyclerView.ViewHolder(matchUpView) {
                };

            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The quarters row and the header row carry their own views and need no binding from
            // the item list.
            if (getItemViewType(position) == QUARTER_VIEW_TYPE) {
                return;
            }else if(getItemViewType(position) == HEADER_VIEW_TYPE){
                return;
            }
            ((MatchUpView) holder.itemView).setItem(getItem(position).matchUp);
        }

        private RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            TeamStatsHeader teamStatsHeader = new TeamStatsHeader(parent.getContext());

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(parent.getLayoutParams());
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            teamStatsHeader.setLayoutParams(params);
            return new RecyclerView.ViewHolder(teamStatsHeader) {
            };
        }

        @Override
        public long getItemId(int position) {
            // Stable ids come from the matchup entity's id, so the header row and that matchup's
            // own row share an id.
            return getItem(position).matchUp.getId();
        }
    }
}
