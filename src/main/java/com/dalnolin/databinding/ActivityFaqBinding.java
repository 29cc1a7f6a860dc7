/*
 * Gives typed access to the activity_faq layout through seven final view fields, each set once by
 * the constructor. The static inflate overloads hand R.layout.activity_faq to DataBindingUtil, and
 * the bind overloads map an existing view tree, casting the result to this type. Overloads that
 * take no DataBindingComponent look up the default component and delegate, so the layout id is
 * named in only three places.
 */
package com.dalnolin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.dalnolin.R;
import com.dalnolin.app.widget.TextView;

public abstract class ActivityFaqBinding extends ViewDataBinding {
  /**
   * The view fields keep the types declared in the layout. TextView here is the app's own
   * com.dalnolin.app.widget.TextView, not the platform class.
   */
  @NonNull
  public final AppBarLayout appbar;

  /**
   * The divider is typed as a plain View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView faq;

  @NonNull
  public final TextView howToEarn;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Stores each argument exactly as given. The subclass casts these from slots of the mapped
   * array, so the parameter order here must match the order in which it passes them.
   */
  protected ActivityFaqBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, View divider, TextView faq, TextView howToEarn,
      ProgressBar progress, Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.divider = divider;
    this.faq = faq;
    this.howToEarn = howToEarn;
    this.progress = progress;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates under root and attaches only when attachToRoot is true; the binding is created from
    // the inflated tree in the same call.
    return (ActivityFaqBinding)DataBindingUtil.<ActivityFaqBinding>inflate(inflater, R.layout.activity_faq, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the root is neither attached nor given layout parameters
    // from a container.
    return (ActivityFaqBinding)DataBindingUtil.<ActivityFaqBinding>inflate(inflater, R.layout.activity_faq, null, false, bindingComponent);
  }

  public static ActivityFaqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFaqBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Maps a view tree that is already inflated; the layout id selects which binding class is
    // built for it.
    return (ActivityFaqBinding)bind(bindingComponent, view, R.layout.activity_faq);
  }
}
