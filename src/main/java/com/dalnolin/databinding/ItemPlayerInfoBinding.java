/*
 * Exposes the title and value text views of the item_player_info layout, with static inflate and
 * bind calls that produce the binding. The inflate and bind overloads without a
 * DataBindingComponent substitute the default one and forward to the forms that take it. Those
 * forms pass R.layout.item_player_info to DataBindingUtil, which builds the concrete subclass and
 * fills these two fields through the protected constructor.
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
import android.widget.TextView;

import com.dalnolin.R;

public abstract class ItemPlayerInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  /**
   * Both views are stored once in final fields, in the order title, then value.
   */
  protected ItemPlayerInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView title, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.value = value;
  }

  @NonNull
  public static ItemPlayerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPlayerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // attachToRoot true adds the tree to root. False with a non-null root only borrows root's
    // layout parameters.
    return DataBindingUtil.<ItemPlayerInfoBinding>inflate(inflater, R.layout.item_player_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlayerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPlayerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached, so the caller is responsible for placing the returned root.
    return DataBindingUtil.<ItemPlayerInfoBinding>inflate(inflater, R.layout.item_player_info, null, false, component);
  }

  public static ItemPlayerInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPlayerInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must come from item_player_info, or the binding the library builds for it will not
    // be of this type and the cast fails.
    return (ItemPlayerInfoBinding)bind(component, view, R.layout.item_player_info);
  }
}
