// Stand-in for Twitter Kit's TwitterApiClient. Twitter's API is not reachable from this build, so every
// request fails with a TwitterException, asynchronously on the main thread as Retrofit would deliver it.
package com.twitter.sdk.android.core;

import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.services.StatusesService;

import java.lang.reflect.Proxy;

import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TwitterApiClient {
    private final TwitterSession session;

    public TwitterApiClient(TwitterSession session) {
        this.session = session;
    }

    public StatusesService getStatusesService() {
        return new StatusesService(this);
    }

    /** Every method of the service returns a Call that fails. */
    @SuppressWarnings("unchecked")
    protected <T> T getService(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] { service },
                (proxy, method, args) -> method.getDeclaringClass() == Object.class ? method.invoke(this, args) : failedCall());
    }

    public <T> Call<T> failedCall() {
        return new FailedCall<>(new TwitterException(session == null ? "Not signed in to Twitter" : "Twitter API unavailable"));
    }

    private static final class FailedCall<T> implements Call<T> {
        private final TwitterException error;
        private boolean executed;
        private boolean canceled;

        FailedCall(TwitterException error) {
            this.error = error;
        }

        @Override public Response<T> execute() {
            executed = true;
            throw error;
        }

        @Override public void enqueue(Callback<T> callback) {
            executed = true;
            new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(this, error));
        }

        @Override public boolean isExecuted() { return executed; }

        @Override public void cancel() { canceled = true; }

        @Override public boolean isCanceled() { return canceled; }

        @Override public Call<T> clone() { return new FailedCall<>(error); }

        /**
         * Each call gives the same fixed URL, unlike Retrofit, whose Call returns the HTTP request
         * it would send.
         */
        @Override public Request request() { return new Request.Builder().url("https://api.twitter.com/").build(); }
    }
}
