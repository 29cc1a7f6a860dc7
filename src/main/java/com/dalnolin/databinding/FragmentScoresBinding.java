/*
 * Abstract binding type for the fragment_scores layout, exposing its RecyclerTabLayout and
 * ViewPager as final fields. The static inflate overloads load R.layout.fragment_scores through
 * DataBindingUtil. The bind overloads wrap a view that is already inflated. Overloads without a
 * component argument pass DataBindingUtil's default component, and a concrete subclass supplies
 * the views through the protected constructor.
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

import com.dalnolin.R;
import com.dalnolin.app.widget.RecyclerTabLayout;

public abstract class FragmentScoresBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots the concrete
   * binding watches.
   */
  protected FragmentScoresBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentScoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so behaviour matches the four-argument form called
    // with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentScoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout params and the tree is not added to it.
    return DataBindingUtil.<FragmentScoresBinding>inflate(inflater, R.layout.fragment_scores, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentScoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with a null parent and no attach, so the caller must add the returned root view
    // itself.
    return DataBindingUtil.<FragmentScoresBinding>inflate(inflater, R.layout.fragment_scores, null, false, component);
  }

  public static FragmentScoresBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentScoresBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Resolves the binding from the fixed id R.layout.fragment_scores, so view should be the root
    // of that layout.
    return (FragmentScoresBinding)bind(component, view, R.layout.fragment_scores);
  }
}
