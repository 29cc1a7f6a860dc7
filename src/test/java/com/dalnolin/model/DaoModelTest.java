/*
 * Checks the generated greenDAO schema against an in-memory SQLite database that a fresh
 * DaoSession opens before each test. The schema tests create, upgrade and drop every table. A
 * reflection test writes a distinct sample into every property of every DAO and reads it back. The
 * other tests insert linked rows, clear the session's identity scope, reload, and follow to-one
 * and to-many relations, including the joined, raw-ordered queries that screens run. To-many lists
 * are cached on the entity, so these tests insert another child and show that the count changes
 * only after the matching reset call.
 */
package com.dalnolin.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.Cursor;
import android.database.SQLException;

import com.dalnolin.model.entities.DaoMaster;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.MLBBoxScore;
import com.dalnolin.model.entities.MLBBoxScoreType;
import com.dalnolin.model.entities.MLBBoxScoreValue;
import com.dalnolin.model.entities.MLBBoxScoreValueDao;
import com.dalnolin.model.entities.MyAnswerPredictions;
import com.dalnolin.model.entities.MyAnswerPredictionsDao;
import com.dalnolin.model.entities.NBABoxScore;
import com.dalnolin.model.entities.NBABoxScoreDao;
import com.dalnolin.model.entities.NBABoxScoreType;
import com.dalnolin.model.entities.NBABoxScoreValue;
import com.dalnolin.model.entities.NBABoxScoreValueDao;
import com.dalnolin.model.entities.NBAContent;
import com.dalnolin.model.entities.NBAEvent;
import com.dalnolin.model.entities.NBAEventDao;
import com.dalnolin.model.entities.NBALink;
import com.dalnolin.model.entities.NBAMatch;
import com.dalnolin.model.entities.NBANewsContent;
import com.dalnolin.model.entities.NBANewsEvent;
import com.dalnolin.model.entities.NBANewsEventDao;
import com.dalnolin.model.entities.NBANewsLink;
import com.dalnolin.model.entities.NBAScore;
import com.dalnolin.model.entities.NBAScoreDao;
import com.dalnolin.model.entities.NFLBoxScore;
import com.dalnolin.model.entities.NFLBoxScoreType;
import com.dalnolin.model.entities.NFLBoxScoreValue;
import com.dalnolin.model.entities.NFLBoxScoreValueDao;
import com.dalnolin.model.entities.Prediction;
import com.dalnolin.model.entities.PredictionAnswer;
import com.dalnolin.model.entities.PredictionDao;
import com.dalnolin.model.entities.Team;
import com.dalnolin.model.entities.TeamDao;
import com.dalnolin.model.entities.player.nba.NbaPlayerProfile;
import com.dalnolin.model.entities.player.nba.NbaPlayerProfileDao;
import com.dalnolin.model.entities.player.nba.NbaPlayerSeason;
import com.dalnolin.model.entities.player.nba.NbaPlayerStatisticValue;
import com.dalnolin.model.entities.team.nba.NBATeamCalendar;
import com.dalnolin.model.entities.team.nba.NBATeamCalendarDao;
import com.dalnolin.model.entities.team.nba.NbaTeamCoach;
import com.dalnolin.model.entities.team.nba.NbaTeamProfile;
import com.dalnolin.model.entities.team.nba.NbaTeamProfileDao;
import com.dalnolin.model.entities.team.nba.NbaTeamVenue;
import com.dalnolin.model.property.AnswerType;
import com.dalnolin.model.property.Conference;
import com.dalnolin.model.property.ContentType;
import com.dalnolin.model.property.EventType;
import com.dalnolin.model.property.League;
import com.dalnolin.model.property.MatchStatus;
import com.dalnolin.model.property.PredictionStatus;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DaoModelTest {

    /**
     * Recreated for every test, so no rows or cached entities carry over from one test to the
     * next.
     */
    private DaoSession session;

    @Before
    public void open() {
        // A null database name makes Android's SQLiteOpenHelper open an in-memory database, so
        // each test starts with freshly created, empty tables.
        session = DaoMaster.newDevSession(RuntimeEnvironment.getApplication(), null);
    }

    /**
     * Lists the user tables by reading sqlite_master. The two excluded names are bookkeeping
     * tables that Android and SQLite create themselves and no DAO owns, so the result can be
     * compared directly with the DAO table names.
     */
    private static Set<String> tables(Database db) {
        Set<String> names = new HashSet<>();
        Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'"
                + " AND name NOT IN ('android_metadata', 'sqlite_sequence')", null);
        while (c.moveToNext()) {
            names.add(c.getString(0));
        }
        c.close();
        return names;
    }

    /**
     * Inserts an NBA team in the Eastern conference with the given server id. After insert the
     * entity carries its generated row id, which callers use as a foreign key.
     */
    private Team team(String serverId) {
        Team team = new Team();
        team.setServerId(serverId);
        team.setLeague(League.NBA);
        team.setConference(Conference.EASTERN);
        session.getTeamDao().insert(team);
        return team;
    }

    @Test
    public void createAllTablesMakesEveryTableAndDropAllTablesRemovesThem() {
        Database db = session.getDatabase();
        Set<String> daoTables = new HashSet<>();
        // Calling loadAll on each DAO while collecting its table name proves that each table is
        // present and queryable before the set comparison.
        for (AbstractDao<?, ?> dao : session.getAllDaos()) {
            daoTables.add(dao.getTablename());
            assertTrue(dao.loadAll().isEmpty());
        }
        // This compares whole sets, not a subset, so any table that no DAO names also fails the
        // test.
        assertEquals(daoTables, tables(db));
        // Without the if-not-exists flag, creating tables that already exist must raise
        // SQLException; fail() is reached only if nothing is thrown.
        try {
            DaoMaster.createAllTables(db, false);
            fail();
        } catch (SQLException expected) {
        }
        // With the flag set, the same call skips the existing tables and must not throw.
        DaoMaster.createAllTables(db, true);

        // A row is inserted before the upgrade, so the zero count afterwards shows that onUpgrade
        // drops and recreates the tables rather than leaving them as they were.
        team("sr:1");
        // The dev helper's upgrade is called directly on the live database, coming from version 1.
        // The table set must come back unchanged.
        new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), null).onUpgrade(db, 1, DaoMaster.SCHEMA_VERSION);
        assertEquals(daoTables, tables(db));
        assertEquals(0, session.getTeamDao().count());

        // Dropping without the if-exists flag must succeed on tables that are present and leave
        // none behind.
        DaoMaster.dropAllTables(db, false);
        assertTrue(tables(db).isEmpty());
        // Dropping again with the flag set must not throw, even though every table is already
        // gone.
        DaoMaster.dropAllTables(db, true);
    }

    /**
     * Builds a value of the requested type that varies with the index i, so two properties swapped
     * between columns read back different values. For i = 3 this gives "text3", 3, 1003L, 3.5f,
     * 3.25, or a DateTime three days after the epoch, since 86400000 ms is one day.
     */
    private static Object sample(Class<?> t, int i) {
        if (t == String.class) return "text" + i;
        if (t == int.class || t == Integer.class) return i;
        if (t == long.class || t == Long.class) return 1000L + i;
        if (t == float.class || t == Float.class) return i + 0.5f;
        if (t == double.class || t == Double.class) return i + 0.25;
        // Booleans cannot vary with i, so every boolean property gets true.
        if (t == boolean.class || t == Boolean.class) return true;
        if (t == DateTime.class) return new DateTime(86400000L * i);
        // Any other type is treated as an enum and gets its constant at ordinal 1, so such enums
        // need at least two constants.
        return t.getEnumConstants()[1];
    }

    /** Every column of every DAO is written and read back at its own index. */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void everyDaoStoresEachPropertyInItsOwnColumn() throws Exception {
        // Raw types let one loop call the setters, insert and load on every DAO without knowing
        // each entity type and key type.
        for (AbstractDao dao : session.getAllDaos()) {
            // Each generated DAO extends AbstractDao<Entity, Key>, and the first type argument of
            // that generic superclass is the entity class. newInstance needs that class to have a
            // public no-argument constructor.
            Class<?> type = (Class<?>) ((ParameterizedType) dao.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            Object entity = type.newInstance();
            Property[] properties = dao.getProperties();
            Method[] getters = new Method[properties.length];
            Object[] values = new Object[properties.length];
            // Index 0 is skipped and left unset, so insert assigns the row key. Every other
            // property is set through a bean setter named from the property with its first letter
            // capitalised; for example, serverId uses getServerId and setServerId.
            for (int i = 1; i < properties.length; i++) {
                String name = Character.toUpperCase(properties[i].name.charAt(0)) + properties[i].name.substring(1);
                getters[i] = type.getMethod("get" + name);
                Class<?> t = getters[i].getReturnType();
                // The setter is looked up with the getter's return type, so getter and setter must
                // agree exactly on the type, including boxed versus primitive.
                values[i] = sample(t, i);
                type.getMethod("set" + name, t).invoke(entity, values[i]);
            }
            // insert returns the new row id, which is the key that load needs.
            long key = dao.insert(entity);
            // Clearing the identity scope makes load read the row from the database. Otherwise it
            // would return the same in-memory object, and the check would pass without any column
            // round trip.
            session.clear();
            Object loaded = dao.load(key);
            for (int i = 1; i < properties.length; i++) {
                // The message names the table and column, so a failure shows which mapping is
                // wrong.
                assertEquals(dao.getTablename() + "." + properties[i].columnName, values[i], getters[i].invoke(loaded));
            }
        }
    }

    @Test
    public void matchResolvesTeamsScoresEventsAndBoxScore() {
        // Home and away are separate teams, so the test can tell the two to-one relations apart.
        Team home = team("sr:home");
        Team away = team("sr:away");
        NBAMatch match = new NBAMatch();
        match.setHomeTeamId(home.getId());
        match.setAwayTeamId(away.getId());
        match.setStatus(MatchStatus.HALFTIME);
        session.getNBAMatchDao().insert(match);
        long id = match.getId();
        // Quarters are inserted in descending order, 2 then 1, so the ascending sort below must
        // reorder them for quarter 1 to come first.
        for (int quarter = 2; quarter > 0; quarter--) {
            NBAScore score = new NBAScore();
            score.setMatchId(id);
            score.setQuarter(quarter);
            session.getNBAScoreDao().insert(score);
        }
        NBAEvent event = new NBAEvent();
        event.setMatchId(id);
        event.setRelatedTeamId(home.getId());
        event.setType(EventType.EVENT);
        // The tweet belongs to the same match but has another type, so the type filter in the
        // event query must exclude it to return exactly one row.
        NBAEvent tweet = new NBAEvent();
        tweet.setMatchId(id);
        tweet.setType(EventType.TWITTER);
        // insertInTx writes both events in one transaction and sets their ids, which the content
        // and link rows below need.
        session.getNBAEventDao().insertInTx(event, tweet);
        NBAContent content = new NBAContent();
        content.setEventId(event.getId());
        content.setType(ContentType.VIDEO);
        session.getNBAContentDao().insert(content);
        NBALink link = new NBALink();
        link.setEventId(event.getId());
        session.getNBALinkDao().insert(link);
        NBABoxScore boxScore = new NBABoxScore();
        boxScore.setMatchId(id);
        boxScore.setTeamId(away.getId());
        session.getNBABoxScoreDao().insert(boxScore);
        NBABoxScoreType points = new NBABoxScoreType();
        points.setType("points");
        session.getNBABoxScoreTypeDao().insert(points);
        NBABoxScoreValue value = new NBABoxScoreValue();
        value.setBoxScoreId(boxScore.getId());
        value.setBoxScoreTypeId(points.getId());
        value.setValue("31");
        session.getNBABoxScoreValueDao().insert(value);
        // After this clear, every getter below loads from the database. Within the new scope one
        // key maps to one object, and the assertSame checks rely on that.
        session.clear();

        NBAMatch loaded = session.getNBAMatchDao().load(id);
        assertEquals(MatchStatus.HALFTIME, loaded.getStatus());
        assertEquals("sr:home", loaded.getHomeTeam().getServerId());
        assertEquals("sr:away", loaded.getAwayTeam().getServerId());
        List<NBAScore> scores = session.getNBAScoreDao().queryBuilder().where(NBAScoreDao.Properties.MatchId.eq(id))
                .orderAsc(NBAScoreDao.Properties.Quarter).list();
        assertEquals(2, scores.size());
        assertEquals(1, scores.get(0).getQuarter());

        List<NBAEvent> events = session.getNBAEventDao().queryBuilder()
                .where(NBAEventDao.Properties.MatchId.eq(id), NBAEventDao.Properties.Type.eq(EventType.EVENT)).list();
        assertEquals(1, events.size());
        NBAEvent play = events.get(0);
        // The match reached through the event is the very instance loaded above, because the
        // session's identity scope returns the cached object for a key it has already loaded.
        assertSame(loaded, play.getMatch());
        assertSame(loaded.getHomeTeam(), play.getRelatedTeam());
        assertEquals(ContentType.VIDEO, play.getContent().get(0).getType());
        // This first getLinks call loads the list and caches it on the event.
        assertEquals(1, play.getLinks().size());
        NBALink second = new NBALink();
        second.setEventId(play.getId());
        session.getNBALinkDao().insert(second);
        // The new link is in the table, but the cached list still holds one entry until resetLinks
        // discards it. The next getLinks then reloads two.
        assertEquals(1, play.getLinks().size());
        play.resetLinks();
        assertEquals(2, play.getLinks().size());

        // as NBABoxScoreFragment loads the box score
        QueryBuilder<NBABoxScoreValue> qb = session.getNBABoxScoreValueDao().queryBuilder();
        // greenDAO aliases joins in order: the box score is J1, filtered to this match, and the
        // box score type is J2. The raw ORDER BY refers to those aliases plus the value column of
        // the base table.
        qb.join(NBABoxScoreValueDao.Properties.BoxScoreId, NBABoxScore.class).where(NBABoxScoreDao.Properties.MatchId.eq(id));
        qb.join(NBABoxScoreValueDao.Properties.BoxScoreTypeId, NBABoxScoreType.class);
        // A misspelt column in this raw text only shows up when the query runs, so list() also
        // checks that STARTER, RATING and VALUE exist.
        qb.orderRaw("J1.STARTER DESC, J2.RATING ASC, VALUE DESC");
        List<NBABoxScoreValue> values = qb.list();
        assertEquals(1, values.size());
        assertEquals("31", values.get(0).getValue());
        assertEquals("points", values.get(0).getBoxScoreType().getType());
        // The box score's team and match resolve to the same instances already loaded through the
        // match.
        assertSame(loaded.getAwayTeam(), values.get(0).getBoxScore().getTeam());
        assertSame(loaded, values.get(0).getBoxScore().getMatch());
    }

    /** The sort columns that MLBBoxScoreFragment, MLBMatchUpFragment and NFLBoxScoreFragment name exist. */
    @Test
    public void boxScoreScreenOrderingsOfMlbAndNflRun() {
        // The tables are empty, so each list() returns nothing. What is tested is that SQLite
        // accepts the joins and every column named in the raw ordering, because an unknown column
        // raises an error when the query runs.
        QueryBuilder<MLBBoxScoreValue> mlb = session.getMLBBoxScoreValueDao().queryBuilder();
        mlb.join(MLBBoxScoreValueDao.Properties.BoxScoreId, MLBBoxScore.class);
        mlb.join(MLBBoxScoreValueDao.Properties.BoxScoreTypeId, MLBBoxScoreType.class);
        // As before, J1 is the box score table and J2 the box score type table, following join
        // order.
        assertTrue(mlb.orderRaw("J2.CATEGORY ASC, J1.SEQUENCE, J2.RATING ASC, VALUE DESC").list().isEmpty());
        assertTrue(mlb.orderRaw("J1.NAME ASC, J1.SEQUENCE ASC, J2.RATING ASC").list().isEmpty());
        QueryBuilder<NFLBoxScoreValue> nfl = session.getNFLBoxScoreValueDao().queryBuilder();
        nfl.join(NFLBoxScoreValueDao.Properties.BoxScoreId, NFLBoxScore.class);
        nfl.join(NFLBoxScoreValueDao.Properties.BoxScoreTypeId, NFLBoxScoreType.class);
        // The NFL ordering uses the same J1 and J2 aliases and checks CATEGORY_RATING on the type
        // table.
        assertTrue(nfl.orderRaw("J2.CATEGORY_RATING ASC, J2.RATING ASC, VALUE DESC").list().isEmpty());
    }

    @Test
    public void teamResolvesProfileCoachVenueAndCalendar() {
        // The other team is inserted first, so the second team gets a different id and the
        // server-id filters below have a row to exclude.
        Team other = team("sr:other");
        Team bulls = team("sr:bulls");
        NbaTeamVenue venue = new NbaTeamVenue();
        venue.setName("United Center");
        session.getNbaTeamVenueDao().insert(venue);
        // The profile refers to its team by the server-id string rather than a row id, and to its
        // venue by the venue's row id.
        NbaTeamProfile profile = new NbaTeamProfile();
        profile.setServerId("sr:bulls");
        profile.setVenueId(venue.getId());
        session.getNbaTeamProfileDao().insert(profile);
        // The coach, player and calendar rows all refer to the team through the same server-id
        // string, each in a differently named column.
        NbaTeamCoach coach = new NbaTeamCoach();
        coach.setTeamId("sr:bulls");
        coach.setPosition("Head Coach");
        session.getNbaTeamCoachDao().insert(coach);
        NbaPlayerProfile player = new NbaPlayerProfile();
        player.setServerTeamId("sr:bulls");
        session.getNbaPlayerProfileDao().insert(player);
        NBATeamCalendar game = new NBATeamCalendar();
        game.setTeamServerId("sr:bulls");
        game.setHomeTeamId(bulls.getId());
        game.setAwayTeamId(other.getId());
        // 1500000000000 ms lies before the current time, so the le(now) filter below keeps this
        // row.
        game.setDateTime(new DateTime(1500000000000L));
        session.getNBATeamCalendarDao().insert(game);
        session.clear();

        // unique() returns the single matching row; league and server id together select one team
        // here.
        Team loaded = session.getTeamDao().queryBuilder()
                .where(TeamDao.Properties.League.eq(League.NBA), TeamDao.Properties.ServerId.eq("sr:bulls")).unique();
        assertEquals(Conference.EASTERN, loaded.getConference());
        NbaTeamProfile p = session.getNbaTeamProfileDao().queryBuilder()
                .where(NbaTeamProfileDao.Properties.ServerId.eq(loaded.getServerId())).unique();
        assertEquals("United Center", p.getVenue().getName());
        // Coaches and player profiles are to-many lists resolved by the server id. getTeamCoaches
        // caches its list until resetTeamCoaches is called.
        assertEquals("Head Coach", p.getTeamCoaches().get(0).getPosition());
        assertEquals(1, p.getPlayerProfiles().size());
        NbaTeamCoach assistant = new NbaTeamCoach();
        assistant.setTeamId("sr:bulls");
        session.getNbaTeamCoachDao().insert(assistant);
        p.resetTeamCoaches();
        assertEquals(2, p.getTeamCoaches().size());

        // The two where calls are combined with AND: they select this team's calendar rows whose
        // time, given as epoch millis, is not after now.
        NBATeamCalendar schedule = session.getNBATeamCalendarDao().queryBuilder()
                .where(NBATeamCalendarDao.Properties.TeamServerId.eq(loaded.getServerId()))
                .where(NBATeamCalendarDao.Properties.DateTime.le(DateTime.now().getMillis())).unique();
        assertEquals(1500000000000L, schedule.getDateTime().getMillis());
        // The home team resolves by row id to the team instance already loaded in this session, so
        // it is the same object.
        assertSame(loaded, schedule.getHomeTeam());
        assertEquals("sr:other", schedule.getAwayTeam().getServerId());
    }

    @Test
    public void playerProfileResolvesTeamAndSeasons() {
        Team team = team("sr:lakers");
        // The player refers to its team by row id, seasons refer to the player by server id, and
        // statistic values refer to a season by row id, so the test walks three links of two
        // kinds.
        NbaPlayerProfile player = new NbaPlayerProfile();
        player.setServerId("sr:p1");
        player.setTeamId(team.getId());
        session.getNbaPlayerProfileDao().insert(player);
        NbaPlayerSeason season = new NbaPlayerSeason();
        season.setPlayerServerId("sr:p1");
        season.setSeasonYear(2018);
        session.getNbaPlayerSeasonDao().insert(season);
        NbaPlayerStatisticValue average = new NbaPlayerStatisticValue();
        average.setSeasonId(season.getId());
        average.setCategory("average");
        session.getNbaPlayerStatisticValueDao().insert(average);
        session.clear();

        NbaPlayerProfile loaded = session.getNbaPlayerProfileDao().queryBuilder()
                .where(NbaPlayerProfileDao.Properties.ServerId.eq("sr:p1")).unique();
        assertEquals("sr:lakers", loaded.getTeam().getServerId());
        assertEquals(2018, loaded.getSeasons().get(0).getSeasonYear());
        assertEquals("average", loaded.getSeasons().get(0).getStatisticValues().get(0).getCategory());
        // The second season has no year; it only needs the player's server id to appear after
        // resetSeasons.
        NbaPlayerSeason next = new NbaPlayerSeason();
        next.setPlayerServerId("sr:p1");
        session.getNbaPlayerSeasonDao().insert(next);
        loaded.resetSeasons();
        assertEquals(2, loaded.getSeasons().size());
    }

    @Test
    public void newsResolvesTeamContentAndLinks() {
        // A team with another server id is present, so the raw IN filter on the joined team has a
        // row to leave out.
        team("sr:other");
        Team team = team("sr:celtics");
        NBANewsEvent news = new NBANewsEvent();
        news.setRelatedTeamId(team.getId());
        news.setContentType(ContentType.PHOTO);
        session.getNBANewsEventDao().insert(news);
        NBANewsContent content = new NBANewsContent();
        content.setEventId(news.getId());
        content.setType(ContentType.GIF);
        session.getNBANewsContentDao().insert(content);
        NBANewsLink link = new NBANewsLink();
        link.setEventId(news.getId());
        link.setUrl("http://localhost/a");
        session.getNBANewsLinkDao().insert(link);
        session.clear();

        // as NBANewsFragment selects the news of the followed teams
        QueryBuilder<NBANewsEvent> qb = session.getNBANewsEventDao().queryBuilder();
        qb.join(NBANewsEventDao.Properties.RelatedTeamId, Team.class);
        // StringCondition is raw SQL, and J1 is the alias of the only join, the team table. The IN
        // list holds the followed teams' server ids, here just one.
        List<NBANewsEvent> list = qb.where(new WhereCondition.StringCondition("J1.SERVER_ID IN ('sr:celtics')")).list();
        assertEquals(1, list.size());
        NBANewsEvent loaded = list.get(0);
        assertEquals(ContentType.PHOTO, loaded.getContentType());
        assertEquals("sr:celtics", loaded.getRelatedTeam().getServerId());
        assertEquals(ContentType.GIF, loaded.getContent().get(0).getType());
        assertEquals("http://localhost/a", loaded.getLinks().get(0).getUrl());
        // getContent was already loaded above, so the new row shows up only after resetContent.
        NBANewsContent second = new NBANewsContent();
        second.setEventId(loaded.getId());
        session.getNBANewsContentDao().insert(second);
        loaded.resetContent();
        assertEquals(2, loaded.getContent().size());
    }

    @Test
    public void predictionResolvesAnswersByServerPredictionId() {
        Prediction prediction = new Prediction();
        // 77 is the server-side prediction id, not the row key. Answers and my-answers are tied to
        // the prediction through this value.
        prediction.setPredictionId(77L);
        prediction.setMatchServerId("sr:m1");
        prediction.setStatus(PredictionStatus.AVAILABLE);
        session.getPredictionDao().insert(prediction);
        PredictionAnswer answer = new PredictionAnswer();
        answer.setPredictionId(77L);
        answer.setIsRight(true);
        session.getPredictionAnswerDao().insert(answer);
        MyAnswerPredictions mine = new MyAnswerPredictions();
        mine.setPredictionId(77L);
        mine.setGameId("sr:m1");
        mine.setType(AnswerType.WRONG);
        session.getMyAnswerPredictionsDao().insert(mine);
        session.clear();

        Prediction loaded = session.getPredictionDao().queryBuilder()
                .where(PredictionDao.Properties.MatchServerId.eq("sr:m1")).unique();
        assertEquals(PredictionStatus.AVAILABLE, loaded.getStatus());
        assertTrue(loaded.getAnswers().get(0).getIsRight());
        assertEquals(AnswerType.WRONG, loaded.getMyAnwers().get(0).getType());
        // as PredictionsPresenter finds the wrong answers of a game
        assertNotNull(session.getMyAnswerPredictionsDao().queryBuilder()
                .where(MyAnswerPredictionsDao.Properties.GameId.eq("sr:m1"),
                        MyAnswerPredictionsDao.Properties.Type.eq(AnswerType.WRONG.name().toLowerCase())).unique());
        // The new my-answer has only the prediction id set, which is enough for it to join the
        // relation after the reset.
        MyAnswerPredictions next = new MyAnswerPredictions();
        next.setPredictionId(77L);
        session.getMyAnswerPredictionsDao().insert(next);
        // The count is still one because the earlier getMyAnwers call cached the list.
        assertEquals(1, loaded.getMyAnwers().size());
        loaded.resetMyAnwers();
        assertEquals(2, loaded.getMyAnwers().size());
    }
}
