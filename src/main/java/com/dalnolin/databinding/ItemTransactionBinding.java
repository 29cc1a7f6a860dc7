/*
 * Holds the icon image and two text views of the item_transaction layout as typed final fields.
 * The text views use the app's com.dalnolin.app.widget.TextView rather than the platform class.
 * Static inflate and bind overloads build an instance from R.layout.item_transaction or from an
 * existing view. Those without a component argument supply DataBindingUtil.getDefaultComponent()
 * and delegate to the overload that takes one. A subclass creates the instance and passes the
 * found views to the protected constructor.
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

import com.dalnolin.R;
import com.dalnolin.app.widget.TextView;

public abstract class ItemTransactionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView pointsChange;

  @NonNull
  public final TextView title;

  /**
   * Stores the three views as passed; _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected ItemTransactionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView pointsChange, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.pointsChange = pointsChange;
    this.title = title;
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards the parent and attachToRoot to DataBindingUtil, so the parent's layout params apply.
   * When attachToRoot is true, the inflated view is also added to root.
   */
  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemTransactionBinding>inflate(inflater, R.layout.item_transaction, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and attachToRoot false, so the root view comes back without a parent.
   */
  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemTransactionBinding>inflate(inflater, R.layout.item_transaction, null, false, component);
  }

  public static ItemTransactionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the superclass bind result, resolved for R.layout.item_transaction, to this type.
   */
  public static ItemTransactionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ItemTransactionBinding)bind(component, view, R.layout.item_transaction);
  }
}
