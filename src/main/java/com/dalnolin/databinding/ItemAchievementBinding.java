/*
 * Typed view holder for the item_achievement layout. Its final fields hold a background view, two
 * text views and an emoji view of the app's own TextView type. Instances come from inflate, which
 * inflates the layout, or from bind, which wraps an existing root view. Overloads without a
 * component use DataBindingUtil's default component. A concrete subclass looks up the views and
 * supplies them through the protected constructor.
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

public abstract class ItemAchievementBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final TextView dalnolin;

  /**
   * Declared as com.dalnolin.app.widget.TextView, not android.widget.TextView, so the view with
   * this id must be of that type.
   */
  @NonNull
  public final com.dalnolin.app.widget.TextView emoji;

  @NonNull
  public final TextView name;

  /**
   * Parameters follow alphabetical field order: background, dalnolin, emoji, name.
   */
  protected ItemAchievementBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View background, TextView dalnolin,
      com.dalnolin.app.widget.TextView emoji, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.dalnolin = dalnolin;
    this.emoji = emoji;
    this.name = name;
  }

  @NonNull
  public static ItemAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // attachToRoot decides whether the inflated root is added to root; the binding is returned
    // either way.
    return DataBindingUtil.<ItemAchievementBinding>inflate(inflater, R.layout.item_achievement, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the view is not attached and gets no layout parameters from a
    // container.
    return DataBindingUtil.<ItemAchievementBinding>inflate(inflater, R.layout.item_achievement, null, false, component);
  }

  public static ItemAchievementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAchievementBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an item_achievement layout for this cast to hold.
    return (ItemAchievementBinding)bind(component, view, R.layout.item_achievement);
  }
}
