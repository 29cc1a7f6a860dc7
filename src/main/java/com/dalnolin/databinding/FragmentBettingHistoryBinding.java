/*
 * Declares the two views of the fragment_betting_history layout: a RecyclerView and the
 * SwipeRefreshLayout around it. Static inflate overloads create the layout through
 * DataBindingUtil, and bind overloads wrap a view already inflated from it. Overloads without a
 * component pass DataBindingUtil's default component. The protected constructor receives the views
 * that a subclass located and stores each in a public final field.
 */
package com.dalnolin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnolin.R;

public abstract class FragmentBettingHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * _localFieldCount is passed on as the number of observable fields. The two views are assigned
   * once and stay fixed afterward.
   */
  protected FragmentBettingHistoryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  @NonNull
  public static FragmentBettingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBettingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // attachToRoot false keeps the inflated view out of root, while root still shapes its layout
    // parameters.
    return DataBindingUtil.<FragmentBettingHistoryBinding>inflate(inflater, R.layout.fragment_betting_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBettingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBettingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the root view takes no layout parameters from a container.
    return DataBindingUtil.<FragmentBettingHistoryBinding>inflate(inflater, R.layout.fragment_betting_history, null, false, component);
  }

  public static FragmentBettingHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentBettingHistoryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id selects the binding class. The cast holds only for a view inflated from
    // fragment_betting_history.
    return (FragmentBettingHistoryBinding)bind(component, view, R.layout.fragment_betting_history);
  }
}
