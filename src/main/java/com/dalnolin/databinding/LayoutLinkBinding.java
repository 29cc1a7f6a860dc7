/*
 * Gives typed access to the three views of layout_link: an ImageView for the preview and two
 * TextViews for the link's text and its URL. Each inflate overload builds a new tree from
 * R.layout.layout_link, and each bind overload wraps a tree that is already inflated. Overloads
 * without a component use DataBindingUtil's default one. The final fields are filled by the
 * protected constructor, which receives views the subclass has already located.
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

public abstract class LayoutLinkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView previewLink;

  @NonNull
  public final TextView textLink;

  @NonNull
  public final TextView urlLink;

  /**
   * Stores the views as given; _localFieldCount passes to ViewDataBinding unchanged.
   */
  protected LayoutLinkBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView previewLink, TextView textLink, TextView urlLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewLink = previewLink;
    this.textLink = textLink;
    this.urlLink = urlLink;
  }

  @NonNull
  public static LayoutLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<LayoutLinkBinding>inflate(inflater, R.layout.layout_link, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null root with false leaves the returned view unattached and without a parent's layout
    // parameters.
    return DataBindingUtil.<LayoutLinkBinding>inflate(inflater, R.layout.layout_link, null, false, component);
  }

  public static LayoutLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutLinkBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Uses this layout's id, and the cast assumes the view came from layout_link.
    return (LayoutLinkBinding)bind(component, view, R.layout.layout_link);
  }
}
