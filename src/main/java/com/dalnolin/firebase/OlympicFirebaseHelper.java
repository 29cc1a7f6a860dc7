/*
 * Supplies the Olympic-specific parts of FirebaseHelper. createMapper covers matches, calendar,
 * streams, highlights, match-ups and teams, and rejects every other Method. The event factories
 * name Olympic entity classes keyed by match id, sportradar id or local date, while betting uses
 * the shared Betting entity. The team calendar, team profile and player profile factories return
 * null instead of an event.
 */
package com.dalnolin.firebase;

import android.content.Context;

import com.dalnolin.mapping.base.BaseFirebaseDataMapper;
import com.dalnolin.mapping.base.MatchUpDataMapper;
import com.dalnolin.mapping.base.TeamDataMapper;
import com.dalnolin.mapping.olympic.OlympicCalendarDataMapper;
import com.dalnolin.mapping.olympic.OlympicEventDataMapper;
import com.dalnolin.mapping.olympic.OlympicHighlightsDataMapper;
import com.dalnolin.mapping.olympic.OlympicMatchesDataMapper;
import com.dalnolin.mapping.olympic.OlympicMatchUpDataMapper;
import com.dalnolin.model.base.MatchUp;
import com.dalnolin.model.entities.Betting;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.OlympicCalendar;
import com.dalnolin.model.entities.OlympicEvent;
import com.dalnolin.model.entities.OlympicMatch;
import com.dalnolin.model.entities.OlympicMatchUp;
import com.dalnolin.model.property.League;
import com.dalnolin.util.events.BettingWithMatchIdChangeEvent;
import com.dalnolin.util.events.DataChangedEvent;
import com.dalnolin.util.events.MatchSportradarIdChangedEvent;
import com.dalnolin.util.events.MatchWithIdChangedEvent;
import com.dalnolin.util.events.MatchWithLocalDateChangedEvent;

import org.joda.time.LocalDate;

public class OlympicFirebaseHelper extends FirebaseHelper {
    /**
     * Package-private, so instances can only be created inside com.dalnolin.firebase.
     */
    OlympicFirebaseHelper(Context context, DaoSession daoSession) {
        super(context, daoSession);
    }

    @Override
    public String getBaseUrl() {
        // The URL is whatever Hosts.url returns for the key firebase.olympic and the literal URL
        // passed with it.
        return com.dalnolin.util.Hosts.url("firebase.olympic", "https://scores-db-olympics.example");
    }

    @Override
    public League getLeague() {
        return League.OLYMPIC;
    }

    @Override
    protected DataChangedEvent createMatchUpChangeEvent(long matchId) {
        // Each event pairs the changed entity class with the key of the affected rows; here that
        // key is the long match id of an OlympicMatchUp.
        return new MatchWithIdChangedEvent(OlympicMatchUp.class, matchId);
    }

    @Override
    protected DataChangedEvent createStreamWithMatchIdChangeEvent(long matchId) {
        return new MatchWithIdChangedEvent(OlympicEvent.class, matchId);
    }

    @Override
    protected DataChangedEvent createCalendarChangeEvent() {
        return new DataChangedEvent(OlympicCalendar.class);
    }

    /**
     * Returns a new mapper per call, and MATCHES and MATCH share OlympicMatchesDataMapper. A null
     * method fails with NullPointerException at the switch.
     */
    @Override
    protected BaseFirebaseDataMapper createMapper(final Method method) {
        switch (method) {
            case MATCHES:
            case MATCH:
                return new OlympicMatchesDataMapper();
            case CALENDAR:
                return new OlympicCalendarDataMapper();
            case STREAM_HIGHLIGHTS:
                return new OlympicHighlightsDataMapper();
            case STREAM:
                return new OlympicEventDataMapper();
            case MATCH_UP:
                return new OlympicMatchUpDataMapper();
            case TEAMS:
                return new TeamDataMapper() {
                    @Override
                    public League getLeague() {
                        // The qualified outer reference is needed, because a bare getLeague() here
                        // would call the mapper's own override and recurse.
                        return OlympicFirebaseHelper.this.getLeague();
                    }
                };
            default:
                // Unlike the other helpers, the exception message includes the rejected method, so
                // the failing request can be identified from the exception alone.
                throw new IllegalArgumentException("method: " + method);
        }
    }

    @Override
    protected DataChangedEvent createMatchIdChangeEvent(String sportradarId) {
        return new MatchSportradarIdChangedEvent(OlympicMatch.class, sportradarId);
    }

    @Override
    protected DataChangedEvent createMatchLocalDateChangeEvent(LocalDate localDate) {
        return new MatchWithLocalDateChangedEvent(OlympicMatch.class, localDate);
    }

    @Override
    protected DataChangedEvent createTeamCalendarChangeEvent(String id) {
        // Returns null rather than an event, and TEAMS_CALENDAR likewise has no case in
        // createMapper and is rejected there.
        return null;
    }

    @Override
    protected DataChangedEvent createTeamProfileChangeEvent(String id) {
        // Returns null rather than an event, and TEAM_PROFILE likewise has no case in createMapper
        // and is rejected there.
        return null;
    }

    @Override
    protected DataChangedEvent createBettingWithMatchIdChangeEvent(long matchId) {
        return new BettingWithMatchIdChangeEvent(Betting.class, matchId);
    }

    @Override
    protected DataChangedEvent createPlayerProfileChangeEvent(String id) {
        // Returns null rather than an event, and PLAYERS_PROFILE likewise has no case in
        // createMapper and is rejected there.
        return null;
    }

}
