/*
 * Shows an NBA match's team match-up list beneath a row of quarter stats. onCreateView reads the
 * server id and the local match id from the arguments that newInstance set. init then builds the
 * quarter view, wires up the RecyclerView and starts a loader whose query returns the match-ups
 * stored for that match. The loader also receives the result of starting Firebase match-up
 * updates, and onDestroy stops those updates. Separately, scheduleRefresh reloads the match and
 * its scores off the main thread and pushes them into the quarter view; it runs from init, on
 * every resume, and when an event reports that this match's Sportradar id changed.
 */
package com.dalnolin.app.stream.nba;

import android.content.Context;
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
import com.dalnolin.app.stream.widget.nba.NBAQuarterStatsView;
import com.dalnolin.app.teams.TeamInfoActivity;
import com.dalnolin.app.widget.base.BaseListAdapter;
import com.dalnolin.content.GreenDAOLoader;
import com.dalnolin.databinding.FragmentMatchupBinding;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.MatchWrap;
import com.dalnolin.model.base.Match;
import com.dalnolin.model.entities.NBAMatch;
import com.dalnolin.model.entities.NBAMatchUp;
import com.dalnolin.model.entities.NBAMatchUpDao;
import com.dalnolin.model.entities.NBAScoreDao;
import com.dalnolin.util.Session;
import com.dalnolin.util.ViewUtils;
import com.dalnolin.util.events.DataChangedEvent;
import com.dalnolin.util.events.MatchSportradarIdChangedEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.greendao.query.QueryBuilder;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NBAMatchUpFragment extends LoaderFragment<NBAMatchUp> {

    private static final String KEY_MATCH_SERVER_ID = "key_nba_match_server_id";
    private static final String KEY_MATCH_ID = "key_nba_match_id";

    private NBAMatchUpAdapter adapter = new NBAMatchUpAdapter();

    protected Long matchId;
    protected String matchServerId;

    private FragmentMatchupBinding binding;

    /**
     * Cached between refreshes and guarded by the fragment's monitor in scheduleRefresh, because
     * each refresh runs on an I/O thread and several can overlap.
     */
    private NBAMatch match;
    /**
     * Stays null until init creates it, which is why setMatch checks it before use.
     */
    private ScoreItemUpdatesWrap scoresMatchWrap;

    /**
     * The only supported way to build this fragment, since onCreateView throws when the arguments
     * bundle is missing.
     */
    public static Fragment newInstance(String matchServerId, long matchId){
        Fragment fragment = new NBAMatchUpFragment();
        Bundle arg = new Bundle();
        arg.putString(KEY_MATCH_SERVER_ID, matchServerId);
        arg.putLong(KEY_MATCH_ID, matchId);
        fragment.setArguments(arg);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() == null){
            throw new NullPointerException("Need use newInstance method");
        }else {
            matchServerId = getArguments().getString(KEY_MATCH_SERVER_ID);
            // A missing id reads as 0.
            matchId = getArguments().getLong(KEY_MATCH_ID, 0);
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_matchup, container, false);
        init();
        return binding.getRoot();
    }

    protected void init() {
        // The quarter view is built here, not by the adapter, and the same instance is shared by
        // scoresMatchWrap and the adapter's first row, so score updates appear in the list without
        // rebinding.
        NBAQuarterStatsView quarterStatsView = new NBAQuarterStatsView(getContext());
        quarterStatsView.setTeamClickListener(team -> {
            Context context = getContext();
            if (context != null){
                startActivity(TeamInfoActivity.intent(context, team));
            }
        });
        // The result is delivered through the main thread, so it is handled only after init has
        // finished and scoresMatchWrap is assigned.
        scheduleRefresh();
        scoresMatchWrap = new ScoreItemUpdatesWrap(null, quarterStatsView);
        quarterStatsView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        adapter.setQuarters(new RecyclerView.ViewHolder(quarterStatsView) {});
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listView.setAdapter(adapter);

        // The progress view stays visible until onLoadFinished hides it.
        ViewUtils.showProgressView(getActivity(), binding.progressView, binding.listView);
        getLoaderManager().initLoader(0, null, this);
        // The guard keeps a repeated init from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Together with the call in init, a freshly created fragment refreshes twice.
        scheduleRefresh();
    }

    @Override
    public void onDestroy() {
        // Pairs with the startMatchUpUpdates call made when the loader is created.
        FirebaseHelper.NBA().stopMatchUpUpdates(matchServerId);
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public Loader<List<NBAMatchUp>> onCreateLoader(int id, Bundle args) {
        return new GreenDAOLoader<NBAMatchUp>(getContext(), NBAMatchUp.class,
                FirebaseHelper.NBA().startMatchUpUpdates(matchServerId, matchId), matchId) {
            @Override
            protected List<NBAMatchUp> loadData() {
                // Selects this match's rows where at least one team value is non-zero, because
                // greenDAO ANDs the whereOr group with the match condition, and sorts them by
                // lowest Rating first.
                QueryBuilder<NBAMatchUp> queryBuilder = Session.get().getNBAMatchUpDao().queryBuilder()
                        .where(NBAMatchUpDao.Properties.MatchId.eq(matchId))
                        .whereOr(NBAMatchUpDao.Properties.AwayTeamValue.notEq(0),
                                NBAMatchUpDao.Properties.HomeTeamValue.notEq(0))
                        .orderAsc(NBAMatchUpDao.Properties.Rating);
                List<NBAMatchUp> entityList = queryBuilder.list();
                // Calling the team getters makes greenDAO resolve those lazy to-one relations now,
                // so the list handed to the views already carries both teams.
                for (NBAMatchUp matchUp : entityList){
                    /*Лютый костыль для заполнения матча*/
                    if (matchUp.getMatch() != null){
                        matchUp.getMatch().getAwayTeam();
                        matchUp.getMatch().getHomeTeam();
                    }
                }
                return entityList;
            }
        };
    }

    @Override
    public void onLoadFinished(Loader<List<NBAMatchUp>> loader, List<NBAMatchUp> data) {
        ViewUtils.hideProgressView(getActivity(), binding.progressView, binding.listView);
        // A null result leaves the current list untouched but still removes the progress view.
        if (data == null) {
            return;
        }
        // The first match-up is added twice: once flagged as header, which the adapter shows as a
        // TeamStatsHeader row, and once as a normal row. With three match-ups, items holds four
        // entries and the adapter adds the quarter row, for five rows in all.
        List<MatchUpWrap> items = new ArrayList<>();
        if (!data.isEmpty()){
            items.add(new MatchUpWrap(data.get(0), true));
        }
        for (int i = 0; i < data.size(); i++){
            items.add(new MatchUpWrap(data.get(i)));
        }
        adapter.setData(items);
    }

    /**
     * Reads from the database on an I/O thread and delivers the result to setMatch on the main
     * thread. The first successful run loads the match by matchId and keeps it; later runs refresh
     * that same instance in place. If no match exists the Single never emits, and any error is
     * ignored.
     */
    protected void scheduleRefresh() {
        Single.create((Single.OnSubscribe<MatchWrap<NBAMatch>>) s -> {
            NBAMatch current;
            // Here this is the fragment, so overlapping refreshes take turns on the shared match
            // field. The scores query then runs outside the lock on the local copy.
            synchronized (this) {
                if (match != null) {
                    match.refresh();
                }
                else {
                    match = Session.get().getNBAMatchDao().load(matchId);
                }
                current = match;
            }
            if (current == null)
                return;

            MatchWrap<NBAMatch> data = new MatchWrap<>();
            data.match = current;
            // Raw cast: the score entities are stored into the wrap's scores list without a type
            // check.
            data.scores = (List) Session.get().getNBAScoreDao().queryBuilder()
                    .where(NBAScoreDao.Properties.MatchId.eq(current.getId())).list();
            s.onSuccess(data);
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setMatch, e -> {});
    }


    void setMatch(MatchWrap<NBAMatch> data) {
        if (scoresMatchWrap != null){
            scoresMatchWrap.setMatch(data);
        }
    }

    @Subscribe
    public void onEvent(DataChangedEvent event) {
        if (event == null)
            return;

        if (event instanceof MatchSportradarIdChangedEvent) {
            final MatchSportradarIdChangedEvent changeEvent = (MatchSportradarIdChangedEvent) event;

            if (changeEvent.getEntityClass() == NBAMatch.class) {
                String targetMatchId = changeEvent.getMatchSportRadarId();
                if (targetMatchId.equals(matchServerId)) {
                    scheduleRefresh();
                }
            }
        }
    }

    /**
     * Shows an optional fixed quarter row at position 0 ahead of the list data. When that row is
     * set, getItemCount adds one and getItem maps every position to data index position - 1.
     */
    public static class NBAMatchUpAdapter extends BaseListAdapter<MatchUpWrap, BaseClickAction>{

        private RecyclerView.ViewHolder quarters;
        private Match match;

        /**
         * Quarter and header rows take the two int extremes as their view types; any other type
         * falls to the default branch of onCreateViewHolder and becomes a MatchUpView row.
         */
        private final int QUARTER_VIEW_TYPE = Integer.MIN_VALUE;
        private final int HEADER_VIEW_TYPE = Integer.MAX_VALUE;

        public NBAMatchUpAdapter() {}

        public void setQuarters(RecyclerView.ViewHolder quarters) {
            this.quarters =  quarters;
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 is checked before getItem, which would otherwise be asked for index -1.
            if (quarters != null && position == 0){
                return QUARTER_VIEW_TYPE;
            }else if (getItem(position).isHeader){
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
            return super.getItem(quarters != null ? position - 1 : position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType){
                // Returns the single holder passed to setQuarters instead of creating one; only
                // position 0 has this type, so one instance is enough.
                case QUARTER_VIEW_TYPE: return quarters;
                case HEADER_VIEW_TYPE: return onCreateHeaderViewHolder(parent);
                default:
                    MatchUpView matchUpView = new MatchUpView(parent.getContext());
                    // Starts from a copy of the parent's layout params, then forces full width and
                    // content height.
                    final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(parent.getLayoutParams());
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    matchUpView.setLayoutParams(layoutParams);
                    return new RecyclerView.ViewHolder(matchUpView) {};
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The quarter row is fed by scoresMatchWrap and nothing is bound to the header row, so
            // only match-up rows receive data here.
            if (getItemViewType(position) == QUARTER_VIEW_TYPE){
                return;
            }
            if (getItemViewType(position) == HEADER_VIEW_TYPE){
                return;
            }
            MatchUpView view = (MatchUpView) holder.itemView;
            view.setItem(getItem(position).matchUp);
        }

        private RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            TeamStatsHeader header = new TeamStatsHeader(parent.getContext());
            final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(parent.getLayoutParams());
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            header.setLayoutParams(layoutParams);
            return new RecyclerView.ViewHolder(header) {};
        }

        public void setMatch(Match match) {
            this.match = match;
        }

        @Override
        public long getItemId(int position) {
            return getItem(position).matchUp.getId();
        }
    }
}
