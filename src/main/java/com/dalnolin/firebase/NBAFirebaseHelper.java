/*
 * Supplies the NBA-specific parts of FirebaseHelper. createMapper picks the NBA data mapper for
 * each Method, and the create…Event methods build DataChangedEvents. Each event names the NBA
 * entity class that changed, together with the match id, sportradar id, local date, or team or
 * player id it concerns. getLeague answers League.NBA, and the anonymous team mapper reports that
 * same value through it. Series updates go through the inherited startUpdates and stopUpdates with
 * Method.SERIES, so createMapper also decides how series data is parsed.
 */
package com.dalnolin.firebase;

import android.content.Context;

import com.dalnolin.mapping.base.BaseFirebaseDataMapper;
import com.dalnolin.mapping.base.TeamDataMapper;
import com.dalnolin.mapping.nba.NBABettingDataMapper;
import com.dalnolin.mapping.nba.NBABoxScoreDataMapper;
import com.dalnolin.mapping.nba.NBACalendarDataMapper;
import com.dalnolin.mapping.nba.NBAEventDataMapper;
import com.dalnolin.mapping.nba.NBAHighlightsDataMapper;
import com.dalnolin.mapping.nba.NBALeagueStatsDataMapper;
import com.dalnolin.mapping.nba.NBAMatchUpDataMapper;
import com.dalnolin.mapping.nba.NBAMatchesDataMapper;
import com.dalnolin.mapping.nba.NBAPredictionDataMapper;
import com.dalnolin.mapping.nba.NBASeriesDataMapper;
import com.dalnolin.mapping.nba.NBATeamCalendarDataMapper;
import com.dalnolin.mapping.nba.NbaPlayerProfileDataMapper;
import com.dalnolin.mapping.nba.NbaTeamProfileDataMapper;
import com.dalnolin.model.entities.Betting;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.NBABoxScoreValue;
import com.dalnolin.model.entities.NBACalendar;
import com.dalnolin.model.entities.NBAEvent;
import com.dalnolin.model.entities.NBALeagueStatsType;
import com.dalnolin.model.entities.NBAMatch;
import com.dalnolin.model.entities.NBAMatchUp;
import com.dalnolin.model.entities.NBAPlayoffSeries;
import com.dalnolin.model.entities.Prediction;
import com.dalnolin.model.entities.player.nba.NbaPlayerProfile;
import com.dalnolin.model.entities.team.nba.NBATeamCalendar;
import com.dalnolin.model.entities.team.nba.NbaTeamProfile;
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

public class NBAFirebaseHelper extends FirebaseHelper {
    /**
     * Package-private, so instances can only be created inside com.dalnolin.firebase.
     */
    NBAFirebaseHelper(Context context, DaoSession daoSession) {
        super(context, daoSession);
    }

    /**
     * Each call returns a new mapper instance, so subscriptions share no mapper state. A null
     * method fails with NullPointerException at the switch before any case is tried.
     */
    @Override
    protected BaseFirebaseDataMapper createMapper(final Method method) {
        switch (method) {
            // MATCHES and MATCH fall through to the same case, so a list of matches and a single
            // match are parsed by the same mapper class.
            case MATCHES:
            case MATCH:
                return new NBAMatchesDataMapper();
            case CALENDAR:
                return new NBACalendarDataMapper();
            case LEAGUE_STATS:
                return new NBALeagueStatsDataMapper();
            case BOXSCORE:
                return new NBABoxScoreDataMapper();
            case STREAM_HIGHLIGHTS:
                return new NBAHighlightsDataMapper();
            case STREAM:
                return new NBAEventDataMapper();
            case MATCH_UP:
                return new NBAMatchUpDataMapper();
            case SERIES:
                return new NBASeriesDataMapper();
            case BETTING:
                return new NBABettingDataMapper();
            case PREDICTIONS:
                return new NBAPredictionDataMapper();
            case TEAMS:
                // Teams use the generic TeamDataMapper, specialised only by the league it reports.
                return new TeamDataMapper() {
                    @Override
                    public League getLeague() {
                        // The qualified NBAFirebaseHelper.this is required, because a bare
                        // getLeague() inside the anonymous class would call the mapper's own
                        // override and recurse forever.
                        return NBAFirebaseHelper.this.getLeague();
                    }
                };
            case TEAMS_CALENDAR:
                return new NBATeamCalendarDataMapper();
            case TEAMS_CALENDAR_ALL:
                // Differs from TEAMS_CALENDAR only by the constructor argument true.
                return new NBATeamCalendarDataMapper(true);
            case TEAM_PROFILE:
                return new NbaTeamProfileDataMapper();
            case PLAYERS_PROFILE:
                return new NbaPlayerProfileDataMapper();
            default:
                // Any Method without a case here is rejected with an IllegalArgumentException that
                // carries no message.
                throw new IllegalArgumentException();
        }
    }

    @Override
    public League getLeague() {
        return League.NBA;
    }

    /**
     * Each event pairs the changed entity class with the key that identifies the affected rows;
     * here that key is the numeric match id of an NBAMatchUp.
     */
    @Override
    protected DataChangedEvent createMatchUpChangeEvent(long matchId) {
        return new MatchWithIdChangedEvent(NBAMatchUp.class, matchId);
    }

    @Override
    protected DataChangedEvent createStreamWithMatchIdChangeEvent(long matchId) {
        return new MatchWithIdChangedEvent(NBAEvent.class, matchId);
    }

    @Override
    protected DataChangedEvent createLeagueStatsChangeEvent() {
        return new DataChangedEvent(NBALeagueStatsType.class);
    }

    @Override
    protected DataChangedEvent createCalendarChangeEvent() {
        return new DataChangedEvent(NBACalendar.class);
    }

    /**
     * Despite the get prefix, this builds a new event on every call, just like the create methods.
     */
    @Override
    protected DataChangedEvent getBoxScoreChangeEvent(long matchId) {
        return new MatchWithIdChangedEvent(NBABoxScoreValue.class, matchId);
    }

    /**
     * Here matches are identified by their sportradar id, a String, while match-ups, streams and
     * box scores use the long match id.
     */
    @Override
    protected DataChangedEvent createMatchIdChangeEvent(String sportradarId) {
        return new MatchSportradarIdChangedEvent(NBAMatch.class, sportradarId);
    }

    @Override
    protected DataChangedEvent createMatchLocalDateChangeEvent(LocalDate localDate) {
        return new MatchWithLocalDateChangedEvent(NBAMatch.class, localDate);
    }

    @Override
    protected DataChangedEvent createTeamCalendarChangeEvent(String id) {
        return new TeamCalendarDateChangeEvent(NBATeamCalendar.class, id);
    }

    @Override
    protected DataChangedEvent createTeamProfileChangeEvent(String id) {
        return new TeamProfileDateChangeEvent(NbaTeamProfile.class, id);
    }

    @Override
    public Semaphore startSeriesUpdates() {
        // Every argument before the event is null, so the subscription is for Method.SERIES with
        // no date or range. Both SINGLE_VALUE_EVENT and CHILD_EVENT are requested, and the
        // Semaphore from startUpdates is returned unchanged.
        return startUpdates(Method.SERIES, null, null, null, null,
                null, null, new DataChangedEvent(NBAPlayoffSeries.class),
                FirebaseEventType.SINGLE_VALUE_EVENT, FirebaseEventType.CHILD_EVENT);
    }

    @Override
    public void stopSeriesUpdates() {
        // Uses Method.SERIES with null as the second argument, matching the null passed in that
        // position by startSeriesUpdates.
        stopUpdates(Method.SERIES, null);
    }

    @Override
    protected DataChangedEvent createBettingWithMatchIdChangeEvent(long matchId) {
        return new BettingWithMatchIdChangeEvent(Betting.class, matchId);
    }

    /**
     * Predictions are keyed by a String match id, while betting takes the long match id. Both use
     * the shared Prediction and Betting entities rather than NBA-specific classes.
     */
    @Override
    protected DataChangedEvent createPredictionsWithMatchIdChangeEvent(String matchId) {
        return new PredictionsWithMatchIdChangeEvent(Prediction.class, matchId);
    }

    @Override
    protected DataChangedEvent createPlayerProfileChangeEvent(String id) {
        return new PlayerProfileDateChangeEvent(NbaPlayerProfile.class, id);
    }

    @Override
    public String getBaseUrl() {
        // The URL is whatever Hosts.url returns for the key firebase.nba and the literal URL
        // passed with it.
        return com.dalnolin.util.Hosts.url("firebase.nba", "https://scores-db-nba.example");
    }
}
