/*
 * Places and reads bets on the betting list screen against the app's REST and Firebase data.
 * open() picks a league, starts Firebase match updates and waits until the match with both of its
 * teams is in the local DAO before building the screen, so each test sees the served lines. The
 * money line, spread and total panels are found by container id and inspected through their child
 * views. points() asks the server for the balance, to compare with the balance after a bet, and
 * the dialog test drives ConfettiAlerter with inline bet JSON.
 */
package com.dalnolin.app.betting;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.Wait;
import com.dalnolin.app.TestCPApp;
import com.dalnolin.app.login.LoginActivity;
import com.dalnolin.app.widget.alert.ConfettiAlerter;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.base.Match;
import com.dalnolin.model.entities.NBAMatchDao;
import com.dalnolin.model.entities.NFLMatchDao;
import com.dalnolin.model.property.League;
import com.dalnolin.rest.CPValueData;
import com.dalnolin.rest.RestProvider;
import com.dalnolin.util.Prefs;
import com.dalnolin.util.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Betting from the screen the scores' betting button opens; user dN8vBq3Ls6 has settled bets in the REST data. */
@RunWith(RobolectricTestRunner.class)
public class BettingTest {

    private static final String USER = "dN8vBq3Ls6";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /** The screen as ScoresPageFragment.openBettings opens it for a match of the league's Firebase data. */
    private BettingListActivity open(League league, String serverId) {
        Prefs.get().setCurrentLeague(league);
        FirebaseHelper helper = FirebaseHelper.getOrCreateHelper(league);
        helper.waitTeamsLoading();
        helper.startMatchUpdates(serverId);
        // A one-element array lets the lambda hand the queried match out of the wait.
        Match[] match = new Match[1];
        Wait.until("match " + serverId, () -> {
            match[0] = league == League.NBA
                    ? Session.get().getNBAMatchDao().queryBuilder().where(NBAMatchDao.Properties.SportRadarId.eq(serverId)).unique()
                    : Session.get().getNFLMatchDao().queryBuilder().where(NFLMatchDao.Properties.SportRadarId.eq(serverId)).unique();
            // The match row alone is not enough: MatchInfo is built from it, so the wait also
            // needs both teams set.
            return match[0] != null && match[0].getHomeTeam() != null && match[0].getAwayTeam() != null;
        });
        // NBA matches use their own factory, and every other league uses createOtherLeague.
        MatchInfo info = league == League.NBA ? MatchInfo.createForNBA(match[0]) : MatchInfo.createOtherLeague(match[0]);
        return Robolectric.buildActivity(BettingListActivity.class, BettingListActivity.newIntent(app, info)).setup().get();
    }

    /** The user's points as the server counts them now. */
    private static long points() {
        // The user's id fills both id arguments and the hash, the range runs from 0 to now in
        // seconds, and the last chart entry is read as the current balance.
        CPValueData[] chart = RestProvider.getRest().getPointsChart(USER, USER, RestProvider.createHash(USER), 0,
                System.currentTimeMillis() / 1000).toBlocking().first();
        return chart[chart.length - 1].value;
    }

    private static String text(View panel, int id) {
        return ((TextView) panel.findViewById(id)).getText().toString();
    }

    /**
     * Only the home points text is compared, as the sign that the panel's lines have arrived.
     */
    private static void waitForLines(View panel, String homePoints) {
        Wait.until("the lines", () -> homePoints.equals(text(panel, R.id.homePoints)));
    }

    @Test
    public void placesABetAndShowsTheNewBalanceAndTheFaq() {
        TestCPApp.logIn(USER);
        BettingListActivity activity = open(League.NBA, "nba-g3");
        View moneyLine = activity.findViewById(R.id.moneyLineContainer);
        waitForLines(moneyLine, "+100");

        // Read before betting, so the balance after must be exactly 100 less.
        long points = points();
        moneyLine.findViewById(R.id.homeTeamButton).performClick();
        assertEquals("CPs on " + text(moneyLine, R.id.homeTitle), text(moneyLine, R.id.hintCps));
        ((EditText) moneyLine.findViewById(R.id.inputCps)).setText("100");
        // 100 on +100 wins 100 at even odds; 90% of that is 90, and with the stake back that gives
        // 190.
        assertEquals("You will win 190 CPs", text(moneyLine, R.id.prizeMessage));
        moneyLine.findViewById(R.id.submitButton).performClick();

        Wait.until("the placed bet", () -> moneyLine.findViewById(R.id.successHomePoints).getVisibility() == View.VISIBLE);
        assertEquals("100 CPs on +100", text(moneyLine, R.id.successHomePoints));
        // Once a bet is placed the other side's button is hidden.
        assertEquals(View.GONE, moneyLine.findViewById(R.id.awayTeamButton).getVisibility());
        String balance = "You have " + (points - 100) + " CPs";
        Wait.until("the new balance", () -> balance.equals(text(activity.getWindow().getDecorView(), R.id.balanceCps)));

        // A fake menu item carries the FAQ id; the started intent is taken from the shadow and its
        // activity is built separately.
        activity.onMenuItemClick(new RoboMenuItem(R.id.faq_item));
        Intent faq = shadowOf(activity).getNextStartedActivity();
        assertEquals(BettingFaqActivity.class.getName(), faq.getComponent().getClassName());
        BettingFaqActivity faqActivity = Robolectric.buildActivity(BettingFaqActivity.class, faq).setup().get();
        Wait.until("the FAQ", () -> text(faqActivity.getWindow().getDecorView(), R.id.faq).startsWith("Bets are placed with CPs"));
    }

    @Test
    public void asksForLoginThenRefusesWhatTheServerRefuses() {
        BettingListActivity activity = open(League.NBA, "nba-g3");
        View spread = activity.findViewById(R.id.spreadContainer);
        waitForLines(spread, "+1.5");

        // With no user logged in, a side click starts LoginActivity instead of opening the stake
        // input.
        spread.findViewById(R.id.awayTeamButton).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        TestCPApp.logIn(USER);
        spread.findViewById(R.id.awayTeamButton).performClick();
        ((EditText) spread.findViewById(R.id.inputCps)).setText("100000");
        spread.findViewById(R.id.submitButton).performClick();
        Wait.until("the server's refusal", () -> "Not enough points.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, spread.findViewById(R.id.inputContainer).getVisibility());
    }

    @Test
    public void aGameUnderwayTakesNoBets() {
        TestCPApp.logIn(USER);
        BettingListActivity activity = open(League.NBA, "nba-g2");
        View total = activity.findViewById(R.id.totalContainer);
        waitForLines(total, "221.5");

        // nba-g2 is underway in the data, so a side click keeps the input hidden and shows the
        // closed-betting dialog.
        total.findViewById(R.id.homeTeamButton).performClick();
        assertEquals(View.GONE, total.findViewById(R.id.inputContainer).getVisibility());
        TextView title = ShadowDialog.getLatestDialog().findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals(app.getString(R.string.title_betting_close), title.getText().toString());
    }

    @Test
    public void prizeOfTheMoneyLineFollowsTheOddsAndOfTheOthersTheStake() {
        TestCPApp.logIn(USER);
        BettingListActivity activity = open(League.NBA, "nba-g3");
        View moneyLine = activity.findViewById(R.id.moneyLineContainer);
        View spread = activity.findViewById(R.id.spreadContainer);
        waitForLines(moneyLine, "+100");

        // -120: 10 * 100 / 120 = 8.33, 90% of it and the stake, rounded up
        moneyLine.findViewById(R.id.awayTeamButton).performClick();
        ((EditText) moneyLine.findViewById(R.id.inputCps)).setText("10");
        assertEquals("You will win 18 CPs", text(moneyLine, R.id.prizeMessage));
        spread.findViewById(R.id.homeTeamButton).performClick();
        ((EditText) spread.findViewById(R.id.inputCps)).setText("10");
        // A spread prize follows the stake only: 90% of 10 is 9, and with the stake back that
        // gives 19.
        assertEquals("You will win 19 CPs", text(spread, R.id.prizeMessage));
    }

    /** Each settled bet on its side: a win pays the prize, a push the stake back, a loss nothing. */
    @Test
    public void settledBetsShowWinLoseOrPushForEachBetType() {
        // Each expected string is the side shown plus the prize message, for money line, spread
        // and total in that order.
        TestCPApp.logIn(USER);
        // Celtics 112 - Knicks 101
        assertResults(open(League.NBA, "nba-g1"),
                "home You won 15 CPs", "away You lost this bet", "home You won 10 CPs");
        // Nuggets 114 - Lakers 108
        assertResults(open(League.NBA, "nba-g0"),
                "away You lost this bet", "away You won 10 CPs", "away You won 19 CPs");
        // Chiefs 20 - Cowboys 20
        assertResults(open(League.NFL, "nfl-g5"),
                "away You won 10 CPs", "home You won 19 CPs", "home You lost this bet");
    }

    private void assertResults(BettingListActivity activity, String moneyLine, String spread, String total) {
        String[] expected = {moneyLine, spread, total};
        int[] containers = {R.id.moneyLineContainer, R.id.spreadContainer, R.id.totalContainer};
        for (int i = 0; i < 3; i++) {
            View panel = activity.findViewById(containers[i]);
            // Waits on each panel separately, since each settled bet's result shows on its own.
            Wait.until("the settled bet " + expected[i], () -> panel.findViewById(R.id.prizeMessage).getVisibility() == View.VISIBLE);
            // The visible success label tells the side: successHomePoints visible means a bet on
            // home, otherwise away.
            String side = panel.findViewById(R.id.successHomePoints).getVisibility() == View.VISIBLE ? "home " : "away ";
            assertEquals(expected[i], side + text(panel, R.id.prizeMessage));
        }
    }

    /** The dialog a bet result hands on (ConfettiAlerter with the bet's JSON), over any screen of the app. */
    @Test
    public void betResultDialogShowsWonOrLostWithTheTeams() {
        Prefs.get().setCurrentLeague(League.NBA);
        // Teams must be loaded so the dialog can put names to the team ids in the JSON.
        FirebaseHelper.getOrCreateHelper(League.NBA).waitTeamsLoading();
        BettingFaqActivity activity = Robolectric.buildActivity(BettingFaqActivity.class).setup().get();
        String bet = "{\"match_id\":\"nba-g1\",\"bet_type\":\"money_line\",\"team_id\":\"nba-bos\",\"points_amount\":10,"
                + "\"bet_condition\":-200,\"open\":false,\"home_team_id\":\"nba-bos\",\"away_team_id\":\"nba-nyk\",";

        // A prize of 15 should show as a win of +15; below, a prize of 0 shows as a loss of the
        // 10-point stake, -10.
        ConfettiAlerter.create(activity, bet + "\"prize\":15}").show();
        assertEquals("You won|+15 CPs|Money line|Your bet on Knicks at Celtics won!|Share with friends", dialogTexts(activity));
        View won = activity.getSupportFragmentManager().findFragmentByTag("betting_dialog").getView();
        // The message must keep a 4.5 contrast against the dialog's own solid background colour.
        assertTrue(ColorUtils.calculateContrast(((TextView) won.findViewById(R.id.message)).getCurrentTextColor(),
                ((ColorDrawable) won.getBackground()).getColor()) >= 4.5);
        ConfettiAlerter.create(activity, bet + "\"prize\":0}").forceShow();
        assertEquals("You lost|-10 CPs|Money line|Your bet on Knicks at Celtics did not win.|Get a refund", dialogTexts(activity));
    }

    private static String dialogTexts(BettingFaqActivity activity) {
        // Runs pending main-looper work so that the dialog fragment is attached before it is
        // looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = activity.getSupportFragmentManager().findFragmentByTag("betting_dialog").getView();
        Wait.until("the result", () -> !text(dialog, R.id.resultStatus).isEmpty());
        StringBuilder texts = new StringBuilder();
        // The texts are joined with | in a fixed order, giving one string per dialog for a single
        // assertion.
        for (int id : new int[]{R.id.resultStatus, R.id.resultCount, R.id.betType, R.id.message, R.id.shareBtn}) {
            texts.append(texts.length() == 0 ? "" : "|").append(text(dialog, id));
        }
        return texts.toString();
    }
}
