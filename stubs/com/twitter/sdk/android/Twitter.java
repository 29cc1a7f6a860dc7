// Stand-in for the Fabric Twitter kit's Twitter.logIn.
package com.twitter.sdk.android;

import android.app.Activity;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

public class Twitter {

    public static void logIn(Activity activity, Callback<TwitterSession> callback) {
        // This stub's authorize always reports failure to the callback, so logIn never signs
        // anyone in.
        new TwitterAuthClient().authorize(activity, callback);
    }
}
