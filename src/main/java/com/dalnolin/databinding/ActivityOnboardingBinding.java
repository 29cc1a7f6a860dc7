/*
 * Typed holder for the six views of the activity_onboarding layout, which the constructor sets
 * once each. None of them is an included binding, so nothing is registered as contained. The
 * static inflate and bind methods go through DataBindingUtil with the activity_onboarding layout
 * id and cast the result; the overloads without a component use the default one.
 */
package com.dalnolin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnolin.R;
import com.facebook.login.widget.LoginButton;
import com.viewpagerindicator.CirclePageIndicator;

public abstract class ActivityOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final LoginButton facebookButton;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final View next;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView skip;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Subclasses pass the views in this parameter order; _localFieldCount sizes the base class's
   * observer slots.
   */
  protected ActivityOnboardingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LoginButton facebookButton, CirclePageIndicator indicator, View next,
      View overlay, TextView skip, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.facebookButton = facebookButton;
    this.indicator = indicator;
    this.next = next;
    this.overlay = overlay;
    this.skip = skip;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return DataBindingUtil.<ActivityOnboardingBinding>inflate(inflater, R.layout.activity_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent and without attaching, so the caller places the root view itself.
    return DataBindingUtil.<ActivityOnboardingBinding>inflate(inflater, R.layout.activity_onboarding, null, false, component);
  }

  public static ActivityOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOnboardingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view must be the root of an activity_onboarding layout; the cast assumes the binding found
    // belongs to that layout.
    return (ActivityOnboardingBinding)bind(component, view, R.layout.activity_onboarding);
  }
}
