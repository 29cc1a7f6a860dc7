/*
 * Holds typed references to the views of the fragment_profile layout and offers static factories
 * that inflate that layout or bind an existing tree to it. The fields mix platform views, support
 * widgets such as SwipeRefreshLayout, NestedScrollView and a ConstraintLayout Group, the app's own
 * ChartView and TextView, and a CircleImageView. Each is set once by the protected constructor
 * that a concrete subclass calls. Every inflate and bind overload ends in DataBindingUtil.inflate
 * or ViewDataBinding.bind with R.layout.fragment_profile, fills in the default
 * DataBindingComponent when the caller passes none, and casts the result to this type.
 */
package com.dalnolin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalnolin.R;
import com.dalnolin.app.widget.ChartView;
import com.dalnolin.app.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView achievements;

  /**
   * TextView here is com.dalnolin.app.widget.TextView from the import, not
   * android.widget.TextView.
   */
  @NonNull
  public final TextView achievementsHeader;

  /**
   * A plain android.widget.ImageView, unlike avatar, which uses the circular image view class.
   */
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RecyclerView authority;

  @NonNull
  public final TextView authorityHeader;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final FrameLayout buttonConvert;

  @NonNull
  public final FrameLayout buttonHistory;

  @NonNull
  public final FrameLayout buttonRate;

  @NonNull
  public final LinearLayout buttons;

  /**
   * ChartView is the app's own widget class from com.dalnolin.app.widget.
   */
  @NonNull
  public final ChartView chart;

  @NonNull
  public final TextView chartHeader;

  @NonNull
  public final TextView choosePhoto;

  @NonNull
  public final TextView clutchCointsTitle;

  @NonNull
  public final TextView clutchCointsValue;

  @NonNull
  public final TextView dalnoLinTitle;

  @NonNull
  public final TextView dalnoLinValue;

  /**
   * Typed only as View, so only base View methods such as visibility or background are available
   * without a cast.
   */
  @NonNull
  public final View clutchcointsBackground;

  @NonNull
  public final View dalnolinBackground;

  @NonNull
  public final AppCompatSpinner dalnolinSpinner;

  /**
   * A ConstraintLayout Group has no children of its own; setting its visibility applies to the
   * views it references.
   */
  @NonNull
  public final Group coinsGroup;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final TextView howToEarn;

  @NonNull
  public final ImageView howToEarnIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View spacer;

  @NonNull
  public final View spacer2;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView username;

  /**
   * Fully qualified because the bare name TextView means the app's widget in this class; among the
   * text fields, only this one is the platform class.
   */
  @NonNull
  public final android.widget.TextView viewStore;

  /**
   * Many arguments share a type (eleven app TextViews, eight plain Views), so a reordered argument
   * still compiles but points a field at the wrong view.
   */
  protected FragmentProfileBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView achievements, TextView achievementsHeader, ImageView arrow,
      RecyclerView authority, TextView authorityHeader, CircleImageView avatar,
      FrameLayout buttonConvert, FrameLayout buttonHistory, FrameLayout buttonRate,
      LinearLayout buttons, ChartView chart, TextView chartHeader, TextView choosePhoto,
      TextView clutchCointsTitle, TextView clutchCointsValue, TextView dalnoLinTitle,
      TextView dalnoLinValue, View clutchcointsBackground, View dalnolinBackground,
      AppCompatSpinner dalnolinSpinner, Group coinsGroup, View divider, View divider2,
      View divider3, View divider4, TextView howToEarn, ImageView howToEarnIcon, TextView name,
      NestedScrollView scrollView, View spacer, View spacer2, SwipeRefreshLayout swipeLayout,
      TextView username, android.widget.TextView viewStore) {
    // The superclass receives the root and the local field count before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.achievements = achievements;
    this.achievementsHeader = achievementsHeader;
    this.arrow = arrow;
    this.authority = authority;
    this.authorityHeader = authorityHeader;
    this.avatar = avatar;
    this.buttonConvert = buttonConvert;
    this.buttonHistory = buttonHistory;
    this.buttonRate = buttonRate;
    this.buttons = buttons;
    this.chart = chart;
    this.chartHeader = chartHeader;
    this.choosePhoto = choosePhoto;
    this.clutchCointsTitle = clutchCointsTitle;
    this.clutchCointsValue = clutchCointsValue;
    this.dalnoLinTitle = dalnoLinTitle;
    this.dalnoLinValue = dalnoLinValue;
    this.clutchcointsBackground = clutchcointsBackground;
    this.dalnolinBackground = dalnolinBackground;
    this.dalnolinSpinner = dalnolinSpinner;
    this.coinsGroup = coinsGroup;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.howToEarn = howToEarn;
    this.howToEarnIcon = howToEarnIcon;
    this.name = name;
    this.scrollView = scrollView;
    this.spacer = spacer;
    this.spacer2 = spacer2;
    this.swipeLayout = swipeLayout;
    this.username = username;
    this.viewStore = viewStore;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root and attachToRoot follow LayoutInflater: the tree is attached only when root is non-null
    // and attachToRoot is true.
    return (FragmentProfileBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_profile, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the root element's layout parameters are not resolved against a
    // container, and the caller must attach the view.
    return (FragmentProfileBinding)DataBindingUtil.<FragmentProfileBinding>inflate(inflater, com.dalnolin.R.layout.fragment_profile, null, false, bindingComponent);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentProfileBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // view must be the root of an already inflated fragment_profile tree, since that layout id
    // selects the binding class the cast expects.
    return (FragmentProfileBinding)bind(bindingComponent, view, R.layout.fragment_profile);
  }
}
