/*
 * Adds inflation of item_twitter_stream_video and view binding to TwitterVideoView. Construction
 * registers this instance as a listener on its own notifier. The first onFinishInflate inflates
 * the layout and notifies, so onViewChanged assigns the ten child views, among them the play icon
 * and the TextureView, and calls init(). build does construction and onFinishInflate together, so
 * code that creates the view directly gets bound fields before update uses them.
 */
package com.dalnolin.app.stream.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnolin.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TwitterVideoView_
    extends TwitterVideoView
    implements HasViews, OnViewChangedListener
{

    /**
     * True after the first inflation, so a second onFinishInflate, from build and then the
     * framework, inflates nothing more.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TwitterVideoView_(Context context) {
        super(context);
        init_();
    }

    public static TwitterVideoView build(Context context) {
        TwitterVideoView_ instance = new TwitterVideoView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_twitter_stream_video, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration must target this instance's notifier, so that notifier is made current
        // briefly and the previous one is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public TwitterVideoView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static TwitterVideoView build(Context context, AttributeSet attrs) {
        TwitterVideoView_ instance = new TwitterVideoView_(context, attrs);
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
        backgroundImageView = ((ImageView) hasViews.findViewById(R.id.backgroundImageView));
        gradient = ((View) hasViews.findViewById(R.id.gradient));
        playIcon = ((ImageView) hasViews.findViewById(R.id.play));
        textureView = ((TextureView) hasViews.findViewById(R.id.textureView));
        // init is called after all ten fields are assigned, so it may read any of them.
        init();
    }

}
