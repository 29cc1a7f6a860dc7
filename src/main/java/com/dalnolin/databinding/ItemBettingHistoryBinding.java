/*
 * Gives typed access to the twelve id'd views of the item_betting_history layout: the away and
 * home team names and scores inside their wrappers, a divider, and the amount, info, status and
 * prize text of the card. The inflate overloads create the tree and the binding together; bind
 * wraps an existing tree. Every path ends in DataBindingUtil, which uses the default component
 * when none is given. Views are supplied once by a concrete subclass and kept in final fields.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnolin.R;

public abstract class ItemBettingHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout awayTeamWrap;

  @NonNull
  public final TextView bettingAmount;

  @NonNull
  public final TextView bettingAwayTeam;

  @NonNull
  public final TextView bettingAwayTeamScore;

  @NonNull
  public final LinearLayout bettingCard;

  @NonNull
  public final TextView bettingHomeTeam;

  @NonNull
  public final TextView bettingHomeTeamScore;

  @NonNull
  public final TextView bettingInfo;

  @NonNull
  public final TextView bettingPrize;

  @NonNull
  public final TextView bettingStatus;

  /**
   * Typed as a plain View, so it exposes only the base View methods.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout homeTeamWrap;

  /**
   * Only stores the views it is given, in parameter order. localFieldCount tells the base class
   * how many fields it observes; the subclass passes 0.
   */
  protected ItemBettingHistoryBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, LinearLayout awayTeamWrap, TextView bettingAmount,
      TextView bettingAwayTeam, TextView bettingAwayTeamScore, LinearLayout bettingCard,
      TextView bettingHomeTeam, TextView bettingHomeTeamScore, TextView bettingInfo,
      TextView bettingPrize, TextView bettingStatus, View divider, LinearLayout homeTeamWrap) {
    super(bindingComponent, root, localFieldCount);
    this.awayTeamWrap = awayTeamWrap;
    this.bettingAmount = bettingAmount;
    this.bettingAwayTeam = bettingAwayTeam;
    this.bettingAwayTeamScore = bettingAwayTeamScore;
    this.bettingCard = bettingCard;
    this.bettingHomeTeam = bettingHomeTeam;
    this.bettingHomeTeamScore = bettingHomeTeamScore;
    this.bettingInfo = bettingInfo;
    this.bettingPrize = bettingPrize;
    this.bettingStatus = bettingStatus;
    this.divider = divider;
    this.homeTeamWrap = homeTeamWrap;
  }

  @NonNull
  public static ItemBettingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters. A null root means no parent
    // and no parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBettingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemBettingHistoryBinding>inflate(inflater, R.layout.item_betting_history, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates detached, with no parent. The caller is responsible for adding the returned root to a
   * container.
   */
  @NonNull
  public static ItemBettingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBettingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemBettingHistoryBinding>inflate(inflater, R.layout.item_betting_history, null, false, bindingComponent);
  }

  /**
   * Uses the default component and resolves the view against R.layout.item_betting_history before
   * the cast in the overload below.
   */
  public static ItemBettingHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemBettingHistoryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemBettingHistoryBinding)bind(bindingComponent, view, R.layout.item_betting_history);
  }
}
