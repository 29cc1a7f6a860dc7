/*
 * Shows an MLB match-up as one scrolling list: a top block with the score, pitcher and record
 * views, then the lineup, hitter and pitching tables read from the local database with away and
 * home side by side, then a game-info footer. scheduleRefresh loads or refreshes the match on an
 * IO thread and hands it to setMatch on the main thread. setMatch pushes it to the views and
 * starts reloadBoxScore, which rebuilds the table rows. Event-bus messages and onResume start
 * these reloads again. Every Rx subscription is kept in one composite that is unsubscribed in
 * onDestroy.
 */
package com.dalnolin.app.stream.mlb;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.base.BaseClickAction;
import com.dalnolin.app.base.OnTeamClickListener;
import com.dalnolin.app.stream.ScoreItemUpdatesWrap;
import com.dalnolin.app.stream.widget.mlb.MLBGameInfoView;
import com.dalnolin.app.stream.widget.mlb.MLBPitcherView;
import com.dalnolin.app.stream.widget.mlb.MLBQuarterStatsView;
import com.dalnolin.app.stream.widget.mlb.MLBRecordView;
import com.dalnolin.app.teams.TeamInfoActivity;
import com.dalnolin.app.widget.base.BaseListAdapter;
import com.dalnolin.app.widget.base.CustomTypefaceSpan;
import com.dalnolin.app.widget.base.Updatable;
import com.dalnolin.databinding.FragmentMatchupBinding;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.MatchWrap;
import com.dalnolin.model.base.Score;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.MLBBoxScore;
import com.dalnolin.model.entities.MLBBoxScoreDao;
import com.dalnolin.model.entities.MLBBoxScoreType;
import com.dalnolin.model.entities.MLBBoxScoreValue;
import com.dalnolin.model.entities.MLBBoxScoreValueDao;
import com.dalnolin.model.entities.MLBMatch;
import com.dalnolin.model.entities.MLBScoreDao;
import com.dalnolin.model.entities.Team;
import com.dalnolin.util.DalnolinUtils;
import com.dalnolin.util.MeasureUtils;
import com.dalnolin.util.Session;
import com.dalnolin.util.ViewUtils;
import com.dalnolin.util.events.DataChangedEvent;
import com.dalnolin.util.events.MatchSportradarIdChangedEvent;
import com.dalnolin.util.events.MatchWithIdChangedEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MLBMatchUpFragment extends Fragment implements OnTeamClickListener {

    /**
     * Bundle keys written by newInstance and read back in onCreateView.
     */
    private static final String KEY_MATCH_ID = "key_mlb_match_id";
    private static final String KEY_MATCH_SERVER_ID = "key_mlb_match_server_id";

    /**
     * The only way to build this fragment with arguments; onCreateView throws when they are
     * missing.
     */
    public static Fragment newInstance(String serverMatchId, long matchId) {
        Bundle args = new Bundle();
        args.putString(KEY_MATCH_SERVER_ID, serverMatchId);
        args.putLong(KEY_MATCH_ID, matchId);

        MLBMatchUpFragment match = new MLBMatchUpFragment();
        match.setArguments(args);
        return match;
    }

    /**
     * Loaded in init and read by getPlayerInfo on an IO thread, so init must run before any
     * box-score reload.
     */
    private Typeface dispayBoldTypeface;

    protected String matchServerId;
    protected Long matchId;
    /**
     * Written on an IO thread inside scheduleRefresh and read on the main thread by onEvent and
     * reloadBoxScore; volatile makes the IO thread's write visible to those reads.
     */
    private volatile MLBMatch match;

    private DaoSession daoSession = Session.get();
    private FragmentMatchupBinding binding;

    //it will be used for stream match update (MatchUp data change)
    private List<Updatable<MLBMatch>> updateViews = new ArrayList<>();
    private MLBMatchUpAdapter adapter = new MLBMatchUpAdapter();
    /**
     * Created in init around the score view; setMatch passes it each loaded match together with
     * its score list.
     */
    private ScoreItemUpdatesWrap scoresMatchWrap;
    /**
     * Unsubscribed in onDestroy. In RxJava 1, a subscription added to an unsubscribed composite is
     * unsubscribed at once, so work started after that point is dropped.
     */
    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (getArguments() == null) {
            throw new NullPointerException("Need use newInstance method");
        }

        matchServerId = getArguments().getString(KEY_MATCH_SERVER_ID);
        // A missing id falls back to 0; scheduleRefresh then loads by that id.
        matchId = getArguments().getLong(KEY_MATCH_ID, 0);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_matchup, container, false);
        init();
        return binding.getRoot();
    }

    /**
     * The scheduleRefresh call runs before scoresMatchWrap is built. Its result reaches setMatch
     * through the main-thread scheduler, which cannot happen until this method has returned, so
     * the wrap exists by then.
     */
    protected void init() {

        dispayBoldTypeface = ResourcesCompat.getFont(getContext(), R.font.sf_ui_display_bold);

        MLBQuarterStatsView scoreView = new MLBQuarterStatsView(getContext());
        scoreView.setTeamClickListener(this);

        MLBGameInfoView gameInfoView = new MLBGameInfoView(binding.listView.getContext());
        ViewGroup.LayoutParams footerParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        gameInfoView.setLayoutParams(footerParams);

        //load start data from DB
        scheduleRefresh(daoSession);

        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);

        MLBPitcherView pitcherView = new MLBPitcherView(layout.getContext());
        pitcherView.setPadding(getResources().getDimensionPixelSize(R.dimen.match_up_padding), MeasureUtils.px(8),
                getResources().getDimensionPixelSize(R.dimen.match_up_padding), MeasureUtils.px(16));
        MLBRecordView recordView = new MLBRecordView(layout.getContext());
        layout.addView(scoreView);
        layout.addView(pitcherView);
        layout.addView(recordView);

        scoresMatchWrap = new ScoreItemUpdatesWrap(null, scoreView);
        // init runs again each time the view is recreated, so old views are dropped before the new
        // ones are added.
        updateViews.clear();
        updateViews.add(pitcherView);
        updateViews.add(recordView);
        updateViews.add(gameInfoView);


        //TheGameInfo view in footer
        adapter.setRecordView(new RecyclerView.ViewHolder(layout) {
        });
        // Set after the record holder, so the adapter lays out the record at position 0, the table
        // rows next, and this footer last.
        adapter.addFooterView(new RecyclerView.ViewHolder(gameInfoView) {
        });
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listView.setAdapter(adapter);
        adapter.setTeamClickListener(this);

        // greenrobot EventBus throws if an object registers twice, and init can run more than once
        // for one fragment instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Runs on its own thread because it may block. If startBoxScoreUpdates returns a
        // semaphore, the thread waits for a permit and gives it back at once; only then does it
        // emit. The main-thread subscriber only logs.
        saveSubscription(Single.create((SingleSubscriber<? super Boolean> subscriber) -> {
            Semaphore semaphore = FirebaseHelper.MLB().startBoxScoreUpdates(matchServerId, matchId);
            if (semaphore != null) {
                try {
                    semaphore.acquireUninterruptibly();
                } finally {
                    semaphore.release();
                }
            }
            // Unsubscribing after the single value frees the Single, which has no more values to
            // emit.
            subscriber.onSuccess(true);
            if (!subscriber.isUnsubscribed()) {
                subscriber.unsubscribe();
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    Log.d("START", "box");
                }));

        // Returns at once unless a match is already held, which can happen when the view is
        // recreated; otherwise setMatch calls this again later.
        reloadBoxScore();

        // The list is shown straight away, before any database data has loaded.
        ViewUtils.hideProgressView(getActivity(), binding.progressView, binding.listView);
    }

    @Override
    public void onTeamClick(@NonNull Team team) {
        // getContext is null once the fragment is detached, so the click is ignored then.
        Context context = getContext();
        if (context != null) {
            startActivity(TeamInfoActivity.intent(context, team));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the match from the database on every resume; together with init, the first start
        // queues two refreshes, and the lock in scheduleRefresh handles them one at a time.
        scheduleRefresh(daoSession);
    }

    @Override
    public void onDestroy() {
        // Stops pending Rx deliveries first, so no callback touches the views after the fragment
        // is gone.
        compositeSubscription.unsubscribe();
        EventBus.getDefault().unregister(this);
        FirebaseHelper.MLB().stopMatchUpUpdates(matchServerId);
        FirebaseHelper.MLB().stopBoxScoreUpdates(matchServerId);
        super.onDestroy();
    }

    /**
     * Handles two kinds of change; any other DataChangedEvent is ignored.
     */
    @Subscribe
    public void onEvent(DataChangedEvent event) {
        if (event == null) {
            return;
        }

        // A change to this match row, found by server id, reloads the whole match, and setMatch
        // then also reloads the box score.
        if (event instanceof MatchSportradarIdChangedEvent) {
            MatchSportradarIdChangedEvent matchSportradarIdChangedEvent = (MatchSportradarIdChangedEvent) event;
            if (matchSportradarIdChangedEvent.getEntityClass() == MLBMatch.class &&
                    matchSportradarIdChangedEvent.getMatchSportRadarId().equals(matchServerId)) {
                scheduleRefresh(daoSession);
                return;
            }
        }

        // A change to box-score values only rebuilds the tables. This is skipped until the match
        // has loaded, because reloadBoxScore needs the away team id.
        if (event instanceof MatchWithIdChangedEvent) {
            MatchWithIdChangedEvent baseEvent = (MatchWithIdChangedEvent) event;
            if (baseEvent.getEntityClass() == MLBBoxScoreValue.class &&
                    baseEvent.getMatchId() == matchId &&
                    match != null) {
                reloadBoxScore();
            }
        }
    }

    /**
     * The first call loads the match by id and later calls refresh the same entity in place. The
     * lock on the fragment keeps two queued refreshes from both loading at once. If no match row
     * exists, match.getId() throws; the empty error callback then drops the error, so setMatch is
     * not called.
     */
    protected void scheduleRefresh(final DaoSession session) {
        saveSubscription(
                Single.create((SingleSubscriber<? super MatchWrap<MLBMatch>> subscriber) -> {
                    MatchWrap<MLBMatch> matchWrap = new MatchWrap();
                    synchronized (MLBMatchUpFragment.this) {
                        if (match != null) {
                            match.refresh();
                        } else {
                            match = session.getMLBMatchDao().load(matchId);
                        }
                        matchWrap.match = match;
                    }
                    // The double cast only changes the list's generic type so the wrap can hold it
                    // as a list of Score.
                    matchWrap.scores = (List<Score>) (List<?>) session
                            .getMLBScoreDao()
                            .queryBuilder()
                            .where(MLBScoreDao.Properties.MatchId.eq(match.getId()))
                            .list();
                    subscriber.onSuccess(matchWrap);
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::setMatch, throwable -> {
                        }));
    }

    /**
     * The away team id is read on the main thread before the work moves to IO. One database list
     * feeds three table builders, and zip joins their lists in a fixed order: lineups, then
     * hitters, then pitchers. groupingMlbMatchUp then splits the joined list into away and home
     * rows for adapter.setData.
     */
    private void reloadBoxScore() {
        if (match == null) {
            return;
        }

        Long awayTeamId = match.getAwayTeamId();

        saveSubscription(getMlbBoxScoreValueFromDb().flatMap(data -> {
            Observable<MLBBoxScoreValue> scoreValue = Observable.from(data);

            return Observable.zip(
                    getLineUpsTable(scoreValue),
                    getHittersTable(scoreValue),
                    getPitchersTable(scoreValue),
                    (lineUps, hitters, pitchers) -> {
                        List<MLBPlayer> players = new ArrayList<>();
                        players.addAll(lineUps);
                        players.addAll(hitters);
                        players.addAll(pitchers);
                        return players;
                    });
        }).map(mlbPlayers -> groupingMlbMatchUp(awayTeamId, mlbPlayers))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wraps -> adapter.setData(wraps), throwable -> {
                    Log.e("MLBMatchUpFragment", "Box score tables could not be built", throwable);
                }));
    }

    /**
     * Both joins are added before orderRaw because greenDAO names joins J1, J2 in the order they
     * are added. J1 is the box-score join, and its where clause limits the rows to this match; J2
     * is the box-score-type join. Swapping the join calls would change which tables the raw ORDER
     * BY refers to.
     */
    private Observable<List<MLBBoxScoreValue>> getMlbBoxScoreValueFromDb() {
        QueryBuilder<MLBBoxScoreValue> results = daoSession.getMLBBoxScoreValueDao().queryBuilder();
        results.join(MLBBoxScoreValueDao.Properties.BoxScoreId, MLBBoxScore.class)
                .where(MLBBoxScoreDao.Properties.MatchId.eq(matchId));
        results.join(MLBBoxScoreValueDao.Properties.BoxScoreTypeId, MLBBoxScoreType.class);
        results.orderRaw("J1.NAME ASC, J1.SEQUENCE ASC, J2.RATING ASC");

        return results.rx().list();
    }

    /**
     * Takes every starter row of either player type. The rows are grouped into one player per box
     * score and sorted by sequence.
     */
    private Observable<List<MLBPlayer>> getLineUpsTable(Observable<MLBBoxScoreValue> data) {
        return data
                .filter(dbValue -> dbValue.getBoxScore().getStarter())
                .toList()
                .flatMap(mlbBoxScoreValues -> getPlayer(Observable.from(mlbBoxScoreValues), MLBPlayer.LINEUPS))
                .sorted(MLBPlayer::compareTo)
                .toList()
                .doOnNext(mlbPlayers -> showLog("Lineup list size = " + mlbPlayers.size()));
    }

    /**
     * Only non-starters whose player type is exactly "batter" go here, so rows of any other type
     * appear in neither this table nor the pitching one.
     */
    private Observable<List<MLBPlayer>> getHittersTable(Observable<MLBBoxScoreValue> data) {
        return data
                .filter(dbValue -> !dbValue.getBoxScore().getStarter() &&
                        dbValue.getBoxScore().getPlayerType().equals("batter"))
                .toList()
                .flatMap(mlbBoxScoreValues -> getPlayer(Observable.from(mlbBoxScoreValues), MLBPlayer.BATTER))
                .sorted(MLBPlayer::compareTo)
                .toList()
                .doOnNext(mlbPlayers -> showLog("BATTER list size = " + mlbPlayers.size()));
    }

    /**
     * Same steps as the hitter table, but keeps non-starters whose type is "pitcher".
     */
    private Observable<List<MLBPlayer>> getPitchersTable(Observable<MLBBoxScoreValue> data) {
        return data
                .filter(dbValue -> !dbValue.getBoxScore().getStarter() &&
                        dbValue.getBoxScore().getPlayerType().equals("pitcher"))
                .toList()
                .flatMap(mlbBoxScoreValues -> getPlayer(Observable.from(mlbBoxScoreValues), MLBPlayer.PITCHER))
                .sorted(MLBPlayer::compareTo)
                .toList()
                .doOnNext(mlbPlayers -> showLog("PITCHER list size = " + mlbPlayers.size()));
    }

    /**
     * Each box score becomes one player. Team, sequence and name come from the first value in its
     * group, the combined values become the display text, and typeTable becomes the player's
     * category.
     */
    private Observable<MLBPlayer> getPlayer(Observable<MLBBoxScoreValue> data, int typeTable) {
        return data
                .groupBy(MLBBoxScoreValue::getBoxScoreId)
                .flatMap(Observable::toList)
                .map(boxScoreValues -> new MLBPlayer(boxScoreValues.get(0).getBoxScore().getTeamId(),
                        boxScoreValues.get(0).getBoxScore().getSequence(),
                        getPlayerInfo(boxScoreValues), typeTable));
    }

    /**
     * Splits the players by team, keeping their order, then walks both lists side by side to build
     * the rows. A header row is added whenever the category changes. Example: away has 2 lineup
     * players, home has 3, and then each has hitters. The result is a lineup header, (a1, h1),
     * (a2, h2), then ("", h3) because away's next player is a hitter (category 2 > 1), then a
     * hitters header.
     */
    @NonNull
    private List<MLBMatchUpWrap> groupingMlbMatchUp(Long awayTeamId, List<MLBPlayer> mlbPlayers) {
        List<MLBMatchUpWrap> data = new ArrayList<>();
        List<MLBPlayer> awayTeamList = new ArrayList<>(mlbPlayers);
        List<MLBPlayer> homeTeamList = new ArrayList<>();

        // The index only moves forward when nothing was removed, because removal shifts the next
        // item into slot i.
        for (int i = 0; i < awayTeamList.size(); ) {
            if (awayTeamList.get(i).teamId != awayTeamId) {
                homeTeamList.add(awayTeamList.get(i));
                awayTeamList.remove(i);
            } else {
                i++;
            }
        }

        int lastCategory = Integer.MIN_VALUE;
        for (int away = 0, home = 0; away < awayTeamList.size() || home < homeTeamList.size(); ) {
            CharSequence awayInfo;
            CharSequence homeInfo;
            int category;

            MLBPlayer awayPlayer = away >= awayTeamList.size() ? new MLBPlayer(1, 100, "", 100) : awayTeamList.get(away);
            MLBPlayer homePlayer = home >= homeTeamList.size() ? new MLBPlayer(1, 100, "", 100) : homeTeamList.get(home);

            if (awayPlayer.category == homePlayer.category) {
                category = awayPlayer.category;
                awayInfo = awayPlayer.info;
                homeInfo = homePlayer.info;
                ++away;
                ++home;
            } else if (awayPlayer.category > homePlayer.category) {
                category = homePlayer.category;
                awayInfo = "";
                homeInfo = homePlayer.info;
                ++home;
            } else {
                category = awayPlayer.category;
                awayInfo = awayPlayer.info;
                homeInfo = "";
                ++away;
            }

            if (category != lastCategory) {
                // The header row reuses the first row's texts, but the adapter only reads its
                // category when binding.
                data.add(new MLBMatchUpWrap(category, awayInfo, homeInfo, true));
                lastCategory = category;
            }

            data.add(new MLBMatchUpWrap(category, awayInfo, homeInfo));


        }
        return data;
    }

    /**
     * Builds "name\nstats". The span starts at the end of the name, so the bold white typeface
     * covers the line break and the stats text but not the name.
     */
    private CharSequence getPlayerInfo(List<MLBBoxScoreValue> dbValues) {
        String playerName = DalnolinUtils.getShortPlayerName(dbValues.get(0).getBoxScore().getPlayer().getName(), false);
        SpannableStringBuilder result = new SpannableStringBuilder();
        result.append(playerName);
        result.append("\n");
        result.append(DalnolinUtils.getMLBPlayerInfo(dbValues));
        result.setSpan(new CustomTypefaceSpan(dispayBoldTypeface, Color.WHITE, 1), playerName.length(), result.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Returns a copy of the whole builder together with its span.
        return result.subSequence(0, result.length());
    }

    /**
     * Runs on the main thread. Each match update also rebuilds the box score and is passed to
     * every updatable view; an error in one view is only printed.
     */
    void setMatch(@NonNull MatchWrap<MLBMatch> matchWrap) {
        if (scoresMatchWrap != null) {
            scoresMatchWrap.setMatch(matchWrap);
        }

        MLBMatch m = matchWrap.match;
        if (m != null) {
            // Sets the team aliases and lets getItem shift positions for the record row; this
            // comes before reloadBoxScore so the rows it delivers are indexed with the shift.
            adapter.setMatch(m);
            reloadBoxScore();
            Observable.from(updateViews)
                    .subscribe(
                            updatable -> updatable.setItem(m),
                            Throwable::printStackTrace
                    );
        }
    }

    private void saveSubscription(Subscription subscription) {
        compositeSubscription.add(subscription);
    }

    /**
     * Row positions are the record block at 0, then the wraps from setData, then the footer as the
     * last row.
     */
    public static class MLBMatchUpAdapter extends BaseListAdapter<MLBMatchUpWrap, BaseClickAction> {

        private final int RECORD_VIEW_TYPE = 0;
        private final int HEADER_VIEW_TYPE = 1;
        private final int CONTENT_VIEW_TYPE = 2;
        private final int FOOTER_VIEW_TYPE = 3;

        /**
         * Shown in header rows until setMatch supplies the real aliases.
         */
        private String awayTeamAlias = "-";
        private String homeTeamAlias = "-";

        private RecyclerView.ViewHolder record;
        private RecyclerView.ViewHolder footer;
        @Nullable
        private OnTeamClickListener teamClickListener;
        private MLBMatch match;

        public void setTeamClickListener(@Nullable OnTeamClickListener teamClickListener) {
            this.teamClickListener = teamClickListener;
        }

        public void setMatch(MLBMatch m) {
            match = m;
            awayTeamAlias = m.getAwayTeam().getAlias();
            homeTeamAlias = m.getHomeTeam().getAlias();
            notifyDataSetChanged();
        }

        @Override
        public long getItemId(int position) {
            // Every row except the record shares id 1.
            return showRecord(position) ? RecyclerView.NO_ID : 1;
        }

        @Override
        public MLBMatchUpWrap getItem(int position) {
            // Moves past the record row at position 0, but only once setMatch has stored a match.
            return match != null ? super.getItem(position - 1) : super.getItem(position);
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // The record and footer types return the single holders built by the fragment rather
            // than inflating new views.
            if (viewType == RECORD_VIEW_TYPE) {
                return record;
            }

            if (viewType == HEADER_VIEW_TYPE) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_mlb_match_up, parent, false);
                view.findViewById(R.id.awayTeam).setOnClickListener(v -> {
                    // The match is read when the click happens, so after a later setMatch the
                    // header opens the current teams.
                    if (teamClickListener != null && match.getAwayTeam() != null) {
                        teamClickListener.onTeamClick(match.getAwayTeam());
                    }
                });
                view.findViewById(R.id.homeTeam).setOnClickListener(v -> {
                    if (teamClickListener != null && match.getHomeTeam() != null) {
                        teamClickListener.onTeamClick(match.getHomeTeam());
                    }
                });
                return new RecyclerView.ViewHolder(view) {
                };
            }

            if (viewType == FOOTER_VIEW_TYPE) {
                return footer;
            }

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mlb_players, parent, false);

            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == HEADER_VIEW_TYPE) {
                int resId;
                // The header title comes from the wrap's category; any value other than the three
                // table constants throws.
                switch (getItem(position).typeTable) {
                    case MLBPlayer.LINEUPS:
                        resId = R.string.lineups;
                        break;
                    case MLBPlayer.BATTER:
                        resId = R.string.hitters;
                        break;
                    case MLBPlayer.PITCHER:
                        resId = R.string.pitching;
                        break;
                    default:
                        throw new IllegalArgumentException("Unknown header type");

                }
                ((TextView) holder.itemView.findViewById(R.id.title)).setText(resId);
                ((TextView) holder.itemView.findViewById(R.id.awayTeam)).setText(awayTeamAlias);
                ((TextView) holder.itemView.findViewById(R.id.homeTeam)).setText(homeTeamAlias);
            } else if (getItemViewType(position) == CONTENT_VIEW_TYPE) {
                ((TextView) holder.itemView.findViewById(R.id.awayTeamPlayer)).setText(getItem(position).awayInfo);
                ((TextView) holder.itemView.findViewById(R.id.homeTeamPlayer)).setText(getItem(position).homeInfo);
            }
        }

        /**
         * True only for position 0, and only when a record holder was set.
         */
        private boolean showRecord(int position) {
            return record != null && position == 0;
        }

        @Override
        public int getItemCount() {
            // Adds one row for the footer and one for the record to the data rows. With both set
            // and no data the count is 2: the record at 0 and the footer at 1.
            int itemCount;
            itemCount = super.getItemCount();
            if (footer != null) {
                itemCount += 1;
            }

            if (record != null) {
                itemCount += 1;
            }
            return itemCount;
        }

        @Override
        public int getItemViewType(int position) {
            // The footer check comes first so the last position never reaches getItem, which would
            // read past the data.
            if (position == getItemCount() - 1 && footer != null) {
                return FOOTER_VIEW_TYPE;
            }

            if (showRecord(position)) {
                return RECORD_VIEW_TYPE;
            }

            if (getItem(position).isHeader) {
                return HEADER_VIEW_TYPE;
            }

            return CONTENT_VIEW_TYPE;
        }

        /**
         * Both setters notify, because the holder changes the item count and every position after
         * it.
         */
        public void setRecordView(RecyclerView.ViewHolder recordView) {
            this.record = recordView;
            notifyDataSetChanged();
        }

        public void addFooterView(RecyclerView.ViewHolder infoView) {
            this.footer = infoView;
            notifyDataSetChanged();
        }
    }

    private void showLog(String message) {
    }

    private class MLBPlayer implements Comparable<MLBPlayer> {

        public static final int LINEUPS = 1;
        public static final int BATTER = 2;
        public static final int PITCHER = 3;

        public final long teamId;
        final int sequence;
        public final CharSequence info;
        public final int category;

        MLBPlayer(long teamId, int sequence, CharSequence info, int category) {
            this.teamId = teamId;
            this.sequence = sequence;
            this.info = info;
            this.category = category;
        }

        @Override
        public int compareTo(@NonNull MLBPlayer another) {
            // Orders only by sequence, within one table and before the teams are split.
            return Integer.compare(sequence, another.sequence);
        }
    }

    /**
     * One list row: a table header when isHeader is set, otherwise a pair of away and home player
     * texts, where a blank text means that side has no player in that slot.
     */
    private class MLBMatchUpWrap {
        public final int typeTable;
        public final CharSequence awayInfo;
        public final CharSequence homeInfo;
        public final boolean isHeader;

        /**
         * Builds a content row; the four-argument constructor is used for headers.
         */
        MLBMatchUpWrap(int typeTable, CharSequence awayInfo, CharSequence homeInfo) {
            this.typeTable = typeTable;
            this.awayInfo = awayInfo;
            this.homeInfo = homeInfo;
            this.isHeader = false;
        }

        public MLBMatchUpWrap(int typeTable, CharSequence awayInfo, CharSequence homeInfo, boolean isHeader) {
            this.typeTable = typeTable;
            this.awayInfo = awayInfo;
            this.homeInfo = homeInfo;
            this.isHeader = isHeader;
        }
    }
}
