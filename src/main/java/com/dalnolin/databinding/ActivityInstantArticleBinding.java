/*
 * Gives typed access to the activity_instant_article layout through sixteen final view fields, set
 * once in the constructor. The static inflate overloads give R.layout.activity_instant_article to
 * DataBindingUtil, and the bind overloads map a view tree that is already inflated; both cast the
 * result to this type. Overloads without a DataBindingComponent fetch the default component and
 * delegate, so only three calls name the layout. The fields use the layout's own view types,
 * including the app's TextView and EditText classes.
 */
package com.dalnolin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.dalnolin.R;
import com.dalnolin.app.widget.EditText;
import com.dalnolin.app.widget.TextView;

public abstract class ActivityInstantArticleBinding extends ViewDataBinding {
  /**
   * addPhoto, commentImage and delete are ImageViews; they are referenced only, and no listener or
   * image is set by this binding.
   */
  @NonNull
  public final ImageView addPhoto;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * comment and commentImageView are LinearLayouts, so the views inside them are reached through
   * these fields or their own fields.
   */
  @NonNull
  public final LinearLayout comment;

  @NonNull
  public final ImageView commentImage;

  @NonNull
  public final LinearLayout commentImageView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final View divider;

  /**
   * frame and imageFrame are distinct FrameLayouts taken from separate slots; they are not the
   * same view.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final FrameLayout imageFrame;

  /**
   * This is com.dalnolin.app.widget.EditText, not the platform class. Code reading text from it
   * goes through that type.
   */
  @NonNull
  public final EditText inputText;

  /**
   * This is the layout's root, taken from slot 0 in the subclass, so it is the object that
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView postCommentTextView;

  @NonNull
  public final ProgressBar progress;

  /**
   * Only the reference is held here. The adapter and layout manager must be set by the code that
   * owns this binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Stores each of the sixteen views as given. The subclass casts array slots in exactly this
   * parameter order, so adding or moving a parameter means changing both lists.
   */
  protected ActivityInstantArticleBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView addPhoto, AppBarLayout appbar, LinearLayout comment,
      ImageView commentImage, LinearLayout commentImageView, ImageView delete, View divider,
      FrameLayout frame, FrameLayout imageFrame, EditText inputText, RelativeLayout mainLayout,
      TextView postCommentTextView, ProgressBar progress, RecyclerView recyclerView, Toolbar toolbar,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPhoto = addPhoto;
    this.appbar = appbar;
    this.comment = comment;
    this.commentImage = commentImage;
    this.commentImageView = commentImageView;
    this.delete = delete;
    this.divider = divider;
    this.frame = frame;
    this.imageFrame = imageFrame;
    this.inputText = inputText;
    this.mainLayout = mainLayout;
    this.postCommentTextView = postCommentTextView;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityInstantArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInstantArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates under root and attaches only when attachToRoot is true; the binding is built from
    // the new tree in the same call.
    return (ActivityInstantArticleBinding)DataBindingUtil.<ActivityInstantArticleBinding>inflate(inflater, R.layout.activity_instant_article, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityInstantArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInstantArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses no parent, so the root is not attached and gets no container layout parameters.
    return (ActivityInstantArticleBinding)DataBindingUtil.<ActivityInstantArticleBinding>inflate(inflater, R.layout.activity_instant_article, null, false, bindingComponent);
  }

  public static ActivityInstantArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityInstantArticleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Maps an existing tree inflated from this layout, without inflating it again.
    return (ActivityInstantArticleBinding)bind(bindingComponent, view, R.layout.activity_instant_article);
  }
}
