/*
 * Adds layout inflation and view binding to TwitterNoContentView. Each constructor registers the
 * instance with its own notifier. onFinishInflate inflates item_twitter_stream_no_content into
 * this view only once and then notifies, which runs onViewChanged to look up the six child views
 * and call init(). Create the view through build, or let XML inflation call onFinishInflate, so
 * the fields are set before update uses them.
 */
package com.dalnolin.app.stream.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnolin.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TwitterNoContentView_
    extends TwitterNoContentView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate, so later calls from build or the framework skip inflation
     * and notification.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TwitterNoContentView_(Context context) {
        super(context);
        init_();
    }

    public static TwitterNoContentView build(Context context) {
        TwitterNoContentView_ instance = new TwitterNoContentView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_twitter_stream_no_content, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier makes this instance's notifier current and returns the old one.
        // Registering then attaches this listener to it, and the old notifier is put back
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public TwitterNoContentView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static TwitterNoContentView build(Context context, AttributeSet attrs) {
        TwitterNoContentView_ instance = new TwitterNoContentView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public void onViewChanged(HasViews hasViews) {
        teamLogoImageView = ((TextView) hasViews.findViewById(R.id.teamLogoImageView));
        tweetTextView = ((TextView) hasViews.findViewById(R.id.tweetTextView));
        dateTextView = ((TextView) hasViews.findViewById(R.id.dateTextView));
        spacer = ((ImageView) hasViews.findViewById(R.id.twitter_spacer));
        frameLayout = ((FrameLayout) hasViews.findViewById(R.id.twitterLayout));
        logoBackground = ((ImageView) hasViews.findViewById(R.id.logoBackground));
        // init runs last, so every field above is already assigned when it executes.
        init();
    }

}
