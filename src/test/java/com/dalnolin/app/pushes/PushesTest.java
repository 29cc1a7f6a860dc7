/*
 * Checks under Robolectric how pushes reach the user: a service started with a push intent must
 * post one notification, and a push opened through OneSignal must start the matching screen or
 * show a dialog. Each test reads the outcome from Robolectric shadows, such as the notification
 * manager's posted notifications, the application's queue of started activities or the front
 * activity's fragment manager, rather than from the app's own state.
 */
package com.dalnolin.app.pushes;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dalnolin.R;
import com.dalnolin.app.expiredversion.ExpiredVersionActivity;
import com.dalnolin.app.news.instantarticles.detail.InstantArticleActivity;
import com.dalnolin.app.stream.mlb.MLBStreamActivity;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.property.League;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A received push is shown with the launcher icon; an opened push leads to its match, article or bet result. */
@RunWith(RobolectricTestRunner.class)
public class PushesTest {

    /**
     * Fetched again before each test so that shadow queries run against the current test's
     * application.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void receivedPushIsShownWithTheLauncherIcon() {
        Intent push = new Intent(app, NotificationExtender.class).putExtra("title", "Final").putExtra("alert", "Cubs win");
        // Creating the service and then calling startCommand hands it the push intent the way the
        // system would, with flags 0 and start id 1.
        Robolectric.buildService(NotificationExtender.class, push).create().startCommand(0, 1);
        // The notification manager's shadow records every posted notification, so this list holds
        // exactly what the service showed.
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals(R.drawable.ic_launcher, shown.get(0).getSmallIcon().getResId());
        assertEquals("Final", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void openedPushOpensItsMatchOrArticle() throws Exception {
        // Each open is followed by one getNextStartedActivity, which removes the intent from the
        // queue, so later payloads are checked without an earlier intent in the way.
        OneSignal.handleNotificationOpen(new JSONObject("{\"matchId\":\"mlb-g2\",\"sport\":\"mlb\",\"prediction\":true}"));
        Intent match = shadowOf(app).getNextStartedActivity();
        assertEquals(MLBStreamActivity.class.getName(), match.getComponent().getClassName());
        assertEquals("mlb-g2", match.getStringExtra("matchServerId"));
        assertTrue(match.getBooleanExtra("fromPush", false));
        assertTrue(match.getBooleanExtra("prediction", false));

        OneSignal.handleNotificationOpen(new JSONObject("{\"news_link\":\"article-1\"}"));
        Intent article = shadowOf(app).getNextStartedActivity();
        assertEquals(InstantArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("article-1", article.getStringExtra("extra_article_server_id"));

        // A payload with neither a match id nor a news link must start nothing, so the queue has
        // to be empty afterwards.
        OneSignal.handleNotificationOpen(new JSONObject("{\"alert\":\"Hello\"}"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void openedBetResultShowsItsDialogOverTheScreenInFront() throws Exception {
        // MLB team data is loaded before the push is opened, because the payload below names teams
        // only by id.
        FirebaseHelper.getOrCreateHelper(League.MLB).waitTeamsLoading();
        // The dialog is looked up in this activity's fragment manager, so the activity is fully
        // set up before the push is opened.
        ExpiredVersionActivity front = Robolectric.buildActivity(ExpiredVersionActivity.class).setup().get();
        OneSignal.handleNotificationOpen(new JSONObject("{\"betting\":true,\"match_id\":\"mlb-g2\",\"bet_type\":\"money_line\","
                + "\"team_id\":\"mlb-chc\",\"home_team_id\":\"mlb-hou\",\"away_team_id\":\"mlb-chc\",\"points_amount\":100,\"prize\":180,\"open\":false}"));
        // Runs pending main-looper tasks so that a dialog posted to the looper is committed before
        // the tag lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(front.getSupportFragmentManager().findFragmentByTag("betting_dialog"));
        // The bet result stays on the current screen, so no new activity is started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
