/*
 * Holds typed references to the views of fragment_playoff_round, including a binding for the
 * included view_empty layout, and offers static factories that inflate the layout or bind an
 * existing tree to it. Each factory fills in the default DataBindingComponent when none is given
 * and passes the same layout resource on. The constructor registers the included binding as a
 * contained binding, and the concrete subclass forwards invalidation, lifecycle owner and pending
 * checks to it.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.dalnolin.R;

public abstract class FragmentPlayoffRoundBinding extends ViewDataBinding {
  /**
   * Holds a binding object for the included view_empty layout rather than a View.
   */
  @NonNull
  public final ViewEmptyBinding emptyViewLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentPlayoffRoundBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ViewEmptyBinding emptyViewLayout, LinearLayout linearLayout,
      ProgressBar progressView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyViewLayout = emptyViewLayout;
    // Registers the included binding with this one as its container; it must follow the assignment
    // because it reads the field that was just set.
    setContainedBinding(this.emptyViewLayout);
    this.linearLayout = linearLayout;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentPlayoffRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlayoffRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The tree is added to root only when root is non-null and attachToRoot is true.
    return (FragmentPlayoffRoundBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_playoff_round, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentPlayoffRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlayoffRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, so the caller must place the returned root view itself.
    return (FragmentPlayoffRoundBinding)DataBindingUtil.<FragmentPlayoffRoundBinding>inflate(inflater, com.dalnolin.R.layout.fragment_playoff_round, null, false, bindingComponent);
  }

  public static FragmentPlayoffRoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPlayoffRoundBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // view must be the root of a fragment_playoff_round tree, since that layout id picks the
    // binding class the cast expects.
    return (FragmentPlayoffRoundBinding)bind(bindingComponent, view, R.layout.fragment_playoff_round);
  }
}
