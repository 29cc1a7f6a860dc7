/*
 * Gives typed access to the sixteen id'd views of the item_article layout: title and metadata
 * text, a photo, up- and down-vote buttons with their counts, and the comment and share controls.
 * The static inflate methods create the view tree and the binding together, while bind wraps a
 * tree that already exists. Both go through DataBindingUtil with the default component unless the
 * caller passes one. A concrete subclass finds the views and passes them to the constructor, which
 * stores them once in final fields so callers read them directly instead of searching by id.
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
import android.widget.LinearLayout;

import com.dalnolin.R;
import com.dalnolin.app.widget.TextView;

public abstract class ItemArticleBinding extends ViewDataBinding {
  @NonNull
  public final com.dalnolin.app.widget.TextView author;

  @NonNull
  public final LinearLayout comments;

  @NonNull
  public final com.dalnolin.app.widget.TextView commentsCount;

  @NonNull
  public final com.dalnolin.app.widget.TextView dailyDiscussion;

  @NonNull
  public final com.dalnolin.app.widget.TextView dateTime;

  @NonNull
  public final LinearLayout downVoteButton;

  @NonNull
  public final com.dalnolin.app.widget.TextView downVotesCount;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ImageView photo;

  /**
   * Unlike the neighbouring text fields, this one is typed as the platform TextView rather than
   * the app's widget, so only platform TextView methods are reachable through it.
   */
  @NonNull
  public final android.widget.TextView secondPoint;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final ImageView thumbDown;

  @NonNull
  public final ImageView thumbUp;

  @NonNull
  public final com.dalnolin.app.widget.TextView title;

  @NonNull
  public final LinearLayout upVoteButton;

  @NonNull
  public final com.dalnolin.app.widget.TextView upVoteCount;

  /**
   * Each view argument must already be the matching view from the inflated layout, because the
   * constructor only stores it. localFieldCount goes to the base class as the number of observed
   * fields; the subclass passes 0.
   */
  protected ItemArticleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      com.dalnolin.app.widget.TextView author, LinearLayout comments,
      com.dalnolin.app.widget.TextView commentsCount,
      com.dalnolin.app.widget.TextView dailyDiscussion,
      com.dalnolin.app.widget.TextView dateTime, LinearLayout downVoteButton,
      com.dalnolin.app.widget.TextView downVotesCount, LinearLayout linear, ImageView photo,
      android.widget.TextView secondPoint, LinearLayout share, ImageView thumbDown, ImageView thumbUp,
      com.dalnolin.app.widget.TextView title, LinearLayout upVoteButton,
      com.dalnolin.app.widget.TextView upVoteCount) {
    super(bindingComponent, root, localFieldCount);
    this.author = author;
    this.comments = comments;
    this.commentsCount = commentsCount;
    this.dailyDiscussion = dailyDiscussion;
    this.dateTime = dateTime;
    this.downVoteButton = downVoteButton;
    this.downVotesCount = downVotesCount;
    this.linear = linear;
    this.photo = photo;
    this.secondPoint = secondPoint;
    this.share = share;
    this.thumbDown = thumbDown;
    this.thumbUp = thumbUp;
    this.title = title;
    this.upVoteButton = upVoteButton;
    this.upVoteCount = upVoteCount;
  }

  /**
   * With attachToRoot true the new tree is added under root. With false, root only supplies layout
   * parameters, and a null root gives none.
   */
  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemArticleBinding>inflate(inflater, R.layout.item_article, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the new root is attached nowhere and gets no layout parameters
   * from a container; the caller adds it to a parent itself.
   */
  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemArticleBinding>inflate(inflater, R.layout.item_article, null, false, bindingComponent);
  }

  /**
   * Wraps a view tree that was already inflated, resolving it against R.layout.item_article and
   * casting the result to this type.
   */
  public static ItemArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemArticleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemArticleBinding)bind(bindingComponent, view, R.layout.item_article);
  }
}
