/*
 * Holds typed references to the views of the activity_store_item layout: an app bar and toolbar,
 * an image, title, price and description texts, a buy text and a FAQ image button. Only the static
 * inflate and bind factories produce it, through the data binding library. The library's concrete
 * subclass looks up each view and passes it to the protected constructor. It holds no included
 * binding.
 */
package com.dalnolin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalnolin.R;
import com.dalnolin.app.widget.TextView;

public abstract class ActivityStoreItemBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView buy;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView faqButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityStoreItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, TextView buy, TextView description,
      ImageView faqButton, ImageView image, TextView price, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.buy = buy;
    this.description = description;
    this.faqButton = faqButton;
    this.image = image;
    this.price = price;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates R.layout.activity_store_item; with attachToRoot false, the caller adds the returned
    // root to a parent itself.
    return (ActivityStoreItemBinding)DataBindingUtil.<ActivityStoreItemBinding>inflate(inflater, R.layout.activity_store_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityStoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the root gets no parent layout parameters and stays
    // detached.
    return (ActivityStoreItemBinding)DataBindingUtil.<ActivityStoreItemBinding>inflate(inflater, R.layout.activity_store_item, null, false, bindingComponent);
  }

  public static ActivityStoreItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityStoreItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view tree already inflated from activity_store_item instead of inflating a new one.
    return (ActivityStoreItemBinding)bind(bindingComponent, view, R.layout.activity_store_item);
  }
}
