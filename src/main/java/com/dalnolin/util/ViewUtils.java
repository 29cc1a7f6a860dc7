/*
 * Shows a progress view with a 500 ms delay, so short operations never flash it, and hides it
 * again while revealing the content view. The delayed show is a message posted to a lazily created
 * main-looper Handler, keyed by the progress view's hashCode. A hide call removes that pending
 * message before changing visibility. The file also has small helpers for setting visibility only
 * when it differs and for adding status bar height to top padding.
 */
package com.dalnolin.util;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationUtils;

public class ViewUtils {


    /**
     * Shared by every call and created on first use, so a hide with a null context before any show
     * finds it still null.
     */
    private static Handler handler;

    /**
     * Keeps the application context rather than the caller's, so the handler does not keep an
     * activity alive.
     */
    private static void ensureHandler(Context context) {
        if (handler == null) {
            handler = new ViewUtilsHandler(Looper.getMainLooper(), context.getApplicationContext());
        }
    }

    /**
     * Nice way to show progress view - 500 ms after we start the prerequest (by showing progress)
     * we show the progress view
     */
    public static void showProgressView(Context context, View progressParent, View progressView) {
        if (progressParent == null) {
            return;
        }

        ensureHandler(context);
        // Removing the pending message first means repeated show calls restart the 500 ms wait
        // instead of queueing several shows.
        handler.removeMessages(progressParent.hashCode());

        handler.sendMessageDelayed(handler.obtainMessage(progressParent.hashCode(), progressParent), 500);
    }

    public static void hideProgressView(Context context, View progressParent, View progressView) {
        if (progressParent == null) {
            return;
        }

        // With no context there is no way to load animations, so this only cancels the pending
        // show and swaps the visibility.
        if (context == null) {
            if (handler != null) {
                handler.removeMessages(progressParent.hashCode());
            }

            if (progressView != null) {
                progressView.setVisibility(View.VISIBLE);
            }

            progressParent.setVisibility(View.GONE);
            return;
        }

        ensureHandler(context);

        if (handler != null) {
            handler.removeMessages(progressParent.hashCode());
        }

        // Fades out only if the delayed show already ran. A hide within 500 ms just cancels it,
        // and nothing animates.
        if (progressParent.getVisibility() == View.VISIBLE) {
            progressParent.setAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
        }


        if (progressView != null && progressView.getVisibility() == View.INVISIBLE) {
            progressView.setAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        }

        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
        progressParent.setVisibility(View.GONE);
    }

    /**
     * Skips setVisibility when the state already matches.
     */
    public static void changeVisible(View view, int state) {
        if (view.getVisibility() != state) {
            view.setVisibility(state);
        }
    }

    private static class ViewUtilsHandler extends Handler {

        private Context context;

        public ViewUtilsHandler(Looper mainLooper, Context context) {
            super(mainLooper);
            this.context = context;
        }

        /**
         * Runs on the main looper 500 ms after showProgressView. msg.obj is the progress view
         * posted there, which is now made visible with a fade-in.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            View view = (View) msg.obj;
            view.setVisibility(View.VISIBLE);

            view.setAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        }
    }


    public static void setStatusbarPadding(View view) {
        // Applies only on API 19 and above. Each call adds the status bar height again, so calling
        // it twice on one view doubles the offset.
        if (Build.VERSION.SDK_INT >= 19) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + MeasureUtils.getStatusBarHeight(), view.getPaddingRight(), view.getPaddingBottom());
        }
    }
}
