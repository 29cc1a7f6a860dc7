/*
 * Subclass that gives NewsNoContentView its layout and view references. The constructors register
 * this object with a private OnViewChangedNotifier. onFinishInflate inflates
 * item_twitter_stream_no_content once and fires that notifier, and onViewChanged then looks up the
 * child views and calls init. The static build methods run the same steps for views created in
 * code, because the constructors alone never inflate anything.
 */
package com.dalnolin.app.news.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnolin.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewsNoContentView_ extends NewsNoContentView
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated twice: build calls onFinishInflate directly, and after
     * XML inflation the framework calls it as well.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NewsNoContentView_(Context context) {
        super(context);
        init_();
    }

    public NewsNoContentView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static NewsNoContentView build(Context context) {
        NewsNoContentView_ instance = new NewsNoContentView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_twitter_stream_no_content, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This view's notifier is swapped in only long enough to register the listener, then the
        // previous notifier is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static NewsNoContentView build(Context context, AttributeSet attrs) {
        NewsNoContentView_ instance = new NewsNoContentView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast assumes the layout id holds that widget type, and a type mismatch throws
        // ClassCastException here. An id absent from the layout leaves its field null.
        teamLogoImageView = (TextView) hasViews.findViewById(R.id.teamLogoImageView);
        tweetTextView = (TextView) hasViews.findViewById(R.id.tweetTextView);
        dateTextView = (TextView) hasViews.findViewById(R.id.dateTextView);
        spacer = (ImageView) hasViews.findViewById(R.id.twitter_spacer);
        frameLayout = (FrameLayout) hasViews.findViewById(R.id.twitterLayout);
        logoBackground = (ImageView) hasViews.findViewById(R.id.logoBackground);
        init();
    }

}
