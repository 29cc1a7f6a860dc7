/*
 * Drives each league's game screen through Robolectric against the local Firebase data and checks
 * what its pages show and which screens or popups their taps open. Most tests first call open,
 * which builds the activity from the league's StreamActivity intent and waits until the pager's
 * adapter reports the expected page count. Then page selects a tab by its title and waits until
 * that tab's fragment has a view. Assertions read the screen through texts, which walks the
 * visible view tree in child order, or through descriptions, which reads a list adapter's Event
 * data rather than its views. Tests that write to /stream/nba-g2/4 clear that node again in a
 * finally block.
 */
package com.dalnolin.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.Wait;
import com.dalnolin.app.clicker.ClickerGameActivity;
import com.dalnolin.app.player.PlayerInfoActivity;
import com.dalnolin.app.stream.base.MatchUpWrap;
import com.dalnolin.app.stream.base.PlayByPlayListAdapter;
import com.dalnolin.app.stream.base.StreamActivity;
import com.dalnolin.app.stream.mlb.MLBBoxScoreFragment;
import com.dalnolin.app.stream.mlb.MLBResultPlayFragment;
import com.dalnolin.app.stream.mlb.MLBStreamActivity;
import com.dalnolin.app.stream.mlb.MLBStreamFragment;
import com.dalnolin.app.stream.nba.NBABoxScoreFragment;
import com.dalnolin.app.stream.nba.NBAMatchUpFragment;
import com.dalnolin.app.stream.nba.NBAPlayByPlayFragment;
import com.dalnolin.app.stream.nba.NBAStreamActivity;
import com.dalnolin.app.stream.nba.NBAStreamFragment;
import com.dalnolin.app.stream.nfl.NFLBoxScoreFragment;
import com.dalnolin.app.stream.nfl.NFLMatchUpFragment;
import com.dalnolin.app.stream.nfl.NFLStreamActivity;
import com.dalnolin.app.stream.olympic.OlympicMatchUpFragment;
import com.dalnolin.app.stream.olympic.OlympicStreamActivity;
import com.dalnolin.app.stream.widget.TwitterPhotoViewHolder;
import com.dalnolin.app.stream.widget.live.MLBLiveMatchView;
import com.dalnolin.app.stream.widget.live.NflLiveMatchView;
import com.dalnolin.app.teams.TeamInfoActivity;
import com.dalnolin.app.widget.base.BaseListAdapter;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.base.Event;
import com.firebase.client.Firebase;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * The game screen opened as the scores pages open it, on the local Firebase data (nba-g2, mlb-g2,
 * nfl-g2 and oly-g2 are live, nba-g1 and mlb-g1 are closed, nba-g3 is upcoming).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1400dp")
@RunWith(RobolectricTestRunner.class)
public class StreamActivityTest {

    /**
     * Checks each league's tab titles, the toolbar score and the view placed first in
     * liveMatchContainer; the page count passed to open equals the number of tab titles expected,
     * 4 for MLB and NFL and 2 for the Olympic and upcoming NBA games.
     */
    @Test
    public void eachLeagueOpensWithItsLivePanelAndTabs() {
        // containsAll ignores order and position, so this holds wherever the inning text sits
        // among the team aliases and scores.
        MLBStreamActivity mlb = open(MLBStreamActivity.class, StreamActivity.intentMLB(RuntimeEnvironment.getApplication(), "mlb-g2", null, null, false, false), 4);
        assertEquals(Arrays.asList("Box score", "Stream", "Match-up", "Plays"), tabs(mlb));
        assertTrue(texts(mlb.findViewById(R.id.toolbarScore)).containsAll(Arrays.asList("CHC", "3", "2", "HOU", "TOP 5TH")));
        assertTrue(liveView(mlb) instanceof MLBLiveMatchView);

        NFLStreamActivity nfl = open(NFLStreamActivity.class, StreamActivity.intentNFL(RuntimeEnvironment.getApplication(), "nfl-g2", null, null, false, false), 4);
        assertEquals(Arrays.asList("Box score", "Stream", "Match-up", "Play-by-play"), tabs(nfl));
        assertTrue(texts(nfl.findViewById(R.id.toolbarScore)).containsAll(Arrays.asList("DAL", "17", "21", "PHI")));
        assertTrue(liveView(nfl) instanceof NflLiveMatchView);

        OlympicStreamActivity olympic = open(OlympicStreamActivity.class, StreamActivity.intentOlympic(RuntimeEnvironment.getApplication(), "oly-g2", null, null, false, false), 2);
        assertEquals(Arrays.asList("Stream", "Match-up"), tabs(olympic));
        assertTrue(texts(olympic.findViewById(R.id.toolbarScore)).containsAll(Arrays.asList("GER", "41", "38", "FRA", "Q2 03:47")));
        // The Olympic panel is checked by its first visible text rather than by its class.
        assertEquals("Live", texts(liveView(olympic)).get(0));

        // nba-g3 is upcoming, so the NBA screen opens here with only News and Match-up, against
        // the four pages of the live nba-g2 in the other tests.
        NBAStreamActivity future = open(NBAStreamActivity.class, StreamActivity.intentNBA(RuntimeEnvironment.getApplication(), "nba-g3", null, null, false, false), 2);
        assertEquals(Arrays.asList("News", "Match-up"), tabs(future));
        assertEquals("Upcoming", texts(liveView(future)).get(0));
    }

    /**
     * Built directly rather than through open, because an unknown match id never gets its pages;
     * the test waits until isFinishing turns true.
     */
    @Test
    public void unknownMatchClosesTheScreen() {
        Activity activity = Robolectric.buildActivity(NBAStreamActivity.class,
                StreamActivity.intentNBA(RuntimeEnvironment.getApplication(), "nba-none", null, null, false, false)).setup().get();
        Wait.until("the screen to close", activity::isFinishing);
    }

    /**
     * One sequence on the same nba-g2 stream list: the initial order, an event inserted through
     * Firebase, the photo popup, the share intent and the clicker header.
     */
    @Test
    public void streamShowsEventsNewestFirstFollowsFirebaseAndOpensPhotoShareAndClicker() throws Exception {
        NBAStreamActivity activity = open(NBAStreamActivity.class, StreamActivity.intentNBA(RuntimeEnvironment.getApplication(), "nba-g2", null, null, false, false), 4);
        View page = page(activity, NBAStreamFragment.class, "Stream");
        RecyclerView list = Wait.find(page, RecyclerView.class);
        // Polls the adapter's data size so the order is not read before the Firebase load has
        // filled the list.
        Wait.until("the stream", () -> descriptions(list).size() == 4);
        // Four events are expected, latest first, so index 0 is the newest.
        assertEquals(Arrays.asList("Herro makes free throw 1 of 2", "Steph from way downtown.",
                "Curry makes 29-foot three point jumper", "Adebayo makes two point dunk"), descriptions(list));

        // Key 4 adds a fifth child to the game's stream node next to the four existing events.
        Firebase added = new Firebase(FirebaseHelper.NBA().getBaseUrl() + "/stream/nba-g2/4");
        Map<String, Object> event = newEvent("event", "Green makes driving layup");
        event.put("time", "04:40");
        event.put("scores", "71-70");
        try {
            // The screen picks up the write by itself, so the top item is polled until the new
            // description appears there.
            Wait.setOnServer(added, event);
            Wait.until("the new event on top", () -> descriptions(list).get(0).equals("Green makes driving layup"));
        } finally {
            // Writing null removes the added node even when an assertion above failed.
            Wait.setOnServer(added, null);
        }

        // findViewById returns the first matching view in the list's subtree, the photo of one of
        // the rows on screen.
        ImageView photo = (ImageView) list.findViewById(R.id.backgroundImageView);
        // the example.com photo doesn't load here: it is set as Picasso would deliver it
        photo.setImageResource(R.drawable.ic_launcher);
        // performClick returns true only when a click listener ran; the next line confirms that
        // the tap opened a PopupWindow.
        assertTrue(photo.performClick());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        list.findViewById(R.id.shareButton).performClick();
        // The share button starts a chooser, and the actual ACTION_SEND sits inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The expected link carries the stream element id nba-g2-e3, the match id, the sport and
        // the type as query parameters.
        assertEquals("https://link.dalnolin.example/stream/nba-g2-e3?streamId=nba-g2-e3&matchId=nba-g2&sport=nba&type=stream", share.getStringExtra(Intent.EXTRA_TEXT));

        // The clicker header may appear later than the events, so it is awaited before withText
        // looks it up; withText returns null when the text is absent.
        Wait.until("the clicker header", () -> texts(list).contains("Vote for Heat"));
        withText(list, "Vote for Heat").performClick();
        // getNextStartedActivity hands out started intents in order; the chooser was taken above,
        // so this reads the clicker's intent.
        assertEquals(ClickerGameActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The fifth stream element of the live nba-g2, newest of all, as the tests write it to /stream/nba-g2/4. */
    private static Map<String, Object> newEvent(String type, String description) {
        Map<String, Object> event = new HashMap<>();
        event.put("cid", "nba-g2-e5");
        event.put("type", type);
        event.put("related_team_id", "nba-gsw");
        // Start of today in the system zone plus 86000 seconds, less than the 86400 of a full day,
        // gives a time late today, stored as epoch seconds.
        event.put("date_time", LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond() + 86000);
        event.put("quarter", 3);
        event.put("description", description);
        return event;
    }

    /**
     * mlb-g1 is closed with a single stream event; texts reads visible views, so this checks that
     * the row is rendered and not only held by the adapter.
     */
    @Test
    public void streamOfOneEventShowsIt() {
        MLBStreamActivity activity = open(MLBStreamActivity.class, StreamActivity.intentMLB(RuntimeEnvironment.getApplication(), "mlb-g1", null, null, false, false), 4);
        RecyclerView list = Wait.find(page(activity, MLBStreamFragment.class, "Stream"), RecyclerView.class);
        Wait.until("the game's only event", () -> texts(list).contains("Judge homers to left field, 2 runs score"));
    }

    /**
     * Puts a video tweet on top of the nba-g2 stream, then taps the photo of a visible
     * TwitterPhotoViewHolder row and expects a popup.
     */
    @Test
    public void photoTweetBelowAVideoTweetOpensOnTap() throws Exception {
        NBAStreamActivity activity = open(NBAStreamActivity.class, StreamActivity.intentNBA(RuntimeEnvironment.getApplication(), "nba-g2", null, null, false, false), 4);
        RecyclerView list = Wait.find(page(activity, NBAStreamFragment.class, "Stream"), RecyclerView.class);
        Firebase added = new Firebase(FirebaseHelper.NBA().getBaseUrl() + "/stream/nba-g2/4");
        // content_data holds a list of media maps; this single entry is typed video, with a url
        // and a preview image.
        Map<String, Object> video = new HashMap<>();
        video.put("url", "https://example.com/img/gsw-green.mp4");
        video.put("preview_url", "https://example.com/img/gsw-green.jpg");
        video.put("type", "video");
        Map<String, Object> tweet = newEvent("twitter", "Green with the block.");
        tweet.put("content_data", Arrays.asList(video));
        try {
            Wait.setOnServer(added, tweet);
            Wait.until("the video tweet on top", () -> descriptions(list).get(0).equals("Green with the block."));
            ImageView photo = null;
            // The loop runs to the end, so with several photo rows visible the lowest one wins;
            // with none, photo stays null and the tap fails with an exception.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildViewHolder(list.getChildAt(i)) instanceof TwitterPhotoViewHolder) {
                    photo = list.getChildAt(i).findViewById(R.id.backgroundImageView);
                }
            }
            photo.setImageResource(R.drawable.ic_launcher); // as Picasso would deliver it
            assertTrue(photo.performClick());
            assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        } finally {
            Wait.setOnServer(added, null);
        }
    }

    /**
     * Checks the box scores of three leagues: NBA team tables whose rows open PlayerInfoActivity,
     * MLB's switch between away and home, and NFL's passing and receiving sections.
     */
    @Test
    public void boxScoreShowsEachTeamAndOpensThePlayer() {
        NBAStreamActivity nba = open(NBAStreamActivity.class, StreamActivity.intentNBA(RuntimeEnvironment.getApplication(), "nba-g2", null, null, false, false), 4);
        View page = page(nba, NBABoxScoreFragment.class, "Box score");
        Wait.until("the box score", () -> texts(page).contains("S. Curry"));
        List<String> texts = texts(page);
        // texts keeps child order, so the first five entries are the first team's name and its
        // stat headers.
        assertEquals(Arrays.asList("Heat", "MIN", "PTS", "REB", "AST"), texts.subList(0, 5));
        int adebayo = texts.indexOf("B. Adebayo");
        // The four texts after a player's name are that row's MIN, PTS, REB and AST, in the header
        // order above.
        assertEquals(Arrays.asList("30", "18", "9", "4"), texts.subList(adebayo + 1, adebayo + 5));
        // The Warriors table begins after T. Herro, so the Heat table is laid out first.
        assertTrue(texts.indexOf("Warriors") > texts.indexOf("T. Herro"));
        ((View) withText(page, "B. Adebayo").getParent()).performClick();
        Intent player = shadowOf(nba).getNextStartedActivity();
        assertEquals(PlayerInfoActivity.class.getName(), player.getComponent().getClassName());

        MLBStreamActivity mlb = open(MLBStreamActivity.class, StreamActivity.intentMLB(RuntimeEnvironment.getApplication(), "mlb-g2", null, null, false, false), 4);
        View mlbPage = page(mlb, MLBBoxScoreFragment.class, "Box score");
        // The MLB page starts on the away team's table.
        Wait.until("the away box score", () -> texts(mlbPage).contains("I. Happ"));
        List<String> away = texts(mlbPage);
        // I. Happ's row is read as the name plus the five stat texts that follow it.
        assertEquals(Arrays.asList("I. Happ", "2", "1", "1", "1", "0"), away.subList(away.indexOf("I. Happ"), away.indexOf("I. Happ") + 6));
        // A pitcher appears as a single text: the name, a comma and a number.
        assertTrue(away.contains("J. Steele, 71"));
        assertEquals(Arrays.asList("Pitching", "IP", "H", "R", "ER"), away.subList(away.indexOf("Pitching"), away.indexOf("Pitching") + 5));
        // homeTeam switches the same page to the home table, and the check below shows that the
        // away rows are gone.
        mlbPage.findViewById(R.id.homeTeam).performClick();
        Wait.until("the home box score", () -> texts(mlbPage).contains("J. Altuve"));
        assertTrue(texts(mlbPage).contains("F. Valdez, 80"));
        assertFalse(texts(mlbPage).contains("I. Happ"));

        NFLStreamActivity nfl = open(NFLStreamActivity.class, StreamActivity.intentNFL(RuntimeEnvironment.getApplication(), "nfl-g2", null, null, false, false), 4);
        View nflPage = page(nfl, NFLBoxScoreFragment.class, "Box score");
        Wait.until("the NFL box score", () -> texts(nflPage).contains("C. Lamb"));
        // The whole visible text list is compared, so any extra or missing visible text fails
        // this.
        assertEquals(Arrays.asList("Cowboys", "Eagles", "Passing", "CP/ATT", "YDS", "TD", "INT", "D. Prescott", "14/22", "188", "1", "0",
                "Receiving", "REC", "YDS", "TD", "LG", "C. Lamb", "6", "87", "1", "31"), texts(nflPage));
    }

    /**
     * Checks the NBA match-up rows and the tap that opens the team, then the Olympic match-up
     * through its adapter's MatchUpWrap data.
     */
    @Test
    public void matchUpShowsTeamStatsSideBySideAndOpensTheTeam() {
        NBAStreamActivity nba = open(NBAStreamActivity.class, StreamActivity.intentNBA(RuntimeEnvironment.getApplication(), "nba-g2", null, null, false, false), 4);
        View page = page(nba, NBAMatchUpFragment.class, "Match-up");
        Wait.until("the match-up", () -> texts(page).contains("Rebounds"));
        List<String> texts = texts(page);
        // The four texts starting just before the first Points read value, label, value, label: 71
        // on one side, 68 on the other.
        assertEquals(Arrays.asList("71", "Points", "68", "Points"), texts.subList(texts.indexOf("Points") - 1, texts.indexOf("Points") + 3));
        page.findViewById(R.id.team_alias_away).performClick();
        assertEquals(TeamInfoActivity.class.getName(), shadowOf(nba).getNextStartedActivity().getComponent().getClassName());

        OlympicStreamActivity olympic = open(OlympicStreamActivity.class, StreamActivity.intentOlympic(RuntimeEnvironment.getApplication(), "oly-g2", null, null, false, false), 2);
        RecyclerView list = Wait.find(page(olympic, OlympicMatchUpFragment.class, "Match-up"), RecyclerView.class);
        // Waiting for more than one item ensures that get(1) below exists.
        Wait.until("the olympic match-up", () -> ((BaseListAdapter<?, ?>) list.getAdapter()).getItemCount() > 1);
        MatchUpWrap points = (MatchUpWrap) ((BaseListAdapter<?, ?>) list.getAdapter()).getData().get(1);
        assertEquals("points", points.matchUp.getType());
        // A delta of 0 demands the exact float values.
        assertEquals(41f, points.matchUp.getAwayTeamValue(), 0f);
        assertEquals(38f, points.matchUp.getHomeTeamValue(), 0f);
    }

    /**
     * Runs the same layout check on the NBA and NFL match-up pages, which use the same
     * quarter-table ids.
     */
    @Test
    public void matchUpQuarterTableSpansTheListWithTeamRowsAligned() {
        NBAStreamActivity nba = open(NBAStreamActivity.class, StreamActivity.intentNBA(RuntimeEnvironment.getApplication(), "nba-g2", null, null, false, false), 4);
        assertQuarterTableAligned(page(nba, NBAMatchUpFragment.class, "Match-up"));
        NFLStreamActivity nfl = open(NFLStreamActivity.class, StreamActivity.intentNFL(RuntimeEnvironment.getApplication(), "nfl-g2", null, null, false, false), 4);
        assertQuarterTableAligned(page(nfl, NFLMatchUpFragment.class, "Match-up"));
    }

    /** The quarter table is as wide as the list, and each team's quarter score stands level with its name. */
    private static void assertQuarterTableAligned(View page) {
        RecyclerView list = Wait.find(page, RecyclerView.class);
        TextView awayScore = page.findViewById(R.id.first_quarter_away);
        // Both conditions are needed: text shows the data arrived, and a height above 0 shows
        // layout has measured the row that the position checks read.
        Wait.until("the quarter scores", () -> awayScore.getText().length() > 0 && awayScore.getHeight() > 0);
        // Child 0 of the list is taken as the quarter table, and it must be exactly as wide as the
        // list.
        assertEquals(list.getWidth(), list.getChildAt(0).getWidth());
        // Window y positions are compared, not getTop, because the name and the score may sit in
        // different parent layouts.
        assertEquals(top(page, R.id.team_alias_away), top(page, R.id.first_quarter_away));
        assertEquals(top(page, R.id.team_alias_home), top(page, R.id.first_quarter_home));
    }

    /**
     * getLocationInWindow fills [x, y]; the y value is returned.
     */
    private static int top(View page, int id) {
        int[] location = new int[2];
        page.findViewById(id).getLocationInWindow(location);
        return location[1];
    }

    /**
     * Checks the NBA play-by-play headers grouped by quarter and the MLB result-plays list.
     */
    @Test
    public void playByPlayGroupsByQuarterAndMlbShowsResultPlays() {
        NBAStreamActivity nba = open(NBAStreamActivity.class, StreamActivity.intentNBA(RuntimeEnvironment.getApplication(), "nba-g2", null, null, false, false), 4);
        RecyclerView list = Wait.find(page(nba, NBAPlayByPlayFragment.class, "Play-by-play"), RecyclerView.class);
        Wait.until("the plays", () -> descriptions(list).size() == 3);
        PlayByPlayListAdapter<?> plays = (PlayByPlayListAdapter<?>) list.getAdapter();
        // getHeaderId gives each item's quarter: 3 for the first play and 1 for the next two, so
        // equal ids group those two under one header.
        assertEquals(Arrays.asList(3L, 1L, 1L), Arrays.asList(plays.getHeaderId(0), plays.getHeaderId(1), plays.getHeaderId(2)));
        // The header holder is created and bound by hand for position 0, so its text can be read
        // without the list drawing it.
        RecyclerView.ViewHolder header = plays.onCreateHeaderViewHolder(list);
        plays.onBindHeaderViewHolder(header, 0);
        assertEquals(Arrays.asList("3rd Quarter"), texts(header.itemView));

        MLBStreamActivity mlb = open(MLBStreamActivity.class, StreamActivity.intentMLB(RuntimeEnvironment.getApplication(), "mlb-g2", null, null, false, false), 4);
        RecyclerView results = Wait.find(page(mlb, MLBResultPlayFragment.class, "Plays"), RecyclerView.class);
        Wait.until("the result plays", () -> !descriptions(results).isEmpty());
        assertEquals(Arrays.asList("Happ singles to right field"), descriptions(results));
    }

    /**
     * On the closed nba-g1, a tap on the live panel expands the sliding panel showing the
     * comments, and back collapses it without finishing the activity.
     */
    @Test
    public void tappingTheLivePanelOpensTheGameCommentsAndBackClosesIt() {
        NBAStreamActivity activity = open(NBAStreamActivity.class, StreamActivity.intentNBA(RuntimeEnvironment.getApplication(), "nba-g1", null, null, false, false), 4);
        SlidingUpPanelLayout panel = activity.findViewById(R.id.slidingUpPanelLayout);
        View live = activity.findViewById(R.id.liveLayout);
        long now = SystemClock.uptimeMillis();
        // DOWN then UP at the same point and time make a tap with no drag; dispatchTouchEvent
        // sends them through the sliding panel's touch handling.
        live.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        live.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        // drawFrame always returns true so it can sit inside the condition: each poll draws one
        // frame, advancing the slide until the panel reads EXPANDED.
        Wait.until("the open panel", () -> drawFrame(activity) && panel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED);
        RecyclerView comments = activity.findViewById(R.id.comments).findViewById(R.id.recyclerView);
        Wait.until("the game's comments", () -> texts(comments).contains("Knicks fought hard."));

        // With the panel open, back must only collapse it; isFinishing stays false.
        activity.onBackPressed();
        Wait.until("the closed panel", () -> drawFrame(activity) && panel.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED);
        assertFalse(activity.isFinishing());
    }

    /**
     * setup runs the activity through its start-up lifecycle; the page count is awaited because it
     * depends on the loaded match, for example 2 for the upcoming nba-g3 against 4 for nba-g2.
     */
    private static <A extends FragmentActivity> A open(Class<A> type, Intent intent, int pages) {
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        Wait.until("the pages", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == pages);
        return activity;
    }

    /** Draws the screen once, which moves the panel's slide animation on as a device frame does. */
    private static boolean drawFrame(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        // The bitmap is sized to the decor view, so this needs layout to have run: createBitmap
        // rejects a width or height of 0.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        return true;
    }

    private static List<String> tabs(Activity activity) {
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        // String.valueOf turns a null tab text into "null" instead of throwing.
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        return titles;
    }

    private static View liveView(Activity activity) {
        // The league's live view is the first child of liveMatchContainer; getChildAt returns null
        // when the container is empty.
        return ((ViewGroup) activity.findViewById(R.id.liveMatchContainer)).getChildAt(0);
    }

    /** Selects the tab and returns the view of its page. */
    private static View page(FragmentActivity activity, Class<? extends Fragment> type, String tab) {
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // The tab is found by its title; an unknown title gives -1, getTabAt returns null and
        // select then throws.
        tabs.getTabAt(tabs(activity).indexOf(tab)).select();
        // Fragments are matched by class and count only once their view exists, since a page may
        // have no fragment or view until its tab is selected.
        Callable<Fragment> fragment = () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) return f;
            }
            return null;
        };
        Wait.until(tab, () -> fragment.call() != null);
        try {
            // call is declared to throw Exception, so any failure is rethrown as an AssertionError
            // that fails the test.
            return fragment.call().getView();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static List<String> descriptions(RecyclerView list) {
        List<String> result = new ArrayList<>();
        // Reads the adapter's data, not its views, so items scrolled off screen are counted too;
        // each item is cast to Event.
        for (Object item : ((BaseListAdapter<?, ?>) list.getAdapter()).getData()) {
            result.add(((Event) item).getDescription());
        }
        return result;
    }

    private static TextView withText(View root, String text) {
        // Depth-first search that checks a view before its children and returns the first TextView
        // whose text equals text exactly, or null.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The non-empty texts of the shown views, in layout order. */
    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
