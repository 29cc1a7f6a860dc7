/*
 * Shows one head-to-head statistic as two numbers with a shared label and two colored bars whose
 * target widths are each team's share of the combined value. A caller sets a MatchUp item, and
 * update() formats the values, colors the bars from the match's teams and computes both shares.
 * Bars animate only once the away frame's measured width is known; either init() picks it up after
 * the first layout pass or update() picks it up later. The previous shares are remembered, so each
 * update animates from the old length to the new one, growing with a scale animation and shrinking
 * with a width animation.
 */
package com.dalnolin.app.stream.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.widget.base.UpdatableView;
import com.dalnolin.model.base.Match;
import com.dalnolin.model.base.MatchUp;
import com.dalnolin.model.entities.NFLMatch;
import com.dalnolin.util.DalnolinUtils;
import com.dalnolin.util.MeasureUtils;

import java.util.Locale;

public class MatchUpView extends UpdatableView<MatchUp> {
    /**
     * Width in pixels of the away bar's frame, used as the full length of both bars; it stays zero
     * until layout has measured the frame, and no animation runs while it is zero.
     */
    private int measuredWidth = 0;
    private float awayPercent, homePercent;
    /**
     * Shares applied by the last animation. Starting at 1.0 means the first update differs unless
     * one team holds the whole total, so the bars shrink from their current width.
     */
    private float awayPercentOld = 1.0f, homePercentOld = 1.0f;

    protected TextView awayTeamScore;
    protected TextView homeTeamScore;
    protected TextView scoreNameAway;
    protected TextView scoreNameHome;
    protected FrameLayout awayTeamScoreFrame;
    protected FrameLayout homeTeamScoreFrame;
    protected View awayTeamScoreView;
    protected View homeTeamScoreView;

    public MatchUpView(Context context) {
        super(context);
        initView(context);
    }

    public MatchUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflates item_matchup into this view and caches its children; if no inflater is available it
     * returns early, leaving every child field null and init() uncalled.
     */
    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (inflater == null) {
            return;
        }

        View view = inflater.inflate(R.layout.item_matchup, this, true);
        awayTeamScore = view.findViewById(R.id.awayTeamScore);
        homeTeamScore = view.findViewById(R.id.homeTeamScore);
        scoreNameAway = view.findViewById(R.id.scoreNameAway);
        scoreNameHome = view.findViewById(R.id.scoreNameHome);
        awayTeamScoreFrame = view.findViewById(R.id.awayTeamScoreProgress);
        homeTeamScoreFrame = view.findViewById(R.id.homeTeamScoreProgress);
        awayTeamScoreView = view.findViewById(R.id.awayTeamScoreView);
        homeTeamScoreView = view.findViewById(R.id.homeTeamScoreView);

        init();
    }

    /**
     * Posting runs the block after a layout pass, so the frame's measured width can be read; if
     * the width is still zero, measuredWidth is left for update() to fill.
     */
    protected void init() {
        awayTeamScoreView.post(() -> {
            if (awayTeamScoreFrame.getMeasuredWidth() > 0) {
                measuredWidth = awayTeamScoreFrame.getMeasuredWidth();
                startAnimations();
            }
        });

    }

    protected void update() {
        MatchUp item = getItem();

        if (item == null) {
            return;
        }

        Match match = item.getMatch();

        // Whole-number output is used only when both values have no fractional part, so 12.0 and
        // 7.0 show as 12 and 7. If either value is fractional, both go through the type-specific
        // formats below.
        if (item.getAwayTeamValue() - Math.floor(item.getAwayTeamValue()) == 0 && item.getHomeTeamValue() - Math.floor(item.getHomeTeamValue()) == 0) {
            awayTeamScore.setText(String.format(Locale.US, "%d", Math.round(item.getAwayTeamValue())));
            homeTeamScore.setText(String.format(Locale.US, "%d", Math.round(item.getHomeTeamValue())));
        } else {
            if ("assists_turnover_ratio".equals(item.getType())) {
                awayTeamScore.setText(String.format(Locale.US, "%.2f", item.getAwayTeamValue()));
                homeTeamScore.setText(String.format(Locale.US, "%.2f", item.getHomeTeamValue()));
            } else if ("possession_time".equals(item.getType())) {
                // For NFL matches the decimal point in the plain float text becomes a colon, so
                // 12.5 shows as 12:5; other matches round possession time to a whole number.
                if (match instanceof NFLMatch) {
                    awayTeamScore.setText(String.valueOf(item.getAwayTeamValue()).replace(".", ":"));
                    homeTeamScore.setText(String.valueOf(item.getHomeTeamValue()).replace(".", ":"));
                } else {
                    awayTeamScore.setText(String.format(Locale.US, "%.0f", item.getAwayTeamValue()));
                    homeTeamScore.setText(String.format(Locale.US, "%.0f", item.getHomeTeamValue()));
                }
            } else {
                awayTeamScore.setText(String.format(Locale.US, "%.1f", item.getAwayTeamValue()));
                homeTeamScore.setText(String.format(Locale.US, "%.1f", item.getHomeTeamValue()));
            }
        }

        // Both sides show the same label, derived from the stat type, or an empty label when the
        // type is null.
        String type = item.getType() != null ? DalnolinUtils.getMatchUpStatTitle(item.getType()) : "";
        scoreNameAway.setText(type);
        scoreNameHome.setText(type);
        // Each share is its value over the sum. For example, away 30 and home 10 give a total of
        // 40 and shares 0.75 and 0.25, and each bar's target width is measuredWidth times its
        // share.
        float total = item.getAwayTeamValue() + item.getHomeTeamValue();
        awayPercent = item.getAwayTeamValue() / total;
        homePercent = item.getHomeTeamValue() / total;

        // Bar colors are set only when a match is attached. A missing team falls back to gray; the
        // away bar uses the away team's away color and the home bar the home team's home color.
        if (match != null) {
            int awayTeamColor = Color.GRAY;

            if (match.getAwayTeam() != null) {
                awayTeamColor = match.getAwayTeam().getAwayTeamColor();
            }

            setScaleBackground(awayTeamScoreView, awayTeamColor);

            int homeTeamColor = Color.GRAY;

            if (match.getHomeTeam() != null) {
                homeTeamColor = match.getHomeTeam().getHomeTeamColor();
            }

            setScaleBackground(homeTeamScoreView, homeTeamColor);
        }

        // Covers the case where init()'s posted check ran before the frame had a width: the first
        // update after measurement records it, and later updates reuse it.
        if(measuredWidth == 0 && awayTeamScoreFrame.getMeasuredWidth() > 0){
            measuredWidth = awayTeamScoreFrame.getMeasuredWidth();
        }

        if(measuredWidth > 0) {
            startAnimations();
        }
    }

    /**
     * Animates each bar only when its share changed since the last animation, then stores the new
     * share as the old one.
     */
    private void startAnimations() {
        if (awayPercent != awayPercentOld) {
            Animation anim;

            // Growing: the final width is set when the animation starts, and the X scale runs from
            // old/new up to 1, so the bar starts at its old length. For example, old 0.4 and new
            // 0.6 on a 300 px frame set the width to 180 px and start the scale at about 0.667,
            // which is 120 px. The away bar pivots at x = 100 px of its own box.
            if (awayPercent > awayPercentOld) {
                anim = new ScaleAnimation(
                        awayPercentOld / awayPercent, 1f, // Start and end values for the X axis scaling
                        1f, 1f, // Start and end values for the Y axis scaling
                        100f, // Pivot point of X scaling
                        0f); // Pivot point of Y scaling
                anim.setDuration(400);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // Set the final width at once; the scale animation grows the bar into it
                        if (measuredWidth > 0) {
                            awayTeamScoreView.getLayoutParams().width = Math.round(measuredWidth * awayPercent);
                            awayTeamScoreView.requestLayout();
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            } else {
                // Shrinking: the layout width steps from the view's current width down to the
                // target over 400 ms, and fill-after keeps the end state.
                anim = new ResizeWidthAnimation(awayTeamScoreView, Math.round(measuredWidth * awayPercent));
                anim.setDuration(400);
                anim.setFillAfter(true);
            }

            awayTeamScoreView.startAnimation(anim);
            awayPercentOld = awayPercent;
        }

        // Same steps as the away bar, except the growing scale pivots at the bar's left edge.
        if (homePercent != homePercentOld) {
            Animation anim;
            if (homePercent > homePercentOld) {
                anim = new ScaleAnimation(
                        homePercentOld / homePercent, 1f, // Start and end values for the X axis scaling
                        1f, 1f, // Start and end values for the Y axis scaling
                        0f, // Pivot point of X scaling
                        0f); // Pivot point of Y scaling
                anim.setDuration(400);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // Set the final width at once; the scale animation grows the bar into it
                        if (measuredWidth > 0) {
                            homeTeamScoreView.getLayoutParams().width = Math.round(measuredWidth * homePercent);
                            homeTeamScoreView.requestLayout();
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            } else {
                anim = new ResizeWidthAnimation(homeTeamScoreView, Math.round(measuredWidth * homePercent));
                anim.setDuration(400);
                anim.setFillAfter(true);
            }

            homeTeamScoreView.startAnimation(anim);
            homePercentOld = homePercent;
        }
    }

    /**
     * Builds a solid rounded-rectangle background in the given color, with the radius from
     * MeasureUtils.px(2f) used for both the x and y radius of all four corners, hence eight
     * values.
     */
    private void setScaleBackground(View view, int color) {
        float rad = MeasureUtils.px(2f);
        RoundRectShape rr = new RoundRectShape(new float[]{rad, rad, rad, rad, rad, rad, rad, rad}, null, null);
        ShapeDrawable drawable = new ShapeDrawable(rr);
        drawable.getPaint().setColor(color);
        // setBackground exists from API 16; older versions fall back to setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Animates a view's layout width linearly from its width at construction to a target width by
     * rewriting its layout params on each frame.
     */
    private class ResizeWidthAnimation extends Animation {
        private int mWidth;
        private int mStartWidth;
        private View mView;

        ResizeWidthAnimation(View view, int width) {
            this.mView = view;
            this.mWidth = width;
            // The start width is captured when the animation is created, not when it starts
            // running.
            this.mStartWidth = view.getWidth();
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // For example, going from 300 to 120 px at interpolated time 0.5 gives 300 +
            // (int)(-180 * 0.5) = 210.
            int newWidth = mStartWidth + (int) ((mWidth - mStartWidth) * interpolatedTime);
            // Layout is requested only when the integer width actually changes, skipping frames
            // where the computed width stays the same.
            if (mView.getLayoutParams().width != newWidth) {
                mView.getLayoutParams().width = newWidth;
                mView.requestLayout();
            }
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        /**
         * Reports that bounds change, since the width is changed through layout params rather than
         * a transform.
         */
        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }
}
