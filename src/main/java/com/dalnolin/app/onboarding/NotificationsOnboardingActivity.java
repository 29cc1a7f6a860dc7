/*
 * Notifications onboarding screen. Once its views are bound, it pushes the main layout below the
 * status bar on KitKat and later. Each resume reports a screen view to analytics, and the save
 * button closes the activity.
 */
package com.dalnolin.app.onboarding;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.dalnolin.R;
import com.dalnolin.app.AnalyticsTracker;
import com.dalnolin.util.MeasureUtils;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_onboarding_notifications)
public class NotificationsOnboardingActivity extends FragmentActivity {

    @ViewById(R.id.main_layout)
    View mainLayout;

    @AfterViews
    void init() {
        // From KitKat on, the top margin is set to the status bar height. The cast requires
        // mainLayout's parent to give it MarginLayoutParams.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ((ViewGroup.MarginLayoutParams) mainLayout.getLayoutParams()).setMargins(0, MeasureUtils.getStatusBarHeight(), 0, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set screen name.
        Tracker t = AnalyticsTracker.getInstance();
        // The screen name is set on the shared tracker before the hit is sent, so the view is
        // attributed to this screen. It runs on every resume, not only on first display.
        t.setScreenName("Onboarding_notification_screen");
        // Send a screen view.
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Click(R.id.save)
    void save() {
        // Saving does nothing here but close the activity.
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
