/*
 * Concrete subclass that inflates item_event_stream into itself, binds the three child fields by
 * id and then calls init(), so EventStreamView's update() can rely on them. Instances made in code
 * should come from build().
 */
package com.dalnolin.app.stream.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnolin.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EventStreamView_
        extends EventStreamView
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Guards inflation so the layout is added once even if both build() and the layout inflater
     * call onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    public EventStreamView_(Context context) {
        super(context);
        init_();
    }

    public EventStreamView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Views created in code never get onFinishInflate from the inflater, so build() calls it to
     * inflate and bind the children before returning.
     */
    public static EventStreamView build(Context context, AttributeSet attrs) {
        EventStreamView_ instance = new EventStreamView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_event_stream, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public static EventStreamView build(Context context) {
        EventStreamView_ instance = new EventStreamView_(context);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Makes this instance's notifier current just long enough to register itself, then restores
     * the previous one, so the listener lands only on this view's notifier.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        timeTextView = (TextView) hasViews.findViewById(R.id.timeTextView);
        basketballView = (ImageView) hasViews.findViewById(R.id.basketballView);
        eventTextView = (TextView) hasViews.findViewById(R.id.eventTextView);
        init();
    }

}
