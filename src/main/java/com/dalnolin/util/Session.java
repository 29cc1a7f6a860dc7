/*
 * Holds a single DaoSession that init stores and get hands back; get returns null until init has
 * run.
 */
package com.dalnolin.util;

import android.support.annotation.NonNull;

import com.dalnolin.model.entities.DaoSession;

public class Session {

    private static DaoSession instance;

    public static void init(@NonNull DaoSession session) {
        instance = session;
    }

    public static synchronized DaoSession get() {
        return Session.instance;
    }
}
