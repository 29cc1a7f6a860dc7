/*
 * Exposes ten views of the layout_comments layout as typed final fields. They are a
 * SwipeRefreshLayout and a RecyclerView, a FrameLayout imageFrame, an ImageView commentImage, an
 * EditText for input, plain View fields for addPhoto, delete, divider and postCommentTextView, and
 * the root commentsMainLayout as a LinearLayout. Static factories inflate R.layout.layout_comments
 * or attach to an existing view tree. Overloads without a DataBindingComponent supply
 * DataBindingUtil.getDefaultComponent() and delegate to the overload that takes one, which
 * performs the library call. A subclass resolves the views and hands them to the protected
 * constructor.
 */
package com.dalnolin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalnolin.R;

public abstract class LayoutCommentsBinding extends ViewDataBinding {
  /**
   * Plain View type, like delete, divider and postCommentTextView. The layout may use any view
   * class for these four, and callers needing a specific type must cast.
   */
  @NonNull
  public final View addPhoto;

  @NonNull
  public final ImageView commentImage;

  /**
   * The layout's root view. LayoutCommentsBindingImpl fills it from slot 0 of its bindings array.
   */
  @NonNull
  public final LinearLayout commentsMainLayout;

  @NonNull
  public final View delete;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final View postCommentTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Stores each view as passed; _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected LayoutCommentsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View addPhoto, ImageView commentImage, LinearLayout commentsMainLayout,
      View delete, View divider, FrameLayout imageFrame, EditText inputText,
      View postCommentTextView, RecyclerView recyclerView, SwipeRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPhoto = addPhoto;
    this.commentImage = commentImage;
    this.commentsMainLayout = commentsMainLayout;
    this.delete = delete;
    this.divider = divider;
    this.imageFrame = imageFrame;
    this.inputText = inputText;
    this.postCommentTextView = postCommentTextView;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  @NonNull
  public static LayoutCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards the parent and attachToRoot to DataBindingUtil. The parent's layout params apply, and
   * a true attachToRoot also adds the view to root.
   */
  @NonNull
  public static LayoutCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<LayoutCommentsBinding>inflate(inflater, R.layout.layout_comments, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Null parent and attachToRoot false, so the root is returned detached.
   */
  @NonNull
  public static LayoutCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<LayoutCommentsBinding>inflate(inflater, R.layout.layout_comments, null, false, component);
  }

  public static LayoutCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the superclass bind result, resolved for R.layout.layout_comments, to this type.
   */
  public static LayoutCommentsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (LayoutCommentsBinding)bind(component, view, R.layout.layout_comments);
  }
}
