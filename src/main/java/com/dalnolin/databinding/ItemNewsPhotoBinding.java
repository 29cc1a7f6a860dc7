/*
 * Holds the eight views of the item_news_photo layout and the static calls that inflate that
 * layout or wrap an existing tree of it. Every inflate overload ends in DataBindingUtil.inflate
 * with R.layout.item_news_photo, using the default DataBindingComponent when none is given.
 * DataBindingUtil creates the concrete binding, which looks up the views and hands them to the
 * protected constructor in a fixed order. The bind overloads do the same for a view that is
 * already inflated.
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

public abstract class ItemNewsPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final View gradient;

  @NonNull
  public final ImageView gradientBackground;

  /**
   * Typed as TextView despite its name, so the matching layout view must be a TextView or the
   * subclass's cast fails.
   */
  @NonNull
  public final TextView teamLogoImageView;

  @NonNull
  public final TextView tweetTextView;

  /**
   * This field and the two other View-typed fields, gradient and twitterPhotoFrameLayout, expose
   * only View methods whatever widget the layout uses.
   */
  @NonNull
  public final View twitLayout;

  @NonNull
  public final View twitterPhotoFrameLayout;

  /**
   * The views are stored once in final fields. The subclass must pass them in exactly this
   * parameter order.
   */
  protected ItemNewsPhotoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView backgroundImageView, TextView dateTextView, View gradient,
      ImageView gradientBackground, TextView teamLogoImageView, TextView tweetTextView,
      View twitLayout, View twitterPhotoFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImageView = backgroundImageView;
    this.dateTextView = dateTextView;
    this.gradient = gradient;
    this.gradientBackground = gradientBackground;
    this.teamLogoImageView = teamLogoImageView;
    this.tweetTextView = tweetTextView;
    this.twitLayout = twitLayout;
    this.twitterPhotoFrameLayout = twitterPhotoFrameLayout;
  }

  @NonNull
  public static ItemNewsPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewsPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // attachToRoot decides whether the tree is added to root. A non-null root with false still
    // supplies layout parameters.
    return DataBindingUtil.<ItemNewsPhotoBinding>inflate(inflater, R.layout.item_news_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewsPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is used, so the returned root view is unattached.
    return DataBindingUtil.<ItemNewsPhotoBinding>inflate(inflater, R.layout.item_news_photo, null, false, component);
  }

  public static ItemNewsPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemNewsPhotoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Valid only for a view tree inflated from item_news_photo. The layout id selects the binding
    // class, so this cast fails for any other layout.
    return (ItemNewsPhotoBinding)bind(component, view, R.layout.item_news_photo);
  }
}
