/*
 * Contract for an object that exposes its Activity and takes a TwitterAuthClient to receive
 * results.
 */
package com.dalnolin.app.base;

import android.app.Activity;

import com.twitter.sdk.android.core.identity.TwitterAuthClient;

public interface ActivityResultProvider {

    Activity getActivity();

    void subscribeOnResult(TwitterAuthClient twitterAuthClient);
}
