/*
 * Supplies the MLB-specific parts that the shared FirebaseHelper base needs: a data mapper for
 * each Method, the league, the database base URL, and events that announce changes to MLB entity
 * types. Each change event names the entity class that changed and, where one is given, a key such
 * as a match id, date, team code or request parameter that narrows the change. Series updates are
 * the only start and stop pair defined here, and they use Method.SERIES with a playoff-series
 * change event.
 */
package com.dalnolin.firebase;

import android.content.Context;

import com.dalnolin.mapping.base.BaseFirebaseDataMapper;
import com.dalnolin.mapping.base.TeamDataMapper;
import com.dalnolin.mapping.mlb.MLBBettingDataMapper;
import com.dalnolin.mapping.mlb.MLBBoxScoreDataMapper;
import com.dalnolin.mapping.mlb.MLBCalendarDataMapper;
import com.dalnolin.mapping.mlb.MLBEventDataMapper;
import com.dalnolin.mapping.mlb.MLBHighlightsDataMaper;
import com.dalnolin.mapping.mlb.MLBLeagueStatsDataMapper;
import com.dalnolin.mapping.mlb.MLBMatchesDataMapper;
import com.dalnolin.mapping.mlb.MLBPredictionDataMapper;
import com.dalnolin.mapping.mlb.MLBSeriesDataMapper;
import com.dalnolin.mapping.mlb.MLBTeamCalendarDataMapper;
import com.dalnolin.mapping.mlb.MlbPlayerProfileDataMapper;
import com.dalnolin.mapping.mlb.MlbTeamProfileDataMapper;
import com.dalnolin.model.entities.Betting;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.MLBBoxScoreValue;
import com.dalnolin.model.entities.MLBCalendar;
import com.dalnolin.model.entities.MLBEvent;
import com.dalnolin.model.entities.MLBLeagueStatsType;
import com.dalnolin.model.entities.MLBMatch;
import com.dalnolin.model.entities.MLBPlayoffSeries;
import com.dalnolin.model.entities.Prediction;
import com.dalnolin.model.entities.player.mlb.MlbPlayerProfile;
import com.dalnolin.model.entities.team.mlb.MLBTeamCalendar;
import com.dalnolin.model.entities.team.mlb.MlbTeamProfile;
import com.dalnolin.model.property.League;
import com.dalnolin.util.events.BettingWithMatchIdChangeEvent;
import com.dalnolin.util.events.DataChangedEvent;
import com.dalnolin.util.events.MatchSportradarIdChangedEvent;
import com.dalnolin.util.events.MatchWithIdChangedEvent;
import com.dalnolin.util.events.MatchWithLocalDateChangedEvent;
import com.dalnolin.util.events.PlayerProfileDateChangeEvent;
import com.dalnolin.util.events.PredictionsWithMatchIdChangeEvent;
import com.dalnolin.util.events.TeamCalendarDateChangeEvent;
import com.dalnolin.util.events.TeamProfileDateChangeEvent;

import java.util.concurrent.Semaphore;

import org.joda.time.LocalDate;

public class MLBFirebaseHelper extends FirebaseHelper {
    /**
     * Package-private, so only code in com.dalnolin.firebase can construct it.
     */
    MLBFirebaseHelper(Context context, DaoSession session) {
        super(context, session);
    }

    @Override
    protected BaseFirebaseDataMapper createMapper(Method method) {
        switch (method) {
            case MATCH:
            case MATCHES:
                return new MLBMatchesDataMapper();
            case TEAMS:
                // The anonymous mapper asks this helper for its league, so its getLeague returns
                // League.MLB.
                return new TeamDataMapper() {
                    @Override
                    public League getLeague() {
                        return MLBFirebaseHelper.this.getLeague();
                    }
                };
            case CALENDAR:
                return new MLBCalendarDataMapper();
            case BOXSCORE:
                return new MLBBoxScoreDataMapper();
            case LEAGUE_STATS:
                return new MLBLeagueStatsDataMapper();
            case STREAM_HIGHLIGHTS:
                return new MLBHighlightsDataMaper();
            case STREAM:
                return new MLBEventDataMapper();
            case SERIES:
                return new MLBSeriesDataMapper();
            case BETTING:
                return new MLBBettingDataMapper();
            case PREDICTIONS:
                return new MLBPredictionDataMapper();
            case TEAMS_CALENDAR:
                return new MLBTeamCalendarDataMapper();
            case TEAMS_CALENDAR_ALL:
                // Uses the same mapper class as TEAMS_CALENDAR, built with true; both methods
                // point at the same URL path in Method.
                return new MLBTeamCalendarDataMapper(true);
            case TEAM_PROFILE:
                return new MlbTeamProfileDataMapper();
            case PLAYERS_PROFILE:
                return new MlbPlayerProfileDataMapper();
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public League getLeague() {
        return League.MLB;
    }

    @Override
    protected DataChangedEvent createLeagueStatsChangeEvent() {
        // No key is attached, unlike the per-match and per-team events below.
        return new DataChangedEvent(MLBLeagueStatsType.class);
    }

    @Override
    public Semaphore startSeriesUpdates() {
        // Passes the method, the change event and two event types, leaving the six arguments in
        // between null; the Semaphore comes back from startUpdates unchanged.
        return startUpdates(Method.SERIES, null, null, null, null, null, null,
                new DataChangedEvent(MLBPlayoffSeries.class), FirebaseEventType.SINGLE_VALUE_EVENT, FirebaseEventType.CHILD_EVENT);
    }

    @Override
    public void stopSeriesUpdates() {
        // Null fills the second argument, matching the null arguments used when these updates were
        // started.
        stopUpdates(Method.SERIES, null);
    }

    @Override
    protected DataChangedEvent createCalendarChangeEvent() {
        return new DataChangedEvent(MLBCalendar.class);
    }

    @Override
    protected DataChangedEvent getBoxScoreChangeEvent(long matchId) {
        // Keyed by the numeric match id, so a change to one match's box score can be told apart
        // from changes to other matches.
        return new MatchWithIdChangedEvent(MLBBoxScoreValue.class, matchId);
    }

    @Override
    protected DataChangedEvent createStreamWithMatchIdChangeEvent(long matchId) {
        return new MatchWithIdChangedEvent(MLBEvent.class, matchId);
    }

    @Override
    protected DataChangedEvent createMatchIdChangeEvent(String sportradarId) {
        // Keyed by a string id rather than the numeric match id used for box scores and streams.
        return new MatchSportradarIdChangedEvent(MLBMatch.class, sportradarId);
    }

    @Override
    protected DataChangedEvent createMatchLocalDateChangeEvent(LocalDate date) {
        return new MatchWithLocalDateChangedEvent(MLBMatch.class, date);
    }

    @Override
    protected DataChangedEvent createBettingWithMatchIdChangeEvent(long matchId) {
        // Uses the shared Betting entity rather than an MLB-specific one, tagged with the numeric
        // match id.
        return new BettingWithMatchIdChangeEvent(Betting.class, matchId);
    }

    @Override
    protected DataChangedEvent createTeamCalendarChangeEvent(String teamCode) {
        return new TeamCalendarDateChangeEvent(MLBTeamCalendar.class, teamCode);
    }

    @Override
    protected DataChangedEvent createTeamProfileChangeEvent(String requestParam) {
        return new TeamProfileDateChangeEvent(MlbTeamProfile.class, requestParam);
    }

    @Override
    protected DataChangedEvent createPredictionsWithMatchIdChangeEvent(String matchId) {
        // Here the match id arrives as a String, unlike the long ids taken by the box score,
        // stream and betting events.
        return new PredictionsWithMatchIdChangeEvent(Prediction.class, matchId);
    }

    @Override
    protected DataChangedEvent createPlayerProfileChangeEvent(String requestParam) {
        return new PlayerProfileDateChangeEvent(MlbPlayerProfile.class, requestParam);
    }

    @Override
    public String getBaseUrl() {
        // Passes the key firebase.mlb and a default address to Hosts.url.
        return com.dalnolin.util.Hosts.url("firebase.mlb", "https://scores-db.example");
    }
}
