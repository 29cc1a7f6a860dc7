/*
 * Adds view binding to ScoresItemView. item_scores is inflated into the view once, then this
 * instance's notifier calls onViewChanged. That assigns every view field by id from the layout and
 * then applies the typeface. initInjection makes this view's notifier the current one only long
 * enough to add the view as its listener. build is the entry point for code that creates the row
 * directly rather than through XML.
 */
package com.dalnolin.app.scores.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnolin.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ScoresItemView_
        extends ScoresItemView
        implements HasViews, OnViewChangedListener {

    private boolean inflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public ScoresItemView_(Context context) {
        super(context);
        initInjection();
    }

    public ScoresItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjection();
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps the layout from being inflated twice when build has already run this and
        // the framework or a caller invokes it again. The notify step happens only with the first
        // inflation.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.item_scores, this);
            notifier.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void initInjection() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static ScoresItemView build(Context context) {
        ScoresItemView_ instance = new ScoresItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        awayPlayerImage = ((ImageView) hasViews.findViewById(R.id.awayPlayerImage));
        broadcastTitle = ((TextView) hasViews.findViewById(R.id.broadcast_title));
        homePlayerImage = ((ImageView) hasViews.findViewById(R.id.homePlayerImage));
        homeContainer = ((LinearLayout) hasViews.findViewById(R.id.homeTeam));
        awayMarket = ((TextView) hasViews.findViewById(R.id.awayTeamMarket));
        awayRecord = ((TextView) hasViews.findViewById(R.id.awayTeamWinsLoses));
        awayName = ((TextView) hasViews.findViewById(R.id.awayTeamName));
        homeRecord = ((TextView) hasViews.findViewById(R.id.homeTeamWinsLoses));
        homeScore = ((TextView) hasViews.findViewById(R.id.homeTeamScore));
        seeStreamButton = ((TextView) hasViews.findViewById(R.id.button_see_stream));
        centerTitle = ((TextView) hasViews.findViewById(R.id.centerTitle));
        awayContainer = ((LinearLayout) hasViews.findViewById(R.id.awayTeam));
        homeName = ((TextView) hasViews.findViewById(R.id.homeTeamName));
        homeMarket = ((TextView) hasViews.findViewById(R.id.homeTeamMarket));
        awayScore = ((TextView) hasViews.findViewById(R.id.awayTeamScore));
        {
            applyTypeface();
        }
    }

}
