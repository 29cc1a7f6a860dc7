/*
 * Declares the callbacks an activity forwards to its attached modules, one for each lifecycle
 * event, activity result, permission reply and content change. Each callback receives the calling
 * activity, so one listener can serve whichever activity forwards to it.
 */
package com.dalnolin.app.base.activitylifecycle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public interface ActivityLifecycleListener {

    void onCreated(AppCompatActivity activity,Bundle savedInstanceState);

    void onStarted(AppCompatActivity activity);

    void onResumed(AppCompatActivity activity);

    void onPaused(AppCompatActivity activity);

    void onStopped(AppCompatActivity activity);

    void onActivityResult(AppCompatActivity activity, int requestCode, int resultCode, Intent data);

    void onFinished(AppCompatActivity activity);

    void onRequestPermissionsResult(AppCompatActivity activity, int requestCode, String[] permissions,
            int[] grantResults);

    /**
     * OnlineStatusModule uses this point to look up its views with findViewById.
     */
    void onContentChange(AppCompatActivity activity);

    void onSaveInstanceState(AppCompatActivity activity,Bundle savedInstanceState);

    void onRestoreInstanceState(AppCompatActivity activity,Bundle savedInstanceState);
}
