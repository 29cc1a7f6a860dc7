/*
 * Gives code typed access to the toolbar, the swipe-to-refresh container and the list of the
 * activity_transaction_types layout, and provides the ways to obtain such a binding. The four
 * inflate overloads and two bind overloads all resolve to DataBindingUtil with
 * R.layout.activity_transaction_types, and those without a component argument pass
 * DataBindingUtil's default component. The concrete subclass supplies the three views, already
 * located in the inflated tree, through the protected constructor.
 */
package com.dalnolin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnolin.R;

public abstract class ActivityTransactionTypesBinding extends ViewDataBinding {
  /**
   * The fields are final and assigned once in the constructor, so they keep referring to the views
   * of the tree this binding was built from.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments follow field order (recyclerView, swipeLayout, toolbar), which is not the slot order
   * the subclass maps them from.
   */
  protected ActivityTransactionTypesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeLayout,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityTransactionTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true, the new tree is added to root; when false,
    // root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTransactionTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityTransactionTypesBinding>inflate(inflater, R.layout.activity_transaction_types, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransactionTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTransactionTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the root element's layout params are not applied, and the caller attaches
    // the returned root view itself.
    return DataBindingUtil.<ActivityTransactionTypesBinding>inflate(inflater, R.layout.activity_transaction_types, null, false, component);
  }

  public static ActivityTransactionTypesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTransactionTypesBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast relies on the view having been inflated from activity_transaction_types, the layout
    // identified by the id passed here.
    return (ActivityTransactionTypesBinding)bind(component, view, R.layout.activity_transaction_types);
  }
}
