/*
 * Declares the seventeen typed views of the fragment_betting layout, from team buttons, icons,
 * titles and points to the input field and the submit controls. Static inflate overloads create
 * the layout through DataBindingUtil, and bind overloads wrap an existing view of it. Overloads
 * without a component use DataBindingUtil's default. A subclass locates the views and passes them
 * to the protected constructor, which assigns each to a public final field that callers use in
 * place of findViewById.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalnolin.R;

public abstract class FragmentBettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView awayIcon;

  @NonNull
  public final TextView awayPoints;

  /**
   * Declared as View rather than a widget type, so only View methods are available on it without a
   * cast. The same holds for divider, homeTeamButton, inputContainer and submitButton.
   */
  @NonNull
  public final View awayTeamButton;

  @NonNull
  public final TextView awayTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView hintCps;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final TextView homePoints;

  @NonNull
  public final View homeTeamButton;

  @NonNull
  public final TextView homeTitle;

  @NonNull
  public final View inputContainer;

  /**
   * The only editable field in the layout; user input is read from it.
   */
  @NonNull
  public final EditText inputCps;

  @NonNull
  public final TextView prizeMessage;

  @NonNull
  public final View submitButton;

  @NonNull
  public final ProgressBar submitProgress;

  @NonNull
  public final TextView successAwayPoints;

  @NonNull
  public final TextView successHomePoints;

  /**
   * Parameters arrive in alphabetical order by field name, and the subclass must cast its slots to
   * match that order. _localFieldCount tells ViewDataBinding how many observable fields the
   * binding tracks.
   */
  protected FragmentBettingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView awayIcon, TextView awayPoints, View awayTeamButton,
      TextView awayTitle, View divider, TextView hintCps, ImageView homeIcon, TextView homePoints,
      View homeTeamButton, TextView homeTitle, View inputContainer, EditText inputCps,
      TextView prizeMessage, View submitButton, ProgressBar submitProgress,
      TextView successAwayPoints, TextView successHomePoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awayIcon = awayIcon;
    this.awayPoints = awayPoints;
    this.awayTeamButton = awayTeamButton;
    this.awayTitle = awayTitle;
    this.divider = divider;
    this.hintCps = hintCps;
    this.homeIcon = homeIcon;
    this.homePoints = homePoints;
    this.homeTeamButton = homeTeamButton;
    this.homeTitle = homeTitle;
    this.inputContainer = inputContainer;
    this.inputCps = inputCps;
    this.prizeMessage = prizeMessage;
    this.submitButton = submitButton;
    this.submitProgress = submitProgress;
    this.successAwayPoints = successAwayPoints;
    this.successHomePoints = successHomePoints;
  }

  @NonNull
  public static FragmentBettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which may be null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot false, the root is used only for layout parameters. With true, the
    // inflated view is also added to it.
    return DataBindingUtil.<FragmentBettingBinding>inflate(inflater, R.layout.fragment_betting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so no layout parameters come from a container.
    return DataBindingUtil.<FragmentBettingBinding>inflate(inflater, R.layout.fragment_betting, null, false, component);
  }

  public static FragmentBettingBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentBettingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id decides which binding class is built. The cast holds only when the view comes
    // from fragment_betting.
    return (FragmentBettingBinding)bind(component, view, R.layout.fragment_betting);
  }
}
