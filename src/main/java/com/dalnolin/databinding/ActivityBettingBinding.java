/*
 * Holds the views of the activity_betting layout that have ids as public final fields and offers
 * static factories for it. The inflate overloads inflate the layout through DataBindingUtil,
 * either into an optional parent or detached. The bind overloads wrap a view already inflated from
 * that layout. Overloads without a component argument use DataBindingUtil's default component. The
 * constructor only stores the views it is handed.
 */
package com.dalnolin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalnolin.R;

public abstract class ActivityBettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView balanceCps;
  @NonNull
  public final NestedScrollView bettingContainer;
  @NonNull
  public final FrameLayout moneyLineContainer;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final FrameLayout spreadContainer;
  @NonNull
  public final SwipeRefreshLayout swipeLayout;
  @NonNull
  public final Toolbar toolbar;
  /**
   * This is the app's own TextView widget, a different type from the android.widget.TextView of
   * balanceCps.
   */
  @NonNull
  public final com.dalnolin.app.widget.TextView toolbarTitle;
  @NonNull
  public final FrameLayout totalContainer;

  /**
   * _localFieldCount is how many observable fields the binding tracks; ActivityBettingBindingImpl
   * passes 0.
   */
  protected ActivityBettingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView balanceCps, NestedScrollView bettingContainer,
      FrameLayout moneyLineContainer, ProgressBar progressBar, LinearLayout rootLayout,
      FrameLayout spreadContainer, SwipeRefreshLayout swipeLayout, Toolbar toolbar,
      com.dalnolin.app.widget.TextView toolbarTitle, FrameLayout totalContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceCps = balanceCps;
    this.bettingContainer = bettingContainer;
    this.moneyLineContainer = moneyLineContainer;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.spreadContainer = spreadContainer;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.totalContainer = totalContainer;
  }

  @NonNull
  public static ActivityBettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Follows the LayoutInflater contract: with attachToRoot true the inflated view is added to
    // root, with false root only supplies layout parameters. The cast assumes the layout yields
    // this binding type.
    return (ActivityBettingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_betting, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityBettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return (ActivityBettingBinding)DataBindingUtil.<ActivityBettingBinding>inflate(inflater, R.layout.activity_betting, null, false, bindingComponent);
  }

  public static ActivityBettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBettingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an activity_betting layout; the layout id selects which binding
    // class is built.
    return (ActivityBettingBinding)bind(bindingComponent, view, R.layout.activity_betting);
  }
}
