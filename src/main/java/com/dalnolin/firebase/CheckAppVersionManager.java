/*
 * Watches a remote version record while the app is in the foreground and sends the user to the
 * expired-version screen when the published number is above the fixed value 124. onAppStarted
 * registers a value listener on the app_version node, unless the starting activity is the
 * expired-version or onboarding screen, and onAppStopped removes it. The query and listener are
 * kept in static fields that every instance shares between those two calls.
 */
package com.dalnolin.firebase;

import android.app.Activity;

import com.dalnolin.app.base.BaseActivityLifecycleCallbacks;
import com.dalnolin.app.expiredversion.ExpiredVersionActivity;
import com.dalnolin.app.onboarding.OnboardingActivity;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.Query;
import com.firebase.client.ValueEventListener;

import java.util.Map;

public class CheckAppVersionManager extends BaseActivityLifecycleCallbacks {
    private static Query appVersionQuery;
    private static ValueEventListener appVersionListener;

    @Override
    protected void onAppStarted(final Activity activity) {
        if (forbiddenActivity(activity)) {
            return;
        }
        appVersionQuery = new Firebase(com.dalnolin.util.Hosts.url("firebase.versions", "https://versions-db.example") + "/app_version");
        appVersionListener = appVersionQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // If the node is missing the user stays where they are; only an existing snapshot
                // is read as a map of version numbers.
                if (dataSnapshot.exists()) {
                    Map data = (Map) dataSnapshot.getValue();
                    Long androidVersion = null;
                    if ("1.43".contains("beta")) {
                        androidVersion = (Long) data.get("android");
                        Long androidBetaVersion = (Long) data.get("android_beta");
                        // When both keys are present the larger value wins, e.g. android 120 and
                        // android_beta 125 gives 125; when android is absent the beta value is
                        // used on its own.
                        if (androidBetaVersion != null && androidVersion != null) {
                            if (androidVersion.longValue() <= androidBetaVersion.longValue()) {
                                androidVersion = androidBetaVersion;
                            }
                        } else if (androidVersion == null) {
                            androidVersion = androidBetaVersion;
                        }
                    } else {
                        androidVersion = (Long) data.get("android");
                    }
                    checkVersionCode(activity, androidVersion);
                }
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });
    }

    private void checkVersionCode(Activity activity, Long androidVersion) {
        // Opens the expired screen only when a version is present and above 124, e.g. 130 passes
        // and 124 does not; the current activity is then finished.
        if (androidVersion != null && 124L < androidVersion.longValue() && activity != null) {
            activity.startActivity(ExpiredVersionActivity.intent(activity));
            activity.finish();
        }
    }

    private boolean forbiddenActivity(Activity activity) {
        return (activity instanceof ExpiredVersionActivity) || (activity instanceof OnboardingActivity);
    }

    @Override
    protected void onAppStopped(Activity activity) {
        // Removal needs both fields to be set; clearing them afterwards lets the next start
        // register a new listener.
        if (!(appVersionQuery == null || appVersionListener == null)) {
            appVersionQuery.removeEventListener(appVersionListener);
            appVersionQuery = null;
            appVersionListener = null;
        }
    }
}
