/*
 * Typed view holder for the item_answer_prediction layout. It exposes an answer text, a count
 * text, a ProgressBar, and two plain views named cardView and progressView. Callers obtain it with
 * inflate, which inflates the layout, or with bind, which wraps an already inflated root.
 * Overloads without a component fall back to DataBindingUtil's default component. The concrete
 * subclass resolves the views and passes them to the protected constructor.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalnolin.R;

public abstract class ItemAnswerPredictionBinding extends ViewDataBinding {
  @NonNull
  public final TextView answer;

  @NonNull
  public final View cardView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ProgressBar progress;

  /**
   * A plain View, separate from progress; code that needs ProgressBar methods must go through
   * progress.
   */
  @NonNull
  public final View progressView;

  /**
   * Arguments arrive in alphabetical field order, so anyone calling this constructor must match
   * that order, not the layout's.
   */
  protected ItemAnswerPredictionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView answer, View cardView, TextView count, ProgressBar progress,
      View progressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answer = answer;
    this.cardView = cardView;
    this.count = count;
    this.progress = progress;
    this.progressView = progressView;
  }

  @NonNull
  public static ItemAnswerPredictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAnswerPredictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return DataBindingUtil.<ItemAnswerPredictionBinding>inflate(inflater, R.layout.item_answer_prediction, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAnswerPredictionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAnswerPredictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflated without a parent, so the returned root is detached.
    return DataBindingUtil.<ItemAnswerPredictionBinding>inflate(inflater, R.layout.item_answer_prediction, null, false, component);
  }

  public static ItemAnswerPredictionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAnswerPredictionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Valid only for the root of an item_answer_prediction layout; bind looks up the binding by
    // that layout id.
    return (ItemAnswerPredictionBinding)bind(component, view, R.layout.item_answer_prediction);
  }
}
