/*
 * Subclass that inflates the item_scores_with_header layout into itself, binds the annotated
 * fields and then runs init. Each constructor registers the instance with its own
 * OnViewChangedNotifier. onFinishInflate inflates once and fires that notifier, which calls
 * onViewChanged. The build factories create an instance and call onFinishInflate right away.
 */
package com.dalnolin.app.scores.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalnolin.R;
import com.viewpagerindicator.CirclePageIndicator;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemScoresWithHeaderView_ extends ItemScoresWithHeaderView
        implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating twice when onFinishInflate is called both by build and by the
     * framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ItemScoresWithHeaderView_(Context context) {
        super(context);
        init_();
    }

    public ItemScoresWithHeaderView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ItemScoresWithHeaderView build(Context context) {
        ItemScoresWithHeaderView_ instance = new ItemScoresWithHeaderView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Fields are bound only after the layout is inflated, so init runs with every view
        // present.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_scores_with_header, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The instance's own notifier is swapped in while it registers, then the previous one is
        // restored, so the registration reaches only this instance.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static ItemScoresWithHeaderView build(Context context, AttributeSet attrs) {
        ItemScoresWithHeaderView_ instance = new ItemScoresWithHeaderView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Every field is bound before init, because init reads the pager, the indicator, the card and
     * the root layout.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        broadcastTitle = (TextView) hasViews.findViewById(R.id.broadcast_title);
        timeText = (TextView) hasViews.findViewById(R.id.time);
        scoresView = (ItemScoresView) hasViews.findViewById(R.id.itemScores);
        contentPager = (ViewPager) hasViews.findViewById(R.id.contentPager);
        indicator = (CirclePageIndicator) hasViews.findViewById(R.id.indicator);
        mainLayout = (CardView) hasViews.findViewById(R.id.cardView);
        rootLayout = hasViews.findViewById(R.id.rootLayout);
        init();
    }

}
