/*
 * Typed holder for the activity_photo layout: a zoomable image, a progress bar and the binding of
 * an included toolbar layout, each set once by the constructor. The static inflate and bind
 * methods go through DataBindingUtil with the activity_photo layout id and cast the result; the
 * overloads without a component use the default one.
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
import android.widget.ProgressBar;

import com.dalnolin.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public abstract class ActivityPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageViewTouch image;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  protected ActivityPhotoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageViewTouch image, ProgressBar progressBar,
      ToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.progressBar = progressBar;
    this.toolbarLayout = toolbarLayout;
    // Registers this binding as the toolbar binding's container, so rebind requests from the
    // include go through this one.
    setContainedBinding(this.toolbarLayout);
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return DataBindingUtil.<ActivityPhotoBinding>inflate(inflater, R.layout.activity_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent and without attaching; the caller places the root view.
    return DataBindingUtil.<ActivityPhotoBinding>inflate(inflater, R.layout.activity_photo, null, false, component);
  }

  public static ActivityPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPhotoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view must be the root of an activity_photo layout for the cast to hold.
    return (ActivityPhotoBinding)bind(component, view, R.layout.activity_photo);
  }
}
