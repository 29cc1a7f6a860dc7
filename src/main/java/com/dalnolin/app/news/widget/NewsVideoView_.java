/*
 * Subclass that supplies NewsVideoView with its item_twitter_stream_video layout and view
 * references. The constructors register with a private notifier, onFinishInflate inflates the
 * layout once and fires that notifier, and onViewChanged assigns the text, image, play icon and
 * texture fields before calling init. The static build methods run the same steps for views
 * created in code, because the constructors alone never inflate.
 */
package com.dalnolin.app.news.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnolin.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewsVideoView_ extends NewsVideoView
        implements HasViews, OnViewChangedListener {

    /**
     * Set once the layout is in place, so a later onFinishInflate call passes straight on to the
     * superclass.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NewsVideoView_(Context context) {
        super(context);
        init_();
    }

    public NewsVideoView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static NewsVideoView build(Context context) {
        NewsVideoView_ instance = new NewsVideoView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_twitter_stream_video, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This instance's notifier is current only while the listener is registered, then the
        // previous notifier comes back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static NewsVideoView build(Context context, AttributeSet attrs) {
        NewsVideoView_ instance = new NewsVideoView_(context, attrs);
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
        playIcon = (ImageView) hasViews.findViewById(R.id.play);
        // The TextureView comes from the layout here rather than being created in code.
        textureView = (TextureView) hasViews.findViewById(R.id.textureView);
        // init must follow all the lookups because it may use any of these fields.
        init();
    }

}
