/*
 * Pins every property converter's mapping between enums and stored strings, and between DateTime
 * and millis, in both directions. roundTrips checks that each value survives a write and a read.
 * The rest pin exact stored spellings and what unknown, null or differently cased text turns into:
 * a default constant, null, or an IllegalArgumentException, which differs from one converter to
 * the next. Converters in com.dalnolin.model.converters and com.dalnolin.model.property share
 * several enums but not their rules, so each is tested on its own.
 */
package com.dalnolin.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.dalnolin.model.converters.AnswerTypeConverter;
import com.dalnolin.model.converters.ConferencePropertyConverter;
import com.dalnolin.model.converters.ContentTypePropertyConverter;
import com.dalnolin.model.converters.DateTimePropertyConverter;
import com.dalnolin.model.converters.EventPointsMadeTypePropertyConverter;
import com.dalnolin.model.converters.EventTypePropertyConverter;
import com.dalnolin.model.converters.HandConverter;
import com.dalnolin.model.converters.LeaderTypeConverter;
import com.dalnolin.model.converters.LeaguePropertyConverter;
import com.dalnolin.model.converters.LeagueStatsTypePropertyConverter;
import com.dalnolin.model.converters.MatchStatusPropertyConverter;
import com.dalnolin.model.converters.MatchTypeConverter;
import com.dalnolin.model.converters.PredictionStatusConverter;
import com.dalnolin.model.converters.TeamTypePropertyConverter;
import com.dalnolin.model.property.AnswerType;
import com.dalnolin.model.property.Conference;
import com.dalnolin.model.property.ContentType;
import com.dalnolin.model.property.EventPointsMadeType;
import com.dalnolin.model.property.EventType;
import com.dalnolin.model.property.Hand;
import com.dalnolin.model.property.LeaderType;
import com.dalnolin.model.property.League;
import com.dalnolin.model.property.LeagueStatsType;
import com.dalnolin.model.property.LeagueStatsTypeEnum;
import com.dalnolin.model.property.MatchStatus;
import com.dalnolin.model.property.MatchType;
import com.dalnolin.model.property.NewsType;
import com.dalnolin.model.property.NewsTypePropertyConvertor;
import com.dalnolin.model.property.PredictionStatus;
import com.dalnolin.model.property.TeamType;
import com.dalnolin.model.property.TwitterContentPropertyConverter;
import com.dalnolin.model.property.TwitterContentType;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.EnumSet;
import java.util.function.Function;

/** ContentType and LeagueStatsType converters use SparseArray / TextUtils, hence Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class ConvertersTest {

    @SafeVarargs
    private static <E, D> void roundTrips(Function<E, D> toDb, Function<D, E> toEntity, E... values) {
        for (E value : values) {
            assertEquals(value, toEntity.apply(toDb.apply(value)));
        }
    }

    @Test
    public void answerTypePredictionStatusAndHandDefaultInsteadOfNull() {
        AnswerTypeConverter answer = new AnswerTypeConverter();
        roundTrips(answer::convertToDatabaseValue, answer::convertToEntityProperty, AnswerType.values());
        assertEquals("correct", answer.convertToDatabaseValue(AnswerType.CORRECT));
        // These three converters never return null: null is written as the default's text, and
        // null or unknown text reads back as the default.
        assertEquals("new", answer.convertToDatabaseValue(null));
        assertEquals(AnswerType.NEW, answer.convertToEntityProperty("bogus"));
        assertEquals(AnswerType.NEW, answer.convertToEntityProperty(null));

        PredictionStatusConverter status = new PredictionStatusConverter();
        roundTrips(status::convertToDatabaseValue, status::convertToEntityProperty, PredictionStatus.values());
        assertEquals("pending", status.convertToDatabaseValue(PredictionStatus.PENDING));
        assertEquals("unknown", status.convertToDatabaseValue(null));
        assertEquals(PredictionStatus.UNKNOWN, status.convertToEntityProperty("bogus"));
        assertEquals(PredictionStatus.UNKNOWN, status.convertToEntityProperty(null));

        HandConverter hand = new HandConverter();
        roundTrips(hand::convertToDatabaseValue, hand::convertToEntityProperty, Hand.values());
        assertEquals("L", hand.convertToDatabaseValue(Hand.LEFT));
        assertEquals("R", hand.convertToDatabaseValue(null));
        // Lower-case "l" is not matched, so it reads as the default RIGHT; the match is
        // case-sensitive.
        assertEquals(Hand.RIGHT, hand.convertToEntityProperty("l"));
        assertEquals(Hand.RIGHT, hand.convertToEntityProperty(null));
    }

    @Test
    public void leaderTypeRejectsUnknownValue() {
        LeaderTypeConverter leader = new LeaderTypeConverter();
        roundTrips(leader::convertToDatabaseValue, leader::convertToEntityProperty, LeaderType.values());
        assertEquals("betting", leader.convertToDatabaseValue(LeaderType.BETTING));
        try {
            // Unknown text makes this converter throw IllegalArgumentException instead of falling
            // back, so callers reading outside data must expect it.
            leader.convertToEntityProperty("ALL");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void contentTypeReadsAliasAndFallsBackToUnknown() {
        ContentTypePropertyConverter content = new ContentTypePropertyConverter();
        roundTrips(content::convertToDatabaseValue, content::convertToEntityProperty, ContentType.values());
        assertEquals("animated_gif", content.convertToDatabaseValue(ContentType.ANIMATED_GIF));
        // "image" is accepted as an alias and reads back as PHOTO.
        assertEquals(ContentType.PHOTO, content.convertToEntityProperty("image"));
        assertEquals(ContentType.UNKNOWN, content.convertToEntityProperty("bogus"));
        assertEquals(ContentType.UNKNOWN, content.convertToEntityProperty(null));
        // Even the stored form of null reads back as UNKNOWN, not null.
        assertEquals(ContentType.UNKNOWN, content.convertToEntityProperty(content.convertToDatabaseValue(null)));
        // Besides text, this converter maps each type to a number and back. VINE is 0, and 6 has
        // no type, so it gives null.
        roundTrips(content::getNumberByType, content::getTypeByNumber, ContentType.values());
        assertEquals(0, content.getNumberByType(ContentType.VINE));
        assertNull(content.getTypeByNumber(6));
    }

    @Test
    public void nullableConvertersKeepNullAndMapUnknownText() {
        DateTimePropertyConverter dateTime = new DateTimePropertyConverter();
        DateTime now = new DateTime(1500000000123L);
        assertEquals(Long.valueOf(1500000000123L), dateTime.convertToDatabaseValue(now));
        // Stored as epoch millis: 1500000000123 is written and read back to the same instant.
        assertEquals(now.getMillis(), dateTime.convertToEntityProperty(1500000000123L).getMillis());
        assertNull(dateTime.convertToDatabaseValue(null));
        assertNull(dateTime.convertToEntityProperty(null));

        LeaguePropertyConverter league = new LeaguePropertyConverter();
        roundTrips(league::convertToDatabaseValue, league::convertToEntityProperty, League.values());
        assertEquals("OLYMPIC", league.convertToDatabaseValue(League.OLYMPIC));
        // Reading ignores case ("nba" gives NBA), while writing uses the upper-case name; a name
        // with no constant gives null.
        assertEquals(League.NBA, league.convertToEntityProperty("nba"));
        assertNull(league.convertToEntityProperty("NHL"));
        assertNull(league.convertToEntityProperty(null));
        assertNull(league.convertToDatabaseValue(null));

        MatchTypeConverter matchType = new MatchTypeConverter();
        roundTrips(matchType::convertToDatabaseValue, matchType::convertToEntityProperty, MatchType.values());
        assertEquals("playoff", matchType.convertToDatabaseValue(MatchType.PLAYOFF));
        // Reading here ignores case too, but unknown text falls back to REGULAR instead of null;
        // only a null input gives null.
        assertEquals(MatchType.PLAYOFF, matchType.convertToEntityProperty("PLAYOFF"));
        assertEquals(MatchType.REGULAR, matchType.convertToEntityProperty("preseason"));
        assertNull(matchType.convertToEntityProperty(null));
        assertNull(matchType.convertToDatabaseValue(null));

        TeamTypePropertyConverter teamType = new TeamTypePropertyConverter();
        roundTrips(teamType::convertToDatabaseValue, teamType::convertToEntityProperty, TeamType.values());
        assertEquals("ALL_STARS", teamType.convertToDatabaseValue(TeamType.ALL_STARS));
        // Stored as the upper-case constant name and read back case-insensitively.
        assertEquals(TeamType.PRE_SEASON, teamType.convertToEntityProperty("pre_season"));
        assertNull(teamType.convertToEntityProperty("bogus"));
        assertNull(teamType.convertToEntityProperty(null));
        assertNull(teamType.convertToDatabaseValue(null));

        LeagueStatsTypePropertyConverter stats = new LeagueStatsTypePropertyConverter();
        roundTrips(stats::convertToDatabaseValue, stats::convertToEntityProperty, LeagueStatsTypeEnum.values());
        assertEquals("HOME_RUNS", stats.convertToDatabaseValue(LeagueStatsTypeEnum.HOME_RUNS));
        assertEquals(LeagueStatsTypeEnum.SACKS, stats.convertToEntityProperty("sacks"));
        assertNull(stats.convertToEntityProperty("bogus"));
        // An empty string is treated like unknown text and gives null.
        assertNull(stats.convertToEntityProperty(""));
        assertNull(stats.convertToEntityProperty(null));
        assertNull(stats.convertToDatabaseValue(null));
    }

    @Test
    public void eventConvertersFallBackToOtherAndUnknown() {
        EventTypePropertyConverter type = new EventTypePropertyConverter();
        roundTrips(type::convertToDatabaseValue, type::convertToEntityProperty, EventType.values());
        assertEquals("twitter", type.convertToDatabaseValue(EventType.TWITTER));
        // The stored text equals the enum's toString. The static helper in the property package
        // gives the same text for EVENT.
        assertEquals(EventType.TWITTER.toString(), type.convertToDatabaseValue(EventType.TWITTER));
        assertEquals("event", com.dalnolin.model.property.EventTypePropertyConverter.getDatabaseValue(EventType.EVENT));
        // Reading is case-sensitive here: "EVENT" doesn't match "event" and falls back to OTHER,
        // not null.
        assertEquals(EventType.OTHER, type.convertToEntityProperty("EVENT"));
        assertNull(type.convertToEntityProperty(null));
        assertNull(type.convertToDatabaseValue(null));

        EventPointsMadeTypePropertyConverter points = new EventPointsMadeTypePropertyConverter();
        roundTrips(points::convertToDatabaseValue, points::convertToEntityProperty, EventPointsMadeType.values());
        assertEquals("threepointmade", points.convertToDatabaseValue(EventPointsMadeType.THREE_POINT));
        // Unknown text gives UNKNOWN; only null stays null.
        assertEquals(EventPointsMadeType.UNKNOWN, points.convertToEntityProperty("dunk"));
        assertNull(points.convertToEntityProperty(null));
        assertNull(points.convertToDatabaseValue(null));

        com.dalnolin.model.property.EventPointsMadeTypePropertyConverter points2 =
                new com.dalnolin.model.property.EventPointsMadeTypePropertyConverter();
        roundTrips(points2::convertToDatabaseValue, points2::convertToEntityProperty, EventPointsMadeType.values());
        assertEquals("freethrowmade", points2.convertToDatabaseValue(EventPointsMadeType.FREE_THROW));
        assertEquals(EventPointsMadeType.UNKNOWN, points2.convertToEntityProperty("dunk"));
        assertNull(points2.convertToEntityProperty(null));
        assertNull(points2.convertToDatabaseValue(null));
    }

    @Test
    public void conferenceMatchesDescriptionExactly() {
        ConferencePropertyConverter conference = new ConferencePropertyConverter();
        roundTrips(conference::convertToDatabaseValue, conference::convertToEntityProperty, Conference.values());
        assertEquals("Eastern", conference.convertToDatabaseValue(Conference.EASTERN));
        // Matched against the exact description text, so "eastern" reads as UNKNOWN.
        assertEquals(Conference.UNKNOWN, conference.convertToEntityProperty("eastern"));
        assertNull(conference.convertToEntityProperty(null));
        assertNull(conference.convertToDatabaseValue(null));
    }

    @Test
    public void matchStatusReadsProviderSpellings() {
        MatchStatusPropertyConverter status = new MatchStatusPropertyConverter();
        // TOBEDISCUSSED is left out of the round trip because it doesn't survive one through this
        // converter; every other constant must.
        EnumSet<MatchStatus> stored = EnumSet.complementOf(EnumSet.of(MatchStatus.TOBEDISCUSSED));
        roundTrips(status::convertToDatabaseValue, status::convertToEntityProperty, stored.toArray(new MatchStatus[0]));
        assertEquals("inprogress", status.convertToDatabaseValue(MatchStatus.INPROGRESS));
        assertEquals("unknown", status.convertToDatabaseValue(null));
        // The spellings below are the alternate forms this converter accepts: "half-time",
        // "time-tbd", "cancelled" and the three delay codes each map to their constant.
        assertEquals(MatchStatus.HALFTIME, status.convertToEntityProperty("half-time"));
        assertEquals(MatchStatus.TIME_TO_BE_DECIDED, status.convertToEntityProperty("time-tbd"));
        assertEquals(MatchStatus.CANCELED, status.convertToEntityProperty("cancelled"));
        assertEquals(MatchStatus.DELAYED, status.convertToEntityProperty("odelay"));
        assertEquals(MatchStatus.FACILITY_DELAYED, status.convertToEntityProperty("fdelay"));
        assertEquals(MatchStatus.WEATHER_DELAYED, status.convertToEntityProperty("wdelay"));
        assertEquals(MatchStatus.UNKNOWN, status.convertToEntityProperty("bogus"));
        assertNull(status.convertToEntityProperty(null));

        com.dalnolin.model.property.MatchStatusPropertyConverter old =
                new com.dalnolin.model.property.MatchStatusPropertyConverter();
        // This converter round-trips only the listed subset. CANCELED, for example, is written as
        // "unknown", and "time-tbd" is written for TOBEDISCUSSED.
        roundTrips(old::convertToDatabaseValue, old::convertToEntityProperty, MatchStatus.INPROGRESS, MatchStatus.CLOSED,
                MatchStatus.COMPLETE, MatchStatus.HALFTIME, MatchStatus.SCHEDULED, MatchStatus.POSTPONED,
                MatchStatus.TOBEDISCUSSED, MatchStatus.UNKNOWN);
        assertEquals("time-tbd", old.convertToDatabaseValue(MatchStatus.TOBEDISCUSSED));
        assertEquals(MatchStatus.HALFTIME, old.convertToEntityProperty("half-time"));
        assertEquals(MatchStatus.CREATED, old.convertToEntityProperty("created"));
        assertEquals("unknown", old.convertToDatabaseValue(MatchStatus.CANCELED));
        // Reading is case-sensitive: "Closed" doesn't match and gives UNKNOWN, while null still
        // gives null.
        assertEquals(MatchStatus.UNKNOWN, old.convertToEntityProperty("Closed"));
        assertNull(old.convertToEntityProperty(null));
        assertNull(old.convertToDatabaseValue(null));
    }

    @Test
    public void greenDao2ConvertersOfNewsTeamStatsAndTwitter() {
        NewsTypePropertyConvertor news = new NewsTypePropertyConvertor();
        roundTrips(news::convertToDatabaseValue, news::convertToEntityProperty, NewsType.values());
        assertEquals("MY_TEAMS", news.convertToDatabaseValue(NewsType.MY_TEAMS));
        // "all" is not a stored name, so reading it gives null.
        assertNull(news.convertToEntityProperty("all"));
        assertNull(news.convertToEntityProperty(null));
        assertNull(news.convertToDatabaseValue(null));

        com.dalnolin.model.property.TeamTypePropertyConverter team =
                new com.dalnolin.model.property.TeamTypePropertyConverter();
        roundTrips(team::convertToDatabaseValue, team::convertToEntityProperty, TeamType.values());
        // The property-package team converter also reads lower-case names.
        assertEquals(TeamType.SEASON, team.convertToEntityProperty("season"));
        assertNull(team.convertToEntityProperty("bogus"));
        assertNull(team.convertToEntityProperty(null));
        assertNull(team.convertToDatabaseValue(null));

        com.dalnolin.model.property.LeagueStatsTypePropertyConverter stats =
                new com.dalnolin.model.property.LeagueStatsTypePropertyConverter();
        roundTrips(stats::convertToDatabaseValue, stats::convertToEntityProperty, LeagueStatsType.values());
        assertEquals("THREE_POINTS_MADE", stats.convertToDatabaseValue(LeagueStatsType.THREE_POINTS_MADE));
        assertEquals(LeagueStatsType.BLOCKS, stats.convertToEntityProperty("blocks"));
        assertNull(stats.convertToEntityProperty("bogus"));
        assertNull(stats.convertToEntityProperty(""));
        assertNull(stats.convertToDatabaseValue(null));
        roundTrips(stats::getNumberByType, stats::getTypeByNumber, LeagueStatsType.values());
        // THREE_POINTS_MADE maps to 5, and 6 has no type, so it gives null.
        assertEquals(5, stats.getNumberByType(LeagueStatsType.THREE_POINTS_MADE));
        assertNull(stats.getTypeByNumber(6));

        TwitterContentPropertyConverter twitter = new TwitterContentPropertyConverter();
        roundTrips(twitter::convertToDatabaseValue, twitter::convertToEntityProperty, TwitterContentType.values());
        assertEquals("animated_gif", twitter.convertToDatabaseValue(TwitterContentType.ANIMATED_GIF));
        // Unlike ContentType, this converter has no "image" alias, so it reads as UNKNOWN.
        assertEquals(TwitterContentType.UNKNOWN, twitter.convertToEntityProperty("image"));
        assertNull(twitter.convertToEntityProperty(null));
        assertNull(twitter.convertToDatabaseValue(null));
        roundTrips(twitter::getNumberByType, twitter::getTypeByNumber, TwitterContentType.values());
        assertEquals(0, twitter.getNumberByType(TwitterContentType.VINE));
        // -1 is not a type number here and gives null.
        assertNull(twitter.getTypeByNumber(-1));
    }
}
