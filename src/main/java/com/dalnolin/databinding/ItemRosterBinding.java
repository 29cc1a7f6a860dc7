/*
 * Gives typed access to the three text views of the item_roster layout and the static calls that
 * inflate it or wrap an existing tree. Overloads without a component forward with
 * DataBindingUtil.getDefaultComponent(). The ones with a component hand R.layout.item_roster to
 * DataBindingUtil, which builds the concrete subclass that fills these fields through the
 * protected constructor.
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

public abstract class ItemRosterBinding extends ViewDataBinding {
  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerNumber;

  @NonNull
  public final TextView playerPosition;

  /**
   * The views are stored once in final fields. The subclass must supply them as name, number,
   * position.
   */
  protected ItemRosterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView playerName, TextView playerNumber, TextView playerPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerName = playerName;
    this.playerNumber = playerNumber;
    this.playerPosition = playerPosition;
  }

  @NonNull
  public static ItemRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // attachToRoot true adds the new tree to root. With false, a given root still provides layout
    // parameters.
    return DataBindingUtil.<ItemRosterBinding>inflate(inflater, R.layout.item_roster, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Returns an unattached tree that the caller must add to a parent.
    return DataBindingUtil.<ItemRosterBinding>inflate(inflater, R.layout.item_roster, null, false, component);
  }

  public static ItemRosterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRosterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Only a view inflated from item_roster yields this binding type. Any other layout makes the
    // cast fail.
    return (ItemRosterBinding)bind(component, view, R.layout.item_roster);
  }
}
