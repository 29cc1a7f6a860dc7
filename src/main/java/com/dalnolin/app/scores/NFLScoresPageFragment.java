/*
 * Shows one week of NFL games as a scores page, starting from the date passed to newInstance. init
 * reads the date and sets the empty-view icon. The loader from onCreateLoader queries the matches
 * whose time falls in the seven days from that date, then attaches each match's scores and
 * highlights. It reloads only for NFL match changes carrying the same date. The openStream
 * overloads pass a match, an event or raw ids to the NFL stream activity.
 */
package com.dalnolin.app.scores;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.Loader;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalnolin.R;
import com.dalnolin.app.scores.widget.NFLScoreViewHolder;
import com.dalnolin.app.stream.base.StreamActivity;
import com.dalnolin.app.widget.BaseViewHolder;
import com.dalnolin.content.GreenDAOLoader;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.MatchWrap;
import com.dalnolin.model.base.Event;
import com.dalnolin.model.base.Match;
import com.dalnolin.model.base.Score;
import com.dalnolin.model.entities.NFLEvent;
import com.dalnolin.model.entities.NFLEventDao;
import com.dalnolin.model.entities.NFLMatch;
import com.dalnolin.model.entities.NFLMatchDao;
import com.dalnolin.model.entities.NFLScore;
import com.dalnolin.model.entities.NFLScoreDao;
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

public class NFLScoresPageFragment extends ScoresPageFragment<NFLMatch> {

    private static final String KEY_LOCAL_DATE = "nfl_local_date_key";

    /**
     * Keeps the date in the arguments Bundle, so a fragment the framework recreates starts from
     * the same date.
     */
    public static Fragment newInstance(LocalDate localDate) {
        Fragment fragment = new NFLScoresPageFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_LOCAL_DATE, localDate);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void init() {
        if (getArguments() != null) {
            // Assigned before super.init(), so the date is set for any work the base
            // initialization does.
            localDate = (LocalDate) getArguments().getSerializable(KEY_LOCAL_DATE);
        }
        super.init();

        ((ImageView) binding.emptyViewLayout.emptyView.getChildAt(0)).setImageResource(R.drawable.ic_nfl);
    }

    @Override
    protected <M extends Match> void openStream(M match, boolean isAway) {
        // Passes null as the event id; the Event overload below passes the event's server id
        // instead.
        startActivity(StreamActivity.intentNFL(getContext(), match.getSportRadarId(), match.getId(), null, false, false));
    }

    @Override
    protected void openStream(Event event) {
        startActivity(StreamActivity.intentNFL(getContext(), event.getMatch().getSportRadarId(), event.getMatch().getId(),
                event.getServerId(), false, false));
    }

    @Override
    public Loader<List<MatchWrap<NFLMatch>>> onCreateLoader(int id, Bundle args) {
        GreenDAOLoader<MatchWrap<NFLMatch>> loader =
                new GreenDAOLoader<MatchWrap<NFLMatch>>(getContext(), NFLMatch.class,
                        FirebaseHelper.getOrCreateHelper(League.NFL).startMatchesUpdates(localDate)) {
                    @Override
                    public boolean needUpdate(DataChangedEvent dataChangedEvent) {
                        // Null events, other event types and other entity classes all return
                        // false.
                        if (dataChangedEvent == null ||
                                !(dataChangedEvent instanceof MatchWithLocalDateChangedEvent) ||
                                !(dataChangedEvent.getEntityClass() == NFLMatch.class)) {
                            return false;
                        }
                        MatchWithLocalDateChangedEvent matchEvent = (MatchWithLocalDateChangedEvent) dataChangedEvent;
                        // The event's date must equal this page's start date exactly. A change
                        // dated to a later day of the same week still returns false.
                        return matchEvent.getLocalDate().isEqual(localDate);
                    }

                    @Override
                    protected List<MatchWrap<NFLMatch>> loadData() {
                        long from = localDate.toDateTimeAtStartOfDay().getMillis();
                        // Unlike the daily pages, the window is a week: from this date's local
                        // midnight up to one millisecond before the same midnight seven days
                        // later. With no DST shift that is 604,799,999 ms. The millisecond is
                        // removed because SQL BETWEEN includes both ends.
                        long to = localDate.toDateTimeAtStartOfDay().plusWeeks(1).minusMillis(1).getMillis();

                        QueryBuilder<NFLMatch> qb = Session.get().getNFLMatchDao().queryBuilder();

                        boolean myScores = Prefs.get().getMyScores();
                        if (myScores) {
                            qb.join(NFLMatchDao.Properties.AwayTeamId, Team.class);
                            qb.join(NFLMatchDao.Properties.HomeTeamId, Team.class);
                            // The raw SQL names greenDAO's join aliases J1 and J2, which follow
                            // the order of the joins above, away team then home team. Either team
                            // being followed lets the match through.
                            qb.where(new WhereCondition.StringCondition("(J1.FOLLOWING=1 OR J2.FOLLOWING=1)"));
                        }

                        // This date condition is ANDed with the followed-team condition when that
                        // one is present.
                        List<NFLMatch> orderedMatches = new ArrayList<>(
                                DalnolinUtils.sortMatchesByStatus(
                                        qb.where(NFLMatchDao.Properties.DateTime.between(from, to)).list()));

                        Set<Long> matchesIds = new HashSet<>();
                        List<MatchWrap<NFLMatch>> wraps = new ArrayList<>();
                        for (NFLMatch match : orderedMatches) {
                            // greenDAO loads and keeps each team on the match when its getter is
                            // first called, so both teams are read here.
                            match.getHomeTeam();
                            match.getAwayTeam();

                            MatchWrap<NFLMatch> wrap = new MatchWrap<>();
                            wrap.match = match;
                            wraps.add(wrap);

                            matchesIds.add(match.getId());
                        }

                        // Scores for all loaded matches come from one IN query, in ascending
                        // Quarter order.
                        List<NFLScore> scores = Session.get()
                                .getNFLScoreDao()
                                .queryBuilder()
                                .where(NFLScoreDao.Properties.MatchId.in(matchesIds))
                                .orderAsc(NFLScoreDao.Properties.Quarter)
                                .list();
                        List<NFLEvent> highlights = Session.get()
                                .getNFLEventDao()
                                .queryBuilder()
                                .where(NFLEventDao.Properties.MatchId.in(matchesIds),
                                        NFLEventDao.Properties.Highlight.eq(1))
                                .orderDesc(NFLEventDao.Properties.DateTime)
                                .list();

                        // Wraps pick their own rows out of the shared lists, keeping the query
                        // order: ascending quarter for scores and newest first for highlights. For
                        // example, 16 matches and 128 score rows take 2,048 comparisons.
                        for (MatchWrap<NFLMatch> wrap : wraps) {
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
                                    // Reads the highlight's match and content while loading, as
                                    // the team getters are read above.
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
    protected BaseViewHolder getViewHolder(ViewGroup parent) {
        // The view holder is built with false as its second argument, the same value the other
        // league pages pass.
        return new NFLScoreViewHolder(parent, false);
    }

    @Override
    protected League getLeague() {
        return League.NFL;
    }

    @Override
    protected void openStream(String sportRadarId, Long matchId) {
        // Used when only the ids are known; it passes null as the event id.
        startActivity(StreamActivity.intentNFL(getContext(), sportRadarId, matchId, null, false, false));
    }
}
