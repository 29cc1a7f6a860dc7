/*
 * Subclass of TeamsFragment that binds its views and moves chosen calls onto other threads. In
 * onCreate it installs its own notifier while registering itself as a listener. After
 * onViewCreated fires that notifier, onViewChanged looks up the progress view, tab layout and view
 * pager, then calls setup(). findViewById searches only the content view, which exists from
 * onCreateView until onDestroyView. applySelectedTeams and syncTeams are re-posted to the main
 * looper, while fetchTeams and loadSelectedTeams run on BackgroundExecutor.
 */
package com.dalnolin.app.settings.teams;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnolin.R;

import java.util.Set;
import java.util.concurrent.Semaphore;

public final class TeamsFragment_
    extends TeamsFragment
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier bindingHelper = new org.androidannotations.api.view.OnViewChangedNotifier();
    private View contentView;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle bundle) {
        // replaceNotifier returns the notifier it displaces. Installing bindingHelper first makes
        // the registration in attachBindings land on this fragment's own notifier. The old one is
        // put back after super.onCreate, so later registrations go to it.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(bindingHelper);
        attachBindings(bundle);
        super.onCreate(bundle);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public android.view.View findViewById(int i) {
        // Before onCreateView or after onDestroyView there is no content view, so every lookup
        // yields null.
        if(contentView == null) {
            return null;
        } else {
            return contentView.findViewById(i);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        contentView = super.onCreateView(layoutinflater, viewgroup, bundle);
        if(contentView == null) {
            // This runs only if the superclass supplies no view. The false argument inflates
            // fragment_teams without attaching it to the container, which the fragment machinery
            // attaches itself.
            contentView = layoutinflater.inflate(R.layout.fragment_teams, viewgroup, false);
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        // Dropping the reference keeps findViewById from reaching into a destroyed view hierarchy.
        contentView = null;
        super.onDestroyView();
    }

    private void attachBindings(Bundle bundle) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // This comes after super.onViewCreated and after contentView is set, so the lookups in
        // onViewChanged find the inflated views.
        bindingHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    public static TeamsFragmentBuilder builder()
    {
        return new TeamsFragmentBuilder();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
    {
        progressView = hasViews.findViewById(R.id.progressView);
        tabLayout = (TabLayout) hasViews.findViewById(R.id.tabLayout);
        viewPager = (ViewPager) hasViews.findViewById(R.id.viewPager);
        // setup runs only after all three fields are assigned. A field is null if its id is absent
        // from the layout.
        setup();
    }

    @Override
    public void applySelectedTeams(final Set<Long> set) {
        // post always queues the call, even from the main thread, so the superclass method runs
        // later rather than inline.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                TeamsFragment_.super.applySelectedTeams(set);
            }
        });
    }

    @Override
    public void syncTeams() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                TeamsFragment_.super.syncTeams();
            }
        });
    }

    @Override
    public void fetchTeams(final Set<Long> set) {
        // This returns at once, and the superclass fetch runs on a background thread with no
        // delay.
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                TeamsFragment_.super.fetchTeams(set);
            }
        });
    }

    @Override
    public void loadSelectedTeams(final Semaphore semaphore) {
        // The semaphore is handed unchanged to the superclass on the worker thread. This method
        // returns before that work starts or finishes.
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                TeamsFragment_.super.loadSelectedTeams(semaphore);
            }
        });
    }

}
