/*
 * Declares the typed views of the fragment_boxscore layout and the static ways to inflate or bind
 * it. emptyViewLayout is itself a binding, for the included view_empty layout, not a plain view.
 * The constructor registers it as contained, which links the two bindings. Overloads without a
 * component use DataBindingUtil's default.
 */
package com.dalnolin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalnolin.R;

public abstract class FragmentBoxscoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView awayTeam;

  @NonNull
  public final View chooserLayout;

  /**
   * Holds the included layout's own binding, so its views are reached through this object's
   * fields.
   */
  @NonNull
  public final ViewEmptyBinding emptyViewLayout;

  @NonNull
  public final TextView homeTeam;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount counts observable fields; the subclass passes 1, for the included binding.
   */
  protected FragmentBoxscoreBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView awayTeam, View chooserLayout, ViewEmptyBinding emptyViewLayout,
      TextView homeTeam, ProgressBar progressView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awayTeam = awayTeam;
    this.chooserLayout = chooserLayout;
    this.emptyViewLayout = emptyViewLayout;
    // Marks this binding as the container of the included one, so the included binding's rebind
    // requests go through this binding. It must run after the field is assigned, since it uses the
    // stored value.
    setContainedBinding(this.emptyViewLayout);
    this.homeTeam = homeTeam;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentBoxscoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBoxscoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot false, the root only supplies layout parameters.
    return DataBindingUtil.<FragmentBoxscoreBinding>inflate(inflater, R.layout.fragment_boxscore, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBoxscoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBoxscoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflating without a parent leaves the root without container layout parameters.
    return DataBindingUtil.<FragmentBoxscoreBinding>inflate(inflater, R.layout.fragment_boxscore, null, false, component);
  }

  public static FragmentBoxscoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentBoxscoreBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast holds only when the view was inflated from fragment_boxscore.
    return (FragmentBoxscoreBinding)bind(component, view, R.layout.fragment_boxscore);
  }
}
