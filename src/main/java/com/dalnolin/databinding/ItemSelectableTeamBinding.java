/*
 * Gives typed, final access to five views of R.layout.item_selectable_team, all set once in the
 * constructor, and creates or attaches the binding through DataBindingUtil with the inflate and
 * bind overloads. The layout's outer FrameLayout has no field here; ItemSelectableTeamBindingImpl
 * keeps it privately.
 */
package com.dalnolin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class ItemSelectableTeamBinding extends android.databinding.ViewDataBinding {
  /**
   * An ImageView rather than a CheckBox, so it has no checked state of its own; it comes from slot
   * 5.
   */
  @NonNull
  public final android.widget.ImageView checkbox;

  @NonNull
  public final com.dalnolin.app.widget.TextView teamCity;

  /**
   * Slot 1 in ItemSelectableTeamBindingImpl, directly after the private root in slot 0.
   */
  @NonNull
  public final android.widget.LinearLayout teamContainer;

  @NonNull
  public final android.widget.ImageView teamLogo;

  @NonNull
  public final com.dalnolin.app.widget.TextView teamName;

  /**
   * ItemSelectableTeamBindingImpl passes 0 as _localFieldCount, matching its onFieldChange, which
   * never reports a change.
   */
  protected ItemSelectableTeamBinding(android.databinding.DataBindingComponent _bindingComponent,
      android.view.View _root, int _localFieldCount,

      android.widget.ImageView checkbox,

      com.dalnolin.app.widget.TextView teamCity,

      android.widget.LinearLayout teamContainer,

      android.widget.ImageView teamLogo,

      com.dalnolin.app.widget.TextView teamName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.teamCity = teamCity;
    this.teamContainer = teamContainer;
    this.teamLogo = teamLogo;
    this.teamName = teamName;
  }

  /**
   * Uses the default component, null unless DataBindingUtil.setDefaultComponent was called.
   */
  @NonNull
  public static ItemSelectableTeamBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * With attachToRoot false, root only supplies LayoutParams and the caller adds the view later.
   */
  @NonNull
  public static ItemSelectableTeamBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<ItemSelectableTeamBinding>inflate(inflater, com.dalnolin.R.layout.item_selectable_team, root, attachToRoot, bindingComponent);
  }
  /**
   * Same as the overload below, with the default component.
   */
  @NonNull
  public static ItemSelectableTeamBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * No parent and attachToRoot false, so the outer view gets no LayoutParams until it is added to
   * a parent.
   */
  @NonNull
  public static ItemSelectableTeamBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<ItemSelectableTeamBinding>inflate(inflater, com.dalnolin.R.layout.item_selectable_team, null, false, bindingComponent);
  }
  /**
   * Wraps an already inflated item_selectable_team view using the default component.
   */
  public static ItemSelectableTeamBinding bind(@NonNull android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The layout id selects the binding class inside DataBindingUtil; the cast holds because
   * item_selectable_team maps to a subclass of ItemSelectableTeamBinding.
   */
  public static ItemSelectableTeamBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ItemSelectableTeamBinding)bind(bindingComponent, view, com.dalnolin.R.layout.item_selectable_team);
  }
}
