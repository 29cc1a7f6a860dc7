/*
 * Gives typed access to the views of layout_league_picker: a switch, a radio group and three radio
 * buttons, each held in a final field that the constructor sets once. The static inflate overloads
 * build a new view tree from R.layout.layout_league_picker, and the bind overloads wrap a tree
 * that already exists. Each overload that takes no DataBindingComponent passes DataBindingUtil's
 * default component. A concrete subclass finds the views and hands them to the protected
 * constructor.
 */
package com.dalnolin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dalnolin.R;

public abstract class LayoutLeaguePickerBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat favoriteSwitch;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioMlb;

  @NonNull
  public final RadioButton radioNba;

  @NonNull
  public final RadioButton radioNfl;

  /**
   * The subclass passes views it has already found and cast. _localFieldCount is the number of
   * observable fields the subclass tracks and goes to ViewDataBinding unchanged.
   */
  protected LayoutLeaguePickerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat favoriteSwitch, RadioGroup radioGroup,
      RadioButton radioMlb, RadioButton radioNba, RadioButton radioNfl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteSwitch = favoriteSwitch;
    this.radioGroup = radioGroup;
    this.radioMlb = radioMlb;
    this.radioNba = radioNba;
    this.radioNfl = radioNfl;
  }

  @NonNull
  public static LayoutLeaguePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLeaguePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<LayoutLeaguePickerBinding>inflate(inflater, R.layout.layout_league_picker, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLeaguePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLeaguePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the new root gets no layout parameters from a container and is left
    // unattached for the caller to place.
    return DataBindingUtil.<LayoutLeaguePickerBinding>inflate(inflater, R.layout.layout_league_picker, null, false, component);
  }

  public static LayoutLeaguePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutLeaguePickerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Delegates to the inherited bind with this layout's id, then casts the result back to this
    // abstract type.
    return (LayoutLeaguePickerBinding)bind(component, view, R.layout.layout_league_picker);
  }
}
