// Stand-in for Twitter Kit's TwitterCore: the session manager and an API client for the active session.
package com.twitter.sdk.android.core;

public class TwitterCore {
    private static final TwitterCore INSTANCE = new TwitterCore();
    private final SessionManager sessionManager = new SessionManager();

    public static TwitterCore getInstance() {
        return INSTANCE;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public TwitterApiClient getApiClient() {
        return new TwitterApiClient(sessionManager.getActiveSession());
    }
}
