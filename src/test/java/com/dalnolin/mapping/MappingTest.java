/*
 * Feeds the league mappers Firebase-shaped nodes against the greenDAO session from Session.get()
 * and checks the rows they leave. mapList with a day stands for a day's node: matches missing from
 * the list are removed. mapEntity with a MatchIdWrapper updates the row that has the same server
 * id. Event streams go through mapList with a parent-id setter, and rows missing from a later list
 * are deleted. Teams are inserted before each test so the nodes' team ids resolve, and
 * session.clear() is used wherever a check has to read the database rather than cached entities.
 */
package com.dalnolin.mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dalnolin.firebase.FirebaseHelper.MatchIdWrapper;
import com.dalnolin.mapping.base.BaseDataMapper.MapParentIdSetter;
import com.dalnolin.mapping.mlb.MLBEventDataMapper;
import com.dalnolin.mapping.mlb.MLBMatchesDataMapper;
import com.dalnolin.mapping.nba.NBAEventDataMapper;
import com.dalnolin.mapping.nba.NBAMatchesDataMapper;
import com.dalnolin.mapping.nfl.NFLEventDataMapper;
import com.dalnolin.mapping.nfl.NFLMatchesDataMapper;
import com.dalnolin.mapping.olympic.OlympicMatchUpDataMapper;
import com.dalnolin.mapping.olympic.OlympicMatchesDataMapper;
import com.dalnolin.model.base.Event;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.MLBEvent;
import com.dalnolin.model.entities.MLBMatch;
import com.dalnolin.model.entities.MLBScoreDao;
import com.dalnolin.model.entities.NBAEvent;
import com.dalnolin.model.entities.NBAEventDao;
import com.dalnolin.model.entities.NBAMatch;
import com.dalnolin.model.entities.NBAScore;
import com.dalnolin.model.entities.NBAScoreDao;
import com.dalnolin.model.entities.NFLEvent;
import com.dalnolin.model.entities.NFLEventDao;
import com.dalnolin.model.entities.NFLMatch;
import com.dalnolin.model.entities.OlympicMatch;
import com.dalnolin.model.entities.OlympicMatchUp;
import com.dalnolin.model.entities.OlympicMatchUpDao;
import com.dalnolin.model.entities.Team;
import com.dalnolin.model.property.EventPointsMadeType;
import com.dalnolin.model.property.League;
import com.dalnolin.model.property.MatchStatus;
import com.dalnolin.util.Session;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Firebase-shaped nodes (HashMaps, Long and Double numbers, Strings) fed to the mappers as the league
 * FirebaseHelpers call them: a day's MATCHES with its LocalDate, one MATCH, STREAM and MATCH_UP lists.
 */
@RunWith(RobolectricTestRunner.class)
public class MappingTest {

    /**
     * A fixed day keeps at(hour) and the day's match query the same on every run.
     */
    private final LocalDate day = new LocalDate(2024, 3, 1);
    private DaoSession session;

    @Before
    public void teams() {
        session = Session.get();
        // An id with no Team row, such as nba-xxx used later, leaves that relation null.
        for (String id : new String[]{"nba-bos", "nba-nyk", "mlb-chc", "mlb-hou", "nfl-phi", "nfl-dal", "oly-fra", "oly-ger"}) {
            Team team = new Team();
            team.setServerId(id);
            // "oly" is not a League name, so it maps to OLYMPIC. The others upper-case their first
            // three letters; for example, "nfl-phi" becomes NFL.
            team.setLeague(id.startsWith("oly") ? League.OLYMPIC : League.valueOf(id.substring(0, 3).toUpperCase()));
            session.getTeamDao().insert(team);
        }
    }

    /**
     * Arguments alternate key, value. Null values are allowed because HashMap accepts them, and
     * the last test relies on that for date_time. An odd count runs past the end of the array.
     */
    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    @SafeVarargs
    private static <T> List<T> list(T... items) {
        // Copied into an ArrayList because tests later add to these lists, and the fixed-size
        // Arrays.asList view would throw on add.
        return new ArrayList<>(Arrays.asList(items));
    }

    /** Seconds, as date_time is sent. */
    private long at(int hour) {
        // Midnight of the day plus the hours, in millis, divided by 1000. The mapper stores millis
        // again, so the test compares with at(19) * 1000.
        return day.toDateTimeAtStartOfDay().plusHours(hour).getMillis() / 1000;
    }

    /**
     * One NBA-shaped base node is reused for every league. Its totals match its quarters: away 27
     * + 25 = 52, home 30 + 28 = 58.
     */
    private Map<String, Object> match(String id, String away, String home) {
        return map("sportradar_id", id, "away_team_id", away, "home_team_id", home, "status", "inprogress",
                "date_time", at(19), "quarter", 2L, "time", "05:12", "type", "regular", "broadcast_network", "TNT",
                "away_team_game_score", 52L, "home_team_game_score", 58L,
                "scores", list(map("quarter", 1L, "away_team_value", 27L, "home_team_value", 30L),
                        map("quarter", 2L, "away_team_value", 25L, "home_team_value", 28L)));
    }

    /**
     * Stamps each event with the local match row id before it is stored, which is what getMatch
     * resolves later.
     */
    private static <T extends Event> MapParentIdSetter<T> toMatch(long matchId) {
        return event -> {
            event.setMatchId(matchId);
            return event;
        };
    }

    private List<NBAScore> scores(long matchId) {
        // Ordered by quarter, so get(1) is the second quarter whatever order the rows were
        // inserted in.
        return session.getNBAScoreDao().queryBuilder().where(NBAScoreDao.Properties.MatchId.eq(matchId))
                .orderAsc(NBAScoreDao.Properties.Quarter).list();
    }

    @Test
    public void nbaMatchAndStreamMapIntoTablesAndUpdateTheirRowsInPlace() {
        NBAMatchesDataMapper matches = new NBAMatchesDataMapper();
        Map<String, Object> game = match("nba-g1", "nba-nyk", "nba-bos");
        matches.mapList(session, list(game), true, null, day);
        NBAMatch match = session.getNBAMatchDao().queryBuilder().unique();
        assertEquals("nba-bos", match.getHomeTeam().getServerId());
        assertEquals(58, (int) match.getHomeTeamGameScore());
        assertEquals(at(19) * 1000, match.getDateTime().getMillis());
        assertEquals(28, scores(match.getId()).get(1).getHomeTeamValue());

        // the MATCH query of that game: same sportradar id, changed values
        game.putAll(map("status", "halftime", "home_team_game_score", 61L));
        ((List<Map<String, Object>>) game.get("scores")).get(1).put("home_team_value", 31L);
        // Same server id, so the existing row is updated rather than a second one inserted; the
        // count stays 1.
        matches.mapEntity(session, game, true, null, null, new MatchIdWrapper("nba-g1"));
        assertEquals(1, session.getNBAMatchDao().count());
        // Clears the identity scope so the load and the score query read what was written, not
        // cached objects.
        session.clear();
        NBAMatch updated = session.getNBAMatchDao().load(match.getId());
        assertEquals(MatchStatus.HALFTIME, updated.getStatus());
        assertEquals(61, (int) updated.getHomeTeamGameScore());
        // Scores are updated in place: still two rows, with quarter 2 now at 31.
        assertEquals(2, scores(match.getId()).size());
        assertEquals(31, scores(match.getId()).get(1).getHomeTeamValue());

        NBAEventDataMapper events = new NBAEventDataMapper();
        // "9:45" is stored as "09:45", and "threepointmade" becomes THREE_POINT.
        Map<String, Object> play = map("cid", "e1", "type", "event", "related_team_id", "nba-bos", "date_time", at(20),
                "quarter", 1L, "time", "9:45", "description", "Tatum three", "scores", "0-3", "event_type", "threepointmade");
        // The photo's 1200 x 675 size gives an aspect ratio of about 1.778.
        Map<String, Object> tweet = map("cid", "e2", "type", "twitter", "date_time", at(20), "quarter", 2L, "time", "",
                "content_data", list(map("url", "u1", "type", "photo", "size_w", 1200L, "size_h", 675L)),
                "links", list(map("url", "l1", "p", "p1", "t", "Halftime")));
        events.mapList(session, list(play, tweet), true, toMatch(match.getId()), new MatchIdWrapper("nba-g1"));
        NBAEvent three = session.getNBAEventDao().queryBuilder().where(NBAEventDao.Properties.ServerId.eq("e1")).unique();
        assertEquals("09:45", three.getTime());
        assertEquals(EventPointsMadeType.THREE_POINT, three.getEventType());
        assertEquals("nba-bos", three.getRelatedTeam().getServerId());
        // assertSame holds because getMatch resolves through the session to the entity loaded
        // after clear().
        assertSame(updated, three.getMatch());
        NBAEvent halftime = session.getNBAEventDao().queryBuilder().where(NBAEventDao.Properties.ServerId.eq("e2")).unique();
        assertEquals(1200f / 675, halftime.getContent().get(0).getAspectRatio(), 0.001f);
        assertEquals("Halftime", halftime.getLinks().get(0).getText());

        // the stream again without the play: its row goes, the tweet keeps its row
        tweet.put("description", "Halftime in Boston");
        // The play is left out, so its row is deleted, while the tweet keeps its id. The held
        // halftime object also shows the new description, so the session's instance is updated in
        // place.
        events.mapList(session, list(tweet), true, toMatch(match.getId()), new MatchIdWrapper("nba-g1"));
        assertEquals(1, session.getNBAEventDao().count());
        assertEquals(halftime.getId(), session.getNBAEventDao().queryBuilder().unique().getId());
        assertEquals("Halftime in Boston", halftime.getDescription());

        // the day's node, empty now, takes the day's matches away
        matches.mapList(session, new ArrayList<>(), true, null, day);
        assertEquals(0, session.getNBAMatchDao().count());
    }

    @Test
    public void mlbMatchMapsInningStatePlayersPitchesVenueAndResultPlays() {
        MLBMatchesDataMapper matches = new MLBMatchesDataMapper();
        Map<String, Object> game = match("mlb-g2", "mlb-hou", "mlb-chc");
        // "T" and "B" become "TOP" and "BOT". The pitcher and batter maps become match players
        // with a player and a team, each pitch becomes a pitch row, and a venue without "s" gets
        // the state "N/A".
        game.putAll(map("half", "T", "bases", "1,3", "balls", 2L, "outs", 1L, "h_hits", 7L, "h_errors", 1L,
                "pitcher", map("pid", "mlb-p1", "name", "Justin Verlander", "related_team_id", "mlb-hou", "era", 3.2, "w", 9L),
                "batter", map("pid", "mlb-p2", "name", "Ian Happ", "related_team_id", "mlb-chc", "avg", 0.271, "ab", 3L),
                "pitches", list(map("i", 1L, "oid", "FA", "z", 5L), map("i", 2L, "oid", "SL", "z", 12L)),
                "venue", map("n", "Wrigley Field", "c", "Chicago")));
        ((List<Map<String, Object>>) game.get("scores")).add(map("quarter", 9L, "away_team_value", 0L, "home_team_value", "x"));
        matches.mapList(session, list(game), true, null, day);
        MLBMatch match = session.getMLBMatchDao().queryBuilder().unique();
        assertEquals("TOP", match.getHalf());
        assertEquals(7, match.getHomeHits());
        assertEquals("Justin Verlander", match.getPitcher().getPlayer().getName());
        assertEquals("mlb-hou", match.getPitcher().getTeam().getServerId());
        assertEquals(3.2f, match.getPitcher().getEra(), 0f);
        // The batter's "ab" of 3 is read back through getBats.
        assertEquals(3, match.getBatter().getBats());
        assertEquals(2, session.getMLBPitchDao().count());
        assertEquals("N/A", match.getVenue().getState());
        // "x": the home side did not bat in the ninth
        assertEquals(-2, session.getMLBScoreDao().queryBuilder().where(MLBScoreDao.Properties.Quarter.eq(9)).unique().getHomeTeamValue());

        // the next pitch: bottom half, no pitches in the node, the venue renamed
        game.remove("pitches");
        game.putAll(map("half", "B", "venue", map("n", "Wrigley Field", "c", "Chicago", "s", "IL")));
        // Updating by server id drops the pitch rows because the node has none, updates the single
        // venue in place, and keeps the two match-player rows without duplicating them.
        matches.mapEntity(session, game, true, null, null, new MatchIdWrapper("mlb-g2"));
        session.clear();
        match = session.getMLBMatchDao().queryBuilder().unique();
        assertEquals("BOT", match.getHalf());
        assertEquals(0, session.getMLBPitchDao().count());
        assertEquals(1, session.getVenueDao().count());
        assertEquals("IL", match.getVenue().getState());
        assertEquals(2, session.getMLBMatchPlayerDao().count());

        // With result_play true, the event_type "single" is kept as the result play type.
        new MLBEventDataMapper().mapList(session, list(map("cid", "e1", "type", "event", "related_team_id", "mlb-chc",
                "date_time", at(20), "quarter", 1L, "description", "Happ singles", "result_play", true, "event_type", "single")),
                true, toMatch(match.getId()), new MatchIdWrapper("mlb-g2"));
        MLBEvent single = session.getMLBEventDao().queryBuilder().unique();
        assertTrue(single.getResultPlay());
        assertEquals("single", single.getResultPlayType());
    }

    @Test
    public void nflMatchMapsDriveStateAndChainsPlaysBySequence() {
        NFLMatchesDataMapper matches = new NFLMatchesDataMapper();
        Map<String, Object> game = match("nfl-g2", "nfl-dal", "nfl-phi");
        game.putAll(map("down", 2L, "side", "PHI", "yards", 34L, "yfd", 6L));
        matches.mapList(session, list(game), true, null, day);
        NFLMatch match = session.getNFLMatchDao().queryBuilder().unique();
        assertEquals(2, (int) match.getDown());
        assertEquals("PHI", match.getSide());

        NFLEventDataMapper events = new NFLEventDataMapper();
        // The touchdown (sequence 2) is listed before the pass (sequence 1). The assertions below
        // show the links follow sequence and not list order: e1 comes before e2.
        Map<String, Object> touchdown = map("cid", "e2", "type", "event", "date_time", at(20), "quarter", 1L, "sequence", 2L,
                "event_type", "rush", "side", "nfl-phi", "drive_id", "d1", "yards", 9L, "score_type", "touchdown");
        Map<String, Object> pass = map("cid", "e1", "type", "event", "date_time", at(20), "quarter", 1L, "sequence", 1L,
                "event_type", "pass", "side", "nfl-phi", "drive_id", "d1", "yards", 12L);
        // The tweet has no sequence or drive, and the assertion below shows it gets no next event.
        Map<String, Object> tweet = map("cid", "e3", "type", "twitter", "date_time", at(20), "quarter", 2L,
                "content_data", list(map("url", "u1", "type", "photo", "size_w", 1200L, "size_h", 675L)));
        events.mapList(session, list(touchdown, pass, tweet), true, toMatch(match.getId()), new MatchIdWrapper("nfl-g2"));
        NFLEvent first = session.getNFLEventDao().queryBuilder().where(NFLEventDao.Properties.ServerId.eq("e1")).unique();
        NFLEvent second = first.getNextEvent();
        assertEquals("e2", second.getServerId());
        assertSame(first, second.getPrevEvent());
        // The play's "side" team id resolves to the Team row.
        assertEquals("nfl-phi", second.getSideTeam().getServerId());
        assertNull(session.getNFLEventDao().queryBuilder().where(NFLEventDao.Properties.ServerId.eq("e3")).unique().getNextEventId());

        // the tweet's photo replaced: the old content row goes
        tweet.put("content_data", list(map("url", "u2", "type", "photo", "size_w", 600L, "size_h", 600L)));
        // The same three nodes again, with the tweet's photo changed: only one content row
        // remains, holding u2.
        events.mapList(session, list(touchdown, pass, tweet), true, toMatch(match.getId()), new MatchIdWrapper("nfl-g2"));
        assertEquals("u2", session.getNFLContentDao().queryBuilder().unique().getUrl());

        // the game over: down, yards and yfd missing are null, side falls back to ""
        game.keySet().removeAll(Arrays.asList("down", "side", "yards", "yfd"));
        // The held match object is checked without clear(), so this update reaches the session's
        // cached entity.
        matches.mapEntity(session, game, true, null, null, new MatchIdWrapper("nfl-g2"));
        assertNull(match.getDown());
        assertEquals("", match.getSide());
        assertNull(match.getYfd());
    }

    @Test
    public void olympicMatchAndMatchUpSkipEmptyStatsAndUpdateByType() {
        // mapEntity also inserts when no row exists yet; the two score maps become two score rows.
        new OlympicMatchesDataMapper().mapEntity(session, match("oly-g2", "oly-ger", "oly-fra"), true, null, null,
                new MatchIdWrapper("oly-g2"));
        OlympicMatch match = session.getOlympicMatchDao().queryBuilder().unique();
        assertEquals(2, session.getOlympicScoreDao().count());

        OlympicMatchUpDataMapper matchUps = new OlympicMatchUpDataMapper();
        MapParentIdSetter<OlympicMatchUp> setter = matchUp -> {
            matchUp.setMatchId(match.getId());
            return matchUp;
        };
        Map<String, Object> points = map("type", "points", "away_team_value", 41L, "home_team_value", 38L);
        // The blocks line, with 0 on both sides, gets no row, so only two match-ups are stored.
        // The fg line's home value is the string "44.9" and is parsed to 44.9f, while its away
        // value arrives as a Double.
        matchUps.mapList(session, list(points, map("type", "fg_percentage", "away_team_value", 47.5, "home_team_value", "44.9"),
                map("type", "blocks", "away_team_value", 0L, "home_team_value", 0L)), true, setter, new MatchIdWrapper("oly-g2"));
        assertEquals(2, session.getOlympicMatchUpDao().count());
        OlympicMatchUp fg = session.getOlympicMatchUpDao().queryBuilder().where(OlympicMatchUpDao.Properties.Type.eq("fg_percentage")).unique();
        assertEquals(44.9f, fg.getHomeTeamValue(), 0f);

        points.put("home_team_value", 45L);
        // Only the points line is sent again, and the row with the same type is updated. The
        // fg_percentage row stays, so the count is still 2.
        matchUps.mapList(session, list(points), true, setter, new MatchIdWrapper("oly-g2"));
        assertEquals(2, session.getOlympicMatchUpDao().count());
        OlympicMatchUp scored = session.getOlympicMatchUpDao().queryBuilder().where(OlympicMatchUpDao.Properties.Type.eq("points")).unique();
        assertEquals(45f, scored.getHomeTeamValue(), 0f);
        // With home at 45 against away at 41, the stored rating reads 1.
        assertEquals(1, scored.getRating());
    }

    @Test
    public void malformedOrMissingValuesTakeTheReadersDefaults() {
        Map<String, Object> game = match("nba-g9", "nba-nyk", "nba-xxx");
        game.remove("home_team_game_score");
        // Each value below is malformed: "88" as a String is parsed to 88, "3rd" gives 0, "paused"
        // gives UNKNOWN, null date_time gives epoch 0, and both "" and "-" scores give -1. The
        // removed home score stays null.
        game.putAll(map("away_team_game_score", "88", "quarter", "3rd", "status", "paused", "date_time", null,
                "scores", list(map("quarter", 1L, "away_team_value", "", "home_team_value", "-"))));
        new NBAMatchesDataMapper().mapList(session, list(game), true, null, day);
        NBAMatch match = session.getNBAMatchDao().queryBuilder().unique();
        assertNull(match.getHomeTeamGameScore());
        assertEquals(88, (int) match.getAwayTeamGameScore());
        assertEquals(0, (int) match.getQuarter());
        assertEquals(MatchStatus.UNKNOWN, match.getStatus());
        assertEquals(0, match.getDateTime().getMillis());
        assertNull(match.getHomeTeam());
        assertEquals(-1, scores(match.getId()).get(0).getHomeTeamValue());
        assertEquals(-1, scores(match.getId()).get(0).getAwayTeamValue());

        // an MLB node without "half" fails, and its transaction leaves nothing behind
        try {
            // The base node has no "half", and the MLB mapper throws NullPointerException on it.
            new MLBMatchesDataMapper().mapList(session, list(match("mlb-g9", "mlb-hou", "mlb-chc")), true, null, day);
            fail();
        } catch (NullPointerException expected) {
        }
        // After clear(), the counts come from the database; neither the match nor its score rows
        // were kept.
        session.clear();
        assertEquals(0, session.getMLBMatchDao().count());
        assertEquals(0, session.getMLBScoreDao().count());
    }
}
