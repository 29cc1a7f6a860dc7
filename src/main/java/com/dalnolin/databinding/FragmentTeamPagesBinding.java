/*
 * Declares the typed handle for the team pages layout and exposes thirteen views as final public
 * fields. They are an app bar with a collapsing toolbar, cover and avatar images, two pairs of
 * name and info text, a toolbar, a tab layout with a view pager, and two plain views. The inflate
 * overloads build the layout through DataBindingUtil with fragment_team_pages, while the bind
 * overloads attach a binding to a view already inflated from it. Overloads without a component
 * argument delegate with DataBindingUtil's default component, so each pair ends in the same call.
 */
package com.dalnolin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnolin.R;

public abstract class FragmentTeamPagesBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  /**
   * Typed only as View, so callers must cast it to use anything beyond the base view API.
   */
  @NonNull
  public final View content;

  @NonNull
  public final View shadow;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView teamAvatar;

  @NonNull
  public final ImageView teamCover;

  @NonNull
  public final TextView teamInfo;

  @NonNull
  public final TextView teamInfoCollapse;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final TextView teamNameCollapse;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Fields are assigned in parameter order, and a subclass must pass each view in that order.
   * Several parameters share a type, so a swap would still compile.
   */
  protected FragmentTeamPagesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, CollapsingToolbarLayout collapseToolbar,
      View content, View shadow, TabLayout tabLayout, ImageView teamAvatar, ImageView teamCover,
      TextView teamInfo, TextView teamInfoCollapse, TextView teamName, TextView teamNameCollapse,
      Toolbar toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapseToolbar = collapseToolbar;
    this.content = content;
    this.shadow = shadow;
    this.tabLayout = tabLayout;
    this.teamAvatar = teamAvatar;
    this.teamCover = teamCover;
    this.teamInfo = teamInfo;
    this.teamInfoCollapse = teamInfoCollapse;
    this.teamName = teamName;
    this.teamNameCollapse = teamNameCollapse;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentTeamPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTeamPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The layout id fixes which layout is inflated, and the type argument types the returned
    // binding.
    return DataBindingUtil.<FragmentTeamPagesBinding>inflate(inflater, R.layout.fragment_team_pages, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTeamPagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTeamPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the root is inflated detached and gets no layout parameters from a
    // container.
    return DataBindingUtil.<FragmentTeamPagesBinding>inflate(inflater, R.layout.fragment_team_pages, null, false, component);
  }

  public static FragmentTeamPagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTeamPagesBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Uses the layout id to pick the binding for an existing view; the view must come from
    // fragment_team_pages for the cast to hold.
    return (FragmentTeamPagesBinding)bind(component, view, R.layout.fragment_team_pages);
  }
}
