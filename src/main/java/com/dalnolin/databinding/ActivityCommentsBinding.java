/*
 * Declares the typed handles for the activity_comments layout, one of which is a nested binding
 * for an included layout, plus static inflate and bind entry points. The inflate overloads fill in
 * defaults and end in DataBindingUtil.inflate with that layout. The bind overloads end in the base
 * class lookup for an existing view. The constructor stores each handle and registers the nested
 * binding as its child.
 */
package com.dalnolin.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ActivityCommentsBinding extends ViewDataBinding {

    @NonNull
    public final android.support.design.widget.AppBarLayout appbar;
    /**
     * Unlike the other fields, this is a binding rather than a view; the included layout's views
     * are reached through it.
     */
    @NonNull
    public final LayoutCommentsBinding comments;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout mainLayout;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final com.dalnolin.app.widget.TextView toolbarTitle;

    protected ActivityCommentsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.design.widget.AppBarLayout appbar
        , LayoutCommentsBinding comments
        , android.support.design.widget.CoordinatorLayout mainLayout
        , android.support.v7.widget.Toolbar toolbar
        , com.dalnolin.app.widget.TextView toolbarTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.appbar = appbar;
        this.comments = comments;
        // Makes this binding the container of the child, so a rebind requested by the included
        // layout is scheduled through this binding rather than on its own.
        setContainedBinding(this.comments);
        this.mainLayout = mainLayout;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @NonNull
    public static ActivityCommentsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless the app set one with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCommentsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityCommentsBinding>inflate(inflater, com.dalnolin.R.layout.activity_comments, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCommentsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCommentsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the views come back detached and the caller
        // adds the root.
        return android.databinding.DataBindingUtil.<ActivityCommentsBinding>inflate(inflater, com.dalnolin.R.layout.activity_comments, null, false, bindingComponent);
    }
    public static ActivityCommentsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCommentsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id selects which binding the base class builds; the cast relies on it being
        // this layout.
        return (ActivityCommentsBinding)bind(bindingComponent, view, com.dalnolin.R.layout.activity_comments);
    }
}
