package com.dalnolin.app.clicker;

import android.app.Application;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.Wait;
import com.dalnolin.app.TestCPApp;
import com.dalnolin.app.comments.GameCommentsActivity;
import com.dalnolin.app.widget.prediction.PredictionsView;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.entities.CCTriggerStatus;
import com.dalnolin.model.entities.CCTriggerStatusDao;
import com.dalnolin.model.entities.MLBMatch;
import com.dalnolin.model.entities.MLBMatchDao;
import com.dalnolin.model.entities.MyAnswerPredictions;
import com.dalnolin.model.entities.MyAnswerPredictionsDao;
import com.dalnolin.model.property.AnswerType;
import com.dalnolin.model.property.League;
import com.dalnolin.rest.RestProvider;
import com.dalnolin.rest.TransactionData;
import com.dalnolin.util.Prefs;
import com.dalnolin.util.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import java.lang.reflect.Field;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The clicker game and the predictions of a game's screens; user dN8vBq3Ls6 of the REST data is logged in. */
@RunWith(RobolectricTestRunner.class)
public class ClickerAndPredictionsTest {

    private static final String USER = "dN8vBq3Ls6";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestCPApp.logIn(USER);
    }

    /** The live game mlb-g2 (Cubs at Astros), loaded as its stream screen loads it; its clicker node starts empty. */
    private MLBMatch liveGame() {
        Prefs.get().setCurrentLeague(League.MLB);
        FirebaseHelper helper = FirebaseHelper.getOrCreateHelper(League.MLB);
        helper.waitTeamsLoading();
        helper.startMatchUpdates("mlb-g2");
        Wait.until("the game", () -> {
            MLBMatch m = storedGame();
            return m != null && m.getHomeTeam() != null && m.getAwayTeam() != null;
        });
        return storedGame();
    }

    /** The game mlb-g2 as stored here, or null. */
    private static MLBMatch storedGame() {
        return Session.get().getMLBMatchDao().queryBuilder().where(MLBMatchDao.Properties.SportRadarId.eq("mlb-g2")).unique();
    }

    /** The clicker as the stream's clicker header opens it for the Cubs. */
    private ActivityController<ClickerGameActivity> openClicker() {
        return Robolectric.buildActivity(ClickerGameActivity.class, ClickerGameActivity.intent(app, "mlb-g2", "mlb-chc")).setup();
    }

    private static String text(ClickerGameActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tap(ClickerGameActivity activity) {
        View button = activity.findViewById(R.id.button);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private static boolean synced(String alias) {
        CCTriggerStatus status = Session.get().getCCTriggerStatusDao().queryBuilder()
                .where(CCTriggerStatusDao.Properties.Alias.eq(alias), CCTriggerStatusDao.Properties.AdditionalId.eq("mlb-g2")).unique();
        return status != null && status.getSynced();
    }

    @Test
    public void tapsCountForTheTeamAndTheTenthEarnsTheClickerTrigger() {
        liveGame();
        ClickerGameActivity activity = openClicker().get();
        Wait.until("the title", () -> "Cubs score".equals(text(activity, R.id.title)));
        Pattern scores = Pattern.compile("CHC (\\d+) X HOU (\\d+)");
        Wait.until("the game's clicks", () -> scores.matcher(text(activity, R.id.message)).matches());
        Matcher before = scores.matcher(text(activity, R.id.message));
        assertTrue(before.matches());

        for (int i = 0; i < 10; i++) {
            tap(activity);
        }
        Wait.until("my count", () -> "10".equals(text(activity, R.id.score)));
        String after = "CHC " + (Long.parseLong(before.group(1)) + 10) + " X HOU " + before.group(2);
        Wait.until("the clicks in Firebase", () -> after.equals(text(activity, R.id.message)));
        Wait.until("the play_clicker trigger on the server", () -> synced("play_clicker"));
    }

    /** A rotation recreates the clicker while Moxy keeps its presenter; the new screen still taps and titles for the Cubs. */
    @Test
    public void recreatedClickerStillCountsForTheTeam() throws InterruptedException {
        liveGame();
        ClickerGameActivity activity = openClicker().recreate().get();
        long clicks = serverClicks();
        tap(activity);
        Wait.until("the click on the server", () -> serverClicks() == clicks + 1);
        Wait.until("the title", () -> "Cubs score".equals(text(activity, R.id.title)));
    }

    /** Opened before the game is stored here, the clicker loads it and shows the game's clicks. */
    @Test
    public void clickerOpenedBeforeTheGameIsStoredShowsItsClicks() {
        Prefs.get().setCurrentLeague(League.MLB);
        FirebaseHelper.getOrCreateHelper(League.MLB).waitTeamsLoading();
        ClickerGameActivity activity = openClicker().get();
        Wait.until("the game's clicks", () -> text(activity, R.id.message).matches("CHC \\d+ X HOU \\d+"));
    }

    /** A team id in the game's clicker node that no stored team has is left out of the clicks shown. */
    @Test
    public void clickerLeavesOutATeamItDoesNotKnow() throws InterruptedException {
        liveGame();
        Firebase unknown = server().child("clicker_game/mlb-g2/mlb-xyz");
        try {
            Wait.setOnServer(unknown, 5L);
            ClickerGameActivity activity = openClicker().get();
            Wait.until("the game's clicks", () -> text(activity, R.id.message).matches("CHC \\d+ X HOU \\d+"));
        } finally {
            Wait.setOnServer(unknown, null);
        }
    }

    /** The count a visit leaves is where the next one starts; every 10000 earns its trigger again. */
    @Test
    public void countsCarryAcrossVisitsAndEachTenThousandEarnsAgain() throws InterruptedException {
        int earned = count("10000 clicks");
        for (long stored : new long[]{9999, 19999}) {
            MLBMatch match = liveGame();
            match.setClickerAwayLocalScore(stored);
            Session.get().update(match);
            ActivityController<ClickerGameActivity> controller = openClicker();
            ClickerGameActivity activity = controller.get();
            Wait.until("the stored count", () -> String.valueOf(stored).equals(text(activity, R.id.score)));
            long clicks = serverClicks();
            tap(activity);
            // leaving takes Firebase offline, which takes back a click the server hasn't confirmed
            Wait.until("the click on the server", () -> serverClicks() == clicks + 1);
            activity.finish();
            controller.pause().stop().destroy();
            // the count is stored in the background as the screen goes
            Wait.until("the count kept on leaving", () -> storedGame().getClickerAwayLocalScore() == stored + 1);
            Wait.until("the click_10000 trigger", () -> synced("click_10000"));
        }
        Wait.until("two 10000 clicks triggers on the server", () -> count("10000 clicks") == earned + 2);
    }

    /** The MLB Firebase server over a connection of the test's own (another host name). */
    private static Firebase server() {
        return new Firebase(System.getProperty("dalnolin.host.firebase.mlb").replace("localhost", "127.0.0.1"));
    }

    /** The Cubs' clicks as the Firebase server holds them. */
    private static long serverClicks() throws InterruptedException {
        BlockingQueue<Long> value = new ArrayBlockingQueue<>(1);
        server().child("clicker_game/mlb-g2/mlb-chc").addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) { value.add(snapshot.exists() ? snapshot.getValue(Long.class) : 0L); }
            public void onCancelled(FirebaseError error) { }
        });
        return value.take();
    }

    private static int count(String title) {
        int n = 0;
        for (TransactionData t : RestProvider.getRest().getTransactionsHistory(USER, System.currentTimeMillis() / 1000 + 60, 100)
                .toBlocking().first().results) {
            if (title.equals(t.title)) n++;
        }
        return n;
    }

    /**
     * PredictionsPresenter keeps the predictions header off (isPredictionEnable is never set), so a game's
     * thread shows none; pulling to refresh still stores the user's answers from the server.
     */
    @Test
    public void gameThreadShowsNoPredictionsAndRefreshStoresMyAnswers() throws Exception {
        Prefs.get().setCurrentLeague(League.NBA);
        GameCommentsActivity activity = Robolectric.buildActivity(GameCommentsActivity.class, GameCommentsActivity.intent(app, "nba-g2")).setup().get();
        SwipeRefreshLayout swipe = Wait.find(activity.getWindow().getDecorView(), SwipeRefreshLayout.class);
        // the pull gesture ends in the layout's refresh listener
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();

        Wait.until("my answer", () -> {
            MyAnswerPredictions answer = Session.get().getMyAnswerPredictionsDao().queryBuilder()
                    .where(MyAnswerPredictionsDao.Properties.GameId.eq("nba-g2")).unique();
            return answer != null && answer.getAnswerId() == 2012 && answer.getType() == AnswerType.NEW;
        });
        assertEquals(null, Wait.find(activity.getWindow().getDecorView(), PredictionsView.class));
    }
}
