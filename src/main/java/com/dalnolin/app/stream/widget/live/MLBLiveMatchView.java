/*
 * Baseball version of the live status view: it adds a strike-zone panel as the extra view that
 * touches can reveal while the match is live. After the base update, a live MLBMatch also fills
 * the pitch view, the pitcher and batter lines, the occupied bases and a count-and-outs line. The
 * live status uses the strike-zone title and an untinted icon.
 */
package com.dalnolin.app.stream.widget.live;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.model.base.Match;
import com.dalnolin.model.entities.MLBMatch;
import com.dalnolin.util.DalnolinUtils;

public class MLBLiveMatchView extends LiveMatchView {
    protected ViewGroup pitchesLayout;

    protected View firstBase;
    protected View secondBase;
    protected View thirdBase;

    protected PitchesView pitchesView;
    protected TextView pitcher;
    protected TextView batter;
    protected TextView ballsStrikesOuts;
    protected View handler;

    public MLBLiveMatchView(Context context) {
        super(context);
    }

    public MLBLiveMatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        pitchesLayout = getRootView().findViewById(R.id.pitchesLayout);
        handler = getRootView().findViewById(R.id.handler);
        firstBase = getRootView().findViewById(R.id.firstBase);
        secondBase = getRootView().findViewById(R.id.secondBase);
        thirdBase = getRootView().findViewById(R.id.thirdBase);
        ballsStrikesOuts = getRootView().findViewById(R.id.ballsStrikesOuts);
        pitcher = getRootView().findViewById(R.id.pitcher);
        batter = getRootView().findViewById(R.id.batter);
        pitchesView = getRootView().findViewById(R.id.pitchesView);
    }

    @Override
    protected boolean showExtraView() {
        // The strike-zone panel can be revealed only while the match is live.
        return DalnolinUtils.isLive(getItem());
    }

    @Override
    protected Drawable getLiveDrawable() {
        // One-argument getDrawable passes color 0, so this icon is left untinted.
        return getDrawable(R.drawable.mlb_zone);
    }

    @Override
    protected void update() {
        // The base status, date and comment count are set first. The baseball fields change only
        // for a live MLBMatch; otherwise they keep their previous values.
        super.update();
        Match item = getItem();
        if (item instanceof MLBMatch) {
            if (DalnolinUtils.isLive(item)) {
                pitchesView.update(((MLBMatch) item).getPitches());
                pitcher.setText(
                        DalnolinUtils.createFormattedSpanFromLivePitcher(((MLBMatch) item).getPitcher(), getContext()));
                batter.setText(
                        DalnolinUtils.createFormattedSpanFromBatter(((MLBMatch) item).getBatter(), getContext()));

                String text = "";
                // This cleared text is replaced further down by the count and outs line.
                ballsStrikesOuts.setText(text);

                // Each base is selected when its digit appears anywhere; for example, "13" selects
                // first and third and clears second.
                String bases = ((MLBMatch) item).getBases();
                if (bases.contains("1")) {
                    firstBase.setSelected(true);
                } else {
                    firstBase.setSelected(false);
                }
                if (bases.contains("2")) {
                    secondBase.setSelected(true);
                } else {
                    secondBase.setSelected(false);
                }
                if (bases.contains("3")) {
                    thirdBase.setSelected(true);
                } else {
                    thirdBase.setSelected(false);
                }
                // the count and the bases are reset once the batter or the inning is out
                String balls = ((MLBMatch) item).getStrikes() >= 3 ? "0-0" :
                    String.format("%d-%d", ((MLBMatch) item).getBalls(), ((MLBMatch) item).getStrikes());
                String outs;
                // With 3 outs the line reads "0-0, 0 Out" and all bases are cleared. With 1 out, 3
                // balls and 1 strike it reads "3-1, 1 Out".
                if (((MLBMatch) item).getOuts() >= 3) {
                    outs = "0 Out";
                    balls = "0-0";
                    firstBase.setSelected(false);
                    secondBase.setSelected(false);
                    thirdBase.setSelected(false);
                } else {
                    outs = String.format("%d Out", ((MLBMatch) item).getOuts());
                }
                ballsStrikesOuts.setText(String.format("%s, %s", balls, outs));

            }
        }
    }

    @Override
    public void setVisibilityStatus(float progress) {
        super.setVisibilityStatus(progress);

        // When progress is above 1, this view also asks for a new layout after the strip has
        // collapsed.
        if (progress > 1.0f) {
            requestLayout();
        }
    }

    @Override
    protected View getExtraView() {
        // The strike-zone panel, shown or hidden by touch-down in the base class.
        return pitchesLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_mlb_live_match;
    }

    @Override
    protected int getLiveTitle() {
        // While live, the status text reads as the strike-zone title instead of the live status.
        return R.string.strike_zone;
    }
}
