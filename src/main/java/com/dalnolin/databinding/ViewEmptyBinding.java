/*
 * Declares the typed binding for the empty-state layout and exposes the container, icon and text
 * views as public fields so callers can change them directly. The inflate overloads build the view
 * tree from the layout resource and cast the binding DataBindingUtil returns, and bind wraps a
 * view that was already inflated. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dalnolin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnolin.R;

public abstract class ViewEmptyBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout emptyView;
    @NonNull
    public final ImageView leagueIcon;
    @NonNull
    public final TextView textView;

    /**
     * Takes the three views in the order the subclass finds them; emptyView is the layout root
     * itself.
     */
    protected ViewEmptyBinding(DataBindingComponent bindingComponent,  View root_, int localFieldCount_
        , LinearLayout emptyView, ImageView leagueIcon, TextView textView) {
        super( bindingComponent, root_, localFieldCount_);
        this.emptyView = emptyView;
        this.leagueIcon = leagueIcon;
        this.textView = textView;
    }

    @NonNull
    public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root,boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root,boolean attachToRoot,@Nullable DataBindingComponent bindingComponent) {
        return (ViewEmptyBinding) DataBindingUtil.inflate(inflater, R.layout.view_empty, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,@Nullable DataBindingComponent bindingComponent) {
        // No parent is given and nothing is attached, so the caller must add the root view to a
        // container itself.
        return (ViewEmptyBinding) DataBindingUtil.inflate(inflater, R.layout.view_empty, null, false,bindingComponent);
    }
    public static ViewEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewEmptyBinding bind(@NonNull View view,@Nullable DataBindingComponent bindingComponent) {
        return (ViewEmptyBinding)bind(bindingComponent, view, R.layout.view_empty);
    }
}
