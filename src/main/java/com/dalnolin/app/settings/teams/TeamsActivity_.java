/*
 * Adds intent extras and view binding to TeamsActivity. onCreate registers the activity on its own
 * notifier, reads the firstAppLaunch and showArrowNext extras, and then sets activity_teams as
 * content. Every setContentView overload fires the notifier. onViewChanged then finds the toolbar,
 * title, pager, tabs and progress view and calls setupToolbar. A new intent re-reads the extras.
 */
package com.dalnolin.app.settings.teams;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnolin.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TeamsActivity_
        extends TeamsActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is current only around initState and super.onCreate. setContentView comes
        // after that, so the extras have already been read when setupToolbar checks showArrowNext.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        initState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_teams);
    }

    private void initState(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        readExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        notifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged((HasViews) this);
    }

    public static TeamsActivityBuilder builder(Context context) {
        return new TeamsActivityBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below 5, a first, non-repeated back press calls onBackPressed here; the
        // base handling still runs afterward in either case.
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbarTitle = ((TextView) hasViews.findViewById(R.id.toolbar_title));
        progressView = hasViews.findViewById(R.id.progressView);
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar));
        viewPager = ((ViewPager) hasViews.findViewById(R.id.viewPager));
        tabLayout = ((TabLayout) hasViews.findViewById(R.id.tabLayout));
        {
            setupToolbar();
        }
    }

    private void readExtras() {
        Bundle args_ = getIntent().getExtras();
        if (args_ != null) {
            // Each flag is set only when its key is present, so a missing extra keeps the current
            // value, which is false on a new activity.
            if (args_.containsKey("firstAppLaunch")) {
                firstAppLaunch = args_.getBoolean("firstAppLaunch");
            }
            if (args_.containsKey("showArrowNext")) {
                showArrowNext = args_.getBoolean("showArrowNext");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readExtras();
    }

}
