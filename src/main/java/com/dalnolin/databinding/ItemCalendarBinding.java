/*
 * Gives typed access to the seven id'd views of the item_calendar layout: the date text, a
 * ConstraintLayout background holding an icon and name for each team, and a Guideline. The inflate
 * methods create the layout and the binding at once, and bind wraps a tree inflated elsewhere. All
 * of them delegate to DataBindingUtil, using the default component unless one is passed.
 */
package com.dalnolin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnolin.R;

public abstract class ItemCalendarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView awayIcon;

  @NonNull
  public final TextView awayTeam;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final TextView dateTime;

  /**
   * A ConstraintLayout helper used for positioning constraints, exposed like any other bound view.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final TextView homeTeam;

  /**
   * Only assigns the given views to the final fields. localFieldCount tells the base class how
   * many fields it observes, and the subclass passes 0.
   */
  protected ItemCalendarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView awayIcon, TextView awayTeam,
      ConstraintLayout background,
      TextView dateTime, Guideline guideline, ImageView homeIcon,
      TextView homeTeam) {
    super(bindingComponent, root, localFieldCount);
    this.awayIcon = awayIcon;
    this.awayTeam = awayTeam;
    this.background = background;
    this.dateTime = dateTime;
    this.guideline = guideline;
    this.homeIcon = homeIcon;
    this.homeTeam = homeTeam;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added under root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemCalendarBinding>inflate(inflater, R.layout.item_calendar, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the result is detached and gets no container layout parameters.
   */
  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemCalendarBinding>inflate(inflater, R.layout.item_calendar, null, false, bindingComponent);
  }

  /**
   * Wraps an existing tree, resolving it against R.layout.item_calendar with the default
   * component.
   */
  public static ItemCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCalendarBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemCalendarBinding)bind(bindingComponent, view, R.layout.item_calendar);
  }
}
