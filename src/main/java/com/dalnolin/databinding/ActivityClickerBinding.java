/*
 * Declares the typed view handles for the activity_clicker layout and the static entry points that
 * create them. Each inflate overload fills in defaults and ends in DataBindingUtil.inflate with
 * that layout. Each bind overload ends in the base class lookup for a view that is already
 * inflated. Both return this abstract type, so callers get the concrete binding without naming it,
 * and the constructor only stores the views it is given.
 */
package com.dalnolin.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ActivityClickerBinding extends ViewDataBinding {

    /**
     * Each field is final and set once in the constructor from views found in the inflated tree;
     * the non-null marks mean the layout has to contain all four.
     */
    @NonNull
    public final com.dalnolin.app.widget.TextView message;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.dalnolin.app.widget.TextView score;
    @NonNull
    public final com.dalnolin.app.widget.TextView title;

    protected ActivityClickerBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.dalnolin.app.widget.TextView message
        , android.widget.LinearLayout rootLayout
        , com.dalnolin.app.widget.TextView score
        , com.dalnolin.app.widget.TextView title
        ) {
        // localFieldCount is the number of observed fields the base class reserves slots for; the
        // subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        this.message = message;
        this.rootLayout = rootLayout;
        this.score = score;
        this.title = title;
    }

    @NonNull
    public static ActivityClickerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityClickerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityClickerBinding>inflate(inflater, com.dalnolin.R.layout.activity_clicker, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityClickerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityClickerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes a null parent and attachToRoot false, so the new views come back detached and the
        // caller has to add the root itself.
        return android.databinding.DataBindingUtil.<ActivityClickerBinding>inflate(inflater, com.dalnolin.R.layout.activity_clicker, null, false, bindingComponent);
    }
    public static ActivityClickerBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityClickerBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id tells the base class which binding to build for the view; the cast relies
        // on that choice.
        return (ActivityClickerBinding)bind(bindingComponent, view, com.dalnolin.R.layout.activity_clicker);
    }
}
