/*
 * Holds typed references to the views of the activity_profile_edit layout, so callers reach the
 * name fields, avatar views, dividers and app bar without looking them up by id. Instances come
 * only from the static inflate and bind factories, which go through the data binding library. The
 * library builds the concrete subclass, which walks the view tree and passes each view into the
 * protected constructor. The app bar is itself a binding and is registered as contained in this
 * one, so its pending work is tracked together with this binding's.
 */
package com.dalnolin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalnolin.R;
import com.dalnolin.app.widget.EditText;
import com.dalnolin.app.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityProfileEditBinding extends ViewDataBinding {
  @NonNull
  public final AppBarBinding appbarLayout;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final LinearLayout avatarButton;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final RelativeLayout frame;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final TextView userInitial;

  @NonNull
  public final EditText username;

  @NonNull
  public final TextInputLayout usernameInputLayout;

  protected ActivityProfileEditBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarBinding appbarLayout, CircleImageView avatar,
      LinearLayout avatarButton, FrameLayout avatarFrame, View divider1, View divider2,
      EditText firstName, RelativeLayout frame, EditText lastName, CoordinatorLayout mainLayout,
      TextView userInitial, EditText username, TextInputLayout usernameInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    // Marks the app bar binding as held by this one so the library links the two; it reads the
    // field, so it must come after the assignment above.
    setContainedBinding(this.appbarLayout);
    this.avatar = avatar;
    this.avatarButton = avatarButton;
    this.avatarFrame = avatarFrame;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.firstName = firstName;
    this.frame = frame;
    this.lastName = lastName;
    this.mainLayout = mainLayout;
    this.userInitial = userInitial;
    this.username = username;
    this.usernameInputLayout = usernameInputLayout;
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return (ActivityProfileEditBinding)DataBindingUtil.<ActivityProfileEditBinding>inflate(inflater, R.layout.activity_profile_edit, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes no parent, so the layout's root is inflated without parent layout parameters and
    // stays detached.
    return (ActivityProfileEditBinding)DataBindingUtil.<ActivityProfileEditBinding>inflate(inflater, R.layout.activity_profile_edit, null, false, bindingComponent);
  }

  public static ActivityProfileEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityProfileEditBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view tree that was already inflated from activity_profile_edit instead of inflating
    // a new one.
    return (ActivityProfileEditBinding)bind(bindingComponent, view, R.layout.activity_profile_edit);
  }
}
