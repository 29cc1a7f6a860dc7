/*
 * Typed holder for the views of the activity_main layout: each public field is a view or the
 * binding of an included layout, and the constructor sets each one once. The static inflate and
 * bind methods go through DataBindingUtil with the activity_main layout id and cast the result to
 * this type; the overloads without a component pass the default component. Two fields,
 * leaguePicker and timePicker, are bindings in their own right and are registered as contained in
 * this one.
 */
package com.dalnolin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import com.dalnolin.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import eightbitlab.com.blurview.BlurView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final BottomNavigationView bottomBar;

  @NonNull
  public final SwitchCompat highlightSwitch;

  @NonNull
  public final LayoutLeaguePickerBinding leaguePicker;

  @NonNull
  public final ImageView pickerIcon;

  @NonNull
  public final View shareReferral;

  @NonNull
  public final SlidingUpPanelLayout slidingUpPanelLayout;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final ProgressBar teamsLoadProgress;

  @NonNull
  public final LayoutChooseTimeBinding timePicker;

  @NonNull
  public final View toolbarTitleContainer;

  /**
   * Subclasses pass the views in this fixed parameter order; _localFieldCount sets how many
   * observer slots the base class reserves.
   */
  protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, BlurView blurView, BottomNavigationView bottomBar,
      SwitchCompat highlightSwitch, LayoutLeaguePickerBinding leaguePicker, ImageView pickerIcon,
      View shareReferral, SlidingUpPanelLayout slidingUpPanelLayout, Spinner spinner,
      ProgressBar teamsLoadProgress, LayoutChooseTimeBinding timePicker,
      View toolbarTitleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.bottomBar = bottomBar;
    this.highlightSwitch = highlightSwitch;
    this.leaguePicker = leaguePicker;
    // Marks this binding as the container of the league picker's binding, so rebind requests from
    // the included layout go through this binding; timePicker gets the same treatment below.
    setContainedBinding(this.leaguePicker);
    this.pickerIcon = pickerIcon;
    this.shareReferral = shareReferral;
    this.slidingUpPanelLayout = slidingUpPanelLayout;
    this.spinner = spinner;
    this.teamsLoadProgress = teamsLoadProgress;
    this.timePicker = timePicker;
    setContainedBinding(this.timePicker);
    this.toolbarTitleContainer = toolbarTitleContainer;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // root may be null; attachToRoot decides whether the inflated view is added to root.
    return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and does not attach, so the caller places the root view itself.
    return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view must be the root of an activity_main layout; the cast assumes the binding found belongs
    // to that layout.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
