/*
 * Declares the typed views of the dialog_betting_result layout and the static ways to obtain them.
 * The inflate overloads create the layout through DataBindingUtil, and the bind overloads wrap a
 * view that is already inflated from it. Every overload without a component argument passes
 * DataBindingUtil's default component. A subclass hands over the already located views through the
 * protected constructor, and each view is stored once in a public final field.
 */
package com.dalnolin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalnolin.R;

public abstract class DialogBettingResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView betType;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  /**
   * Typed as plain View, so callers get only View methods such as click listeners unless they cast
   * it.
   */
  @NonNull
  public final View okBtn;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView resultCount;

  @NonNull
  public final TextView resultStatus;

  @NonNull
  public final TextView shareBtn;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields this binding
   * tracks. The view references are final and cannot change after construction.
   */
  protected DialogBettingResultBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView betType, Group contentGroup, ImageView image, TextView message,
      View okBtn, ProgressBar progress, TextView resultCount, TextView resultStatus,
      TextView shareBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.betType = betType;
    this.contentGroup = contentGroup;
    this.image = image;
    this.message = message;
    this.okBtn = okBtn;
    this.progress = progress;
    this.resultCount = resultCount;
    this.resultStatus = resultStatus;
    this.shareBtn = shareBtn;
  }

  @NonNull
  public static DialogBettingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBettingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root still supplies layout parameters, but the inflated view is
    // not added to it.
    return DataBindingUtil.<DialogBettingResultBinding>inflate(inflater, R.layout.dialog_betting_result, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBettingResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBettingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root gets no layout parameters from a container until the
    // caller adds it to one.
    return DataBindingUtil.<DialogBettingResultBinding>inflate(inflater, R.layout.dialog_betting_result, null, false, component);
  }

  public static DialogBettingResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogBettingResultBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id lets ViewDataBinding choose the binding class for the view. The cast holds
    // only for a view inflated from dialog_betting_result.
    return (DialogBettingResultBinding)bind(component, view, R.layout.dialog_betting_result);
  }
}
