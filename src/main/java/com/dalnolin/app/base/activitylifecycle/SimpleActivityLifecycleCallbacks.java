/*
 * Implements every listener callback as a no-op except four, which keep state that subclasses
 * share: the application context, held from onCreated until onFinished, and a paused flag set by
 * onResumed and onPaused. Subclasses override only the events they need, and should call super on
 * those four so the state stays correct.
 */
package com.dalnolin.app.base.activitylifecycle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

/**
 * Base activity lifecycle callback adapter class
 */

public class SimpleActivityLifecycleCallbacks implements ActivityLifecycleListener {

    @Nullable private Context context;
    /**
     * Starts true, so the activity counts as paused until the first onResumed.
     */
    private boolean paused = true;

    /**
     * check if activity is paused
     */
    public boolean isPaused() {
        return paused;
    }

    /**
     * getting application context of activity
     */
    @Nullable
    public Context getContext() {
        return context;
    }

    @Override public void onCreated(AppCompatActivity activity,Bundle savedInstanceState) {
        // Stores the application context rather than the activity; getContext returns null before
        // this call and after onFinished.
        context = activity.getApplicationContext();
    }

    @Override public void onStarted(AppCompatActivity activity) {

    }

    @Override public void onResumed(AppCompatActivity activity) {
        paused = false;
    }

    @Override public void onPaused(AppCompatActivity activity) {
        paused = true;
    }

    @Override public void onStopped(AppCompatActivity activity) {

    }

    @Override
    public void onActivityResult(AppCompatActivity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override public void onFinished(AppCompatActivity activity) {
        context = null;
    }

    @Override
    public void onRequestPermissionsResult(AppCompatActivity activity, int requestCode, String[] permissions,
            int[] grantResults) {

    }

    @Override
    public void onContentChange(AppCompatActivity activity) {

    }

    @Override public void onSaveInstanceState(AppCompatActivity activity,Bundle savedInstanceState) {

    }

    @Override public void onRestoreInstanceState(AppCompatActivity activity,Bundle savedInstanceState) {

    }
}
