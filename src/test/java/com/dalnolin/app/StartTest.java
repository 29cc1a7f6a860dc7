/*
 * Launches the app from its manifest launcher through StartScreen and checks which screen a fresh
 * or a returning user lands on. Returning users are first written into Prefs by
 * StartScreen.returningUser. Asynchronous data is awaited with Wait.until rather than a fixed
 * delay. Tests that change shared state, whether Joda's clock or the required version in Firebase,
 * restore it in finally so that later tests see the defaults.
 */
package com.dalnolin.app;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;

import com.dalnolin.R;
import com.dalnolin.app.expiredversion.ExpiredVersionActivity;
import com.dalnolin.app.news.instantarticles.InstantArticlesNewsFragment;
import com.dalnolin.app.onboarding.OnboardingActivity;
import com.dalnolin.app.scores.ScoresFragment;
import com.dalnolin.app.teams.choose.TeamsChooseActivity;
import com.dalnolin.Wait;
import com.dalnolin.model.property.League;
import com.dalnolin.util.Hosts;
import com.firebase.client.Firebase;

import java.util.concurrent.atomic.AtomicInteger;

import org.joda.time.DateTimeUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The program from its launcher activity (StartScreen follows what each screen starts). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Holds the top activity controller, which launch() and follow() move forward as screens start
     * others.
     */
    private final StartScreen screen = new StartScreen();

    @Test
    public void freshInstallGoesFromOnboardingToTeamChoice() {
        assertTrue(screen.launch() instanceof OnboardingActivity);
        // follow() opens what onboarding started since launch and returns the top activity;
        // clicking skip and following again lands on the team choice.
        screen.follow().findViewById(R.id.skip).performClick();
        assertTrue(screen.follow() instanceof TeamsChooseActivity);
    }

    @Test
    public void followedTeamOpensScoresWithTodaysGames() {
        StartScreen.returningUser(League.NBA, "nba-bos");
        MainActivity main = (MainActivity) screen.launch();
        // The collected texts come one per line, so a name followed directly by a score line
        // checks that the score sits right under it.
        Wait.until("today's games", () -> shown(main) instanceof ScoresFragment
                && texts(main).contains("Heat\n71\n") && texts(main).contains("Warriors"));
        assertEquals(5, ((BottomNavigationView) main.findViewById(R.id.bottomBar)).getMenu().size());
    }

    @Test
    public void dayWithoutGamesOpensNews() {
        StartScreen.returningUser(League.NBA, "nba-bos");
        // Moving Joda's clock ten days ahead gives a day without stored games, so the main screen
        // is expected to choose news; the clock is set back even when the wait fails.
        DateTimeUtils.setCurrentMillisFixed(System.currentTimeMillis() + 10L * 24 * 3600 * 1000);
        try {
            MainActivity main = (MainActivity) screen.launch();
            Wait.until("the news screen", () -> shown(main) instanceof InstantArticlesNewsFragment);
        } finally {
            DateTimeUtils.setCurrentMillisSystem();
        }
    }

    @Test
    public void tooOldAppIsSentToExpiredVersion() {
        StartScreen.returningUser(League.NBA, "nba-bos");
        setRequiredVersion(125);
        try {
            screen.launch();
            // follow() runs inside the wait because the redirect starts a new activity only after
            // the required version has been read.
            Wait.until("the expired version screen", () -> screen.follow() instanceof ExpiredVersionActivity);
        } finally {
            setRequiredVersion(124);
        }
    }

    private static void setRequiredVersion(long version) {
        // The completion callback may run off the test thread, so an atomic counter carries the
        // signal; waiting for it ensures the value is stored before the app reads it.
        AtomicInteger done = new AtomicInteger();
        new Firebase(Hosts.url("firebase.versions", null) + "/app_version/android")
                .setValue(version, (error, ref) -> done.incrementAndGet());
        Wait.until("app_version written", () -> done.get() == 1);
    }

    /**
     * The fragment in content_frame is the screen the main activity currently shows.
     */
    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static String texts(MainActivity main) {
        StringBuilder texts = new StringBuilder();
        StartScreen.collect(main.findViewById(R.id.content_frame), texts);
        return texts.toString();
    }
}
