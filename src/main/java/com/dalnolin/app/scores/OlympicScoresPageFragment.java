/*
 * Shows one day of Olympic matches as a page of the scores pager, reading its date from the
 * fragment arguments. The loader is built on the Firebase match updates started for that date, and
 * it reloads only for change events about Olympic matches on that same date. loadData runs one
 * query for the day's matches. It then runs two batched queries, keyed by the collected match ids,
 * for scores and highlight events, and joins them onto MatchWrap objects in memory. Picking a
 * match or an event starts the Olympic stream screen.
 */
package com.dalnolin.app.scores;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.Loader;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalnolin.R;
import com.dalnolin.app.scores.widget.OlympicScoreViewHolder;
import com.dalnolin.app.stream.base.StreamActivity;
import com.dalnolin.app.widget.BaseViewHolder;
import com.dalnolin.content.GreenDAOLoader;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.MatchWrap;
import com.dalnolin.model.base.Event;
import com.dalnolin.model.base.Match;
import com.dalnolin.model.base.Score;
import com.dalnolin.model.entities.OlympicEvent;
import com.dalnolin.model.entities.OlympicEventDao;
import com.dalnolin.model.entities.OlympicMatch;
import com.dalnolin.model.entities.OlympicMatchDao;
import com.dalnolin.model.entities.OlympicScore;
import com.dalnolin.model.entities.OlympicScoreDao;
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

public class OlympicScoresPageFragment extends ScoresPageFragment<OlympicMatch> {

    /**
     * Arguments key written by newInstance and read back in init.
     */
    private static final String KEY_LOCAL_DATE = "local_date_key_olymp";

    /**
     * Stores the page date in the arguments bundle, so a recreated fragment gets the same date
     * back in init.
     */
    public static Fragment newInstance(LocalDate localDate) {
        Fragment fragment = new OlympicScoresPageFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_LOCAL_DATE, localDate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init() {
        // localDate is assigned before super.init() runs. The line after it casts the empty view's
        // first child to ImageView to set the Olympic icon.
        if (getArguments() != null) {
            localDate = (LocalDate) getArguments().getSerializable(KEY_LOCAL_DATE);
        }
        super.init();
        ((ImageView) binding.emptyViewLayout.emptyView.getChildAt(0)).setImageResource(R.drawable.icon_olympics);
    }


    @Override
    protected <M extends Match> void openStream(M m, boolean showChat) {
        // showChat is not used here, and no event id is passed (null), so the stream opens for the
        // match alone.
        startActivity(StreamActivity.intentOlympic(getContext(), m.getSportRadarId(), m.getId(), null, false, false));
    }

    @Override
    protected void openStream(Event event) {
        // Same as the match variant, but it also passes the event's server id so the stream screen
        // gets that event.
        startActivity(StreamActivity.intentOlympic(getContext(), event.getMatch().getSportRadarId(), event.getMatch().getId(), event.getServerId(), false, false));
    }

    @Override
    public Loader<List<MatchWrap<OlympicMatch>>> onCreateLoader(int id, Bundle args) {
        return new GreenDAOLoader<MatchWrap<OlympicMatch>>(
                getContext(), OlympicMatch.class, FirebaseHelper.getOrCreateHelper(League.OLYMPIC).startMatchesUpdates(localDate)) {
            @Override
            public boolean needUpdate(DataChangedEvent event) {
                // Reloads only for a MatchWithLocalDateChangedEvent about OlympicMatch whose date
                // equals this page's date. A null event, another entity or another day is ignored.
                return event != null
                        && (event instanceof MatchWithLocalDateChangedEvent)
                        && event.getEntityClass() == OlympicMatch.class
                        && ((MatchWithLocalDateChangedEvent) event).getLocalDate().isEqual(localDate);
            }

            @Override
            protected List<MatchWrap<OlympicMatch>> loadData() {
                // The window runs from local midnight to one millisecond before the next midnight.
                // For a date D it covers D 00:00:00.000 through D 23:59:59.999, and the between
                // bounds are inclusive, so no match from the next day is counted.
                long start = localDate.toDateTimeAtStartOfDay().getMillis();
                long end = localDate.toDateTimeAtCurrentTime().plusDays(1).withTimeAtStartOfDay().minusMillis(1).getMillis();
                QueryBuilder<OlympicMatch> matchQueryBuilder = Session.get().getOlympicMatchDao().queryBuilder();
                // For My Scores, the team table is joined twice, first by away team and then by
                // home team. The raw condition keeps a match when either joined team, J1 or J2,
                // has FOLLOWING=1.
                if (Prefs.get().getMyScores()) {
                    matchQueryBuilder.join(OlympicMatchDao.Properties.AwayTeamId, Team.class);
                    matchQueryBuilder.join(OlympicMatchDao.Properties.HomeTeamId, Team.class);
                    matchQueryBuilder.where(new WhereCondition.StringCondition("" +
                            "(" +
                            "J1.FOLLOWING=1" +
                            " OR " +
                            "J2.FOLLOWING=1" +
                            ")"
                    ));
                }
                List<OlympicMatch> matchesList = matchQueryBuilder
                        .where(
                                OlympicMatchDao.Properties.DateTime.between(start, end)
                        )
                        .list();

                // The order after sorting is the order of the returned wraps and of the list.
                matchesList = DalnolinUtils.sortMatchesByStatus(matchesList);

                // A set, so a match id appears only once in the IN clauses below.
                Set<Long> matchIds = new HashSet<>();
                List<MatchWrap<OlympicMatch>> matchWrapList = new ArrayList<>();
                for (OlympicMatch match : matchesList) {
                    // Reads the team relations here, on the loader's background work, so they are
                    // already resolved when the rows are bound.
                    match.getHomeTeam();
                    match.getAwayTeam();
                    MatchWrap<OlympicMatch> mWrap = new MatchWrap<>();
                    mWrap.match = match;
                    matchWrapList.add(mWrap);
                    matchIds.add(match.getId());
                }
                // Scores are ordered by quarter, and the filter loop below keeps that order, so
                // each match's score list runs by ascending quarter.
                List<OlympicScore> scoreList = Session.get().getOlympicScoreDao().queryBuilder()
                        .where(
                                OlympicScoreDao.Properties.MatchId.in(matchIds)
                        )
                        .orderAsc(OlympicScoreDao.Properties.Quarter).list();

                // Only highlight events (Highlight = 1) are loaded, newest first.
                List<OlympicEvent> eventList = Session.get().getOlympicEventDao().queryBuilder()
                        .where(
                                OlympicEventDao.Properties.MatchId.in(matchIds),
                                OlympicEventDao.Properties.Highlight.eq(1)
                        )
                        .orderDesc(OlympicEventDao.Properties.DateTime).list();
                // Every wrap gets its own lists, which stay empty when a match has no scores or
                // highlights. The cost is matches × (scores + events) comparisons.
                for (MatchWrap<OlympicMatch> wrap : matchWrapList) {
                    List<Score> mScores = new ArrayList<>();
                    for (OlympicScore score : scoreList) {
                        if (score.getMatchId() == wrap.getId().longValue()) {
                            mScores.add(score);
                        }
                    }
                    wrap.scores = mScores;
                    List<Event> mEvents = new ArrayList<>();
                    for (OlympicEvent event : eventList) {
                        if (event.getMatchId() == wrap.getId().longValue()) {
                            // Resolves the event's match and content before handing the event on
                            // to the UI.
                            event.getMatch();
                            event.getContent();
                            mEvents.add(event);
                        }
                    }
                    wrap.highlights = mEvents;
                }
                return matchWrapList;
            }
        };
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent) {
        return new OlympicScoreViewHolder(parent, false);
    }

    @Override
    protected League getLeague() {
        return League.OLYMPIC;
    }

    /**
     * Variant for when only the ids are known, with no event.
     */
    @Override
    protected void openStream(String sportRadarId, Long matchId) {
        startActivity(StreamActivity.intentOlympic(getContext(), sportRadarId, matchId, null, false, false));
    }
}
