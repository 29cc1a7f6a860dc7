/*
 * Builds MainActivity for one league with a single followed team, opens the stats or leaders tab,
 * and compares pager rows with known server data. The leaders test compares them with the REST
 * server's own ranking instead. startMain sets the shared main field, which screen, title and
 * nextStarted all read, so every test calls startMain first. Wait.page finds a view inside a given
 * pager page, and Wait.until polls until a condition holds. One test pins Joda's clock, and
 * realClock puts it back after every test.
 */
package com.dalnolin.app.standings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.Wait;
import com.dalnolin.app.MainActivity;
import com.dalnolin.app.leaderboards.LeadersFragment;
import com.dalnolin.app.leaguestats.LeagueStatsFragment;
import com.dalnolin.app.news.instantarticles.InstantArticlesNewsFragment;
import com.dalnolin.app.player.PlayerInfoActivity;
import com.dalnolin.app.profile.ProfileActivity;
import com.dalnolin.app.scores.ScoresFragment;
import com.dalnolin.app.standings.playoff.PlayoffFragment;
import com.dalnolin.app.teams.TeamInfoActivity;
import com.dalnolin.model.entities.Team;
import com.dalnolin.model.entities.User;
import com.dalnolin.model.property.League;
import com.dalnolin.rest.RestProvider;
import com.dalnolin.util.Hosts;
import com.dalnolin.util.Prefs;
import com.firebase.client.Firebase;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/** Standings, playoffs, league stats and leaders, from MainActivity's stats and leaders tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the team page's tweet rows set PrecomputedText, whose check needs real Paint
public class StandingsJobsTest {

    /**
     * Set by startMain; every helper reads it, so it is null until a test has called startMain.
     */
    private MainActivity main;

    @After
    public void realClock() {
        // Undoes the fixed clock set by the playoff test, so later tests see real time.
        DateTimeUtils.setCurrentMillisSystem();
    }

    private void startMain(League league, String followedTeam) {
        Prefs.get().setCurrentLeague(league);
        // The followed set holds exactly one team id for the given league.
        Prefs.get().updateFollowingTeams(new HashSet<>(Collections.singletonList(followedTeam)), league);
        Prefs.get().setNotificationsSettingsAlertShowed(league);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Either fragment counts as MainActivity having shown its first screen, which differs by
        // league.
        Wait.until("the first screen", () -> screen() instanceof ScoresFragment || screen() instanceof InstantArticlesNewsFragment);
    }

    private Fragment screen() {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Opens the stats tab and picks the spinner item (0 standings, 1 league stats, 2 playoff). */
    private Fragment openStats(int item, Class<? extends Fragment> expected) {
        // The spinner swaps the fragment asynchronously, so the new fragment's class is polled
        // before it is returned.
        main.findViewById(R.id.nav_stats).performClick();
        ((Spinner) main.findViewById(R.id.spinner)).setSelection(item);
        Wait.until(expected.getSimpleName(), () -> expected.isInstance(screen()));
        return screen();
    }

    private static List<String> tabs(Fragment pager) {
        // Titles are read in tab order, so tests can compare them with an ordered list.
        TabLayout tabLayout = pager.getView().findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            titles.add(tabLayout.getTabAt(i).getText().toString());
        }
        return titles;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private String title() {
        return ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString();
    }

    private Intent nextStarted(Class<?> expected) {
        // Consumes the next recorded start, asserts its class and returns its intent, so the
        // caller can build that activity with the same extras.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void standingsFollowTeamUpdatesAndOpenATeam() {
        startMain(League.NBA, "nba-bos");
        Fragment standings = openStats(0, StandingsFragment.class);
        assertEquals(Arrays.asList("Division", "Conference", "Overall"), tabs(standings));
        // Page 0 is the Division tab.
        RecyclerView list = Wait.page(standings.getView(), 0, R.id.listView);
        Wait.until("division standings", () -> list.getChildCount() > 1);
        List<String> names = new ArrayList<>();
        // Names come from the adapter's data rather than from views, so rows that are not laid out
        // still count.
        for (Team team : ((StandingsPageFragmentAdapter) list.getAdapter()).getData()) {
            names.add(team.getName());
        }
        // the fixed division order: Atlantic, Central, Southeast, Northwest, Pacific, Southwest
        assertEquals(Arrays.asList("Celtics", "Knicks", "Heat", "Nuggets", "Lakers", "Warriors"), names);
        // Child 1 is the second team in the list; the record reads wins-losses.
        assertEquals("33-20", text(list.getChildAt(1), R.id.wl));
        assertEquals("L1", text(list.getChildAt(1), R.id.strk));

        // Writing to the live database must update the shown row, for example from 33 wins to 34
        // so 33-20 becomes 34-20. The finally block writes 33 back and waits for the write's
        // completion callback, so a failed check does not leave 34 behind for other tests.
        Firebase wins = new Firebase(Hosts.url("firebase.nba", null)).child("teams/nba-nyk/wins");
        wins.setValue(34);
        try {
            Wait.until("the updated record", () -> text(list.getChildAt(1), R.id.wl).equals("34-20"));
        } finally {
            // A one-element array gives the completion lambda a flag it can set, because a
            // captured local must be effectively final.
            boolean[] restored = {false};
            wins.setValue(33, (error, ref) -> restored[0] = true);
            Wait.until("the record restored", () -> restored[0]);
        }

        // Row 0 is the first team listed; clicking it records a TeamInfoActivity start.
        list.getChildAt(0).performClick();
        TeamInfoActivity team = Robolectric.buildActivity(TeamInfoActivity.class, nextStarted(TeamInfoActivity.class)).setup().get();
        assertEquals("Celtics", ((TextView) team.findViewById(R.id.teamName)).getText().toString());
    }

    @Test
    public void playoffsInPlayoffTimeShowTheRoundsSeries() {
        // Joda's clock is pinned to a day in playoff time, so the stats tab opens PlayoffFragment
        // on its own, with no spinner change.
        DateTimeUtils.setCurrentMillisFixed(new DateTime().withMonthOfYear(5).withDayOfMonth(15).getMillis());
        startMain(League.NBA, "nba-bos");
        main.findViewById(R.id.nav_stats).performClick();
        Wait.until("the playoff", () -> screen() instanceof PlayoffFragment);
        Fragment playoff = screen();
        assertEquals(Arrays.asList("First Round", "Semifinals", "Conference", "Finals"), tabs(playoff));
        ViewGroup page = Wait.page(playoff.getView(), 0, R.id.linear_layout);
        // the round's list follows the header that has a list of its own
        RecyclerView round = (RecyclerView) page.getChildAt(page.getChildCount() - 1);
        // The first-round page shows two series; the seed follows each team's name in brackets.
        Wait.until("the first round", () -> round.getChildCount() == 2);
        assertEquals("Celtics (2)", text(round.getChildAt(0), R.id.firstTeam));
        assertEquals("Warriors (1)", text(round.getChildAt(1), R.id.secondTeam));

        // Clicking the second team of the first series opens that team's page.
        round.getChildAt(0).findViewById(R.id.secondTeam).performClick();
        TeamInfoActivity team = Robolectric.buildActivity(TeamInfoActivity.class, nextStarted(TeamInfoActivity.class)).setup().get();
        assertEquals("Heat", ((TextView) team.findViewById(R.id.teamName)).getText().toString());
    }

    @Test
    public void leagueStatsShowTheCategoriesAndOpenAPlayer() {
        startMain(League.NBA, "nba-bos");
        Fragment stats = openStats(1, LeagueStatsFragment.class);
        RecyclerView list = Wait.page(stats.getView(), 0, R.id.recyclerView);
        // Three category rows; row 0 holds its own nested list of players, led by the top value.
        Wait.until("the categories", () -> list.getChildCount() == 3);
        RecyclerView points = list.getChildAt(0).findViewById(R.id.recycler_view);
        // The player's name is laid out on two lines.
        assertEquals("Nikola\nJokic", text(points.getChildAt(0), R.id.player_name));
        assertEquals("27.4", text(points.getChildAt(0), R.id.value));

        points.getChildAt(0).performClick();
        PlayerInfoActivity player = Robolectric.buildActivity(PlayerInfoActivity.class, nextStarted(PlayerInfoActivity.class)).setup().get();
        Wait.until("the player's page", () -> "Nikola Jokic".equals(((TextView) player.findViewById(R.id.playerName)).getText().toString()));
    }

    @Test
    public void mlbLeagueStatsHaveOnePagePerLeague() {
        startMain(League.MLB, "mlb-nyy");
        Fragment stats = openStats(1, LeagueStatsFragment.class);
        // MLB league stats have one page per league, and index 1 is the second, National page.
        assertEquals(Arrays.asList("American", "National"), tabs(stats));
        RecyclerView national = Wait.page(stats.getView(), 1, R.id.recyclerView);
        // Two category rows on that page; each row's first entry is identified by team
        // abbreviation.
        Wait.until("the National League's categories", () -> national.getChildCount() == 2);
        RecyclerView homeRuns = national.getChildAt(0).findViewById(R.id.recycler_view);
        assertEquals("LAD", text(homeRuns.getChildAt(0), R.id.team_alias));
    }

    @Test
    public void leadersFollowThePeriodPickerAndOpenAProfile() {
        startMain(League.NBA, "nba-bos");
        main.findViewById(R.id.nav_leaders).performClick();
        Wait.until("the leaders", () -> screen() instanceof LeadersFragment);
        Fragment leaders = screen();
        assertEquals(Arrays.asList("Total", "Betting", "Comments"), tabs(leaders));
        // The week is the period shown first, and its label is in the toolbar title.
        Wait.until("the week's title", () -> "Past week".equals(title()));
        RecyclerView list = Wait.page(leaders.getView(), 0, R.id.leadersList);
        Wait.until("the week's leaders", () -> list.getChildCount() > 1);
        // Only rows that are laid out can be read, so the server's ranking is cut to that many
        // rows before comparing; both sides are formatted the same way.
        assertEquals(rows(leaders("week"), shown(list).size()), shown(list));

        // Tapping the title opens the period picker; the all-time radio button then switches the
        // list.
        main.findViewById(R.id.toolbarTitleContainer).performClick();
        main.findViewById(R.id.allTimeRadio).performClick();
        List<User> allTime = leaders("all");
        // The list reloads asynchronously, so the comparison is polled until the rows match the
        // all-time ranking.
        Wait.until("the all-time leaders", () -> shown(list).equals(rows(allTime, shown(list).size())));
        assertEquals("All time", title());

        list.getChildAt(0).performClick();
        // Row 0 is the top all-time user; ProfileActivity receives that user's object id as an
        // extra.
        assertEquals(allTime.get(0).getObjectId(), nextStarted(ProfileActivity.class).getStringExtra("user_id_extra"));
    }

    /** The board as the REST server ranks it. */
    private static List<User> leaders(String period) {
        // Sends the same leaders request over REST and blocks until its first result, giving the
        // board as the server ranks it.
        return RestProvider.getRest().getLeadersBoards(null, "com.dalnolin", RestProvider.createHash("com.dalnolin"),
                period, "all", 0, 20).toBlocking().first().getLeaders();
    }

    private static List<String> rows(List<User> users, int count) {
        List<String> result = new ArrayList<>();
        // count must not exceed the list size, or subList throws IndexOutOfBoundsException.
        for (User user : users.subList(0, count)) {
            // Builds the same text as shown(), e.g. a name then 120 and CPs gives "<name> 120
            // CPs".
            result.add(user.getFullName() + " " + user.getKarmaPoints() + " CPs");
        }
        return result;
    }

    private static List<String> shown(RecyclerView list) {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without a userName view, such as headers, are skipped, so only user rows are
            // compared.
            if (list.getChildAt(i).findViewById(R.id.userName) != null) {
                result.add(text(list.getChildAt(i), R.id.userName) + " " + text(list.getChildAt(i), R.id.karmaPoints));
            }
        }
        return result;
    }
}
