/*
 * Binds a MatchWrap into a score card with team names, center score, a four-row stats block, time,
 * broadcast network, comment count and an optional horizontal pager of highlight events. update()
 * is the entry point. It tints the card, fills the center section, then calls updateTeamsFields,
 * which picks initWinLoses or the subclass's initCurrentMatch, and finally shows or collapses the
 * highlights pager. The inner HighlightsAdapter recycles HighlightViewHolder instances through a
 * stack and a view-to-holder map, and gives each page view an id equal to its position so the
 * outer class can find pages with findViewById. The onScreen flag is set by notifyOnScreen and
 * notifyOutOfScreen and forwarded to the current page, while swipe offsets drive an arrow overlay
 * and can fire MATCH_CLICKED.
 */
package com.dalnolin.app.scores.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dalnolin.R;
import com.dalnolin.app.scores.ScoreClickAction;
import com.dalnolin.app.scores.ScoresListAdapter;
import com.dalnolin.app.widget.BaseViewHolder;
import com.dalnolin.app.widget.TextView;
import com.dalnolin.app.widget.base.OnScreenNotifiable;
import com.dalnolin.app.widget.base.Releasable;
import com.dalnolin.databinding.ItemScoresWithHeaderBinding;
import com.dalnolin.model.MatchWrap;
import com.dalnolin.model.base.Event;
import com.dalnolin.model.base.Match;
import com.dalnolin.model.base.Score;
import com.dalnolin.model.entities.MLBMatch;
import com.dalnolin.model.property.League;
import com.dalnolin.model.property.MatchType;
import com.dalnolin.util.DalnolinUtils;
import com.dalnolin.util.MeasureUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

public abstract class BaseItemScoreViewHolder<T extends Match> extends BaseViewHolder<MatchWrap<T>,
        ItemScoresWithHeaderBinding, ScoreClickAction> implements OnScreenNotifiable, Releasable {

    /**
     * Pager height computed once in the constructor from screen width; the pager gets this height
     * only while highlights are shown, otherwise 0.
     */
    private int height;
    private ScoresListAdapter.OnEventClickListener onEventClickListener;
    /**
     * Set only in compact mode; forces win/loss rows in updateTeamsFields and changes how update
     * picks the card background.
     */
    private boolean showAlwaysWinLoses = false;
    private HighlightsAdapter adapter = new HighlightsAdapter();
    /**
     * Server ids of the highlights currently loaded into the adapter; update compares incoming ids
     * against this set to avoid rebuilding the pager needlessly.
     */
    private Set<String> highlightsIds = new HashSet<>();
    private boolean onScreen = false;
    /**
     * When false, update collapses the pager even if the match has highlights; the change takes
     * effect on the next update call.
     */
    private boolean visibleHighlights = true;
    /**
     * Holds the slide-out animation of the arrow once started, so repeated swipe callbacks at
     * offset 0 do not start it again; cleared when a nonzero offset cancels it.
     */
    private ObjectAnimator animatorTransitionX = null;
    /**
     * Offset from the previous swipe callback, used to detect the moments the offset reaches or
     * leaves 0 and 1.
     */
    private float oldOffset = 0;

    BaseItemScoreViewHolder(ViewGroup viewGroup, boolean compact) {
        super(viewGroup, R.layout.item_scores_with_header);

        // Compact mode moves the header out of the item root into the match view, so it sits
        // inside the scores area.
        if (compact) {
            showAlwaysWinLoses = true;
            onEventClickListener = null;
            ((ViewGroup) itemView).removeView(getBinding().header);
            // Index 0 makes the header the first child of the match view.
            getBinding().scores.matchView.addView(getBinding().header, 0);
        }

        // Compact cards also hide the betting and thread buttons, drop the card's corner radius,
        // and pad time on the left and top and the broadcast title on the right and top.
        if (compact) {
            getBinding().scores.buttonsLayout.setVisibility(View.GONE);

            if (getBinding().cardView.getRadius() != 0)
                getBinding().cardView.setRadius(0);

            final int propPadding = MeasureUtils.px(10);
            getBinding().time.setPadding(propPadding, propPadding, 0, 0);
            getBinding().broadcastTitle.setPadding(0, propPadding, propPadding, 0);
        }

        getBinding().contentPager.setAdapter(adapter);

        final BaseItemScoreViewHolder holder = this;

        // The arrow overlay follows the swipe offset, with the offset compared against 0 and 1 as
        // its end points.
        getBinding().contentPager.setSwipeListener((offset, swipeHorizontal) -> {
            // At offset 0, if the arrow is not already at the item's right edge, it slides to x
            // equal to the item width over 200 ms, started only once.
            if (getBinding().arrowWrapper.getX() != holder.itemView.getWidth() && offset == 0) {
                if (animatorTransitionX == null) {
                    animatorTransitionX = ObjectAnimator.ofFloat(getBinding().arrowWrapper, "translationX", holder.itemView.getWidth());
                    animatorTransitionX.setDuration(200);
                    animatorTransitionX.start();
                }

            } else {
                // Any other offset cancels the slide and fades, scales and moves the arrow with
                // the offset; with width 1000 and offset 0.5, alpha and scale are 0.5 and x is
                // 1000 - 1000*0.25*0.5 = 875, and at offset 1 x is 750.
                if (animatorTransitionX != null) {
                    animatorTransitionX.cancel();
                    animatorTransitionX = null;
                }
                getBinding().arrowWrapper.setAlpha(offset);
                getBinding().arrowWrapper.setScaleX(offset);
                getBinding().arrowWrapper.setScaleY(offset);
                getBinding().arrowWrapper.setX((float) (holder.itemView.getWidth() - holder.itemView.getWidth() * 0.25 * offset));
            }

            // Reaching 1 points the arrow at rotation 0, leaving 1 or leaving 0 turns it to 180;
            // each animation is cancelled first so rotations do not queue up.
            if (offset == 1 && oldOffset != 1) {
                getBinding().arrow.animate().cancel();
                getBinding().arrow.animate().rotation(0);
            } else if (oldOffset == 1 && offset < 1) {
                getBinding().arrow.animate().cancel();
                getBinding().arrow.animate().rotation(180);
            }
            if (offset > 0 && oldOffset == 0) {
                getBinding().arrow.animate().cancel();
                getBinding().arrow.animate().rotation(180);
            }
            // A horizontal swipe that starts from a fully revealed arrow (previous offset 1)
            // counts as a click on the match.
            if (oldOffset == 1 && swipeHorizontal) {
                clickAction(ScoreClickAction.MATCH_CLICKED);
            }

            // Saved for the transition checks in the next callback.
            oldOffset = offset;
        });

        getBinding().indicator.setViewPager(getBinding().contentPager);


        // The root layout's left margin is counted on both sides; with screen width 1080 and
        // margin 30 the height is round(1020 * 0.76666665) = 782.
        final int margin = ((ViewGroup.MarginLayoutParams) getBinding().rootLayout.getLayoutParams()).leftMargin;
        height = Math.round((MeasureUtils.getScreenWidth() - margin * 2) * 0.76666665f);
        // The pager starts collapsed; update sets it to height only when there are highlights to
        // show.
        getBinding().contentPager.getLayoutParams().height = 0;

        getBinding().contentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // findViewById(position) works because instantiateItem sets each page view's id to
                // its position; a page not currently attached yields null, the map lookup gives
                // null and it is skipped.
                HighlightViewHolder selectedHolderController = adapter.viewHoldersMap.get(getBinding().contentPager.findViewById(position));

                // The selected video page starts only if the whole card is on screen, while the
                // neighbours at position - 1 and position + 1 are told they are off screen.
                if (selectedHolderController != null && selectedHolderController.isVideo() && BaseItemScoreViewHolder.this.isOnScreen()) {
                    selectedHolderController.notifyOnScreen();
                }

                HighlightViewHolder prevSelectedHolderController = adapter.viewHoldersMap.get(getBinding().contentPager.findViewById(position - 1));

                if (prevSelectedHolderController != null && prevSelectedHolderController.isVideo()) {
                    prevSelectedHolderController.notifyOutOfScreen();
                }

                HighlightViewHolder nextSelectedHolderController = adapter.viewHoldersMap.get(getBinding().contentPager.findViewById(position + 1));

                if (nextSelectedHolderController != null && nextSelectedHolderController.isVideo()) {
                    nextSelectedHolderController.notifyOutOfScreen();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // All three buttons route through clickAction with their own ScoreClickAction.
        getBinding().scores.bettingButton.setOnClickListener(view -> clickAction(ScoreClickAction.BETTING));
        getBinding().scores.threadButton.setOnClickListener(view -> clickAction(ScoreClickAction.GAME_THREAD));
        getBinding().scores.middleLayout.setOnClickListener(view -> clickAction(ScoreClickAction.MATCH_CLICKED));
    }

    public void setVisibleHighlights(boolean visibleHighlights) {
        this.visibleHighlights = visibleHighlights;
    }

    /**
     * Team names are shortened through DalnolinUtils; a missing team leaves its name view
     * unchanged.
     */
    protected void updateTeamsFields(MatchWrap<T> match) {

        if (match.match.getAwayTeam() != null) {
            getBinding().scores.awayTeamName.setText(DalnolinUtils.getShortTeamName(match.match.getAwayTeam().getName(), getContext()));
        }

        if (match.match.getHomeTeam() != null)
            getBinding().scores.homeTeamName.setText(DalnolinUtils.getShortTeamName(match.match.getHomeTeam().getName(), getContext()));

        // Future matches, compact cards and past MLB matches show season win/loss stats; every
        // other match shows the subclass's live data.
        if (DalnolinUtils.isFuture(match.match) || showAlwaysWinLoses || (match.match instanceof MLBMatch && DalnolinUtils.isPast(match.match))) {
            initWinLoses(match);
        } else {
            // Rows are made visible again because initWinLoses hides the third and fourth rows for
            // playoff matches and this holder may be reused.
            getBinding().scores.thirdLabel.setVisibility(View.VISIBLE);
            getBinding().scores.fourthLabel.setVisibility(View.VISIBLE);
            getBinding().scores.thirdAwayValue.setVisibility(View.VISIBLE);
            getBinding().scores.thirdHomeValue.setVisibility(View.VISIBLE);
            getBinding().scores.fourthAwayValue.setVisibility(View.VISIBLE);
            getBinding().scores.fourthHomeValue.setVisibility(View.VISIBLE);
            initCurrentMatch(match);
        }
    }

    protected abstract League getLeague();

    protected abstract void initCurrentMatch(MatchWrap<T> match);

    private Context getContext() {
        return itemView.getContext();
    }

    /**
     * Fills the four rows with wins, losses, last-10 and streak; for playoff matches the third and
     * fourth rows are hidden and the first two hold playoff records.
     */
    protected void initWinLoses(MatchWrap<T> match) {
        View[] viewS = new View[]{getBinding().scores.thirdLabel, getBinding().scores.fourthLabel, getBinding().scores.thirdAwayValue, getBinding().scores.thirdHomeValue, getBinding().scores.fourthAwayValue, getBinding().scores.fourthHomeValue};
        for (View view : viewS) {
            if (match.match.getType() == MatchType.PLAYOFF)
                view.setVisibility(View.GONE);
            else view.setVisibility(View.VISIBLE);
        }

        getBinding().scores.firstLabel.setText(R.string.short_label_wins);
        getBinding().scores.secondLabel.setText(R.string.short_label_looses);
        getBinding().scores.thirdLabel.setText(R.string.short_label_last_10);
        getBinding().scores.fourthLabel.setText(R.string.short_label_streak);

        if (match.match.getAwayTeam() != null) {
            if (match.match.getType() == MatchType.PLAYOFF) {
                getBinding().scores.firstAwayValue.setText(String.valueOf(match.match.getAwayTeam().getPlayoffRecord()));
                // In playoffs each side's second cell shows the opponent's playoff record, or
                // empty text when the opponent is missing.
                getBinding().scores.secondAwayValue.setText(match.match.getHomeTeam() != null
                        ? String.valueOf(match.match.getHomeTeam().getPlayoffRecord()) : "");
            } else {
                getBinding().scores.firstAwayValue.setText(String.valueOf(match.match.getAwayTeam().getWins()));
                getBinding().scores.secondAwayValue.setText(String.valueOf(match.match.getAwayTeam().getLoses()));
            }
            // Last-10 is formatted as wins-losses, for example 7 and 3 give "7-3".
            getBinding().scores.thirdAwayValue.setText(String.format("%d-%d",
                    match.match.getAwayTeam().getLast10wins(),
                    match.match.getAwayTeam().getLast10loses()));
            getBinding().scores.fourthAwayValue.setText(DalnolinUtils.makeStreak(match.match.getAwayTeam().getStreak()));
        }

        // A missing team leaves its cells with whatever text they held before.
        if (match.match.getHomeTeam() != null) {
            if (match.match.getType() == MatchType.PLAYOFF) {
                getBinding().scores.firstHomeValue.setText(String.valueOf(match.match.getHomeTeam().getPlayoffRecord()));
                getBinding().scores.secondHomeValue.setText(match.match.getAwayTeam() != null
                        ? String.valueOf(match.match.getAwayTeam().getPlayoffRecord()) : "");
            } else {
                getBinding().scores.firstHomeValue.setText(String.valueOf(match.match.getHomeTeam().getWins()));
                getBinding().scores.secondHomeValue.setText(String.valueOf(match.match.getHomeTeam().getLoses()));
            }
            getBinding().scores.thirdHomeValue.setText(String.format("%d-%d",
                    match.match.getHomeTeam().getLast10wins(),
                    match.match.getHomeTeam().getLast10loses()));
            getBinding().scores.fourthHomeValue.setText(DalnolinUtils.makeStreak(match.match.getHomeTeam().getStreak()));
        }
    }

    /**
     * Quarters 1 to 4 map to the four rows; any other value changes nothing. Colors are set before
     * the text.
     */
    protected void outputQuarters(Score score, int quarter) {
        switch (quarter) {
            case 1:
                checkColorQuarters(score, getBinding().scores.firstAwayValue, getBinding().scores.firstHomeValue);
                getBinding().scores.firstAwayValue.setText(String.valueOf(score.getAwayTeamValue()));
                getBinding().scores.firstHomeValue.setText(String.valueOf(score.getHomeTeamValue()));
                break;
            case 2:
                checkColorQuarters(score, getBinding().scores.secondAwayValue, getBinding().scores.secondHomeValue);
                getBinding().scores.secondAwayValue.setText(String.valueOf(score.getAwayTeamValue()));
                getBinding().scores.secondHomeValue.setText(String.valueOf(score.getHomeTeamValue()));
                break;
            case 3:
                checkColorQuarters(score, getBinding().scores.thirdAwayValue, getBinding().scores.thirdHomeValue);
                getBinding().scores.thirdAwayValue.setText(String.valueOf(score.getAwayTeamValue()));
                getBinding().scores.thirdHomeValue.setText(String.valueOf(score.getHomeTeamValue()));
                break;

            case 4:
                checkColorQuarters(score, getBinding().scores.fourthAwayValue, getBinding().scores.fourthHomeValue);
                getBinding().scores.fourthAwayValue.setText(String.valueOf(score.getAwayTeamValue()));
                getBinding().scores.fourthHomeValue.setText(String.valueOf(score.getHomeTeamValue()));
                break;
        }
    }

    private void checkColorQuarters(Score score, com.dalnolin.app.widget.TextView textViewAway, com.dalnolin.app.widget.TextView textViewHome) {
        checkColorScoreValue(score.getAwayTeamValue(), score.getHomeTeamValue(), textViewAway, textViewHome);
    }

    /**
     * The lower score is dimmed to alpha 0.6 and the higher one stays at 1; a tie keeps both at 1.
     * For example, away 3 and home 5 dim the away view.
     */
    private void checkColorScoreValue(int scoreAway, int scoreHome, com.dalnolin.app.widget.TextView textViewAway, com.dalnolin.app.widget.TextView textViewHome) {
        if (scoreAway < scoreHome) {
            textViewAway.setAlpha(0.6f);
            textViewHome.setAlpha(1f);
        } else if (scoreAway > scoreHome) {
            textViewAway.setAlpha(1f);
            textViewHome.setAlpha(0.6f);
        } else {
            textViewAway.setAlpha(1f);
            textViewHome.setAlpha(1f);
        }
    }

    @Override
    protected void onNewItem(ItemScoresWithHeaderBinding binding, MatchWrap<T> match) {
        super.onNewItem(binding, match);
    }

    private void showCommentsCount(ItemScoresWithHeaderBinding binding, MatchWrap<T> match) {
        // A zero count shows empty text instead of "0".
        binding.scores.commentsCount.setText(match.match.getCommentsCount() == 0 ? "" : String.valueOf(match.match.getCommentsCount()));
    }

    @Override
    protected void update(ItemScoresWithHeaderBinding binding, MatchWrap<T> match) {
        // A null item leaves the previous content in place.
        if (match == null) return;

        showCommentsCount(binding, match);

        Integer color = null;
        // Non-compact cards take the home team's getAwayTeamColor, or 0 when there is no home
        // team. Compact cards without a home team lose their background and keep color null.
        if (!showAlwaysWinLoses) {
            if (match.match.getHomeTeam() != null) {
                color = match.match.getHomeTeam().getAwayTeamColor();
            } else {
                color = 0;
            }
        } else if (match.match.getHomeTeam() != null) {
            color = match.match.getHomeTeam().getAwayTeamColor();
        } else
            getBinding().cardView.setBackground(null);

        // A color tints both the card and the arrow background with SRC_ATOP; with no color the
        // arrow's filter is set to color 0 in SRC mode.
        if (color != null) {
            getBinding().cardView.setCardBackgroundColor(color);
            getBinding().arrowWrapper.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        } else
            getBinding().arrowWrapper.getBackground().setColorFilter(0, PorterDuff.Mode.SRC);

        // The center section goes first, then team fields, which may overwrite the row values for
        // the chosen mode, then time and broadcast.
        updateCenterSection(match.match);

        updateTeamsFields(match);

        showTime(getBinding().time, match.match);

        if (TextUtils.isEmpty(match.match.getBroadcastNetwork())) {
            getBinding().broadcastTitle.setVisibility(View.GONE);
        } else {
            // The network is shown with an "@ " prefix; an empty or null network hides the view.
            getBinding().broadcastTitle.setText(String.format("@ %s", match.match.getBroadcastNetwork()));
            getBinding().broadcastTitle.setVisibility(View.VISIBLE);
        }

        // The pager shows only for a non-empty highlight list when visibleHighlights is true; the
        // arrow wrapper gets half the pager height.
        if (match.highlights != null && match.highlights.size() > 0 && visibleHighlights) {
            getBinding().indicator.setVisibility(View.VISIBLE);
            getBinding().arrowWrapper.getLayoutParams().height = height / 2;
            getBinding().contentPager.getLayoutParams().height = height;
            getBinding().contentPager.setEnabled(true);
            getBinding().contentPager.setVisibility(View.VISIBLE);
            getBinding().arrowWrapper.setVisibility(View.VISIBLE);

            // Only rebuild the pager when a highlight is not shown yet
            for (Event highlight : match.highlights) {
                // A rebuild happens as soon as one id is not loaded yet; a list whose ids are all
                // already loaded, including a shorter one, leaves the pager as it is.
                if (!highlightsIds.contains(highlight.getServerId())) {
                    updateHighlights(match.highlights);
                    break;
                }
            }
        } else {
            getBinding().arrowWrapper.setVisibility(View.GONE);
            // Clearing the ids means the next non-empty list always rebuilds the pager.
            highlightsIds.clear();
            getBinding().contentPager.setVisibility(View.GONE);
            getBinding().contentPager.setEnabled(false);
            getBinding().indicator.setVisibility(View.GONE);
            getBinding().arrowWrapper.getLayoutParams().height = 0;
            getBinding().contentPager.getLayoutParams().height = 0;
            // Emptying the adapter removes all pages, and the indicator is refreshed to match.
            adapter.setData(null);
            getBinding().indicator.notifyDataSetChanged();
        }
    }

    /**
     * Overridable so subclasses can format the time label differently.
     */
    protected void showTime(TextView timeTextView, T m) {
        timeTextView.setText(DalnolinUtils.getScoreMatchTime(m));
    }

    /**
     * Replaces the loaded id set with the new list's ids (duplicates collapse into one), reloads
     * the adapter, and jumps to the first page without animation.
     */
    private void updateHighlights(List<? extends Event> highlights) {
        highlightsIds.clear();

        for (Event highlight : highlights) {
            highlightsIds.add(highlight.getServerId());
        }

        adapter.setData(highlights);
        getBinding().contentPager.setCurrentItem(0, false);
        getBinding().indicator.notifyDataSetChanged();
    }

    @Override
    public void notifyOnScreen() {
        // The flag is set before forwarding so pages created later by instantiateItem also see the
        // card as on screen.
        onScreen = true;
        // The current page is found by id, which instantiateItem sets to the page position.
        View selectedView = getBinding().contentPager.findViewById(getBinding().contentPager.getCurrentItem());

        if (selectedView instanceof OnScreenNotifiable) {
            ((OnScreenNotifiable) selectedView).notifyOnScreen();
        }


        // The page's holder is notified as well, through the adapter's view-to-holder map.
        HighlightViewHolder selectedHolderController = adapter.viewHoldersMap.get(selectedView);

        if (selectedHolderController != null) {
            selectedHolderController.notifyOnScreen();
        }
    }

    protected abstract String getScoresTitle(T match);

    @Override
    public void notifyOutOfScreen() {
        // Cleared first, so pages instantiated afterwards are not started.
        onScreen = false;

        View selectedView = getBinding().contentPager.findViewById(getBinding().contentPager.getCurrentItem());

        if (selectedView instanceof OnScreenNotifiable) {
            ((OnScreenNotifiable) selectedView).notifyOutOfScreen();
        }

        HighlightViewHolder selectedHolderController = adapter.viewHoldersMap.get(selectedView);

        if (selectedHolderController != null) {
            selectedHolderController.notifyOutOfScreen();
        }
    }

    @Override
    public void release(boolean inflate) {
        // Only direct children of the pager that implement Releasable are released, and each gets
        // false whatever inflate was passed.
        for (int i = 0; i < getBinding().contentPager.getChildCount(); i++) {
            View view = getBinding().contentPager.getChildAt(i);

            if (view != null && view instanceof Releasable) {
                ((Releasable) view).release(false);
            }
        }
    }

    @Override
    public void initialize() {
        // Reverses release by re-initializing each attached Releasable page.
        for (int i = 0; i < getBinding().contentPager.getChildCount(); i++) {
            View view = getBinding().contentPager.getChildAt(i);

            if (view != null && view instanceof Releasable) {
                ((Releasable) view).initialize();
            }
        }
    }

    /**
     * Fills the title and both scores; a null score shows "- -" and counts as 0 for coloring.
     */
    protected void updateCenterSection(T match) {
        getBinding().scores.centerTitle.setText(getScoresTitle(match));
        int scoreAwayValue = 0;
        int scoreHomeValue = 0;

        if (match.getAwayTeamGameScore() == null)
            getBinding().scores.awayTeamScore.setText("- -");
        else {
            scoreAwayValue = match.getAwayTeamGameScore();
            getBinding().scores.awayTeamScore.setText(String.valueOf(scoreAwayValue));
        }

        if (match.getHomeTeamGameScore() == null)
            getBinding().scores.homeTeamScore.setText("- -");
        else {
            scoreHomeValue = match.getHomeTeamGameScore();
            getBinding().scores.homeTeamScore.setText(String.valueOf(scoreHomeValue));
        }
        // For past matches the winner's score and name stay at full alpha; for example, away null
        // and home 2 compare 0 against 2 and dim the away side.
        if (DalnolinUtils.isPast(match)) {
            checkColorScoreValue(scoreAwayValue, scoreHomeValue, getBinding().scores.awayTeamScore, getBinding().scores.homeTeamScore);
            checkColorScoreValue(scoreAwayValue, scoreHomeValue, getBinding().scores.awayTeamName, getBinding().scores.homeTeamName);
        }
    }

    public void setOnEventClickListener(ScoresListAdapter.OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }

    /**
     * Pages are keyed by their Event object, and views map back to holders through viewHoldersMap.
     * Because getItemPosition always returns POSITION_NONE, every data change destroys the
     * existing pages, which sends their holders to viewStack for reuse.
     */
    private class HighlightsAdapter extends PagerAdapter {
        /**
         * Holders detached by destroyItem, waiting to be reused by instantiateItem.
         */
        private final Stack<HighlightViewHolder> viewStack = new Stack<>();
        /**
         * Every holder ever created, keyed by its item view; entries are never removed, so a
         * recycled holder is still found when its view is attached again.
         */
        private final Map<View, HighlightViewHolder> viewHoldersMap = new HashMap<>();
        private List<? extends Event> highlights = new ArrayList<>();
        /**
         * Set by setPrimaryItem to the holder of the page the pager marks as primary.
         */
        private HighlightViewHolder currentHolder = null;

        public HighlightViewHolder getCurrentHolder() {
            return currentHolder;
        }

        /**
         * The list is copied, so later changes to the caller's list do not reach the adapter; null
         * becomes an empty list.
         */
        public void setData(List<? extends Event> highlights) {
            if (highlights != null) {
                this.highlights = new ArrayList<>(highlights);
            } else this.highlights = new ArrayList<>();

            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return highlights.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Looks up the holder for the view and compares its Event with the page key returned
            // by instantiateItem.
            return viewHoldersMap.get(view).getItem().equals(o);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Finds the attached child whose holder shows this Event, pauses it with true,
            // detaches it and pushes the holder for reuse; only the first match is handled.
            for (int i = 0; i < container.getChildCount(); i++) {
                HighlightViewHolder viewHolder = viewHoldersMap.get(container.getChildAt(i));
                if (viewHolder != null && object.equals(viewHolder.getItem())) {
                    viewHolder.pause(true);
                    container.removeView(viewHolder.itemView);
                    viewStack.push(viewHolder);
                    break;
                }
            }
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Records the holder showing the primary page's Event so getCurrentHolder can return
            // it.
            for (int i = 0; i < container.getChildCount(); i++) {
                HighlightViewHolder viewHolder = viewHoldersMap.get(container.getChildAt(i));
                if (viewHolder != null && object.equals(viewHolder.getItem())) {
                    currentHolder = viewHolder;
                    break;
                }
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Event item = highlights.get(position);
            HighlightViewHolder viewHolder;

            // A recycled holder is already in viewHoldersMap; only a new holder needs registering.
            if (!viewStack.isEmpty()) {
                viewHolder = viewStack.pop();
            } else {
                viewHolder = new HighlightViewHolder(container);
                viewHoldersMap.put(viewHolder.itemView, viewHolder);
            }

            viewHolder.setItem(item);
            // The view id equal to the position lets the outer class find this page with
            // findViewById.
            viewHolder.itemView.setId(position);
            viewHolder.setMatchButtonsClickListener(onEventClickListener);

            // A page created while it is current and the card is on screen is started right away,
            // since no page-selected event will follow for it.
            if (position == getBinding().contentPager.getCurrentItem() && isOnScreen()) {
                viewHolder.notifyOnScreen();
            }

            container.addView(viewHolder.itemView);
            // The Event itself is the page key passed back to isViewFromObject, destroyItem and
            // setPrimaryItem.
            return item;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone makes notifyDataSetChanged rebuild all pages, so new
            // highlight data always replaces the old pages.
            return POSITION_NONE;
        }
    }

    @Override
    public boolean isOnScreen() {
        return onScreen;
    }

    /**
     * Always true here; protected so subclasses can override it.
     */
    protected boolean ticketsButtonEnabled() {
        return true;

    }
}
