/*
 * Subclass that supplies NewsPhotoView with its item_twitter_stream_photo layout, its view
 * references and its click wiring. The constructors register with a private notifier,
 * onFinishInflate inflates the layout once and fires that notifier, and onViewChanged binds the
 * inherited fields, attaches the card click and calls init. The static build methods run the same
 * steps for views created in code, because the constructors never inflate.
 */
package com.dalnolin.app.news.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnolin.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewsPhotoView_ extends NewsPhotoView
        implements HasViews, OnViewChangedListener {

    /**
     * Prevents a second inflation when both build and the framework call onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NewsPhotoView_(Context context) {
        super(context);
        init_();
    }

    public NewsPhotoView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static NewsPhotoView build(Context context) {
        NewsPhotoView_ instance = new NewsPhotoView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_twitter_stream_photo, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registers this object on its own notifier by briefly making that notifier current, then
        // puts the previous one back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static NewsPhotoView build(Context context, AttributeSet attrs) {
        NewsPhotoView_ instance = new NewsPhotoView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        teamLogoImageView = (TextView) hasViews.findViewById(R.id.teamLogoImageView);
        tweetTextView = (TextView) hasViews.findViewById(R.id.tweetTextView);
        dateTextView = (TextView) hasViews.findViewById(R.id.dateTextView);
        spacer = (ImageView) hasViews.findViewById(R.id.twitter_spacer);
        frameLayout = (FrameLayout) hasViews.findViewById(R.id.twitterLayout);
        logoBackground = (ImageView) hasViews.findViewById(R.id.logoBackground);
        backgroundImageView = (ImageView) hasViews.findViewById(R.id.backgroundImageView);
        gradient = hasViews.findViewById(R.id.gradient);
        // The click listener is attached only when the layout contains twitterLayout. Its
        // anonymous listener routes to overTwitClick, so changes to the click behaviour belong in
        // NewsPhotoView.
        if (frameLayout != null) {
            frameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NewsPhotoView_.this.overTwitClick();
                }
            });
        }
        // init runs last so that it sees every field above already assigned, including
        // backgroundImageView and gradient.
        init();
    }

}
