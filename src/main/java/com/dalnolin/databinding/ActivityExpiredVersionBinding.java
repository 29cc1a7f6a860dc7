/*
 * Gives typed access to the activity_expired_version layout. Its static inflate and bind methods
 * pass that layout id to the data binding library, which builds the concrete binding and returns
 * it cast to this type. The overloads without a DataBindingComponent fetch the default component
 * and delegate to the overload that takes one, so each entry point ends in a single call carrying
 * both the layout id and a component. The one exposed view, updateNow, is set once by the
 * constructor.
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

import com.dalnolin.R;
import com.dalnolin.app.widget.TextView;

public abstract class ActivityExpiredVersionBinding extends ViewDataBinding {
  /**
   * Holds the view with id updateNow, which the subclass constructor takes from the mapped view
   * array. The field is final, so it stays the same for the life of the binding.
   */
  @NonNull
  public final TextView updateNow;

  protected ActivityExpiredVersionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView updateNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.updateNow = updateNow;
  }

  @NonNull
  public static ActivityExpiredVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExpiredVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout and creates the binding tied to it. When attachToRoot is
    // true the inflated tree is added to root; otherwise root only supplies layout parameters.
    return (ActivityExpiredVersionBinding)DataBindingUtil.<ActivityExpiredVersionBinding>inflate(inflater, R.layout.activity_expired_version, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityExpiredVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExpiredVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the inflated root gets no layout parameters from
    // a container and is not attached, so the caller must add getRoot() to a hierarchy itself.
    return (ActivityExpiredVersionBinding)DataBindingUtil.<ActivityExpiredVersionBinding>inflate(inflater, R.layout.activity_expired_version, null, false, bindingComponent);
  }

  public static ActivityExpiredVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityExpiredVersionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view tree that is already inflated, instead of inflating a new one; the layout id
    // tells the library which binding class to build.
    return (ActivityExpiredVersionBinding)bind(bindingComponent, view, R.layout.activity_expired_version);
  }
}
