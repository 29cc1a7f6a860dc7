/*
 * Concrete view that inflates item_selectable_team into itself and fills the annotated fields of
 * SelectableTeamView. Each constructor registers the instance as a listener on its own notifier.
 * On the first onFinishInflate the layout is inflated and the notifier calls onViewChanged, which
 * looks up the three child views and then runs init. The static build methods create an instance
 * and trigger that inflation directly, for views made in code.
 */
package com.dalnolin.app.teams.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalnolin.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectableTeamView_ extends SelectableTeamView
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Keeps the layout from being inflated twice when both build and the framework call
     * onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    public SelectableTeamView_(Context context) {
        super(context);
        init_();
    }

    public SelectableTeamView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * No inflater calls onFinishInflate for a view created in code, so build calls it itself.
     */
    public static SelectableTeamView build(Context context) {
        SelectableTeamView_ instance = new SelectableTeamView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_selectable_team, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier only while registering, then restores the previous
        // one. This way the listener is attached to this view's own notifier and not to whichever
        // notifier happened to be current.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    public static SelectableTeamView build(Context context, AttributeSet attrs) {
        SelectableTeamView_ instance = new SelectableTeamView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The fields must be assigned before init runs, because init uses checkBox.
        checkBox = ((CheckBox) hasViews.findViewById(R.id.checkBox));
        logoImageView = ((TextView) hasViews.findViewById(R.id.logoImageView));
        titleTextView = ((TextView) hasViews.findViewById(R.id.titleTextView));
        init();
    }
}
