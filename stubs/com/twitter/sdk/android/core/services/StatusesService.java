// Stand-in for Twitter Kit's StatusesService, with the Call form (2.x/3.x) and the callback form (1.x) of retweet.
package com.twitter.sdk.android.core.services;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterApiClient;
import com.twitter.sdk.android.core.models.Tweet;

import retrofit2.Call;

public class StatusesService {
    private final TwitterApiClient client;

    public StatusesService(TwitterApiClient client) {
        this.client = client;
    }

    public Call<Tweet> retweet(Long id, Boolean trimUser) {
        return client.failedCall();
    }

    public void retweet(Long id, Boolean trimUser, Callback<Tweet> callback) {
        retweet(id, trimUser).enqueue(callback);
    }
}
