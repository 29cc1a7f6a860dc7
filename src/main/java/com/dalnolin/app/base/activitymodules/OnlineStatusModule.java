/*
 * Shows or hides an offline banner in the activity according to network connectivity. A broadcast
 * receiver, registered between onStarted and onStopped, pushes each connectivity change into an Rx
 * stream built in the constructor. The stream debounces these reports and delivers the last one on
 * the main thread to showStatus. showStatus acts only when the status differs from the last one
 * shown, animating the banner's height between 0 and MeasureUtils.px(25), or setting it at once
 * while the activity is paused. onContentChange must find the banner view first; until then the
 * banner is not changed, though the remembered status still updates.
 */
package com.dalnolin.app.base.activitymodules;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.base.activitylifecycle.SimpleActivityLifecycleCallbacks;
import com.dalnolin.util.MeasureUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class OnlineStatusModule extends SimpleActivityLifecycleCallbacks {

    private final NetworkStatusReceiver receiver = new NetworkStatusReceiver();
    @Nullable private View offline;
    /**
     * Last status shown. Starting at true means the banner is taken as hidden, so only a
     * disconnect report produces a change.
     */
    private boolean online = true;

    public OnlineStatusModule() {
        // debounce passes a value only after 3 seconds without a newer report. For example,
        // offline at 0 s and online at 1 s yield a single online value at about 4 s, so brief
        // drops never show the banner. A stream error becomes null, which the subscriber drops.
        Observable.<Boolean>create(subscriber -> receiver.setListener(subscriber::onNext))
                .debounce(3, TimeUnit.SECONDS)
                .map(networkChanged -> networkChanged)
                .onErrorReturn(throwable -> null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(online -> {
                    if (online == null) {
                        return;
                    }
                    showStatus(online);
                });
    }

    @Override
    public void onContentChange(AppCompatActivity activity) {
        offline = activity.findViewById(R.id.offline);

        if (offline == null) {
            // A layout without the offline view fails here immediately, instead of leaving the
            // banner unused.
            throw new IllegalStateException("you must adding offline view");
        }

        ProgressBar progressBar = activity.findViewById(R.id.progress_bar);
        if (progressBar != null) {
            progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        }

        TextView offlineText = activity.findViewById(R.id.offlineText);
        if (offlineText != null) {
            offlineText.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        }
    }

    @Override public void onStopped(AppCompatActivity activity) {
        super.onStopped(activity);
        // Must pair with the registration in onStarted, because unregistering a receiver that is
        // not registered throws.
        activity.unregisterReceiver(receiver);
    }

    @Override public void onStarted(AppCompatActivity activity) {
        super.onStarted(activity);
        activity.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private void showStatus(boolean online) {
        if (online) {
            if (!this.online) {
                hideSnack(isPaused());
                this.online = true;
            }
        } else {
            if (this.online) {
                showSnack(isPaused());
                this.online = false;
            }
        }
    }

    private void hideSnack(boolean now) {
        // A height of 0 or less already means the banner is hidden, so nothing is done.
        if (offline == null || offline.getLayoutParams().height <= 0) {
            return;
        }

        if (now) {
            offline.getLayoutParams().height = 0;
            offline.requestLayout();
            return;
        }

        ValueAnimator valueAnimator =
                ValueAnimator.ofInt(offline.getLayoutParams().height, 0).setDuration(400);
        valueAnimator.addUpdateListener(animation -> {
            offline.getLayoutParams().height = (int) animation.getAnimatedValue();
            offline.requestLayout();
        });
        valueAnimator.start();
    }

    private void showSnack(boolean now) {
        // Any non-zero height means the banner is shown or partly shown, so a second show is
        // skipped.
        if (offline == null || offline.getLayoutParams().height != 0) {
            return;
        }

        if (now) {
            offline.getLayoutParams().height = MeasureUtils.px(25);
            offline.requestLayout();
            return;
        }

        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, MeasureUtils.px(25)).setDuration(400);
        valueAnimator.addUpdateListener(animation -> {
            offline.getLayoutParams().height = (int) animation.getAnimatedValue();
            offline.requestLayout();
        });
        valueAnimator.start();
    }

    protected static class NetworkStatusReceiver extends BroadcastReceiver {
        private OnNetworkChangeListener listener;

        public void setListener(OnNetworkChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            if (listener != null) {
                // Reports connected only when an active network exists and says it is connected;
                // no active network counts as offline.
                listener.onNetworkChange(activeNetInfo != null && activeNetInfo.isConnected());
            }
        }

        interface OnNetworkChangeListener {
            void onNetworkChange(boolean status);
        }
    }
}
