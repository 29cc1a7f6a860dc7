/*
 * Sends Google Analytics hits through the tracker that AnalyticsTracker.getInstance() returns,
 * fetching it again on every call. Most methods pass a fixed action name to uiAction, which builds
 * an event in the ui_action category. exceptionAction files events under a separate category,
 * screenOnResume sends a screen view, and newSessionWithLeague starts a new session tagged with
 * the league.
 */
package com.dalnolin.util;

import com.dalnolin.app.AnalyticsTracker;
import com.dalnolin.model.property.League;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsUtils {

    /**
     * Event categories; every event built in this class carries one of these two values.
     */
    private static final String UI_ACTION = "ui_action";
    private static final String EXCEPTION_ACTION = "exception_action";

    public static void streamVideoPlayClick() {
        uiAction("stream_video_play_click");
    }

    public static void streamVideoPauseClick() {
        uiAction("stream_video_pause_click");
    }

    public static void advertisingThreeSecondsWatched() {
        uiAction("Nike_promo_watched");
    }

    public static void matchClickWithStatus(String gameStatus) {

        final Tracker tracker = AnalyticsTracker.getInstance();

        tracker.send(
                new HitBuilders.EventBuilder()
                .setCategory(UI_ACTION)
                .setAction("match_click_with_status")
                .setLabel(gameStatus)
                .build());
    }


    public static void newsClicked() {
        uiAction("news_clicked");
    }

    public static void notificationSettingsChanged() {
        uiAction("notification_settings_changed");
    }

    /**
     * The switch state becomes the event label, so true is sent as YES and false as NO.
     */
    public static void notificationsClutchmomentsChanged(boolean isChecked) {
        uiAction("notification_clutchmoment_changed", isChecked ? "YES" : "NO");
    }

    public static void screenOnResume(String activity) {

        final Tracker tracker = AnalyticsTracker.getInstance();
        // The screen name is set on the shared tracker before the screen view is built, and the
        // tracker keeps it for the hits it sends afterwards.
        tracker.setScreenName(activity);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }


    public static void uiAction(String action) {

        final Tracker tracker = AnalyticsTracker.getInstance();

        tracker.send(
                new HitBuilders.EventBuilder()
                .setCategory(UI_ACTION)
                .setAction(action)
                .build());
    }


    public static void uiAction(String action, String label) {

        final Tracker tracker = AnalyticsTracker.getInstance();

        tracker.send(
                new HitBuilders.EventBuilder()
                .setCategory(UI_ACTION)
                .setAction(action)
                .setLabel(label)
                .build());
    }


    public static void exceptionAction(String action) {

        final Tracker tracker = AnalyticsTracker.getInstance();

        tracker.send(
                new HitBuilders.EventBuilder()
                .setCategory(EXCEPTION_ACTION)
                .setAction(action)
                .build());
    }


    /**
     * A null league sends nothing; otherwise the hit forces a new session and records
     * league.toString() in custom dimension 1.
     */
    public static void newSessionWithLeague(League league) {

        if (league == null)
            return;

        final Tracker tracker = AnalyticsTracker.getInstance();

        tracker.send(
                ((HitBuilders.EventBuilder) new HitBuilders.EventBuilder()
                .setNewSession())
                .setCustomDimension(1, league.toString())
                .build());
    }

}
