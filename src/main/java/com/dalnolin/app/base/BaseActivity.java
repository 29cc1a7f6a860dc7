/*
 * Base screen that forwards every lifecycle callback to registered ActivityLifecycleListener
 * modules, keeps Rx subscriptions keyed by id, and shows a single reusable progress dialog.
 * Modules are called in registration order, after super for most callbacks but before super when
 * saving state. Subscriptions live only while the screen is in the foreground: onPause
 * unsubscribes all of them. The AsyncTasksHelper is resumed on each onResume and cancelled once
 * when the activity stops while finishing. The window background follows the current league stored
 * in Prefs, falling back to NBA.
 */
package com.dalnolin.app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDelegate;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.dalnolin.app.base.activitylifecycle.ActivityLifecycleListener;
import com.dalnolin.app.base.activitymodules.ContentManagerModule;
import com.dalnolin.app.base.mvp.BaseMvpView;
import com.dalnolin.model.property.League;
import com.dalnolin.util.AsyncTasksHelper;
import com.dalnolin.util.DialogUtil;
import com.dalnolin.util.ImageUtils;
import com.dalnolin.util.Prefs;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public abstract class BaseActivity extends MvpAppCompatActivity implements BaseMvpView {

    static {
        // Runs once per class load, so vector drawables from resources work in every subclass
        // before any layout is inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Modules only receive callbacks that happen after they are registered; one added after
     * onCreate never gets onCreated.
     */
    private List<ActivityLifecycleListener> modules = new ArrayList<>();
    private boolean paused = false;
    private AsyncTasksHelper asyncTasksHelper = new AsyncTasksHelper();
    /**
     * Maps a caller-chosen id to at most one live subscription; reusing an id replaces the older
     * one.
     */
    private SparseArray<Subscription> subscriptions = new SparseArray<>();

    public AsyncTasksHelper getAsyncTasksHelper() {
        return this.asyncTasksHelper;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Modules are notified after super.onCreate, so the content view set by a subclass may not
        // exist yet.
        for (ActivityLifecycleListener m : modules) {
            m.onCreated(this, savedInstanceState);
        }
        // Runs after the modules so the background is applied even if a module changed the window.
        setActivityBackground();
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    public void showKeyboard(View focusView) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null) {
            imm.showSoftInput(focusView, 0);
        }
    }

    /**
     * Unsubscribes any previous subscription under the same id before storing the new one, so
     * repeated loads with id 3 leave just one active stream.
     */
    protected void addSubscription(int id, Subscription subscription) {
        Subscription prevSubscription = this.subscriptions.get(id);
        if (prevSubscription != null) {
            prevSubscription.unsubscribe();
            subscriptions.remove(id);
        }
        this.subscriptions.put(id, subscription);
    }

    /**
     * Created lazily and dropped on hide, so each show after a hide builds a fresh dialog.
     */
    private AlertDialog progressDialog;

    @Override
    public void showProgressAlert() {
        // A second show while visible is a no-op, so nested calls do not stack dialogs.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = DialogUtil.createProgressDialog(getContext());
        }
        progressDialog.show();
    }

    @Override
    public void hideProgressAlert() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when it was not showing, so the next show always creates a new dialog.
        progressDialog = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (ActivityLifecycleListener m : modules) {
            m.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    public void registerLifecycleListener(ActivityLifecycleListener module) {
        modules.add(module);
    }

    public boolean isPaused() {
        return paused;
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (ActivityLifecycleListener m : modules) {
            m.onStarted(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (ActivityLifecycleListener m : modules) {
            m.onStopped(this);
        }
        // Cancelling and onFinished only happen on the final stop; a stop caused by moving to the
        // background leaves tasks pending until onResume resumes them.
        if (isFinishing()) {
            asyncTasksHelper.cancel();
            for (ActivityLifecycleListener m : modules) {
                m.onFinished(this);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (ActivityLifecycleListener m : modules) {
            m.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        for (ActivityLifecycleListener m : modules) {
            m.onRestoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Modules write into outState before super, so their data is saved with the view hierarchy
        // state.
        for (ActivityLifecycleListener m : modules) {
            m.onSaveInstanceState(this, outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        for (ActivityLifecycleListener m : modules) {
            m.onContentChange(this);
        }
    }

    @Override
    protected void onPause() {
        // Done before super.onPause so no subscriber reaches views while the activity is pausing.
        clearSubscriptions();
        super.onPause();
        paused = true;
        for (ActivityLifecycleListener m : modules) {
            m.onPaused(this);
        }
    }

    private void clearSubscriptions() {
        // Always takes the entry at index 0 and removes it, so the loop ends after size iterations
        // whatever the keys are.
        while (subscriptions.size() > 0) {
            Subscription subscription = subscriptions.get(subscriptions.keyAt(0));
            subscription.unsubscribe();
            subscriptions.removeAt(0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before modules run, so a module calling isPaused from onResumed sees
        // false.
        paused = false;
        for (ActivityLifecycleListener m : modules) {
            m.onResumed(this);
        }
        // Runs last, once the modules are resumed.
        this.asyncTasksHelper.resume();
    }

    /**
     * Removes the first matching instance; a module that is not registered leaves the list
     * unchanged.
     */
    public void unregisterLifecycleListener(ContentManagerModule module) {
        modules.remove(module);
    }

    protected void setActivityBackground() {
        League league = Prefs.get().getCurrentLeague();
        setActivityBackground(league);
    }

    protected void setActivityBackground(League league) {
        // A null league, for example when none is stored in Prefs, falls back to the NBA
        // background.
        if (league == null) {
            league = League.NBA;
        }
        getWindow().setBackgroundDrawableResource(ImageUtils.getLeagueBackground(league));
    }

    protected void log(String message) {
    }

    /**
     * Returns the activity itself, so dialogs and system services use the activity context.
     */
    protected Context getContext() {
        return this;
    }
}
