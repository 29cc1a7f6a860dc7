/*
 * Gives typed, final access to the views of R.layout.item_scores_with_header, where scores is a
 * nested ItemScoresBinding for an embedded item_scores layout rather than a plain view. The
 * constructor stores each view and registers scores with this binding as its container. The static
 * inflate and bind methods create or attach the binding through DataBindingUtil, the same way
 * ItemScoresBinding does for its own layout.
 */
package com.dalnolin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class ItemScoresWithHeaderBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView arrow;

  @NonNull
  public final android.widget.LinearLayout arrowWrapper;

  @NonNull
  public final com.dalnolin.app.widget.TextView broadcastTitle;

  @NonNull
  public final android.support.v7.widget.CardView cardView;

  @NonNull
  public final com.dalnolin.app.widget.CustomViewPager contentPager;

  @NonNull
  public final android.support.constraint.Guideline guideline;

  @NonNull
  public final android.widget.FrameLayout header;

  @NonNull
  public final android.widget.LinearLayout highlightsFrame;

  @NonNull
  public final com.viewpagerindicator.CirclePageIndicator indicator;

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  /**
   * A binding, not a view: its own fields reach the embedded item_scores views.
   * ItemScoresWithHeaderBindingImpl receives it already built in slot 2 of its bindings array.
   */
  @NonNull
  public final ItemScoresBinding scores;

  @NonNull
  public final com.dalnolin.app.widget.TextView time;

  /**
   * Subclasses count scores among their local fields; ItemScoresWithHeaderBindingImpl passes 1,
   * and localFieldId 0 is the slot its onFieldChange sends to the nested binding.
   */
  protected ItemScoresWithHeaderBinding(android.databinding.DataBindingComponent _bindingComponent,
      android.view.View _root, int _localFieldCount,

      android.widget.ImageView arrow,

      android.widget.LinearLayout arrowWrapper,

      com.dalnolin.app.widget.TextView broadcastTitle,

      android.support.v7.widget.CardView cardView,

      com.dalnolin.app.widget.CustomViewPager contentPager,

      android.support.constraint.Guideline guideline,

      android.widget.FrameLayout header,

      android.widget.LinearLayout highlightsFrame,

      com.viewpagerindicator.CirclePageIndicator indicator,

      android.widget.LinearLayout rootLayout,

      ItemScoresBinding scores,

      com.dalnolin.app.widget.TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.arrowWrapper = arrowWrapper;
    this.broadcastTitle = broadcastTitle;
    this.cardView = cardView;
    this.contentPager = contentPager;
    this.guideline = guideline;
    this.header = header;
    this.highlightsFrame = highlightsFrame;
    this.indicator = indicator;
    this.rootLayout = rootLayout;
    this.scores = scores;
    // Must follow the assignment above: it makes this binding the container of scores, so a rebind
    // the nested binding requests is routed through this one instead of being scheduled
    // separately.
    setContainedBinding(this.scores);
    this.time = time;
  }

  /**
   * Uses the default component, null unless DataBindingUtil.setDefaultComponent was called.
   */
  @NonNull
  public static ItemScoresWithHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * One call inflates the whole tree, and the nested scores binding is built along with it, so no
   * separate ItemScoresBinding.inflate is needed.
   */
  @NonNull
  public static ItemScoresWithHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<ItemScoresWithHeaderBinding>inflate(inflater, com.dalnolin.R.layout.item_scores_with_header, root, attachToRoot, bindingComponent);
  }
  /**
   * Same as the overload below, with the default component.
   */
  @NonNull
  public static ItemScoresWithHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * No parent and attachToRoot false, so the outer view gets no LayoutParams until it is added to
   * a parent.
   */
  @NonNull
  public static ItemScoresWithHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<ItemScoresWithHeaderBinding>inflate(inflater, com.dalnolin.R.layout.item_scores_with_header, null, false, bindingComponent);
  }
  /**
   * Wraps an already inflated item_scores_with_header view using the default component.
   */
  public static ItemScoresWithHeaderBinding bind(@NonNull android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The layout id lets DataBindingUtil build the header binding, and with it the nested scores
   * binding, for a view that was inflated earlier.
   */
  public static ItemScoresWithHeaderBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ItemScoresWithHeaderBinding)bind(bindingComponent, view, com.dalnolin.R.layout.item_scores_with_header);
  }
}
