/*
 * Opens team, player and team-chooser activities with intents built from teams stored locally,
 * then checks their pages, lists and the activities they start. team waits for a league's Firebase
 * team load, then looks the team up in the local store by server id; tabs, texts and text read
 * titles and labels out of views. Several checks require a contrast of at least 4.5:1 between a
 * text colour and the colour behind it. The last test also checks that following a team adds that
 * team's OneSignal push tag.
 */
package com.dalnolin.app.teams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.Wait;
import com.dalnolin.app.MainActivity;
import com.dalnolin.app.player.PlayerInfoActivity;
import com.dalnolin.app.player.PlayerPagesFragment;
import com.dalnolin.app.stream.mlb.MLBStreamActivity;
import com.dalnolin.app.teams.choose.TeamsChooseActivity;
import com.dalnolin.app.teams.info.TeamScheduleFragment;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.entities.Team;
import com.dalnolin.model.entities.TeamDao;
import com.dalnolin.model.property.League;
import com.dalnolin.util.Prefs;
import com.dalnolin.util.Session;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Team page, schedule, player page and choosing the followed teams. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the News tabs' tweet rows set PrecomputedText, whose check needs real Paint
public class TeamsJobsTest {

    /**
     * Application context used to build every launch intent.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static Team team(League league, String serverId) {
        // Blocks until the league's teams are in the local store, so the query finds the team.
        // unique() expects at most one match.
        FirebaseHelper.getOrCreateHelper(league).waitTeamsLoading();
        return Session.get().getTeamDao().queryBuilder().where(TeamDao.Properties.ServerId.eq(serverId)).unique();
    }

    private static Fragment shown(FragmentActivity activity) {
        // The activities under test show their current page fragment in container; tests check its
        // type to see which page is shown.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static List<String> tabs(View root, int tabLayoutId) {
        TabLayout tabLayout = root.findViewById(tabLayoutId);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            titles.add(tabLayout.getTabAt(i).getText().toString());
        }
        return titles;
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            // Rows without the view, such as headers, add null, so list indices match child
            // positions; the chooser test relies on this for indexOf.
            result.add(text == null ? null : text.getText().toString());
        }
        return result;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void teamPageShowsInfoAndRosterAndOpensAPlayer() {
        Prefs.get().setCurrentLeague(League.NBA);
        TeamInfoActivity activity = Robolectric.buildActivity(TeamInfoActivity.class,
                TeamInfoActivity.intent(context, team(League.NBA, "nba-bos"))).setup().get();
        View pages = shown(activity).getView();
        assertEquals("Celtics", text(pages, R.id.teamName));
        // Record plus conference rank, joined by a middle dot.
        assertEquals("41–12 · 1st Eastern", text(pages, R.id.teamInfo));
        assertEquals(Arrays.asList("Info", "News", "Roster"), tabs(pages, R.id.tabLayout));
        // The pager opens on page 1, the News tab, rather than on Info.
        assertEquals(1, ((ViewPager) pages.findViewById(R.id.viewPager)).getCurrentItem());

        View info = Wait.page(pages, 0, R.id.swipeLayout);
        Wait.until("the venue and the coach", () -> text(info, R.id.venueName).equals("Boston Arena")
                && text(info, R.id.headCoachName).equals("Head Celtics Coach"));
        // the page takes the team's colour, white for the Celtics, and stays readable
        int page = ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor();
        // Same 4.5:1 minimum, between the venue text and the page's background colour.
        assertTrue(ColorUtils.calculateContrast(((TextView) info.findViewById(R.id.venueName)).getCurrentTextColor(), page) >= 4.5);
        RecyclerView schedule = info.findViewById(R.id.scheduleList);
        // The info page shows a short schedule of four games.
        Wait.until("the short schedule", () -> schedule.getChildCount() == 4);
        assertEquals(Arrays.asList("@ Lakers", "vs Knicks", "@ Heat", "vs Lakers"), texts(schedule, R.id.opponentName));

        // Page 2 is the Roster tab.
        RecyclerView roster = Wait.page(pages, 2, R.id.rosterList);
        Wait.until("the roster", () -> roster.getChildCount() == 2);
        assertEquals(Arrays.asList("Derek White", "Jay Tatum"), texts(roster, R.id.playerName));
        // Opening a player swaps the fragment inside this same activity rather than starting a new
        // one.
        roster.getChildAt(1).performClick();
        Wait.until("the player's page", () -> shown(activity) instanceof PlayerPagesFragment
                && text(shown(activity).getView(), R.id.playerName).equals("Jay Tatum"));
    }

    @Test
    public void gamesOfAnMlbTeamsScheduleOpenTheMlbGameScreen() {
        Prefs.get().setCurrentLeague(League.MLB);
        TeamInfoActivity activity = Robolectric.buildActivity(TeamInfoActivity.class,
                TeamInfoActivity.intent(context, team(League.MLB, "mlb-nyy"))).setup().get();
        View info = Wait.page(shown(activity).getView(), 0, R.id.swipeLayout);
        RecyclerView shortSchedule = info.findViewById(R.id.scheduleList);
        // Games in an MLB team's schedule open MLBStreamActivity, both from the short list and
        // from the full schedule.
        Wait.until("the short schedule", () -> shortSchedule.getChildCount() == 3);
        shortSchedule.getChildAt(0).performClick();
        assertEquals(MLBStreamActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // See all replaces the info page with TeamScheduleFragment in the same container.
        info.findViewById(R.id.seeAll).performClick();
        Wait.until("the schedule", () -> shown(activity) instanceof TeamScheduleFragment);
        RecyclerView schedule = shown(activity).getView().findViewById(R.id.scheduleList);
        Wait.until("the team's games", () -> schedule.getChildCount() == 3);
        assertEquals(Arrays.asList("vs Red Sox", "@ Cubs", "vs Dodgers"), texts(schedule, R.id.opponentName));
        schedule.getChildAt(2).performClick();
        assertEquals(MLBStreamActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void playerPageShowsInfoNewsAndStats() {
        Prefs.get().setCurrentLeague(League.NBA);
        PlayerInfoActivity activity = Robolectric.buildActivity(PlayerInfoActivity.class,
                PlayerInfoActivity.intent(context, "nba-p1", team(League.NBA, "nba-bos").getId(), League.NBA)).setup().get();
        Wait.until("the player's page", () -> text(shown(activity).getView(), R.id.playerName).equals("Jay Tatum"));
        View pages = shown(activity).getView();
        // Team abbreviation, jersey number and position, joined by middle dots.
        assertEquals("BOS · #0 · F", text(pages, R.id.playerInfo));
        assertEquals(Arrays.asList("Info", "News", "Stats"), tabs(pages, R.id.tab_layout));
        RecyclerView info = Wait.page(pages, 0, R.id.list);
        // Polled until one info row is titled Draft.
        Wait.until("the player's info", () -> texts(info, R.id.title).contains("Draft"));
        // Page 2 is Stats; more than one row means data rows have loaded beyond the first row.
        RecyclerView stats = Wait.page(pages, 2, R.id.listHistory);
        Wait.until("the player's stats", () -> stats.getChildCount() > 1);
    }

    @Test
    public void pagesTheAppHasNoneForClose() {
        Prefs.get().setCurrentLeague(League.NBA);
        // Setup finishes the activity at once for an Olympic team and for an MLB player, so no
        // page is shown.
        Activity olympicTeam = Robolectric.buildActivity(TeamInfoActivity.class,
                TeamInfoActivity.intent(context, team(League.OLYMPIC, "oly-usa"))).setup().get();
        assertTrue(olympicTeam.isFinishing());
        Activity mlbPlayer = Robolectric.buildActivity(PlayerInfoActivity.class,
                PlayerInfoActivity.intent(context, "mlb-p2", team(League.MLB, "mlb-nyy").getId(), League.MLB)).setup().get();
        assertTrue(mlbPlayer.isFinishing());
    }

    /** The chooser's three columns show each team's whole name, in a colour that reads on the team's colour. */
    @Test
    public void chooserTilesShowWholeNamesThatRead() {
        TeamsChooseActivity activity = Robolectric.buildActivity(TeamsChooseActivity.class,
                TeamsChooseActivity.intent(context, League.NBA, false, true)).setup().get();
        RecyclerView nba = Wait.page(activity.findViewById(R.id.mainLayout), 0, R.id.listView);
        Wait.until("the NBA teams", () -> texts(nba, R.id.teamName).contains("Warriors"));
        // Every laid-out row is checked; rows without a name are division headers.
        for (int i = 0; i < nba.getChildCount(); i++) {
            TextView name = nba.getChildAt(i).findViewById(R.id.teamName);
            if (name == null) continue; // a division's header
            // The shown name is used to look the team up in the local store, to get its colours.
            Team team = Session.get().getTeamDao().queryBuilder().where(TeamDao.Properties.Name.eq(name.getText().toString())).unique();
            // One line means the whole name fits within the column.
            assertEquals(name.getText() + " on one line", 1, name.getLineCount());
            // Text colour must reach 4.5:1 against the team's away colour; the team's name is the
            // failure message.
            assertTrue(name.getText().toString(), ColorUtils.calculateContrast(name.getCurrentTextColor(), team.getAwayTeamColor()) >= 4.5);
        }
    }

    @Test
    public void firstChosenTeamSetsTheLeagueAndItsPushTag() throws Exception {
        OneSignal.sendTags(new JSONObject().put(YANKEES_TAG, "")); // the stand-in keeps tags for the whole run
        // as the splash screen opens it on a fresh install
        ActivityController<TeamsChooseActivity> controller = Robolectric.buildActivity(TeamsChooseActivity.class,
                TeamsChooseActivity.intent(context, Prefs.get().getCurrentLeague(), false, true)).setup();
        TeamsChooseActivity activity = controller.get();
        View pager = activity.findViewById(R.id.mainLayout);
        // One tab per league, in this order; index 1 is MLB.
        assertEquals(Arrays.asList("NBA", "MLB", "NFL", "OLYMPIC"), tabs(pager, R.id.tabLayout));
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Done stays hidden until a team is chosen.
        assertFalse(toolbar.getMenu().findItem(R.id.done).isVisible());

        RecyclerView mlb = Wait.page(pager, 1, R.id.listView);
        Wait.until("the MLB teams", () -> texts(mlb, R.id.teamName).contains("Yankees"));
        // indexOf works on the list from texts, whose indices match child positions, so it finds
        // the tapped row.
        mlb.getChildAt(texts(mlb, R.id.teamName).indexOf("Yankees")).performClick();
        // Following is saved asynchronously; the MLB set must hold only the chosen team's id.
        Wait.until("the followed team", () -> Prefs.get().getFollowingTeams(League.MLB).equals(Collections.singleton("mlb-nyy")));
        // The first chosen team switches the current league to that team's league.
        assertEquals(League.MLB, Prefs.get().getCurrentLeague());
        Wait.until("the followed team's mark", () -> {
            ImageView mark = mlb.getChildAt(texts(mlb, R.id.teamName).indexOf("Yankees")).findViewById(R.id.checkbox);
            // The check mark must be visible and have its drawable loaded.
            return mark.getVisibility() == View.VISIBLE && mark.getDrawable() != null;
        });
        Wait.until("the Done item", () -> toolbar.getMenu().findItem(R.id.done).isVisible());

        toolbar.getMenu().performIdentifierAction(R.id.done, 0);
        // Done starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Pausing and stopping the chooser matches leaving it for MainActivity; the tag is checked
        // only after that.
        controller.pause().stop();
        JSONObject[] tags = {null};
        Wait.until("the team's push tag", () -> {
            // The callback stores the latest tag JSON in the array, because a lambda cannot assign
            // a captured local.
            OneSignal.getTags(t -> tags[0] = t);
            return tags[0].has(YANKEES_TAG);
        });
    }

    /**
     * Push tag for the followed team's scoring and match start-and-end alerts.
     */
    private static final String YANKEES_TAG = "MLB_NYY_scoring_match_start_and_end";
}
