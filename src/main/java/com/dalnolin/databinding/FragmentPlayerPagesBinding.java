/*
 * Holds typed references to the views of the fragment_player_pages layout and offers static
 * factories that inflate that layout or bind an existing view tree to it. Each factory overload
 * either takes a DataBindingComponent or fills in DataBindingUtil.getDefaultComponent(), then
 * passes the same layout resource to DataBindingUtil.inflate or ViewDataBinding.bind and casts the
 * result back to this type. The class is abstract, so the views reach the final fields only
 * through the protected constructor that a concrete subclass calls, and they never change after
 * construction.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalnolin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentPlayerPagesBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CircleImageView playerAvatar;

  @NonNull
  public final LinearLayout playerContainerCollapse;

  @NonNull
  public final TextView playerInfo;

  @NonNull
  public final TextView playerInfoCollapse;

  @NonNull
  public final LinearLayout playerInfoContainer;

  @NonNull
  public final FrameLayout playerLogoContainer;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerNameCollapse;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final View shadow;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView teamLogo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Receives every view already located in the inflated tree. The argument order must match the
   * subclass's call, because several arguments share a type (three LinearLayouts, four TextViews),
   * so a swapped argument still compiles but wires the wrong view to a field.
   */
  protected FragmentPlayerPagesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, CollapsingToolbarLayout collapseToolbar,
      LinearLayout content, CircleImageView playerAvatar, LinearLayout playerContainerCollapse,
      TextView playerInfo, TextView playerInfoCollapse, LinearLayout playerInfoContainer,
      FrameLayout playerLogoContainer, TextView playerName, TextView playerNameCollapse,
      ProgressBar progress, View shadow, TabLayout tabLayout, ImageView teamLogo, Toolbar toolbar,
      ViewPager viewPager) {
    // _localFieldCount tells the base class how many observable fields this binding tracks; Java
    // requires this call before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapseToolbar = collapseToolbar;
    this.content = content;
    this.playerAvatar = playerAvatar;
    this.playerContainerCollapse = playerContainerCollapse;
    this.playerInfo = playerInfo;
    this.playerInfoCollapse = playerInfoCollapse;
    this.playerInfoContainer = playerInfoContainer;
    this.playerLogoContainer = playerLogoContainer;
    this.playerName = playerName;
    this.playerNameCollapse = playerNameCollapse;
    this.progress = progress;
    this.shadow = shadow;
    this.tabLayout = tabLayout;
    this.teamLogo = teamLogo;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentPlayerPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlayerPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The inflated tree is added to root only when root is non-null and attachToRoot is true; with
    // attachToRoot false, root only supplies layout parameters.
    return (FragmentPlayerPagesBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_player_pages, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentPlayerPagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlayerPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return (FragmentPlayerPagesBinding)DataBindingUtil.<FragmentPlayerPagesBinding>inflate(inflater, com.dalnolin.R.layout.fragment_player_pages, null, false, bindingComponent);
  }

  public static FragmentPlayerPagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPlayerPagesBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // view must be the root of a fragment_player_pages tree, since the layout id passed here
    // decides which binding class is built and the cast assumes this type.
    return (FragmentPlayerPagesBinding)bind(bindingComponent, view, R.layout.fragment_player_pages);
  }
}
