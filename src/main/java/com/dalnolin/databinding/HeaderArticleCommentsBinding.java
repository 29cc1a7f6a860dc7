/*
 * Typed view holder for the header_article_comments layout. Fifteen final fields give direct
 * access to its buttons, counters, image, web view and the nested binding of an included
 * item_article layout. Instances come either from the static inflate overloads, which inflate the
 * layout, or from bind, which wraps an already inflated view. Overloads that take no component use
 * DataBindingUtil's default component. A concrete subclass finds the views and passes them to the
 * protected constructor, which also links the nested binding to this one.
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
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.widget.BottomMaskWebView;
import com.dalnolin.app.widget.MaskImageView;

public abstract class HeaderArticleCommentsBinding extends ViewDataBinding {
  @NonNull
  public final View actionRefresh;

  /**
   * A binding rather than a view: it belongs to the included item_article layout and has its own
   * rebind cycle.
   */
  @NonNull
  public final ItemArticleBinding article;

  @NonNull
  public final View backArrow;

  @NonNull
  public final View comments;

  @NonNull
  public final TextView commentsCount;

  @NonNull
  public final View downVoteButton;

  @NonNull
  public final TextView downVotesCount;

  @NonNull
  public final MaskImageView imageView;

  @NonNull
  public final View readMoreButton;

  @NonNull
  public final View share;

  @NonNull
  public final View thumbDown;

  @NonNull
  public final View thumbUp;

  @NonNull
  public final View upVoteButton;

  @NonNull
  public final TextView upVoteCount;

  @NonNull
  public final BottomMaskWebView webView;

  protected HeaderArticleCommentsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View actionRefresh, ItemArticleBinding article, View backArrow,
      View comments, TextView commentsCount, View downVoteButton, TextView downVotesCount,
      MaskImageView imageView, View readMoreButton, View share, View thumbDown, View thumbUp,
      View upVoteButton, TextView upVoteCount, BottomMaskWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionRefresh = actionRefresh;
    this.article = article;
    // Registers this binding as the container of the included one, so the nested binding's rebind
    // requests are routed through this binding.
    setContainedBinding(this.article);
    this.backArrow = backArrow;
    this.comments = comments;
    this.commentsCount = commentsCount;
    this.downVoteButton = downVoteButton;
    this.downVotesCount = downVotesCount;
    this.imageView = imageView;
    this.readMoreButton = readMoreButton;
    this.share = share;
    this.thumbDown = thumbDown;
    this.thumbUp = thumbUp;
    this.upVoteButton = upVoteButton;
    this.upVoteCount = upVoteCount;
    this.webView = webView;
  }

  @NonNull
  public static HeaderArticleCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderArticleCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The inflated view is added to root only when attachToRoot is true. If it is false, the
    // caller must add the returned root view itself.
    return DataBindingUtil.<HeaderArticleCommentsBinding>inflate(inflater, R.layout.header_article_comments, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderArticleCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderArticleCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and false, so the root view is returned detached and without container
    // layout parameters.
    return DataBindingUtil.<HeaderArticleCommentsBinding>inflate(inflater, R.layout.header_article_comments, null, false, component);
  }

  public static HeaderArticleCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HeaderArticleCommentsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of a header_article_comments layout for this cast to hold.
    return (HeaderArticleCommentsBinding)bind(component, view, R.layout.header_article_comments);
  }
}
