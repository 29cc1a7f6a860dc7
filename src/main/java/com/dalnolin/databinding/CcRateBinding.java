/*
 * Gives typed access to the value text and the ChartView of the cc_rate layout, and creates
 * bindings for it. Each inflate overload ends in DataBindingUtil.inflate with R.layout.cc_rate,
 * and each bind overload ends in the base class bind with the same id; overloads without a
 * component use DataBindingUtil's default component. The concrete subclass passes the two views,
 * found by id, through the protected constructor.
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
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.widget.ChartView;

public abstract class CcRateBinding extends ViewDataBinding {
  @NonNull
  public final TextView ccValue;

  /**
   * The subclass casts the mapped view to ChartView, so the view with this id in cc_rate has to be
   * of that class.
   */
  @NonNull
  public final ChartView rateChart;

  protected CcRateBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView ccValue, ChartView rateChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ccValue = ccValue;
    this.rateChart = rateChart;
  }

  @NonNull
  public static CcRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CcRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // attachToRoot true adds the new tree to root; false only lets root supply layout params.
    return DataBindingUtil.<CcRateBinding>inflate(inflater, R.layout.cc_rate, root, attachToRoot, component);
  }

  @NonNull
  public static CcRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CcRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the caller adds the returned root view itself.
    return DataBindingUtil.<CcRateBinding>inflate(inflater, R.layout.cc_rate, null, false, component);
  }

  public static CcRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CcRateBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (CcRateBinding)bind(component, view, R.layout.cc_rate);
  }
}
