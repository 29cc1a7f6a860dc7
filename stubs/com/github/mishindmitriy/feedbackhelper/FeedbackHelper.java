// Stand-in for feedbackhelper's FeedbackHelper: a star-rating dialog; 4 or 5 stars open the app's market page,
// fewer stars ask for written feedback, which goes to the feedback listener.
package com.github.mishindmitriy.feedbackhelper;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

public class FeedbackHelper {
    private static final String PREFS = "feedback_helper";
    private static final String KEY_NEVER = "never";

    public interface RatingListener {
        void onRating(float rating);
    }

    public interface FeedbackListener {
        void onFeedback(float rating, String feedback);
    }

    private final Context context;
    private RateDialogConfig rateConfig = new RateDialogConfig();
    private FeedbackDialogConfig feedbackConfig = new FeedbackDialogConfig();
    private RatingListener ratingListener;
    private Runnable beforeOpenMarket;

    private FeedbackHelper(Context context) {
        this.context = context;
    }

    public static FeedbackHelper from(Context context) {
        return new FeedbackHelper(context);
    }

    public FeedbackHelper setRateDialogConfig(RateDialogConfig config) {
        rateConfig = config;
        return this;
    }

    public FeedbackHelper setFeedbackDialogConfig(FeedbackDialogConfig config) {
        feedbackConfig = config;
        return this;
    }

    public FeedbackHelper setRatingListener(RatingListener listener) {
        ratingListener = listener;
        return this;
    }

    public FeedbackHelper setBeforeOpenMarketRunnable(Runnable runnable) {
        beforeOpenMarket = runnable;
        return this;
    }

    /** Shows nothing once the user pressed Never. */
    public void showRatingFeedbackAlert(FeedbackListener feedbackListener) {
        if (context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_NEVER, false)) return;
        RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        LinearLayout frame = new LinearLayout(context);
        frame.setGravity(Gravity.CENTER);
        frame.addView(ratingBar, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(frame)
                .setCancelable(rateConfig.cancelable)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> rated(ratingBar.getRating(), feedbackListener));
        if (rateConfig.title != 0) builder.setTitle(rateConfig.title);
        if (rateConfig.showLaterButton) builder.setNeutralButton("Later", null);
        if (rateConfig.showNeverButton) {
            builder.setNegativeButton("Never", (dialog, which) -> context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                    .edit().putBoolean(KEY_NEVER, true).apply());
        }
        builder.show();
    }

    private void rated(float rating, FeedbackListener feedbackListener) {
        if (ratingListener != null) ratingListener.onRating(rating);
        if (rating >= 4) {
            if (beforeOpenMarket != null) beforeOpenMarket.run();
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException ignored) {
            }
            return;
        }
        EditText text = new EditText(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(text)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> feedbackListener.onFeedback(rating, text.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null);
        if (feedbackConfig.title != 0) builder.setTitle(feedbackConfig.title);
        if (feedbackConfig.message != 0) builder.setMessage(feedbackConfig.message);
        builder.show();
    }
}
