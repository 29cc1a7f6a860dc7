/*
 * Concrete BoxScoreView. On its first onFinishInflate it inflates view_boxscore into itself, looks
 * up the annotated child views by id, and wires the show_layout click to showAwayClick. It routes
 * addRow and setTablesHeight onto the UI thread, so the worker thread in createTableRows can call
 * them. Instances come from build, which constructs the view and then triggers inflation.
 */
package com.dalnolin.app.stream.widget;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dalnolin.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BoxScoreView_
    extends BoxScoreView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first inflation, so a later onFinishInflate call does not inflate the layout
     * again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BoxScoreView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Construction alone leaves the child fields null. build calls onFinishInflate so they are
     * bound before the view is used.
     */
    public static BoxScoreView build(Context context) {
        BoxScoreView_ instance = new BoxScoreView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_boxscore, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Installs this view's notifier just long enough to register this view as its listener,
        // then restores the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs after inflation. Each field is null if the layout lacks that id, and the click is
        // wired only when show_layout exists.
        playersNamesTable = ((TableLayout) hasViews.findViewById(R.id.players_names));
        table = ((TableLayout) hasViews.findViewById(R.id.stats_table));
        scrollStats = ((HorizontalScrollView) hasViews.findViewById(R.id.stats_scroll));
        resizableLayout = ((LinearLayout) hasViews.findViewById(R.id.resizable_layout));
        showTitle = ((TextView) hasViews.findViewById(R.id.show_title));
        arrow = ((ImageView) hasViews.findViewById(R.id.arrow));
        View view_show_layout = hasViews.findViewById(R.id.show_layout);
        if (view_show_layout!= null) {
            view_show_layout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BoxScoreView_.this.showAwayClick();
                }
            });
        }
    }

    @Override
    void addRow(final TableRow row, final TableRow playerRow) {
        // Posts the row insertion to the main thread with no delay and an empty id. The caller is
        // the worker thread that builds the rows.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BoxScoreView_.super.addRow(row, playerRow);
            }
        }, 0L);
    }

    @Override
    void setTablesHeight() {
        // Posts the final sizing and lock release to the main thread, queued after every row
        // posted before it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BoxScoreView_.super.setTablesHeight();
            }
        }, 0L);
    }

}
