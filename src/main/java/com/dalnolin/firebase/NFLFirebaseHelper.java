/*
 * Supplies the NFL-specific parts of FirebaseHelper. createMapper picks the NFL data mapper for
 * each Method, and the create…Event methods build DataChangedEvents. Each event names the changed
 * NFL entity class and the match id, sportradar id, local date, or team or player id it concerns.
 * getLeague answers League.NFL, which the anonymous team mapper also reports. startMatchesUpdates
 * is overridden to subscribe to a whole week of matches filtered on date_time, and series updates
 * reuse the inherited startUpdates with Method.SERIES.
 */
package com.dalnolin.firebase;

import android.content.Context;

import com.dalnolin.mapping.base.BaseFirebaseDataMapper;
import com.dalnolin.mapping.base.TeamDataMapper;
import com.dalnolin.mapping.nfl.NFLBettingDataMapper;
import com.dalnolin.mapping.nfl.NFLBoxScoreDataMapper;
import com.dalnolin.mapping.nfl.NFLCalendarDataMapper;
import com.dalnolin.mapping.nfl.NFLEventDataMapper;
import com.dalnolin.mapping.nfl.NFLHighlightsDataMapper;
import com.dalnolin.mapping.nfl.NFLLeagueStatsDataMapper;
import com.dalnolin.mapping.nfl.NFLMatchUpDataMapper;
import com.dalnolin.mapping.nfl.NFLMatchesDataMapper;
import com.dalnolin.mapping.nfl.NFLPredictionDataMapper;
import com.dalnolin.mapping.nfl.NFLSeriesDataMapper;
import com.dalnolin.mapping.nfl.NFLTeamCalendarDataMapper;
import com.dalnolin.mapping.nfl.NflPlayerProfileDataMapper;
import com.dalnolin.mapping.nfl.NflTeamProfileDataMapper;
import com.dalnolin.model.entities.Betting;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.NFLBoxScoreValue;
import com.dalnolin.model.entities.NFLCalendar;
import com.dalnolin.model.entities.NFLEvent;
import com.dalnolin.model.entities.NFLLeagueStatsType;
import com.dalnolin.model.entities.NFLMatch;
import com.dalnolin.model.entities.NFLMatchUp;
import com.dalnolin.model.entities.NFLPlayoffSeries;
import com.dalnolin.model.entities.Prediction;
import com.dalnolin.model.entities.player.nfl.NflPlayerProfile;
import com.dalnolin.model.entities.team.nfl.NFLTeamCalendar;
import com.dalnolin.model.entities.team.nfl.NflTeamProfile;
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

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class NFLFirebaseHelper extends FirebaseHelper {
    /**
     * Package-private, so instances can only be created inside com.dalnolin.firebase.
     */
    NFLFirebaseHelper(Context context, DaoSession daoSession) {
        super(context, daoSession);
    }

    @Override
    public String getBaseUrl() {
        // The URL is whatever Hosts.url returns for the key firebase.nfl and the literal URL
        // passed with it.
        return com.dalnolin.util.Hosts.url("firebase.nfl", "https://scores-db-nfl.example");
    }

    @Override
    public League getLeague() {
        return League.NFL;
    }

    /**
     * Each event pairs the changed entity class with the key of the affected rows; here that key
     * is the long match id of an NFLMatchUp.
     */
    @Override
    protected DataChangedEvent createMatchUpChangeEvent(long matchId) {
        return new MatchWithIdChangedEvent(NFLMatchUp.class, matchId);
    }

    @Override
    protected DataChangedEvent createStreamWithMatchIdChangeEvent(long matchId) {
        return new MatchWithIdChangedEvent(NFLEvent.class, matchId);
    }

    @Override
    protected DataChangedEvent createLeagueStatsChangeEvent() {
        return new DataChangedEvent(NFLLeagueStatsType.class);
    }

    @Override
    protected DataChangedEvent createCalendarChangeEvent() {
        return new DataChangedEvent(NFLCalendar.class);
    }

    /**
     * Despite the get prefix, this builds a new event on every call, just like the create methods.
     */
    @Override
    protected DataChangedEvent getBoxScoreChangeEvent(long matchId) {
        return new MatchWithIdChangedEvent(NFLBoxScoreValue.class, matchId);
    }

    @Override
    protected DataChangedEvent createTeamCalendarChangeEvent(String id) {
        return new TeamCalendarDateChangeEvent(NFLTeamCalendar.class, id);
    }

    /**
     * Matches are identified here by their String sportradar id, while match-ups, streams and box
     * scores use the long match id.
     */
    @Override
    protected DataChangedEvent createMatchIdChangeEvent(String sportradarId) {
        return new MatchSportradarIdChangedEvent(NFLMatch.class, sportradarId);
    }

    /**
     * Subscribes to Method.MATCHES for localDate, filtered on the date_time field between two
     * bounds in seconds. The change event is the one createMatchLocalDateChangeEvent builds, so it
     * carries only the starting day, not the whole week.
     */
    @Override
    public Semaphore startMatchesUpdates(LocalDate localDate) {
        // Matches of the week starting at the given day, bounds in seconds
        DateTime startOfDay = localDate.toDateTimeAtStartOfDay();
        // startOfDay is in the default time zone, and subtracting one millisecond keeps the upper
        // bound just before the next week's first instant. For example, if startOfDay is
        // 86,400,000 ms, endOfWeek is 86,400,000 + 604,800,000 − 1 = 691,199,999 ms. Joda's
        // plusWeeks works on the local calendar, so across a daylight-saving change the span is an
        // hour longer or shorter than 604,800,000 ms.
        DateTime endOfWeek = startOfDay.plusWeeks(1).minusMillis(1);

        // Dividing by 1000. rather than 1000 keeps each bound a double, so 691,199,999 ms becomes
        // 691,199.999 s instead of being truncated to 691,199.
        return startUpdates(Method.MATCHES, localDate, "date_time",
                startOfDay.getMillis() / 1000., endOfWeek.getMillis() / 1000., null, null, createMatchLocalDateChangeEvent(localDate),
                FirebaseEventType.SINGLE_VALUE_EVENT, FirebaseEventType.CHILD_EVENT);
    }

    @Override
    protected DataChangedEvent createMatchLocalDateChangeEvent(LocalDate localDate) {
        return new MatchWithLocalDateChangedEvent(NFLMatch.class, localDate);
    }

    /**
     * The parameter named dateTime is passed through as the event's key, in the same position
     * where the NBA helper passes a team id.
     */
    @Override
    protected DataChangedEvent createTeamProfileChangeEvent(String dateTime) {
        return new TeamProfileDateChangeEvent(NflTeamProfile.class, dateTime);
    }

    /**
     * Betting is keyed by the long match id, while predictions below take a String match id. Both
     * use the shared Betting and Prediction entities rather than NFL-specific classes.
     */
    @Override
    protected DataChangedEvent createBettingWithMatchIdChangeEvent(final long matchId) {
        return new BettingWithMatchIdChangeEvent(Betting.class, matchId);
    }

    @Override
    protected DataChangedEvent createPredictionsWithMatchIdChangeEvent(String matchId) {
        return new PredictionsWithMatchIdChangeEvent(Prediction.class, matchId);
    }

    @Override
    protected DataChangedEvent createPlayerProfileChangeEvent(String id) {
        return new PlayerProfileDateChangeEvent(NflPlayerProfile.class, id);
    }

    /**
     * Returns a new mapper on every call, and MATCHES and MATCH share one mapper class. A null
     * method fails with NullPointerException at the switch.
     */
    @Override
    protected BaseFirebaseDataMapper createMapper(final Method method) {
        switch (method) {
            case MATCHES:
            case MATCH:
                return new NFLMatchesDataMapper();
            case CALENDAR:
                return new NFLCalendarDataMapper();
            case LEAGUE_STATS:
                return new NFLLeagueStatsDataMapper();
            case BOXSCORE:
                return new NFLBoxScoreDataMapper();
            case STREAM_HIGHLIGHTS:
                return new NFLHighlightsDataMapper();
            case STREAM:
                return new NFLEventDataMapper();
            case SERIES:
                return new NFLSeriesDataMapper();
            case MATCH_UP:
                return new NFLMatchUpDataMapper();
            case BETTING:
                return new NFLBettingDataMapper();
            case PREDICTIONS:
                return new NFLPredictionDataMapper();
            case TEAMS:
                return new TeamDataMapper() {
                    @Override
                    public League getLeague() {
                        // The qualified NFLFirebaseHelper.this is needed, because a bare
                        // getLeague() inside the anonymous class would call the mapper's own
                        // override and recurse.
                        return NFLFirebaseHelper.this.getLeague();
                    }
                };
            case TEAMS_CALENDAR:
                return new NFLTeamCalendarDataMapper();
            case TEAMS_CALENDAR_ALL:
                // Differs from TEAMS_CALENDAR only by the constructor argument true.
                return new NFLTeamCalendarDataMapper(true);
            case TEAM_PROFILE:
                return new NflTeamProfileDataMapper();
            case PLAYERS_PROFILE:
                return new NflPlayerProfileDataMapper();
            default:
                // Any Method without a case is rejected with an IllegalArgumentException that
                // carries no message.
                throw new IllegalArgumentException();
        }
    }

    @Override
    public Semaphore startSeriesUpdates() {
        // Every argument before the event is null, so the subscription is for Method.SERIES with
        // no date or range. Both SINGLE_VALUE_EVENT and CHILD_EVENT are requested, and the
        // Semaphore from startUpdates is returned as is.
        return startUpdates(Method.SERIES, null, null, null, null,
                null, null, new DataChangedEvent(NFLPlayoffSeries.class),
                FirebaseEventType.SINGLE_VALUE_EVENT, FirebaseEventType.CHILD_EVENT);
    }
}
