/*
 * Adds argument reading and view binding to ConferenceFragment. onCreate reads the conference and
 * the selected id set from the arguments while this fragment's notifier is the current one, so the
 * listener registration lands on it. Once the view exists, onViewCreated fires the notifier, and
 * onViewChanged finds the sticky list and calls setup. rootView keeps the created view so
 * findViewById can search it.
 */
package com.dalnolin.app.settings.teams;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnolin.R;
import com.dalnolin.model.types.Conference;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashSet;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class ConferenceFragment_
        extends ConferenceFragment
        implements HasViews, OnViewChangedListener {

    private View rootView;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        initState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base fragment's onCreateView is tried first. Only when it yields null is
        // fragment_conference inflated into the container without being attached.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_conference, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Clearing the root makes findViewById return null between destroying the view and the
        // next onCreateView.
        rootView = null;
        super.onDestroyView();
    }

    private void initState(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        injectArguments();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        notifier.notifyViewChanged((HasViews) this);
    }

    public static ConferenceFragmentBuilder builder() {
        return new ConferenceFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = ((StickyListHeadersListView) hasViews.findViewById(R.id.listView));
        {
            setup();
        }
    }

    private void injectArguments() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey("conference")) {
                conference = ((Conference) args_.getSerializable("conference"));
            }
            // The argument key is "selectedTeamsIds", which differs from the field name, so
            // whatever supplies the arguments must use this exact key. A missing key keeps the
            // empty set from the field initializer.
            if (args_.containsKey("selectedTeamsIds")) {
                selectedTeamIds = ((HashSet) args_.getSerializable("selectedTeamsIds"));
            }
        }
    }

}
