// Stand-in for Twitter Kit's SessionManager: holds the active session in memory.
package com.twitter.sdk.android.core;

public class SessionManager {
    private TwitterSession activeSession;

    /** Null while nobody is signed in. */
    public TwitterSession getActiveSession() {
        return activeSession;
    }

    public void setActiveSession(TwitterSession session) {
        activeSession = session;
    }

    public void clearActiveSession() {
        activeSession = null;
    }
}
