/*
 * Abstract binding type for fragment_stream, exposing two included bindings, ViewEmptyBinding and
 * NewEventsIndicatorBinding, plus a ProgressBar. The protected constructor stores them and
 * registers each included binding as contained by this one. The static inflate and bind overloads
 * load or wrap R.layout.fragment_stream through DataBindingUtil, and they fall back to the default
 * component when none is given.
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
import android.widget.ProgressBar;

import com.dalnolin.R;

public abstract class FragmentStreamBinding extends ViewDataBinding {
  @NonNull
  public final ViewEmptyBinding emptyViewLayout;

  @NonNull
  public final NewEventsIndicatorBinding newEventsIndicator;

  @NonNull
  public final ProgressBar progressView;

  protected FragmentStreamBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ViewEmptyBinding emptyViewLayout,
      NewEventsIndicatorBinding newEventsIndicator, ProgressBar progressView) {
    // The local field count comes from the subclass, which decides how many slots are observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyViewLayout = emptyViewLayout;
    // Each setContainedBinding call must follow its field assignment, since it reads the field. It
    // records this binding as the child's container, so the child's rebind requests route through
    // this binding.
    setContainedBinding(this.emptyViewLayout);
    this.newEventsIndicator = newEventsIndicator;
    setContainedBinding(this.newEventsIndicator);
    this.progressView = progressView;
  }

  @NonNull
  public static FragmentStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // params.
    return DataBindingUtil.<FragmentStreamBinding>inflate(inflater, R.layout.fragment_stream, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view itself.
    return DataBindingUtil.<FragmentStreamBinding>inflate(inflater, R.layout.fragment_stream, null, false, component);
  }

  public static FragmentStreamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentStreamBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Looks the binding up by the fixed id R.layout.fragment_stream, so view should be that
    // layout's root.
    return (FragmentStreamBinding)bind(component, view, R.layout.fragment_stream);
  }
}
