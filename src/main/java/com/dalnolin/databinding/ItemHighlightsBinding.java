/*
 * Gives typed access to the views of the item_highlights layout: a blurred image, play and mute
 * icons, the mute and video frames, a stream link layout, and an included ItemNewsPhotoBinding for
 * the photo. The inflate overloads create the tree and the binding together, and bind wraps an
 * existing tree. Each path goes through DataBindingUtil with the default component unless one is
 * passed. Unlike the other fields, photo holds a nested binding rather than a view, and it is
 * linked to this one in the constructor.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalnolin.R;

public abstract class ItemHighlightsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView blurView;

  @NonNull
  public final ImageView mute;

  @NonNull
  public final FrameLayout muteFrame;

  /**
   * A nested binding for an included layout rather than a single view. Its own fields give access
   * to the views inside it.
   */
  @NonNull
  public final ItemNewsPhotoBinding photo;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final LinearLayout seeStreamLayout;

  @NonNull
  public final FrameLayout videoFrame;

  protected ItemHighlightsBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView blurView, ImageView mute, FrameLayout muteFrame,
      ItemNewsPhotoBinding photo, ImageView playIcon, LinearLayout seeStreamLayout,
      FrameLayout videoFrame) {
    super(bindingComponent, root, localFieldCount);
    this.blurView = blurView;
    this.mute = mute;
    this.muteFrame = muteFrame;
    this.photo = photo;
    // Links the included binding to this one, so the library runs the included binding's pending
    // work together with this binding's passes instead of on its own.
    setContainedBinding(this.photo);
    this.playIcon = playIcon;
    this.seeStreamLayout = seeStreamLayout;
    this.videoFrame = videoFrame;
  }

  @NonNull
  public static ItemHighlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHighlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters. With a null root there is no
    // parent at all.
    return DataBindingUtil.<ItemHighlightsBinding>inflate(inflater, R.layout.item_highlights, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates detached; the caller must add the returned root to a container itself.
   */
  @NonNull
  public static ItemHighlightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHighlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemHighlightsBinding>inflate(inflater, R.layout.item_highlights, null, false, bindingComponent);
  }

  /**
   * Resolves an existing tree against R.layout.item_highlights using the default component, then
   * casts the result to this type.
   */
  public static ItemHighlightsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHighlightsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemHighlightsBinding)bind(bindingComponent, view, R.layout.item_highlights);
  }
}
