/*
 * Shows a match's status line (status text with a tinted oval icon, a date and a comment count)
 * and turns touches on the live strip into calls on an OnTouchComment listener. update() picks one
 * of four states in a fixed order: rescheduled, upcoming, live, ended. Subclasses can change the
 * live and ended title and icon, decide whether the date shows for live and ended matches, and
 * supply an extra view that a touch can reveal. setVisibilityStatus collapses and fades the strip
 * according to a progress value.
 */
package com.dalnolin.app.stream.widget.live;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.widget.base.UpdatableView;
import com.dalnolin.model.base.Match;
import com.dalnolin.util.DalnolinUtils;

public class LiveMatchView extends UpdatableView<Match> {
    protected TextView commentCounts;
    protected TextView statusMatch;
    protected TextView dateMatch;
    protected ViewGroup liveLayout;
    /**
     * These values are kept across update calls. update resets the date flag to VISIBLE before
     * hiding it by state, and toggles the play flag by state.
     */
    int visibility = View.VISIBLE;
    int visibilityPlay = View.GONE;
    /**
     * Must be set through addTouchListener before the strip gets touches; the up event calls it
     * without a null check.
     */
    private OnTouchComment listener;
    /**
     * Cached on first use; 0 means the dimension has not been read yet.
     */
    private int heightLiveContainer;

    public LiveMatchView(Context context) {
        super(context);
        initView(context);
    }

    public LiveMatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public int getLayoutId() {
        return R.layout.view_live_match;
    }

    protected void initView(Context context) {
        // During construction the view has no parent, so getRootView() returns this view and the
        // lookups search the layout just inflated.
        inflate(context, getLayoutId(), this);
        statusMatch = getRootView().findViewById(R.id.statusMatch);
        dateMatch = getRootView().findViewById(R.id.dateMatch);
        liveLayout = getRootView().findViewById(R.id.liveLayout);
        commentCounts = getRootView().findViewById(R.id.commentsCount);
        // Returning true consumes every event, which keeps the gesture coming through to
        // ACTION_UP.
        liveLayout.setOnTouchListener((v, event) -> {
            // Reports a click once per gesture, on the up event.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                LiveMatchView.this.performClick();
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // With no extra view, the down event is consumed without telling the listener;
                    // the up event still opens the panel.
                    if (getExtraView() == null) {
                        return true;
                    }
                    // a touch left of the status text shows the extra view instead of the comments
                    int right = statusMatch.getRight();
                    // A touch whose x is below statusMatch's right edge shows the extra view only
                    // if showExtraView() agrees; otherwise the extra view is hidden and comments
                    // are shown.
                    if (event.getX() < right && showExtraView()) {
                        listener.showComment(false);
                        changeVisibility(getExtraView(), View.VISIBLE);
                    } else {
                        changeVisibility(getExtraView(), View.GONE);
                        listener.showComment(true);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    listener.openPanel();
                    break;
            }
            return true;
        });
    }


    @Override
    protected void update() {
        Match item = getItem();

        Drawable icon = null;
        int titleId = 0;
        visibility = View.VISIBLE;
        // Rescheduled is checked first, so a rescheduled match that is also in the future shows
        // the reschedule status.
        if (DalnolinUtils.isRescheduled(item)) {
            titleId = R.string.status_reschedule;
            icon = getDrawable(R.drawable.status_match_oval, R.color.status_reschedule);
        } else if (DalnolinUtils.isFuture(item)) {
            titleId = R.string.status_upcoming;
            icon = getDrawable(R.drawable.status_match_oval, R.color.status_upcoming);
        } else if (DalnolinUtils.isLive(item)) {
            visibility = View.GONE;
            visibilityPlay = View.VISIBLE;
            titleId = getLiveTitle();
            icon = getLiveDrawable();
        } else {
            if (!isVisibleDateForLiveOrEnded()) {
                visibility = View.GONE;
            }
            visibilityPlay = View.GONE;
            titleId = getEndedTitle();
            icon = getEndedDrawable();
        }

        statusMatch.setText(titleId);
        // The date text is refreshed on every update while the date is visible.
        if (visibility != dateMatch.getVisibility()) {
            dateMatch.setVisibility(visibility);
        }
        if (visibility == View.VISIBLE) {
            dateMatch.setText(DalnolinUtils.getScoresTitle(getContext(), item.getDateTime().toLocalDate()));
        }
        // From API 17 the icon goes on the start side, so it moves to the right in right-to-left
        // layouts.
        if (Build.VERSION.SDK_INT >= 17) {
            statusMatch.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
        } else {
            statusMatch.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        }

        int count = item.getCommentsCount();
        // A zero or negative count shows empty text.
        commentCounts.setText(count > 0 ? String.valueOf(count) : "");
    }

    @StringRes
    protected int getLiveTitle() {
        return R.string.status_live;
    }

    protected Drawable getLiveDrawable() {
        return getDrawable(R.drawable.status_match_oval, R.color.status_live);
    }

    @StringRes
    protected int getEndedTitle() {
        return R.string.status_ended;
    }

    protected Drawable getEndedDrawable() {
        return getDrawable(R.drawable.status_match_oval, R.color.status_ended);
    }

    /**
     * Passes color 0, so the drawable is returned without a tint.
     */
    protected Drawable getDrawable(@DrawableRes int drawableId) {
        return getDrawable(drawableId, 0);
    }

    @Nullable
    private Drawable getDrawable(@DrawableRes int drawableId, @ColorRes int colorId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), drawableId);
        if (colorId != 0 && drawable != null) {
            drawable.setColorFilter(getColor(colorId), PorterDuff.Mode.SRC_ATOP);
        }

        return drawable;
    }

    private int getColor(@ColorRes int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    /**
     * For example, with a 100 px strip, progress 0.25 gives alpha 0.75 and height 75; progress 1.0
     * gives height 0, which is under 5, so the strip becomes GONE.
     */
    public void setVisibilityStatus(float progress) {
        if (heightLiveContainer == 0) {
            heightLiveContainer = getResources().getDimensionPixelOffset(R.dimen.height_live_match);
        }
        liveLayout.setAlpha(1 - progress);
        int height = (int) (heightLiveContainer - heightLiveContainer * progress);
        liveLayout.getLayoutParams().height = height;
        liveLayout.requestLayout();
        if (height < 5) {
            changeVisibility(liveLayout, View.GONE);
        } else {
            changeVisibility(liveLayout, View.VISIBLE);
        }
    }

    public void addTouchListener(OnTouchComment listener) {
        this.listener = listener;
    }

    /**
     * Ignores a null view and skips the call when the visibility is unchanged.
     */
    private void changeVisibility(@Nullable View view, int visibility) {
        if (view != null && visibility != view.getVisibility()) {
            view.setVisibility(visibility);
        }
    }

    /**
     * By default there is no extra view, so touch-down does not notify the listener.
     */
    @Nullable
    protected View getExtraView() {
        return null;
    }

    /**
     * When false, the date is hidden for ended matches; live matches always hide it.
     */
    protected boolean isVisibleDateForLiveOrEnded() {
        return true;
    }

    protected boolean showExtraView() {
        return false;
    }

    /**
     * showComment is called on touch-down (only when an extra view exists) and openPanel on
     * touch-up.
     */
    public interface OnTouchComment {
        void showComment(boolean show);

        void openPanel();
    }


}
