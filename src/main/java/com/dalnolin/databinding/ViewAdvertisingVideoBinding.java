/*
 * Declares the typed binding for the advertising video layout and exposes its single texture view
 * as a public field. The static inflate overloads build the view tree from the layout resource and
 * cast the binding that DataBindingUtil returns, while bind wraps a view that was already
 * inflated. Overloads without a component argument fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.dalnolin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.dalnolin.R;

public abstract class ViewAdvertisingVideoBinding extends ViewDataBinding {
    @NonNull
    public final TextureView textureView;

    /**
     * The generated subclass calls this with views it has already found in the inflated tree;
     * localFieldCount_ is the number of observable fields the binding tracks.
     */
    protected ViewAdvertisingVideoBinding(DataBindingComponent bindingComponent,  View root_, int localFieldCount_
        , TextureView textureView) {
        super( bindingComponent, root_, localFieldCount_);
        this.textureView = textureView;
    }

    @NonNull
    public static ViewAdvertisingVideoBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root,boolean attachToRoot) {
        // attachToRoot is passed through unchanged, so true adds the inflated view to root before
        // the binding is returned.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewAdvertisingVideoBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root,boolean attachToRoot,@Nullable DataBindingComponent bindingComponent) {
        return (ViewAdvertisingVideoBinding) DataBindingUtil.inflate(inflater, R.layout.view_advertising_video, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewAdvertisingVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewAdvertisingVideoBinding inflate(@NonNull LayoutInflater inflater,@Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container itself.
        return (ViewAdvertisingVideoBinding) DataBindingUtil.inflate(inflater, R.layout.view_advertising_video, null, false,bindingComponent);
    }
    public static ViewAdvertisingVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewAdvertisingVideoBinding bind(@NonNull View view,@Nullable DataBindingComponent bindingComponent) {
        return (ViewAdvertisingVideoBinding)bind(bindingComponent, view, R.layout.view_advertising_video);
    }
}
