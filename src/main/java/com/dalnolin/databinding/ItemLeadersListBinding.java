/*
 * Gives typed access to the seven views of the item_leaders_list layout and the static entry
 * points that produce a binding for it. The inflate overloads hand the layout id to
 * DataBindingUtil, which builds the concrete subclass and passes the views it found to the
 * protected constructor. The bind overloads do the same for a view tree that was already inflated
 * from that layout. Overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent(), so every path ends in the forms that take one.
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

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemLeadersListBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorInitial;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView karmaPoints;

  /**
   * Unlike the other text fields, this one has the TextView type from the app.widget package, so
   * the layout's level view must be that class or the subclass's cast fails when the binding is
   * built.
   */
  @NonNull
  public final com.dalnolin.app.widget.TextView level;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView userName;

  /**
   * The caller passes views it has already looked up. Each is stored once in a final field, so the
   * fields keep pointing at the same views for the life of the binding.
   */
  protected ItemLeadersListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView authorInitial, CircleImageView avatar, TextView karmaPoints,
      com.dalnolin.app.widget.TextView level, TextView nickName, TextView position,
      TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorInitial = authorInitial;
    this.avatar = avatar;
    this.karmaPoints = karmaPoints;
    this.level = level;
    this.nickName = nickName;
    this.position = position;
    this.userName = userName;
  }

  @NonNull
  public static ItemLeadersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLeadersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true, the new tree is added to root. With false, root can still be given
    // so its layout parameters apply to the returned root view.
    return DataBindingUtil.<ItemLeadersListBinding>inflate(inflater, R.layout.item_leaders_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLeadersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLeadersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return DataBindingUtil.<ItemLeadersListBinding>inflate(inflater, R.layout.item_leaders_list, null, false, component);
  }

  public static ItemLeadersListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemLeadersListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast holds only for a view inflated from item_leaders_list. The layout id tells
    // DataBindingUtil which binding class to build for that view.
    return (ItemLeadersListBinding)bind(component, view, R.layout.item_leaders_list);
  }
}
