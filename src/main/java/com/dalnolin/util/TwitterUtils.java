/*
 * Retweets an event and follows a fixed Twitter account, logging the user in first when no usable
 * Twitter session exists. Each public entry point checks the shared TwitterCore session manager.
 * If the session is usable, it calls its private worker at once. Otherwise it runs a
 * TwitterAuthClient login through the given ActivityResultProvider, stores the new session as
 * active, and then calls the same worker. The follow request goes through TwitterFollow, an API
 * client subclass that adds the friendships/create endpoint, and its outcome is shown to the user
 * as a toast.
 */
package com.dalnolin.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.dalnolin.R;
import com.dalnolin.app.base.ActivityResultProvider;
import com.dalnolin.model.base.Event;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterApiClient;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.models.Tweet;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class TwitterUtils {


    public static void reTweet(@NonNull final ActivityResultProvider activityResultProvider, Event event) {
        if (event == null) {
            return;
        }

        // The id stays 0 when the server id is not numeric, and 0 means "no retweet". For example,
        // "12345" becomes 12345 and is retweeted, while "abc" is caught, stays 0 and returns
        // early.
        long longEventId = 0;
        try{
            longEventId = Long.valueOf(event.getServerId());
        }catch (NumberFormatException e){
        }
        if(longEventId == 0){
            return;
        }

        final long finalEventId = longEventId;

        // A session counts as logged in only when the manager, the active session and a non-zero
        // user id are all present. Any gap sends the user through login instead.
        if (TwitterCore.getInstance().getSessionManager() != null &&
                TwitterCore.getInstance().getSessionManager().getActiveSession() != null &&
                TwitterCore.getInstance().getSessionManager().getActiveSession().getUserId() != 0) {
            retweet(finalEventId);

        } else {
            TwitterAuthClient client = new TwitterAuthClient();
            // The client is handed to the provider before authorize is called on the provider's
            // activity.
            activityResultProvider.subscribeOnResult(client);
            client.authorize(activityResultProvider.getActivity(), new Callback<TwitterSession>() {
                @Override
                public void success(Result<TwitterSession> result) {
                    // Storing the session as active lets later calls pass the check above, and
                    // lets getApiClient in retweet use this login.
                    TwitterCore.getInstance().getSessionManager().setActiveSession(result.data);
                    retweet(finalEventId);
                }

                @Override
                public void failure(TwitterException exception) {

                }
            });
        }
    }

    /**
     * Sends the retweet with trimUser false through the active session's API client. Both success
     * and failure results are ignored.
     */
    private static void retweet(long eventId) {
        TwitterCore.getInstance().getApiClient().getStatusesService().retweet(eventId, false).enqueue(new Callback<Tweet>() {
            @Override
            public void success(Result<Tweet> result) {

            }

            @Override
            public void failure(TwitterException exception) {

            }
        });
    }


    public static void followCPPage(final ActivityResultProvider activityResultProvider) {
        if (TwitterCore.getInstance().getSessionManager() != null &&
                TwitterCore.getInstance().getSessionManager().getActiveSession() != null &&
                TwitterCore.getInstance().getSessionManager().getActiveSession().getUserId() != 0) {
            // Uses the application context so the toasts shown later do not depend on the
            // activity.
            followCPPage((TwitterSession) TwitterCore.getInstance().getSessionManager().getActiveSession(), activityResultProvider.getActivity().getApplicationContext());

        } else {
            activityResultProvider.subscribeOnResult(new TwitterAuthClient());
            TwitterAuthClient client = new TwitterAuthClient();
            client.authorize(activityResultProvider.getActivity(), new Callback<TwitterSession>() {
                @Override
                public void success(Result<TwitterSession> result) {
                    TwitterCore.getInstance().getSessionManager().setActiveSession(result.data);
                    followCPPage(result.data, activityResultProvider.getActivity().getApplicationContext());
                }

                @Override
                public void failure(TwitterException exception) {

                }
            });
        }
    }


    /**
     * Builds a client bound to the given session and posts a follow request for a fixed screen
     * name with notifications turned on. It reports the result through toasts on the given
     * context.
     */
    private static void followCPPage(TwitterSession session, final Context context) {
        TwitterFollow twitterFollowApiClient = new TwitterFollow(session);

        twitterFollowApiClient.getFollowService()
                .create("SampleSportsFeed", true)
                .enqueue(new Callback<Map>() {
                    @Override
                    public void success(Result<Map> result) {
                        // The HTTP status picks the message. 200 records the share timestamp and
                        // syncs the follow trigger before thanking the user. 403 is treated as
                        // already following. Any other code shows a generic error.
                        switch (result.response.code()) {
                            case 200:
                                Prefs.get().setLastShareActionTimestamp();
                                CCTrigger.syncTrigger(CCTrigger.followTwitter);

                                Toast.makeText(context, R.string.thanks_for_following, Toast.LENGTH_LONG).show();
                                break;
                            case 403:
                                Toast.makeText(context, R.string.already_following, Toast.LENGTH_LONG).show();
                                break;
                            default:
                                Toast.makeText(context, R.string.error, Toast.LENGTH_LONG).show();
                                break;
                        }
                    }

                    @Override
                    public void failure(TwitterException exception) {
                        Toast.makeText(context, exception.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }


    /**
     * The getService call builds a Retrofit implementation of FollowService that sends requests
     * signed with the session passed to the constructor.
     */
    public static class TwitterFollow extends TwitterApiClient {
        public TwitterFollow(TwitterSession session) {
            super(session);
        }

        public FollowService getFollowService() {
            return getService(FollowService.class);
        }

        /**
         * The parameter named userId is sent as the screen_name query value.
         */
        interface FollowService {
            @POST("/1.1/friendships/create.json")
            Call<Map> create(@Query("screen_name") String userId, @Query("follow") boolean enableNotifications);

        }
    }
}
