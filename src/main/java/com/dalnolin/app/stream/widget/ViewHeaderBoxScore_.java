/*
 * Adds inflation of header_boxscore and view binding to ViewHeaderBoxScore. Each constructor hooks
 * the instance to a private notifier. onFinishInflate inflates once and notifies, and
 * onViewChanged then assigns the team alias and name text views, the titles table and the
 * horizontal scroll view before calling init(). Instances made in code should come from build,
 * which calls onFinishInflate right away.
 */
package com.dalnolin.app.stream.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.dalnolin.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ViewHeaderBoxScore_
    extends ViewHeaderBoxScore
    implements HasViews, OnViewChangedListener
{

    /**
     * Prevents a second inflation when onFinishInflate is reached both through build and through
     * the framework's XML inflation.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ViewHeaderBoxScore_(Context context) {
        super(context);
        init_();
    }

    public static ViewHeaderBoxScore build(Context context) {
        ViewHeaderBoxScore_ instance = new ViewHeaderBoxScore_(context);
        instance.onFinishInflate();
        return instance;
    }

    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.header_boxscore, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static current notifier is swapped only around the registration and restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public ViewHeaderBoxScore_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ViewHeaderBoxScore build(Context context, AttributeSet attrs) {
        ViewHeaderBoxScore_ instance = new ViewHeaderBoxScore_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public void onViewChanged(HasViews hasViews) {
        teamAlias = ((TextView) hasViews.findViewById(R.id.team_alias));
        table = ((TableLayout) hasViews.findViewById(R.id.titles));
        horizontalScrollView = ((HorizontalScrollView) hasViews.findViewById(R.id.horizontal_scroll));
        teamName = ((TextView) hasViews.findViewById(R.id.team_name));
        // init runs after all four fields are set, so it can rely on them.
        init();
    }

}
