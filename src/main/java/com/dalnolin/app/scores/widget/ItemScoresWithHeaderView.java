/*
 * Shows one match as a card with a header (time and broadcast network), a scores row and a paged
 * strip of highlights ordered newest first. update() fills the header and hands the highlights to
 * updateHighlights only when their server ids differ from those already shown; updateHighlights
 * sizes the pager and feeds the inner HighlightsAdapter. The adapter builds one HighlightView per
 * highlight and gives it its position as view id, so the page listener and the on-screen callbacks
 * can find pages by position. onInterceptTouchEvent watches taps on the card, never claims the
 * gesture, and sends each tap to a mute, stream or plain click action of the adapter's current
 * page.
 */
package com.dalnolin.app.scores.widget;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.stream.StreamActivity_;
import com.dalnolin.app.widget.base.Destroyable;
import com.dalnolin.app.widget.base.ListItemOnScreenListener;
import com.dalnolin.app.widget.base.UpdatableView;
import com.dalnolin.model.dao.Event;
import com.dalnolin.model.dao.Match;
import com.dalnolin.util.DalnolinUtils;
import com.dalnolin.util.MeasureUtils;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_scores_with_header)
public class ItemScoresWithHeaderView extends UpdatableView<Match> implements Destroyable {

    @ViewById(R.id.contentPager)
    ViewPager contentPager;
    @ViewById(R.id.indicator)
    CirclePageIndicator indicator;

    /**
     * One adapter for the view's whole life; init attaches it to the pager, and tap handling reads
     * its current page.
     */
    private HighlightsAdapter adapter = new HighlightsAdapter();

    @ViewById(R.id.cardView)
    CardView mainLayout;
    @ViewById(R.id.rootLayout)
    View rootLayout;

    @ViewById(R.id.broadcast_title)
    protected TextView broadcastTitle;
    @ViewById(R.id.time)
    TextView timeText;
    @ViewById(R.id.itemScores)
    ItemScoresView scoresView;
    /**
     * X of the last ACTION_DOWN, compared with ACTION_UP to tell a tap from a swipe.
     */
    private float x;
    /**
     * Server ids of the highlights now in the pager; update compares against them to avoid
     * rebuilding identical pages.
     */
    private Set<String> highlightsIds = new HashSet<>();

    /**
     * Pager height used whenever highlights exist, computed once in init.
     */
    private int height;
    /**
     * Tap zones in pixels: the mute zone is x > muteFromX and y < muteToY, the stream zone is x >
     * seeStreamFromX and y < seeStreamToY.
     */
    private int muteFromX;
    private int muteToY;
    private int seeStreamFromX;
    private int seeStreamToY;
    /**
     * Largest horizontal travel in pixels between down and up that still counts as a tap.
     */
    static final int MAX_DISTANCE = 20;

    public ItemScoresWithHeaderView(Context context) {
        super(context);
    }

    public ItemScoresWithHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @AfterViews
    void init() {
        // The mute zone's side is the mute size plus four mute margins; for example, a size of 24
        // and a margin of 8 give 56, so on a 1080 px screen with an item margin of 16 the zone
        // starts at x = 1080 - 56 - 16 = 1008.
        int size = Math.round(getContext().getResources().getDimension(R.dimen.muteSize)) + Math.round(getContext().getResources().getDimension(R.dimen.muteMargin)) * 4;
        muteFromX = MeasureUtils.getScreenWidth(getContext()) - size - Math.round(getResources().getDimension(R.dimen.score_item_margin));
        muteToY = Math.round(getContext().getResources().getDimension(R.dimen.scoreItemHeaderMargin)) + size + Math.round(getContext().getResources().getDimension(R.dimen.scoreHeaderTextSize)) + Math.round(getResources().getDimension(R.dimen.score_item_margin));

        // The stream zone is the right half of the screen, above 100 dp converted to pixels.
        seeStreamFromX = MeasureUtils.getScreenWidth(getContext()) / 2;
        seeStreamToY = MeasureUtils.px(100, getContext());

        // The adapter must be set before the indicator is bound, because the indicator reads its
        // pages from the pager.
        contentPager.setAdapter(adapter);
        indicator.setViewPager(contentPager);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        int margin = ((ViewGroup.MarginLayoutParams) rootLayout.getLayoutParams()).leftMargin;
        // Pager height is the card's inner width times a fixed factor; for example, 1080 px with
        // 20 px margins gives round(1040 * 0.76666665) = 797.
        height = Math.round((MeasureUtils.getScreenWidth(getContext()) - margin * 2) * 0.76666665f);
        // The pager stays collapsed until updateHighlights gives it highlights.
        contentPager.getLayoutParams().height = 0;
        contentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page's view id equals its position, so findViewById(position) finds the
                // selected page; a video page starts only while this whole card is on screen.
                HighlightView currentView = (HighlightView) contentPager.findViewById(position);
                if (currentView != null && currentView.isVideo() && onScreen) {
                    currentView.notifyOnScreen();
                }
                // The pages on either side are told they are off screen, so at most the selected
                // page plays.
                HighlightView beforeView = (HighlightView) contentPager.findViewById(position - 1);
                if (beforeView != null && beforeView.isVideo()) {
                    beforeView.notifyOutOfScreen();
                }
                HighlightView afterView = (HighlightView) contentPager.findViewById(position + 1);
                if (afterView != null && afterView.isVideo()) {
                    afterView.notifyOutOfScreen();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mainLayout.setRadius(0f);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The default interception runs first, but its answer is ignored.
        super.onInterceptTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                // A tap is a horizontal move under 20 px; for example, a down at 100 and an up at
                // 115 counts as a tap, while an up at 125 is a swipe and is ignored.
                if (Math.abs(event.getX() - x) < MAX_DISTANCE) {
                    HighlightView currentView = adapter.getCurrentView();
                    if (currentView != null) {
                        if (currentView.isVideo()) {
                            // On a video with a visible mute control, a tap in the top-right mute
                            // zone toggles mute; otherwise a tap in the stream zone opens the
                            // stream, and any other tap goes to the video.
                            if (currentView.isMuteVisible()) {
                                if (event.getX() > muteFromX && event.getY() < muteToY) {
                                    currentView.clickMute();
                                } else {
                                    currentView.clickOverVideo();
                                }
                            } else {
                                if (event.getX() > seeStreamFromX && event.getY() < seeStreamToY) {
                                    openStream(currentView);
                                } else {
                                    currentView.clickOverVideo();
                                }
                            }
                        } else {
                            // On an image page the stream zone only opens the stream while the
                            // overlays are visible; otherwise the tap goes to the image.
                            if (event.getX() > seeStreamFromX && event.getY() < seeStreamToY && currentView.isOverLayersVisible()) {
                                openStream(currentView);
                            } else {
                                currentView.clickOverImage();
                            }
                        }
                    }
                }
                break;
        }
        // Returning false leaves the event with the children, so the pager still swipes and the
        // pages still get their own touches.
        return false;
    }

    private void openStream(HighlightView currentView) {
        // Without an event or its match there are no ids to open a stream with, so the tap does
        // nothing.
        if (currentView.getItem() != null && currentView.getItem().getMatch() != null) {
            Event highlight = currentView.getItem();
            StreamActivity_.intent(getContext()).matchId(highlight.getMatch().getId())
                    .matchServerId(highlight.getMatch().getSportRadarId()).streamElementId(highlight.getServerId()).start();

        }
    }

    @Override
    protected void update() {
        Match item = getItem();
        if (item != null) {
            scoresView.setItem(getItem());
            // The color is cleared first, so a match without a home team keeps no color from an
            // earlier update.
            mainLayout.setCardBackgroundColor(0);
            timeText.setText(DalnolinUtils.getTime(item));
            if (TextUtils.isEmpty(item.getBroadcastNetwork())) {
                broadcastTitle.setVisibility(GONE);
            } else {
                broadcastTitle.setText(String.format("@ %s", item.getBroadcastNetwork()));
                broadcastTitle.setVisibility(VISIBLE);
            }
            if (item.getHomeTeam() != null) {
                mainLayout.setCardBackgroundColor(item.getHomeTeam().getAwayTeamColor());
            }
            // Pages are rebuilt when the number of highlights changed or some highlight id is not
            // already in highlightsIds.
            boolean different = item.getHighlights().size() != highlightsIds.size();
            for (Event e : item.getHighlights()) {
                if (!highlightsIds.contains(e.getServerId())) {
                    different = true;
                    break;
                }
            }
            if (different) {
                updateHighlights(sortHighlights(item));
            }
        }
    }

    /**
     * Selection sort in descending order of date millis, so the newest highlight comes first. On
     * equal times, the earlier entry in the list wins, because the comparison is strict. Each pass
     * scans what is left, so n highlights cost about n² comparisons.
     */
    private List<Event> sortHighlights(Match item) {
        List<Event> highlights = new ArrayList<>(item.getHighlights());
        List<Event> sortedList = new ArrayList<Event>();
        while (highlights.size() > 0) {
            Event maxDate = highlights.get(0);
            for (Event from : highlights) {
                if (from.getDateTime().getMillis() > maxDate.getDateTime().getMillis()) {
                    maxDate = from;
                }
            }
            sortedList.add(maxDate);
            highlights.remove(maxDate);
        }
        item.resetHighlights();
        return sortedList;
    }

    private void updateHighlights(List<Event> events) {
        // Null or empty input collapses and disables the pager and clears the adapter and
        // highlightsIds.
        if (events == null || events.size() == 0) {
            highlightsIds.clear();
            contentPager.setVisibility(GONE);
            contentPager.setEnabled(false);
            indicator.setVisibility(View.GONE);
            contentPager.getLayoutParams().height = 0;
            adapter.setData(null);
        } else {
            // The id set is rebuilt from the new list, so the next update compares against what
            // the pager is showing.
            highlightsIds.clear();
            for (Event e : events) {
                highlightsIds.add(e.getServerId());
            }
            indicator.setVisibility(View.VISIBLE);
            // The height is set before the pager is shown, so it appears at its full size.
            contentPager.getLayoutParams().height = height;
            contentPager.setEnabled(true);
            contentPager.setVisibility(VISIBLE);
            adapter.setData(events);
        }
    }

    @Override
    public void notifyOnScreen() {
        super.notifyOnScreen();
        // The current page is found by its position id; only a page that implements
        // ListItemOnScreenListener is told.
        View view = contentPager.findViewById(contentPager.getCurrentItem());
        if(view instanceof ListItemOnScreenListener) {
            ((ListItemOnScreenListener) view).notifyOnScreen();
        }
    }

    @Override
    public void notifyOutOfScreen() {
        super.notifyOutOfScreen();
        View view = contentPager.findViewById(contentPager.getCurrentItem());
        if(view instanceof ListItemOnScreenListener) {
            ((ListItemOnScreenListener) view).notifyOutOfScreen();
        }
    }

    @Override
    public void destroy() {
        // Only pages the pager holds as children at this moment are destroyed.
        for (int i = 0; i < contentPager.getChildCount(); i++) {
            View view = contentPager.getChildAt(i);
            if (view != null && view instanceof Destroyable) {
                ((Destroyable) view).destroy();
            }
        }
    }

    /**
     * Pager adapter whose page keys are the Event objects themselves, not views; a view and a key
     * are matched by comparing the view's item with equals.
     */
    private class HighlightsAdapter extends PagerAdapter {
        private List<Event> highlights = new ArrayList<>();

        private HighlightView currentView = null;

        public HighlightView getCurrentView() {
            return currentView;
        }

        public void setData(List<Event> data) {
            highlights.size();
            if (data != null) {
                // The passed list is kept by reference, not copied.
                highlights = data;
            } else {
                highlights = new ArrayList<>();
            }
            notifyDataSetChanged();
            indicator.notifyDataSetChanged();
            // After any new data the pager returns to the first page, the newest highlight, with
            // no animation.
            contentPager.setCurrentItem(0, false);

        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged destroy and rebuild all live pages,
            // so a new list never reuses stale views.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return highlights.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A view belongs to a key when its item equals the Event returned by instantiateItem.
            return ((UpdatableView) view).getItem().equals(object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The child whose item equals the key is destroyed before it is removed; the loop
            // stops at the first match.
            for (int i = 0; i < container.getChildCount(); i++) {
                View view = container.getChildAt(i);
                if (view != null && view instanceof HighlightView && object.equals(((HighlightView) view).getItem())) {
                    ((HighlightView) view).destroy();
                    container.removeView(view);
                    break;
                }
            }
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {

            // The page whose item equals the primary key becomes currentView, the target of tap
            // handling.
            for (int i = 0; i < container.getChildCount(); i++) {
                View view = container.getChildAt(i);
                if (view != null && view instanceof HighlightView && object.equals(((HighlightView) view).getItem())) {
                    currentView = (HighlightView) view;
                    break;
                }
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Event item = highlights.get(position);
            UpdatableView<Event> view = HighlightView_.build(container.getContext());
            view.setItem(item);
            // The position becomes the view id that the page listener and the on-screen callbacks
            // search by.
            view.setId(position);
            // A page made while it is already the current page of an on-screen card must be told
            // it is visible, because no later page selection will do so.
            if (position == contentPager.getCurrentItem() && onScreen) {
                view.notifyOnScreen();
            }
            container.addView(view);
            // The Event, not the view, is the key the pager keeps for this page.
            return item;
        }
    }

}
