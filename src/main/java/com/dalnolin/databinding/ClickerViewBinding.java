/*
 * Exposes the views of the clicker_view layout: a team name, a count and a button for each of a
 * home side and an away side, plus a message, a progress bar, a content view and a vote-buttons
 * view. The inflate overloads call DataBindingUtil.inflate with R.layout.clicker_view, with those
 * lacking a component supplying the default one, and the bind overloads attach to an existing view
 * of that layout. All ten views arrive through the protected constructor and are kept in final
 * fields.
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

public abstract class ClickerViewBinding extends ViewDataBinding {
  /**
   * awayButton and homeButton are declared as TextView, so only TextView members are reachable
   * through these fields.
   */
  @NonNull
  public final TextView awayButton;

  @NonNull
  public final TextView awayCount;

  @NonNull
  public final TextView awayTeamName;

  /**
   * content and voteButtonsLayout are typed as plain View, exposing only View members whatever
   * container the layout uses.
   */
  @NonNull
  public final View content;

  @NonNull
  public final TextView homeButton;

  @NonNull
  public final TextView homeCount;

  @NonNull
  public final TextView homeTeamName;

  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final View voteButtonsLayout;

  /**
   * The ten views are passed in alphabetical order of field name, and seven share the TextView
   * type, so a subclass must pass them in exactly this order for each field to get its own view.
   */
  protected ClickerViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView awayButton, TextView awayCount, TextView awayTeamName,
      View content, TextView homeButton, TextView homeCount, TextView homeTeamName,
      TextView message, ProgressBar progress, View voteButtonsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awayButton = awayButton;
    this.awayCount = awayCount;
    this.awayTeamName = awayTeamName;
    this.content = content;
    this.homeButton = homeButton;
    this.homeCount = homeCount;
    this.homeTeamName = homeTeamName;
    this.message = message;
    this.progress = progress;
    this.voteButtonsLayout = voteButtonsLayout;
  }

  @NonNull
  public static ClickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false only uses root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ClickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ClickerViewBinding>inflate(inflater, R.layout.clicker_view, root, attachToRoot, component);
  }

  @NonNull
  public static ClickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ClickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent, the root element's layout params are not applied, and the caller
    // attaches the view.
    return DataBindingUtil.<ClickerViewBinding>inflate(inflater, R.layout.clicker_view, null, false, component);
  }

  public static ClickerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ClickerViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id passed here marks clicker_view as the layout the view should have been
    // inflated from.
    return (ClickerViewBinding)bind(component, view, R.layout.clicker_view);
  }
}
