/*
 * Tracks how many activities exist and how many are started, to turn per-activity callbacks into
 * app-wide events. onAppCreated and onAppStarted fire when the matching counter goes from 0 to 1;
 * onAppStopped and onAppDestroyed fire when it drops back to 0. Subclasses override only the hooks
 * they need.
 */
package com.dalnolin.app.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public abstract class BaseActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Activities created minus destroyed; the first create and the last destroy mark the app's
     * edges.
     */
    private int counterCreated;
    /**
     * Activities started minus stopped, used as a foreground count.
     */
    private int counterStarted;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if(counterCreated==0){
            onAppCreated(activity);
        }
        counterCreated++;
    }

    protected void onAppCreated(Activity activity){}

    @Override
    public void onActivityStarted(Activity activity) {
        if(counterStarted==0){
            onAppStarted(activity);
        }
        counterStarted++;
    }

    protected void onAppStarted(Activity activity){}

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Switching between two activities starts the next before stopping the previous, so the
        // count goes 1, 2, 1 and onAppStopped does not fire.
        counterStarted--;
        if(counterStarted==0){
            onAppStopped(activity);
        }
    }

    protected void onAppStopped(Activity activity){}


    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        counterCreated--;
        if(counterCreated==0){
            onAppDestroyed(activity);
        }
    }

    protected void onAppDestroyed(Activity activity){}
}
