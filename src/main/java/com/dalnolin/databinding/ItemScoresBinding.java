/*
 * Gives typed, final access to the 34 views of the R.layout.item_scores layout and creates or
 * attaches the binding through DataBindingUtil. A caller gets an instance either by inflating the
 * layout with one of the four inflate overloads or by wrapping an already inflated view with bind.
 * In both cases DataBindingUtil maps the layout id to a concrete subclass such as
 * ItemScoresBindingImpl, which resolves every view and hands it to the protected constructor. The
 * fields are assigned once there and are final, so they cannot later be pointed at other views.
 */
package com.dalnolin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class ItemScoresBinding extends android.databinding.ViewDataBinding {
  /**
   * Each field below holds a view that ItemScoresBindingImpl took from its bindings array; the
   * constructor parameters follow this alphabetical order, not the array index order, so a new
   * field needs its cast placed by name, not by slot.
   */
  @NonNull
  public final com.dalnolin.app.widget.TextView awayTeamName;

  @NonNull
  public final com.dalnolin.app.widget.TextView awayTeamScore;

  @NonNull
  public final com.dalnolin.app.widget.TextView ballsStrikes;

  @NonNull
  public final android.widget.LinearLayout basesView;

  @NonNull
  public final android.widget.FrameLayout bettingButton;

  @NonNull
  public final android.widget.LinearLayout bottomContainer;

  @NonNull
  public final android.view.View buttonsDivider;

  @NonNull
  public final android.widget.LinearLayout buttonsLayout;

  @NonNull
  public final com.dalnolin.app.widget.TextView centerTitle;

  @NonNull
  public final com.dalnolin.app.widget.TextView commentsCount;

  @NonNull
  public final com.dalnolin.app.widget.TextView firstAwayValue;

  /**
   * Declared as a plain View, so only View methods are available without a cast;
   * ItemScoresBindingImpl fills it from slot 25, while secondBase and thirdBase come from 23 and
   * 24.
   */
  @NonNull
  public final android.view.View firstBase;

  @NonNull
  public final com.dalnolin.app.widget.TextView firstHomeValue;

  @NonNull
  public final com.dalnolin.app.widget.TextView firstLabel;

  @NonNull
  public final android.widget.LinearLayout firstWrap;

  @NonNull
  public final com.dalnolin.app.widget.TextView fourthAwayValue;

  @NonNull
  public final com.dalnolin.app.widget.TextView fourthHomeValue;

  @NonNull
  public final com.dalnolin.app.widget.TextView fourthLabel;

  @NonNull
  public final com.dalnolin.app.widget.TextView homeTeamName;

  @NonNull
  public final com.dalnolin.app.widget.TextView homeTeamScore;

  /**
   * Root of the item_scores tree: ItemScoresBindingImpl takes it from bindings[0], the slot
   * mapBindings keeps for the root, which is why matchView has no entry in sViewsWithIds.
   */
  @NonNull
  public final android.widget.LinearLayout matchView;

  @NonNull
  public final android.widget.LinearLayout middleLayout;

  @NonNull
  public final com.dalnolin.app.widget.TextView outs;

  @NonNull
  public final android.widget.RelativeLayout scoresLayout;

  @NonNull
  public final com.dalnolin.app.widget.TextView secondAwayValue;

  @NonNull
  public final android.view.View secondBase;

  @NonNull
  public final com.dalnolin.app.widget.TextView secondHomeValue;

  @NonNull
  public final com.dalnolin.app.widget.TextView secondLabel;

  @NonNull
  public final android.widget.LinearLayout secondWrap;

  @NonNull
  public final com.dalnolin.app.widget.TextView thirdAwayValue;

  @NonNull
  public final android.view.View thirdBase;

  @NonNull
  public final com.dalnolin.app.widget.TextView thirdHomeValue;

  @NonNull
  public final com.dalnolin.app.widget.TextView thirdLabel;

  @NonNull
  public final android.widget.LinearLayout threadButton;

  protected ItemScoresBinding(android.databinding.DataBindingComponent _bindingComponent,
      android.view.View _root, int _localFieldCount,

      com.dalnolin.app.widget.TextView awayTeamName,

      com.dalnolin.app.widget.TextView awayTeamScore,

      com.dalnolin.app.widget.TextView ballsStrikes,

      android.widget.LinearLayout basesView,

      android.widget.FrameLayout bettingButton,

      android.widget.LinearLayout bottomContainer,

      android.view.View buttonsDivider,

      android.widget.LinearLayout buttonsLayout,

      com.dalnolin.app.widget.TextView centerTitle,

      com.dalnolin.app.widget.TextView commentsCount,

      com.dalnolin.app.widget.TextView firstAwayValue,

      android.view.View firstBase,

      com.dalnolin.app.widget.TextView firstHomeValue,

      com.dalnolin.app.widget.TextView firstLabel,

      android.widget.LinearLayout firstWrap,

      com.dalnolin.app.widget.TextView fourthAwayValue,

      com.dalnolin.app.widget.TextView fourthHomeValue,

      com.dalnolin.app.widget.TextView fourthLabel,

      com.dalnolin.app.widget.TextView homeTeamName,

      com.dalnolin.app.widget.TextView homeTeamScore,

      android.widget.LinearLayout matchView,

      android.widget.LinearLayout middleLayout,

      com.dalnolin.app.widget.TextView outs,

      android.widget.RelativeLayout scoresLayout,

      com.dalnolin.app.widget.TextView secondAwayValue,

      android.view.View secondBase,

      com.dalnolin.app.widget.TextView secondHomeValue,

      com.dalnolin.app.widget.TextView secondLabel,

      android.widget.LinearLayout secondWrap,

      com.dalnolin.app.widget.TextView thirdAwayValue,

      android.view.View thirdBase,

      com.dalnolin.app.widget.TextView thirdHomeValue,

      com.dalnolin.app.widget.TextView thirdLabel,

      android.widget.LinearLayout threadButton) {
    // Has to run first; the superclass sizes its table of field observers from _localFieldCount,
    // so the count must match what the subclass reports in onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.awayTeamName = awayTeamName;
    this.awayTeamScore = awayTeamScore;
    this.ballsStrikes = ballsStrikes;
    this.basesView = basesView;
    this.bettingButton = bettingButton;
    this.bottomContainer = bottomContainer;
    this.buttonsDivider = buttonsDivider;
    this.buttonsLayout = buttonsLayout;
    this.centerTitle = centerTitle;
    this.commentsCount = commentsCount;
    this.firstAwayValue = firstAwayValue;
    this.firstBase = firstBase;
    this.firstHomeValue = firstHomeValue;
    this.firstLabel = firstLabel;
    this.firstWrap = firstWrap;
    this.fourthAwayValue = fourthAwayValue;
    this.fourthHomeValue = fourthHomeValue;
    this.fourthLabel = fourthLabel;
    this.homeTeamName = homeTeamName;
    this.homeTeamScore = homeTeamScore;
    this.matchView = matchView;
    this.middleLayout = middleLayout;
    this.outs = outs;
    this.scoresLayout = scoresLayout;
    this.secondAwayValue = secondAwayValue;
    this.secondBase = secondBase;
    this.secondHomeValue = secondHomeValue;
    this.secondLabel = secondLabel;
    this.secondWrap = secondWrap;
    this.thirdAwayValue = thirdAwayValue;
    this.thirdBase = thirdBase;
    this.thirdHomeValue = thirdHomeValue;
    this.thirdLabel = thirdLabel;
    this.threadButton = threadButton;
  }

  /**
   * Uses the process-wide default DataBindingComponent, which is null unless
   * DataBindingUtil.setDefaultComponent has been called.
   */
  @NonNull
  public static ItemScoresBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * With a root and attachToRoot false, root only supplies LayoutParams for the inflated outer
   * view, so the caller adds the view itself later; with true it is added to root at once.
   */
  @NonNull
  public static ItemScoresBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<ItemScoresBinding>inflate(inflater, com.dalnolin.R.layout.item_scores, root, attachToRoot, bindingComponent);
  }
  /**
   * Same as the two-argument overload below, with the default component filled in.
   */
  @NonNull
  public static ItemScoresBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent and attachToRoot false, so layout_width, layout_height and margin
   * attributes on the outer view are not turned into LayoutParams until the view is added to a
   * parent.
   */
  @NonNull
  public static ItemScoresBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<ItemScoresBinding>inflate(inflater, com.dalnolin.R.layout.item_scores, null, false, bindingComponent);
  }
  /**
   * Wraps a view already inflated from R.layout.item_scores instead of inflating a new tree, using
   * the default component.
   */
  public static ItemScoresBinding bind(@NonNull android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ItemScoresBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The layout id is what selects the binding class inside DataBindingUtil; the cast holds
    // because item_scores maps to a subclass of ItemScoresBinding.
    return (ItemScoresBinding)bind(bindingComponent, view, com.dalnolin.R.layout.item_scores);
  }
}
