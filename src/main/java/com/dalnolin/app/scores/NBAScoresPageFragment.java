/*
 * Shows one day's NBA games as a scores page, and fills in an advertisement when one with a video
 * is available. The date comes from the arguments in init. The loader from onCreateLoader queries
 * that day's matches and attaches each match's scores and highlights. It reloads only for NBA
 * match changes stamped with the same date. A background Parse load runs alongside and hands its
 * first qualifying object to the adapter. onDestroy cancels that load's subscription.
 */
package com.dalnolin.app.scores;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.Loader;
import android.view.ViewGroup;

import com.dalnolin.app.scores.widget.NBAScoreViewHolder;
import com.dalnolin.app.stream.base.StreamActivity;
import com.dalnolin.app.widget.BaseViewHolder;
import com.dalnolin.content.GreenDAOLoader;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.MatchWrap;
import com.dalnolin.model.base.Event;
import com.dalnolin.model.base.Match;
import com.dalnolin.model.base.Score;
import com.dalnolin.model.entities.NBAEvent;
import com.dalnolin.model.entities.NBAEventDao;
import com.dalnolin.model.entities.NBAMatch;
import com.dalnolin.model.entities.NBAMatchDao;
import com.dalnolin.model.entities.NBAScore;
import com.dalnolin.model.entities.NBAScoreDao;
import com.dalnolin.model.entities.Team;
import com.dalnolin.model.property.League;
import com.dalnolin.util.DalnolinUtils;
import com.dalnolin.util.ParseUtil;
import com.dalnolin.util.Prefs;
import com.dalnolin.util.Session;
import com.dalnolin.util.events.DataChangedEvent;
import com.dalnolin.util.events.MatchWithLocalDateChangedEvent;
import com.parse.ParseObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import org.joda.time.LocalDate;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NBAScoresPageFragment extends ScoresPageFragment<NBAMatch> {

    private static final String KEY_LOCAL_DATE = "nba_local_date_key";

    /**
     * Set in init and cancelled in onDestroy, so that a slow advertising load cannot reach the
     * adapter after the fragment is destroyed.
     */
    private Subscription advertisingSubscription;

    public static Fragment newInstance(LocalDate localDate) {
        Fragment fragment = new NBAScoresPageFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_LOCAL_DATE, localDate);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public Loader<List<MatchWrap<NBAMatch>>> onCreateLoader(int id, Bundle args) {
        GreenDAOLoader<MatchWrap<NBAMatch>> loader =
                new GreenDAOLoader<MatchWrap<NBAMatch>>(getContext(), NBAMatch.class,
                        FirebaseHelper.getOrCreateHelper(League.NBA).startMatchesUpdates(localDate)) {
                    @Override
                    public boolean needUpdate(DataChangedEvent dataChangedEvent) {
                        // A null event, a different event type, or a change to another entity
                        // class returns false.
                        if (dataChangedEvent == null ||
                                !(dataChangedEvent instanceof MatchWithLocalDateChangedEvent) ||
                                !(dataChangedEvent.getEntityClass() == NBAMatch.class)) {
                            return false;
                        }
                        MatchWithLocalDateChangedEvent matchEvent = (MatchWithLocalDateChangedEvent) dataChangedEvent;
                        // Returns true only when the change carries exactly this page's date.
                        return matchEvent.getLocalDate().isEqual(localDate);
                    }

                    @Override
                    protected List<MatchWrap<NBAMatch>> loadData() {
                        long from = localDate.toDateTimeAtStartOfDay().getMillis();
                        // The window runs from this date's local midnight to one millisecond
                        // before the next day's midnight. The millisecond is taken off because SQL
                        // BETWEEN includes both ends, which on a 24-hour day gives 86,399,999 ms.
                        long to = localDate.toDateTimeAtCurrentTime().plusDays(1).withTimeAtStartOfDay().minusMillis(1).getMillis();

                        QueryBuilder<NBAMatch> qb = Session.get().getNBAMatchDao().queryBuilder();

                        boolean myScores = Prefs.get().getMyScores();
                        if (myScores) {
                            qb.join(NBAMatchDao.Properties.AwayTeamId, Team.class);
                            qb.join(NBAMatchDao.Properties.HomeTeamId, Team.class);
                            // J1 and J2 are greenDAO's aliases for the two joins in the order they
                            // were added, away team then home team. Keep the joins and this raw
                            // condition in step. A match passes when either team is followed.
                            qb.where(new WhereCondition.StringCondition("(J1.FOLLOWING=1 OR J2.FOLLOWING=1)"));
                        }

                        // The date condition is ANDed with the followed-team condition when that
                        // one is present.
                        List<NBAMatch> orderedMatches = new ArrayList<>(
                                DalnolinUtils.sortMatchesByStatus(
                                        qb.where(NBAMatchDao.Properties.DateTime.between(from, to)).list()));

                        Set<Long> matchesIds = new HashSet<>();
                        List<MatchWrap<NBAMatch>> wraps = new ArrayList<>();
                        for (NBAMatch match : orderedMatches) {
                            // Calling the team getters makes greenDAO load and keep both teams on
                            // the match during loading.
                            match.getHomeTeam();
                            match.getAwayTeam();

                            MatchWrap<NBAMatch> wrap = new MatchWrap<>();
                            wrap.match = match;
                            wraps.add(wrap);

                            matchesIds.add(match.getId());
                        }

                        // A single IN query fetches scores for every loaded match, ordered by
                        // Quarter ascending.
                        List<NBAScore> scores = Session.get()
                                .getNBAScoreDao()
                                .queryBuilder()
                                .where(NBAScoreDao.Properties.MatchId.in(matchesIds))
                                .orderAsc(NBAScoreDao.Properties.Quarter)
                                .list();
                        // Only events flagged Highlight = 1 are fetched, latest DateTime first.
                        List<NBAEvent> highlights = Session.get()
                                .getNBAEventDao()
                                .queryBuilder()
                                .where(NBAEventDao.Properties.MatchId.in(matchesIds),
                                        NBAEventDao.Properties.Highlight.eq(1))
                                .orderDesc(NBAEventDao.Properties.DateTime)
                                .list();

                        // Each wrap rescans the full score and highlight lists and keeps the rows
                        // whose match id equals its own id. The order from the queries is kept, so
                        // scores run by quarter and highlights run newest first.
                        for (MatchWrap<NBAMatch> wrap : wraps) {
                            List<Score> wrapScores = new ArrayList<>();
                            for (Score score : scores) {
                                if (score.getMatchId() == wrap.getId().longValue()) {
                                    wrapScores.add(score);
                                }
                            }
                            wrap.scores = wrapScores;

                            List<Event> wrapHighlights = new ArrayList<>();
                            for (Event highlight : highlights) {
                                if (highlight.getMatchId() == wrap.getId().longValue()) {
                                    // Reads the highlight's match and content during loading,
                                    // alongside the team getters above.
                                    highlight.getMatch();
                                    highlight.getContent();
                                    wrapHighlights.add(highlight);
                                }
                            }
                            wrap.highlights = wrapHighlights;
                        }

                        return wraps;
                    }
                };
        return loader;
    }

    @Override
    protected void openStream(Event event) {
        // Only this overload passes a real event id: the event's server id.
        startActivity(StreamActivity.intentNBA(getContext(), event.getMatch().getSportRadarId(), event.getMatch().getId(),
                event.getServerId(), false, false));
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent) {
        return new NBAScoreViewHolder(parent, false);
    }

    @Override
    public void init() {
        if (getArguments() != null) {
            // The argument is read before super.init(), so localDate holds this page's date
            // throughout the base initialization.
            localDate = (LocalDate) getArguments().getSerializable(KEY_LOCAL_DATE);
        }
        super.init();

        // Runs ParseUtil.loadAdvertising on a new thread and considers only the first object
        // returned. That object is delivered on the main thread only if it has a non-null "video"
        // file. If the first object lacks a video, nothing is shown, even when a later object has
        // one. An empty list completes without emitting anything.
        advertisingSubscription = Observable.fromCallable(() -> ParseUtil.loadAdvertising())
                .filter(source -> source.size() > 0)
                .map(source -> source.get(0))
                .filter(source -> source.getParseFile("video") != null)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ParseObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    // An error ends the stream without touching the adapter, so the page simply
                    // shows no advertisement.
                    @Override
                    public void onError(Throwable error) {
                    }

                    @Override
                    public void onNext(ParseObject object) {
                        // Runs on the main thread because of observeOn, so the adapter is updated
                        // on the UI thread.
                        adapter.setAdvertisingData(object);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The null check covers a fragment destroyed before init created the subscription.
        if (advertisingSubscription != null) {
            advertisingSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected <M extends Match> void openStream(M match, boolean isAway) {
        startActivity(StreamActivity.intentNBA(getContext(), match.getSportRadarId(), match.getId(), null, false, false));
    }

    @Override
    protected League getLeague() {
        return League.NBA;
    }

    /**
     * Used when only ids are known; the event id is null here.
     */
    @Override
    protected void openStream(String sportRadarId, Long matchId) {
        startActivity(StreamActivity.intentNBA(getContext(), sportRadarId, matchId, null, false, false));
    }
}
