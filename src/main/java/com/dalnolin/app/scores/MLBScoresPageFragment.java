/*
 * Shows one day's MLB games as a scores page. newInstance puts the date into the fragment
 * arguments, and init copies it into localDate before the base setup. onCreateLoader builds a
 * loader that reads that day's matches from the local greenDAO database and attaches each match's
 * scores and highlights to it. The loader reloads only on match-change events that carry the same
 * date. The three openStream overloads send a match, an event or raw ids to the MLB stream
 * activity.
 */
package com.dalnolin.app.scores;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.Loader;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalnolin.R;
import com.dalnolin.app.scores.widget.MLBScoreViewHolder;
import com.dalnolin.app.stream.base.StreamActivity;
import com.dalnolin.app.widget.BaseViewHolder;
import com.dalnolin.content.GreenDAOLoader;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.MatchWrap;
import com.dalnolin.model.base.Event;
import com.dalnolin.model.base.Match;
import com.dalnolin.model.base.Score;
import com.dalnolin.model.entities.MLBEvent;
import com.dalnolin.model.entities.MLBEventDao;
import com.dalnolin.model.entities.MLBMatch;
import com.dalnolin.model.entities.MLBMatchDao;
import com.dalnolin.model.entities.MLBScore;
import com.dalnolin.model.entities.MLBScoreDao;
import com.dalnolin.model.entities.Team;
import com.dalnolin.model.property.League;
import com.dalnolin.util.DalnolinUtils;
import com.dalnolin.util.Prefs;
import com.dalnolin.util.Session;
import com.dalnolin.util.events.DataChangedEvent;
import com.dalnolin.util.events.MatchWithLocalDateChangedEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import org.joda.time.LocalDate;

public class MLBScoresPageFragment extends ScoresPageFragment<MLBMatch> {

    private static final String KEY_LOCAL_DATE = "mlb_local_date_key";

    /**
     * The date travels in the arguments Bundle rather than a constructor, so a fragment the
     * framework recreates gets the same date back.
     */
    public static Fragment newInstance(LocalDate localDate) {
        Fragment fragment = new MLBScoresPageFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_LOCAL_DATE, localDate);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void init() {
        if (getArguments() != null) {
            // The argument is read before super.init(), so localDate already holds this page's
            // date for anything the base initialization does. With no arguments the field keeps
            // its previous value.
            localDate = (LocalDate) getArguments().getSerializable(KEY_LOCAL_DATE);
        }
        super.init();

        ((ImageView) binding.emptyViewLayout.emptyView.getChildAt(0)).setImageResource(R.drawable.ic_mlb);
    }

    @Override
    protected <M extends Match> void openStream(M match, boolean isAway) {
        // Passes null as the event id; only the Event overload supplies the event's server id.
        startActivity(StreamActivity.intentMLB(getContext(), match.getSportRadarId(), match.getId(), null, false, false));
    }

    @Override
    protected void openStream(Event event) {
        startActivity(StreamActivity.intentMLB(getContext(), event.getMatch().getSportRadarId(), event.getMatch().getId(),
                event.getServerId(), false, false));
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent) {
        return new MLBScoreViewHolder(parent, false);
    }

    @Override
    public Loader<List<MatchWrap<MLBMatch>>> onCreateLoader(int id, Bundle args) {
        // startMatchesUpdates(localDate) is called while the loader is being built, so creating
        // the loader also starts the MLB helper's updates for this date.
        GreenDAOLoader<MatchWrap<MLBMatch>> loader =
                new GreenDAOLoader<MatchWrap<MLBMatch>>(getContext(), MLBMatch.class,
                        FirebaseHelper.getOrCreateHelper(League.MLB).startMatchesUpdates(localDate)) {
                    @Override
                    public boolean needUpdate(DataChangedEvent dataChangedEvent) {
                        // A null event, a different event type, or a change to another entity
                        // class all return false.
                        if (dataChangedEvent == null ||
                                !(dataChangedEvent instanceof MatchWithLocalDateChangedEvent) ||
                                !(dataChangedEvent.getEntityClass() == MLBMatch.class)) {
                            return false;
                        }
                        MatchWithLocalDateChangedEvent matchEvent = (MatchWithLocalDateChangedEvent) dataChangedEvent;
                        // Of the MLB match changes, only one stamped with this page's date returns
                        // true.
                        return matchEvent.getLocalDate().isEqual(localDate);
                    }

                    @Override
                    protected List<MatchWrap<MLBMatch>> loadData() {
                        long from = localDate.toDateTimeAtStartOfDay().getMillis();
                        // from is midnight at the start of localDate in the default zone. to is
                        // one millisecond before the next midnight, because greenDAO's between
                        // becomes the inclusive SQL BETWEEN. On a 24-hour day the window is
                        // 86,399,999 ms wide, and a game at the next midnight falls on the next
                        // page.
                        long to = localDate.toDateTimeAtCurrentTime().plusDays(1).withTimeAtStartOfDay().minusMillis(1).getMillis();

                        QueryBuilder<MLBMatch> qb = Session.get().getMLBMatchDao().queryBuilder();

                        boolean myScores = Prefs.get().getMyScores();
                        if (myScores) {
                            qb.join(MLBMatchDao.Properties.AwayTeamId, Team.class);
                            qb.join(MLBMatchDao.Properties.HomeTeamId, Team.class);
                            // The raw SQL relies on greenDAO aliasing the joins J1 and J2 in the
                            // order they were added, here away team then home team. A match passes
                            // if either team has FOLLOWING=1.
                            qb.where(new WhereCondition.StringCondition("(J1.FOLLOWING=1 OR J2.FOLLOWING=1)"));
                        }

                        // greenDAO ANDs this where with any earlier condition, so the date window
                        // applies with or without the my-scores filter.
                        List<MLBMatch> orderedMatches = new ArrayList<>(
                                DalnolinUtils.sortMatchesByStatus(
                                        qb.where(MLBMatchDao.Properties.DateTime.between(from, to)).list()));

                        Set<Long> matchesIds = new HashSet<>();
                        List<MatchWrap<MLBMatch>> wraps = new ArrayList<>();
                        for (MLBMatch match : orderedMatches) {
                            // Each to-one getter loads the related entity and greenDAO keeps it on
                            // the match. As a result, the teams and all the listed pitchers are
                            // read during loading rather than when a view asks for them.
                            match.getAwayTeam();
                            match.getHomeTeam();
                            match.getBatter();
                            match.getPitcher();
                            match.getAwayStarterPitcher();
                            match.getSavedPitcher();
                            match.getHomeStarterPitcher();
                            match.getLoosePitcher();
                            match.getWinPitcher();

                            MatchWrap<MLBMatch> wrap = new MatchWrap<>();
                            wrap.match = match;
                            wraps.add(wrap);

                            matchesIds.add(match.getId());
                        }

                        // One IN query gets the scores of every loaded match, in ascending Quarter
                        // order.
                        List<MLBScore> scores = Session.get()
                                .getMLBScoreDao()
                                .queryBuilder()
                                .where(MLBScoreDao.Properties.MatchId.in(matchesIds))
                                .orderAsc(MLBScoreDao.Properties.Quarter)
                                .list();
                        // Highlights are the events with Highlight equal to 1, fetched newest
                        // first.
                        List<MLBEvent> highlights = Session.get()
                                .getMLBEventDao()
                                .queryBuilder()
                                .where(MLBEventDao.Properties.MatchId.in(matchesIds),
                                        MLBEventDao.Properties.Highlight.eq(1))
                                .orderDesc(MLBEventDao.Properties.DateTime)
                                .list();

                        // Splits the flat lists by scanning them once per wrap. For example, 10
                        // matches and 90 score rows take 900 comparisons. Filtering keeps the
                        // query order, so each wrap's scores stay in quarter order and its
                        // highlights stay newest first.
                        for (MatchWrap<MLBMatch> wrap : wraps) {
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
                                    // Touches getMatch and getContent while loading, just as the
                                    // match getters are touched above.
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
    protected League getLeague() {
        return League.MLB;
    }

    /**
     * Used when only the ids are known; like the match overload, it passes null as the event id.
     */
    @Override
    protected void openStream(String sportRadarId, Long matchId) {
        startActivity(StreamActivity.intentMLB(getContext(), sportRadarId, matchId, null, false, false));
    }
}
