/*
 * Keeps one lazily created tracker for the whole process; getInstance is synchronized, so
 * concurrent first calls still build just one.
 */
package com.dalnolin.app;

import com.google.android.gms.analytics.Tracker;

/**
 * The app's single Google Analytics tracker.
 */
public class AnalyticsTracker extends Tracker {

    private static AnalyticsTracker instance;

    public static synchronized AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }
}
