/*
 * Abstract binding type for fragment_team_info, exposing coach and venue wrappers with their
 * TextViews, a schedule RecyclerView with its ProgressBar, a seeAll view and a SwipeRefreshLayout.
 * The protected constructor stores the eight views that a concrete subclass passes in. The static
 * inflate overloads load R.layout.fragment_team_info through DataBindingUtil, and the bind
 * overloads wrap an already inflated view. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.dalnolin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalnolin.R;

public abstract class FragmentTeamInfoBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final View coachWrap;

  @NonNull
  public final TextView headCoachName;

  @NonNull
  public final RecyclerView scheduleList;

  @NonNull
  public final ProgressBar scheduleProgress;

  /**
   * Typed as a plain View, so callers attach listeners or change visibility without knowing its
   * widget class.
   */
  @NonNull
  public final View seeAll;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView venueName;

  @NonNull
  public final View venueWrap;

  /**
   * The parameter order must match the subclass's call, since several parameters share the types
   * View and TextView and a swap would still compile.
   */
  protected FragmentTeamInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View coachWrap, TextView headCoachName, RecyclerView scheduleList,
      ProgressBar scheduleProgress, View seeAll, SwipeRefreshLayout swipeLayout, TextView venueName,
      View venueWrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coachWrap = coachWrap;
    this.headCoachName = headCoachName;
    this.scheduleList = scheduleList;
    this.scheduleProgress = scheduleProgress;
    this.seeAll = seeAll;
    this.swipeLayout = swipeLayout;
    this.venueName = venueName;
    this.venueWrap = venueWrap;
  }

  @NonNull
  public static FragmentTeamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTeamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout params and the tree is not added to it.
    return DataBindingUtil.<FragmentTeamInfoBinding>inflate(inflater, R.layout.fragment_team_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTeamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTeamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with a null parent and no attach, so the caller must add the returned root view
    // itself.
    return DataBindingUtil.<FragmentTeamInfoBinding>inflate(inflater, R.layout.fragment_team_info, null, false, component);
  }

  public static FragmentTeamInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTeamInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Resolves the binding from the fixed id R.layout.fragment_team_info, so view should be the
    // root of that layout.
    return (FragmentTeamInfoBinding)bind(component, view, R.layout.fragment_team_info);
  }
}
