/*
 * Gives subclasses a main-thread Handler for posting work, a DaoSession taken from Session once at
 * construction, and a group of Rx subscriptions that onDestroy unsubscribes together before the
 * presenter is torn down.
 */
package com.dalnolin.app.base.mvp;

import android.os.Handler;
import android.os.Looper;

import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.util.Session;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * base presenter with session
 */
public abstract class BasePresenter<View extends com.arellomobile.mvp.MvpView>
        extends com.arellomobile.mvp.MvpPresenter<View> {

    /**
     * Bound to the main looper, so runnables posted through runOnUiThread and runOnUiThreadDelayed
     * run on the UI thread, whichever thread posts them.
     */
    private final android.os.Handler uiHandler = new Handler(getMainLooper());
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final DaoSession session = Session.get();

    protected Handler getUiHandler() {
        return uiHandler;
    }

    @Override public void onDestroy() {
        // Unsubscribing first stops saved streams from delivering to a presenter that is being
        // destroyed.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    protected void saveRxSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    protected void runOnUiThread(Runnable runnable) {
        uiHandler.post(runnable);
    }

    protected DaoSession getSession() {
        return session;
    }

    protected void runOnUiThreadDelayed(Runnable delayed, long delayMillis) {
        uiHandler.postDelayed(delayed, delayMillis);
    }

    public Looper getMainLooper() {
        return Looper.getMainLooper();
    }

    protected void log(String message) {
    }
}
