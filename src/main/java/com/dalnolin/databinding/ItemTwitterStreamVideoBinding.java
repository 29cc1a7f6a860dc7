/*
 * Exposes the eight views of the item_twitter_stream_video layout as typed final fields: a
 * TextureView, a background image, a play icon, the tweet and date text views, the app's LinkView,
 * a share image, and mainFrameLayout as a plain View. Static factories either inflate
 * R.layout.item_twitter_stream_video or attach to an existing view tree. Overloads without a
 * DataBindingComponent supply DataBindingUtil.getDefaultComponent() and forward to the overload
 * that takes one, which makes the library call. A subclass finds the views and passes them to the
 * protected constructor.
 */
package com.dalnolin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.widget.LinkView;

public abstract class ItemTwitterStreamVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final LinkView link;

  /**
   * Declared as View, so the layout may use any view class here; callers must cast to reach
   * container methods.
   */
  @NonNull
  public final View mainFrameLayout;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView shareButton;

  /**
   * A TextureView draws its content through the SurfaceTexture it provides, and that texture is
   * available only once the view is attached.
   */
  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextView tweetTextView;

  /**
   * Stores each view as passed; _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected ItemTwitterStreamVideoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView backgroundImageView, TextView dateTextView, LinkView link,
      View mainFrameLayout, ImageView playIcon, ImageView shareButton, TextureView textureView,
      TextView tweetTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImageView = backgroundImageView;
    this.dateTextView = dateTextView;
    this.link = link;
    this.mainFrameLayout = mainFrameLayout;
    this.playIcon = playIcon;
    this.shareButton = shareButton;
    this.textureView = textureView;
    this.tweetTextView = tweetTextView;
  }

  @NonNull
  public static ItemTwitterStreamVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the parent and attachToRoot through, so the parent's layout params apply; a true
   * attachToRoot also adds the view to root.
   */
  @NonNull
  public static ItemTwitterStreamVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemTwitterStreamVideoBinding>inflate(inflater, R.layout.item_twitter_stream_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTwitterStreamVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Null parent and attachToRoot false: the root is returned unattached.
   */
  @NonNull
  public static ItemTwitterStreamVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemTwitterStreamVideoBinding>inflate(inflater, R.layout.item_twitter_stream_video, null, false, component);
  }

  public static ItemTwitterStreamVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the superclass bind result, resolved for R.layout.item_twitter_stream_video, to this
   * type.
   */
  public static ItemTwitterStreamVideoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ItemTwitterStreamVideoBinding)bind(component, view, R.layout.item_twitter_stream_video);
  }
}
