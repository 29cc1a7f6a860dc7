/*
 * This is the concrete class used at runtime. It inflates item_scores into itself, binds every
 * annotated child field and runs fillScore on the UI thread. Each constructor registers the
 * instance with its own OnViewChangedNotifier. onFinishInflate then inflates the layout once and
 * fires that notifier, which calls onViewChanged to look up the children by id. The static build
 * methods construct the view and call onFinishInflate directly, so a view made in code is ready in
 * the same way as one inflated from XML.
 */
package com.dalnolin.app.scores.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.model.dao.Match;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemScoresView_
    extends ItemScoresView
    implements HasViews, OnViewChangedListener
{

    /**
     * Prevents a second inflation, since onFinishInflate is called by build and also by the
     * framework after XML inflation.
     */
    private boolean alreadyInflated_ = false;
    /**
     * A per-instance notifier whose only listener is this view.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ItemScoresView_(Context context) {
        super(context);
        init_();
    }

    public ItemScoresView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ItemScoresView build(Context context, AttributeSet attrs) {
        ItemScoresView_ instance = new ItemScoresView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_scores, this);
            // This must follow inflate, because onViewChanged looks up the children that inflate
            // has just added.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to whichever notifier is current, so this instance's notifier is
        // swapped in for the call and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static ItemScoresView build(Context context) {
        ItemScoresView_ instance = new ItemScoresView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for an id absent from the inflated layout, so each field is
        // set only if its id exists in item_scores.
        awayTeamScoreView = ((TextView) hasViews.findViewById(R.id.awayTeamScore));
        awayTeamNameView = ((TextView) hasViews.findViewById(R.id.awayTeamName));
        homeTeamScoreView = ((TextView) hasViews.findViewById(R.id.homeTeamScore));
        homeTeamNameView = ((TextView) hasViews.findViewById(R.id.homeTeamName));
        centerTitleView = ((TextView) hasViews.findViewById(R.id.centerTitle));
        broadcastTitle = ((TextView) hasViews.findViewById(R.id.broadcast_title));
        firstAwayValue = ((TextView) hasViews.findViewById(R.id.firstAwayValue));
        secondAwayValue = ((TextView) hasViews.findViewById(R.id.secondAwayValue));
        thirdAwayValue = ((TextView) hasViews.findViewById(R.id.thirdAwayValue));
        fourthAwayValue = ((TextView) hasViews.findViewById(R.id.fourthAwayValue));
        firstHomeValue = ((TextView) hasViews.findViewById(R.id.firstHomeValue));
        secondHomeValue = ((TextView) hasViews.findViewById(R.id.secondHomeValue));
        thirdHomeValue = ((TextView) hasViews.findViewById(R.id.thirdHomeValue));
        fourthHomeValue = ((TextView) hasViews.findViewById(R.id.fourthHomeValue));
        firstLabel = ((TextView) hasViews.findViewById(R.id.firstLabel));
        secondLabel = ((TextView) hasViews.findViewById(R.id.secondLabel));
        thirdLabel = ((TextView) hasViews.findViewById(R.id.thirdLabel));
        fourthLabel = ((TextView) hasViews.findViewById(R.id.fourthLabel));
        timeText = ((TextView) hasViews.findViewById(R.id.time));
        header = hasViews.findViewById(R.id.header);
    }

    @Override
    protected void fillScore(final Match match) {
        // Posts the parent's body to the UI thread with no delay, so callers on other threads can
        // use fillScore; the final match parameter is captured by the Runnable.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ItemScoresView_.super.fillScore(match);
            }
        }, 0L);
    }

}
