/*
 * Drives the scores tab of the main screen under Robolectric. Each test fixes Joda-Time's clock to
 * an hour of today, starts the main activity, switches to scores, then polls the shown page's list
 * until its rows load. The helpers walk from the scores fragment found by tag to its view pager,
 * then to the child page in view, that page's recycler view and finally a row chosen by the
 * leading text of one of its TextViews. Because rows bind lazily, find scrolls to each position
 * and idles the main looper before reading its holder. The fixed clock is reset after every test.
 */
package com.dalnolin.app.scores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.Wait;
import com.dalnolin.app.MainActivity;
import com.dalnolin.app.base.BaseAdvertisingListAdapter;
import com.dalnolin.app.betting.BettingListActivity;
import com.dalnolin.app.betting.MatchInfo;
import com.dalnolin.app.calendar.NBACalendarActivity;
import com.dalnolin.app.comments.GameCommentsActivity;
import com.dalnolin.app.stream.nba.NBAStreamActivity;
import com.dalnolin.model.NFLSeasonWeek;
import com.dalnolin.model.property.League;
import com.dalnolin.util.DalnolinUtils;
import com.dalnolin.util.Prefs;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.HashSet;

/**
 * Scores tab from the start, on the local hosts' data (matches dated relative to today). NATIVE
 * graphics: highlight rows set PrecomputedText, whose text metrics legacy graphics cannot compare.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScoresTest {

    /**
     * Set by start, which every test calls first, so the helpers below read this activity.
     */
    private MainActivity activity;

    @Before
    public void returningUser() {
        // Stored before any activity starts, so the app reads them as a returning user's choices;
        // the single followed team is what the favourites filter keeps later.
        Prefs.get().setOnboardingShowed();
        Prefs.get().updateFollowingTeams(new HashSet<>(Collections.singleton("nba-bos")), League.NBA);
        Prefs.get().setCurrentLeague(League.NBA);
    }

    @After
    public void systemClock() {
        // start fixes Joda-Time's current time globally, so without this reset the fixed clock
        // would carry into later tests.
        DateTimeUtils.setCurrentMillisSystem();
    }

    /** Starts at the given hour of today, as the pager's first day depends on the time of day. */
    private void start(int hour) {
        // For example, start(12) sets the clock to today's midnight plus 12 hours, which is noon
        // local time.
        DateTimeUtils.setCurrentMillisFixed(LocalDate.now().toDateTimeAtStartOfDay().plusHours(hour).getMillis());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // pager() and page() both go through the fragment tagged ScoresFragment, so the nav click
        // waits until that fragment exists.
        Wait.until("the start screen", () -> scores() != null);
        activity.findViewById(R.id.nav_scores).performClick();
    }

    @Test
    public void dayPagerListsEachDaysMatches() {
        start(12);
        // today: the Parse ad, then live, scheduled and closed games
        Wait.until("today's rows", () -> list().getAdapter().getItemCount() == 4);
        assertEquals(BaseAdvertisingListAdapter.VIEW_TYPE_ADVERTISING, list().getAdapter().getItemViewType(0));
        View live = row("Warriors");
        assertEquals("71", text(live, R.id.awayTeamScore));
        assertEquals("Q3 05:12", text(live, R.id.centerTitle));
        assertEquals("FINAL", text(row("Celtics"), R.id.centerTitle));
        assertEquals("Tatum poster dunk", text(row("Celtics"), R.id.tweetTextView));
        // The comment count arrives after the row is bound, so it is polled rather than asserted
        // once.
        Wait.until("the REST comment count", () -> "1".equals(text(row("Celtics"), R.id.commentsCount)));

        // At noon page 300 shows today, so 301 is the next day; page 310 is ten days on, a day
        // with no games, which must show the empty view.
        pager().setCurrentItem(301);
        Wait.until("tomorrow's rows", () -> list().getAdapter().getItemCount() == 2);
        assertNotNull(row("Heat"));

        pager().setCurrentItem(310);
        Wait.until("the empty view", () -> page().getView().findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
    }

    @Test
    public void withinTwoHoursAfterMidnightThePagerOpensOnYesterday() {
        start(1);
        Wait.until("yesterday's game", () -> row("Nuggets") != null);
        // At 01:00 the page at index 300 is titled yesterday rather than today.
        assertEquals(activity.getString(R.string.title_yesterday), pager().getAdapter().getPageTitle(300));
    }

    @Test
    public void switchesFilterToFollowedTeamsAndHideHighlights() {
        start(12);
        Wait.until("today's rows", () -> list().getAdapter().getItemCount() == 4);
        // The switches clicked next are reached only after the toolbar title has been tapped.
        activity.findViewById(R.id.toolbarTitleContainer).performClick();
        activity.findViewById(R.id.favoriteSwitch).performClick();
        // With only nba-bos followed, the count drops from four to two.
        Wait.until("only the Celtics' game", () -> list().getAdapter().getItemCount() == 2);
        assertNotNull(row("Celtics"));

        activity.findViewById(R.id.highlightSwitch).performClick();
        // Hiding highlights must set the row's content pager to GONE, not INVISIBLE.
        Wait.until("the highlights hidden", () -> row("Celtics").findViewById(R.id.contentPager).getVisibility() == View.GONE);
    }

    @Test
    public void leaguePickerReloadsThePager() {
        start(12);
        activity.findViewById(R.id.toolbarTitleContainer).performClick();
        activity.findViewById(R.id.radioMlb).performClick();
        // Checking the page type as well keeps the count check from matching a page that still
        // belongs to the previous league.
        Wait.until("the MLB page", () -> page() instanceof MLBScoresPageFragment && list().getAdapter().getItemCount() == 3);
        assertNotNull(row("Astros"));

        activity.findViewById(R.id.toolbarTitleContainer).performClick();
        activity.findViewById(R.id.radioNfl).performClick();
        Wait.until("the NFL page", () -> page() instanceof NFLScoresPageFragment);
        NFLSeasonWeek week = new NFLSeasonWeek(LocalDate.now());
        // The expected title comes from a week built from today's date, so the check holds in any
        // season.
        assertEquals(DalnolinUtils.getNFLScoresTitle(activity, week), pager().getAdapter().getPageTitle(300));
        // Out of season the page is the season's last week, which holds none of today's games.
        if (week.getWeekStartDate().plusWeeks(1).isAfter(LocalDate.now())) {
            Wait.until("this week's games", () -> row("Eagles") != null);
        }
    }

    @Test
    public void tapsOpenStreamThreadAndBetting() {
        start(12);
        Wait.until("today's rows", () -> list().getAdapter().getItemCount() == 4);
        View closed = row("Celtics");
        ShadowActivity shadow = shadowOf(activity);
        while (shadow.getNextStartedActivity() != null) ;

        // The empty loop above drains activities queued during start-up, so each
        // getNextStartedActivity below returns only the intent from the tap just made.
        closed.findViewById(R.id.middleLayout).performClick();
        Intent stream = shadow.getNextStartedActivity();
        assertEquals(NBAStreamActivity.class.getName(), stream.getComponent().getClassName());
        assertEquals("nba-g1", stream.getStringExtra("matchServerId"));

        closed.findViewById(R.id.seeStreamLayout).performClick();
        // The stream tap carries the highlight's own element id, not the match id.
        assertEquals("nba-g1-h1", shadow.getNextStartedActivity().getStringExtra("extra_stream_element_id"));

        closed.findViewById(R.id.threadButton).performClick();
        Intent thread = shadow.getNextStartedActivity();
        assertEquals(GameCommentsActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("nba-g1", thread.getStringExtra("id_source_extra"));

        closed.findViewById(R.id.bettingButton).performClick();
        Intent betting = shadow.getNextStartedActivity();
        assertEquals(BettingListActivity.class.getName(), betting.getComponent().getClassName());
        // Betting receives the match as a Parcelable MatchInfo under the key game_id, not as a
        // plain string id.
        MatchInfo info = betting.getParcelableExtra("game_id");
        assertEquals("nba-g1", info.getMatchServerId());
        assertEquals("nba-bos", info.getHomeTeamId());
    }

    @Test
    public void calendarPickMovesThePagerToThatDay() {
        start(12);
        activity.findViewById(R.id.menu_calendar).performClick();
        // The calendar is opened for a result, so its intent comes from the for-result queue and
        // is later fed back through receiveResult.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(NBACalendarActivity.class.getName(), request.intent.getComponent().getClassName());
        // Robolectric does not launch started activities on its own, so the calendar is built by
        // hand from the request intent.
        NBACalendarActivity calendar = Robolectric.buildActivity(NBACalendarActivity.class, request.intent).setup().get();
        RecyclerView games = calendar.findViewById(R.id.recyclerView);
        Wait.until("the Firebase calendar", () -> games.getAdapter().getItemCount() > 0);
        // Matches an away-team label that begins with the team name followed by an opening
        // parenthesis.
        View lakersAway = find(games, R.id.awayTeam, "Lakers (");
        // There is no result before the tap, so any result found afterwards was set by the tap.
        assertNull(shadowOf(calendar).getResultIntent());
        lakersAway.findViewById(R.id.background).performClick();
        LocalDate picked = LocalDate.now().plusDays(3);
        assertEquals(Activity.RESULT_OK, shadowOf(calendar).getResultCode());
        assertEquals(picked, shadowOf(calendar).getResultIntent().getSerializableExtra(MainActivity.EXTRA_START_DATE));

        // Hands the calendar's result intent back to the main activity as if the calendar had
        // finished, which is what moves the pager to the picked day.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(calendar).getResultIntent());
        Wait.until("the picked day's game", () -> row("Celtics") != null);
        assertEquals(DalnolinUtils.getScoresTitle(activity, picked), pager().getAdapter().getPageTitle(pager().getCurrentItem()));
    }

    private Fragment scores() {
        return activity.getSupportFragmentManager().findFragmentByTag("ScoresFragment");
    }

    private ViewPager pager() {
        return scores().getView().findViewById(R.id.viewPager);
    }

    /** The page the pager shows. */
    private Fragment page() {
        // A page that is not shown has its user-visible hint false or has no view, so the first
        // fragment with both is the shown page, and null comes back while there is none.
        for (Fragment f : scores().getChildFragmentManager().getFragments()) {
            if (f != null && f.getUserVisibleHint() && f.getView() != null) return f;
        }
        return null;
    }

    private RecyclerView list() {
        Fragment page = page();
        return page == null ? new RecyclerView(activity) : page.getView().findViewById(R.id.rv_entities);
    }

    /** The score row whose home team is named so, or null. */
    private View row(String homeTeam) {
        return find(list(), R.id.homeTeamName, homeTeam);
    }

    private static View find(RecyclerView list, int id, String textStart) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling to the position and idling the main looper lays the row out, so
            // findViewHolderForAdapterPosition can return its holder.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // A position whose holder is still null is skipped, and the first row whose TextView
            // starts with textStart is returned.
            if (holder != null && text(holder.itemView, id).startsWith(textStart)) return holder.itemView;
        }
        return null;
    }

    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        // A row without that view yields an empty string, so the startsWith and equals checks fail
        // instead of throwing.
        return view == null ? "" : view.getText().toString();
    }
}
