/*
 * Gives typed access to the six views of the item_twitter_stream_photo layout. These are a
 * background image, the tweet and date text views, the app's LinkView, a share image, and
 * twitterPhotoFrameLayout, which is kept as a plain View. Static factories create an instance by
 * inflating R.layout.item_twitter_stream_photo or by binding an existing view. Overloads without a
 * component argument add DataBindingUtil.getDefaultComponent() and forward to the overload that
 * takes one, which calls the library. Subclasses resolve the views and supply them through the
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
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.widget.LinkView;

public abstract class ItemTwitterStreamPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final LinkView link;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView tweetTextView;

  /**
   * Declared as View, so any view class in the layout fits here, but callers need a cast for
   * container-specific methods.
   */
  @NonNull
  public final View twitterPhotoFrameLayout;

  /**
   * Stores the views as passed; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ItemTwitterStreamPhotoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView backgroundImageView, TextView dateTextView, LinkView link,
      ImageView shareButton, TextView tweetTextView, View twitterPhotoFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImageView = backgroundImageView;
    this.dateTextView = dateTextView;
    this.link = link;
    this.shareButton = shareButton;
    this.tweetTextView = tweetTextView;
    this.twitterPhotoFrameLayout = twitterPhotoFrameLayout;
  }

  @NonNull
  public static ItemTwitterStreamPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards the parent and attachToRoot to DataBindingUtil. The parent's layout params apply, and
   * a true attachToRoot also adds the view to root.
   */
  @NonNull
  public static ItemTwitterStreamPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemTwitterStreamPhotoBinding>inflate(inflater, R.layout.item_twitter_stream_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTwitterStreamPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the binding's root is returned detached.
   */
  @NonNull
  public static ItemTwitterStreamPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemTwitterStreamPhotoBinding>inflate(inflater, R.layout.item_twitter_stream_photo, null, false, component);
  }

  public static ItemTwitterStreamPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the superclass bind result, resolved for R.layout.item_twitter_stream_photo, to this
   * type.
   */
  public static ItemTwitterStreamPhotoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ItemTwitterStreamPhotoBinding)bind(component, view, R.layout.item_twitter_stream_photo);
  }
}
