/*
 * Abstract binding type for fragment_standings_page that exposes one RecyclerView, listView. The
 * protected constructor stores that view. The static inflate overloads load
 * R.layout.fragment_standings_page through DataBindingUtil, and the bind overloads wrap an already
 * inflated view. Overloads without a component argument pass DataBindingUtil's default component.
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

import com.dalnolin.R;

public abstract class FragmentStandingsPageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listView;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots the concrete
   * binding watches.
   */
  protected FragmentStandingsPageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  @NonNull
  public static FragmentStandingsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStandingsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout params and the tree is not added to it.
    return DataBindingUtil.<FragmentStandingsPageBinding>inflate(inflater, R.layout.fragment_standings_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStandingsPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStandingsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with a null parent and no attach, so the caller must add the returned root view
    // itself.
    return DataBindingUtil.<FragmentStandingsPageBinding>inflate(inflater, R.layout.fragment_standings_page, null, false, component);
  }

  public static FragmentStandingsPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentStandingsPageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Resolves the binding from the fixed id R.layout.fragment_standings_page, so view should be
    // that layout's root.
    return (FragmentStandingsPageBinding)bind(component, view, R.layout.fragment_standings_page);
  }
}
