/*
 * Holds typed references to the views of the activity_stream layout: a toolbar frame with a score
 * view, tabs and a view pager, a progress bar, a blur view, a match container, a sliding panel and
 * an included comments layout. Only the static inflate and bind factories create it, through the
 * data binding library. The library's concrete subclass finds the views and passes them to the
 * protected constructor. The comments section is itself a binding and is registered as contained
 * in this one, so its pending work goes with this binding's.
 */
package com.dalnolin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.dalnolin.R;
import com.dalnolin.app.stream.widget.live.ToolbarMatchView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import eightbitlab.com.blurview.BlurView;

public abstract class ActivityStreamBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final LayoutCommentsBinding comments;

  @NonNull
  public final ProgressBar initProgressBar;

  @NonNull
  public final FrameLayout liveMatchContainer;

  @NonNull
  public final FrameLayout pagerFrame;

  @NonNull
  public final SlidingUpPanelLayout slidingUpPanelLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarFrame;

  @NonNull
  public final ToolbarMatchView toolbarScore;

  @NonNull
  public final ViewPager viewPager;

  protected ActivityStreamBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, BlurView blurView, LayoutCommentsBinding comments,
      ProgressBar initProgressBar, FrameLayout liveMatchContainer, FrameLayout pagerFrame,
      SlidingUpPanelLayout slidingUpPanelLayout, TabLayout tabLayout, Toolbar toolbar,
      FrameLayout toolbarFrame, ToolbarMatchView toolbarScore, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.comments = comments;
    // Links the comments binding to this one; it reads the field, so it must follow the assignment
    // above.
    setContainedBinding(this.comments);
    this.initProgressBar = initProgressBar;
    this.liveMatchContainer = liveMatchContainer;
    this.pagerFrame = pagerFrame;
    this.slidingUpPanelLayout = slidingUpPanelLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarFrame = toolbarFrame;
    this.toolbarScore = toolbarScore;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, the returned root is not added to root, which then only supplies
    // layout parameters.
    return (ActivityStreamBinding)DataBindingUtil.<ActivityStreamBinding>inflate(inflater, R.layout.activity_stream, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false mean the root stays detached and gets no parent layout parameters.
    return (ActivityStreamBinding)DataBindingUtil.<ActivityStreamBinding>inflate(inflater, R.layout.activity_stream, null, false, bindingComponent);
  }

  public static ActivityStreamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityStreamBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds an already inflated activity_stream view tree instead of inflating a new one.
    return (ActivityStreamBinding)bind(bindingComponent, view, R.layout.activity_stream);
  }
}
