// Stand-in for CrashlyticsCore. No crash reports are sent: log lines go to logcat and keys are kept in memory.
package com.crashlytics.android.core;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CrashlyticsCore {
    private final Map<String, String> keys = new ConcurrentHashMap<>();

    public void log(int priority, String tag, String msg) {
        Log.println(Math.max(priority, Log.VERBOSE), tag, msg);
    }

    public void setString(String key, String value) {
        keys.put(key, value == null ? "" : value);
    }
}
