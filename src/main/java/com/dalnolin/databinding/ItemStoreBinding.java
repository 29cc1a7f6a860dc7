/*
 * Exposes the three views with IDs in the item_store layout as typed fields. It creates instances
 * either by inflating that layout or by wrapping a view already inflated from it. Each overload
 * without a DataBindingComponent fetches the default component and delegates, so every path ends
 * in DataBindingUtil with the item_store layout ID.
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

import com.dalnolin.app.widget.TextView;

public abstract class ItemStoreBinding extends ViewDataBinding {
    /**
     * Set once by the protected constructor, so only a subclass supplies these views; price and
     * title are the app's own TextView class rather than android.widget.TextView.
     */
    @NonNull
    public final ImageView pic;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView title;
    protected ItemStoreBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, ImageView pic,
                               TextView price, TextView title) {
        super(bindingComponent, root_, localFieldCount);
        this.pic = pic;
        this.price = price;
        this.title = title;
    }
    /**
     * With attachToRoot true the new tree is added to root; with false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemStoreBinding)DataBindingUtil.<ItemStoreBinding>inflate(inflater, com.dalnolin.R.layout.item_store, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the returned root is attached nowhere and
     * gets no parent-derived layout parameters.
     */
    @NonNull
    public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ItemStoreBinding)DataBindingUtil.<ItemStoreBinding>inflate(inflater, com.dalnolin.R.layout.item_store, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from item_store; the layout ID tells the binder which view
     * mapping to apply.
     */
    public static ItemStoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemStoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemStoreBinding)bind(bindingComponent, view, com.dalnolin.R.layout.item_store);
    }
}
