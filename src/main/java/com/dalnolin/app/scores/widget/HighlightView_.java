/*
 * Subclass that supplies HighlightView with its item_highlights layout and view references. The
 * constructors register with a private notifier, onFinishInflate inflates the layout once and
 * fires that notifier, and onViewChanged binds both the inherited views and the highlight-specific
 * ones before calling init. The static build methods run the same steps for views created in code,
 * because the constructors never inflate.
 */
package com.dalnolin.app.scores.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnolin.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HighlightView_ extends HighlightView
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps a second onFinishInflate call, from build and then the framework, from inflating the
     * layout twice.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HighlightView_(Context context) {
        super(context);
        init_();
    }

    public HighlightView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static HighlightView build(Context context) {
        HighlightView_ instance = new HighlightView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_highlights, this);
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

    public static HighlightView build(Context context, AttributeSet attrs) {
        HighlightView_ instance = new HighlightView_(context, attrs);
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
        // Only the starting value. HighlightView puts a new TextureView here in
        // initPlayerController, and removePlayer can set the field to null.
        textureView = (TextureView) hasViews.findViewById(R.id.textureView);
        blurView = (ImageView) hasViews.findViewById(R.id.blurView);
        mute = (ImageView) hasViews.findViewById(R.id.mute);
        gradientBackground = (ImageView) hasViews.findViewById(R.id.gradientBackground);
        twitLayout = hasViews.findViewById(R.id.twitLayout);
        seeStream = (LinearLayout) hasViews.findViewById(R.id.seeStream);
        muteFrame = (FrameLayout) hasViews.findViewById(R.id.muteFrame);
        videoFrame = (FrameLayout) hasViews.findViewById(R.id.videoFrame);
        // Must come after every lookup, because HighlightView.init uses twitLayout,
        // gradientBackground, gradient, playIcon and the text views. A layout lacking any of those
        // ids ends in a NullPointerException there.
        init();
    }

}
