/*
 * Shows the events of one match as a live list. init wires tap, long-press and scroll handling
 * onto the list, starts stream updates for matchServerId, and only then starts loader 0, so the
 * semaphore those updates return is set when onCreateLoader passes it into the GreenDAO query.
 * Each load result reaches onLoadFinished, which swaps the adapter data while keeping the reader's
 * place and raises a "new events" badge when rows arrive above them. It also jumps once to the
 * event named by a deep link. onDestroy stops the stream updates for the same match id.
 */
package com.dalnolin.app.stream;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.DalnoLinApplication;
import com.dalnolin.app.base.RecyclerNotifyerVideoFragment;
import com.dalnolin.app.widget.base.NewsEntityVideoView;
import com.dalnolin.app.widget.base.RecyclerListBaseAdapter;
import com.dalnolin.app.widget.base.TwitterImageView;
import com.dalnolin.app.widget.base.UpdatableView;
import com.dalnolin.content.GreenDAOLoader;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.dao.Event;
import com.dalnolin.model.dao.EventDao;
import com.dalnolin.model.property.EventType;
import com.dalnolin.util.MeasureUtils;
import com.dalnolin.util.ViewUtils;

import java.util.List;
import java.util.concurrent.Semaphore;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * Fragment that represent list of stream items that happen during game.
 */
@EFragment(R.layout.fragment_stream)
public class StreamFragment extends RecyclerNotifyerVideoFragment<Event> {
    /**
     * Server id of the match. It keys the stream updates started in init and stopped in onDestroy,
     * and it is the first value in the shared deep-link text.
     */
    @FragmentArg
    protected String matchServerId;
    /**
     * Local match id; the loader query returns only events whose MatchId equals it.
     */
    @FragmentArg
    protected Long matchId;
    /**
     * Server id of an event to scroll to. It is cleared after the first load finishes, whether or
     * not a matching event was found.
     */
    @FragmentArg
    String streamIdFromDeeplink;

    @ViewById(R.id.progressView)
    protected View progressView;
    @ViewById(R.id.empty_view)
    protected View emptyView;
    @ViewById(R.id.text_new_events)
    protected TextView textNewEvents;

    /**
     * Tappable badge shown when a larger list loads while the reader is scrolled away from the
     * top. A tap hides it, and so does a scroll state change with row 0 visible.
     */
    @ViewById(R.id.new_events_indicator)
    protected FrameLayout newEventsLayout;
    @ViewById(R.id.new_events_indicator_background)
    protected LinearLayout newEventsIndicatorBackground;

    private StreamAdapter adapter = new StreamAdapter();

    /**
     * Returned by startStreamUpdates and handed to the loader. It is assigned before initLoader,
     * so onCreateLoader reads the value for this match.
     */
    private Semaphore readSemaphore;

    @Override
    protected void init() {
        super.init();
        newEventsIndicatorInit();
        adapter.setOnItemClickListener(new RecyclerListBaseAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view) {
                if (view instanceof NewsEntityVideoView) {
                    ((NewsEntityVideoView)view).clickOverVideo();
                } else if (view instanceof TwitterImageView) {
                    ((TwitterImageView)view).clickOverImage();
                }
                // Then pause every other attached video row, so among the visible rows only the
                // tapped one can keep playing.
                for (int pos = 0; pos < recyclerView.getChildCount(); pos ++) {
                    if (!(recyclerView.getChildAt(pos) instanceof NewsEntityVideoView)) continue;
                    NewsEntityVideoView videoView = (NewsEntityVideoView) recyclerView.getChildAt(pos);
                    if (!view.equals(videoView)) {
                        videoView.pause();
                    }
                }
            }

            @Override
            public boolean onLongClick(final View view) {
                // Long press acts only on rows bound to an Event. Twitter events get a three-item
                // menu; any other event type goes straight to sharing its deep link.
                if (view instanceof UpdatableView && ((UpdatableView) view).getItem() instanceof Event) {
                    final Event event = (Event) ((UpdatableView) view).getItem();
                    if (event.getType() == EventType.TWITTER) {
                        view.setTag("longClick");
                        new AlertDialog.Builder(getContext())
                            .setTitle(R.string.title_stream_item_share)
                            .setItems(R.array.share_labels, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Indexes follow the order of share_labels: 0 retweets through
                                    // the hosting activity, which must be a StreamActivity for the
                                    // cast to hold; 1 shares the deep link; 2 only closes the
                                    // dialog.
                                    switch (which) {
                                        case 0:
                                            ((StreamActivity)getActivity()).retweet(event);
                                            dialog.dismiss();
                                            break;
                                        case 1:
                                            shareDeepLink(event.getServerId());
                                            dialog.dismiss();
                                            break;
                                        case 2:
                                            dialog.dismiss();
                                            break;
                                    }
                                }
                            }).create().show();
                    } else {
                        shareDeepLink(event.getServerId());
                    }
                }
                // Returns false in every branch, so the long press is not reported as consumed.
                return false;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // With row 0 visible the reader has reached the newest events, so a showing badge
                // is hidden.
                if (layoutManager.findFirstVisibleItemPosition() == 0
                        && newEventsLayout.getVisibility() == View.VISIBLE) {
                    setNewEventsVisible(false);
                }
            }

        });
        recyclerView.setAdapter(adapter);
        ViewUtils.showProgressView(getActivity(), progressView, recyclerView);
        // Must run before initLoader: onCreateLoader passes the returned semaphore to the loader
        // it builds.
        readSemaphore = FirebaseHelper.getInstance().startStreamUpdates(matchServerId);
        getLoaderManager().initLoader(0, null, this);
    }

    @Click(R.id.new_events_indicator)
    protected void newEventsClick() {
        // Scrolls back to row 0, where the newest event sits, and hides the badge at the same time
        // instead of waiting for the scroll listener.
        recyclerView.smoothScrollToPosition(0);
        setNewEventsVisible(false);
    }

    private void newEventsIndicatorInit() {
        textNewEvents.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        // A 15 dp radius in pixels fills all eight entries, an x and a y radius for each of the
        // four corners, so every corner of the badge is rounded equally.
        float r = MeasureUtils.px(15, getContext());
        float[] radii = {r, r, r, r, r, r, r, r};
        RoundRectShape rr = new RoundRectShape(radii, null, null);
        ShapeDrawable indicatorDrawable = new ShapeDrawable(rr);
        // The getColor overload that takes a theme exists from API 23; older releases use the one
        // without it.
        if (Build.VERSION.SDK_INT >= 23) {
            indicatorDrawable.getPaint().setColor(getResources().getColor(R.color.background_new_events_color, getActivity().getTheme()));

        } else {
            indicatorDrawable.getPaint().setColor(getResources().getColor(R.color.background_new_events_color));
        }
        // setBackground exists from API 16; older releases use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            newEventsIndicatorBackground.setBackground(indicatorDrawable);
        } else {
            newEventsIndicatorBackground.setBackgroundDrawable(indicatorDrawable);
        }
    }

    /**
     * Sends plain text built from deeplink_stream_template, filled with the match server id and
     * then the event server id, through a system chooser.
     */
    private void shareDeepLink(String streamItemId) {
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        // NEW_DOCUMENT on API 21 and later, CLEAR_WHEN_TASK_RESET before that, so the chosen app's
        // screen is not kept stacked in this app's task.
        if (Build.VERSION.SDK_INT >= 21) {
            share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        } else {
            share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        }
        share.putExtra(Intent.EXTRA_TEXT, String.format(getResources().getString(R.string.deeplink_stream_template), matchServerId, streamItemId));
        startActivity(Intent.createChooser(share, "Share link"));
    }

    @Override
    public void onDestroy() {
        // Stops updates for the same id that init started them with, before the fragment is torn
        // down.
        FirebaseHelper.getInstance().stopStreamUpdates(matchServerId);
        super.onDestroy();
    }

    @Override
    public Loader<List<Event>> onCreateLoader(int id, Bundle args) {
        // Loads the events of matchId in descending order of Quarter and then DateTime, so the
        // newest event comes first and sits at row 0.
        DalnoLinApplication application = ((DalnoLinApplication) getActivity().getApplication());
        GreenDAOLoader.Builder<Event> b = new GreenDAOLoader.Builder<Event>();
        b.context(getActivity()).
                dao(application.getDaoSession().getEventDao()).
                entityClass(Event.class).
                semaphores(readSemaphore).
                where(EventDao.Properties.MatchId.eq(matchId)).
                orderDesc(EventDao.Properties.Quarter, EventDao.Properties.DateTime);
        return b.build();
    }

    private void setNewEventsVisible(boolean visible) {
        // On KitKat and later the badge fades in or out over 200 ms. Older releases just switch
        // visibility. GONE frees the badge's space.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            Transition tr = new Fade();
            tr.setDuration(200);
            TransitionManager.beginDelayedTransition(newEventsLayout, tr);
        }
        if (visible) {
            newEventsLayout.setVisibility(View.VISIBLE);
        } else {
            newEventsLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onLoadFinished(Loader<List<Event>> loader, List<Event> data) {
        // An empty result shows the empty view in place of the list. Otherwise the list is shown
        // and the empty view is hidden.
        if (data.size() == 0) {
            ViewUtils.hideProgressView(getActivity(), progressView, emptyView);
        } else {
            ViewUtils.hideProgressView(getActivity(), progressView, recyclerView);
            emptyView.setVisibility(View.GONE);
        }
        // The reader counts as away from the top when the old list is not empty and either the
        // first visible position is past 0 or row 0 is partly scrolled off, with its top above the
        // list edge.
        if (adapter.getItemCount() > 0
                && (layoutManager.findFirstVisibleItemPosition() > 0
                || (recyclerView.getChildAt(0) != null) && (recyclerView.getChildAt(0).getTop() < 0))) {
            // Only a list that grew raises the badge. An equal or smaller list reloads without it.
            if (data.size() > adapter.getItemCount()) {
                setNewEventsVisible(true);
            }
            // Keeps the same event on screen after rows are inserted at the top, by counting from
            // the end of the list. Example: 20 old rows with first visible 5 gives index 15. With
            // 23 new rows it scrolls to 23 - 15 = 8 at the same pixel offset, the event that was
            // at 5.
            int index = adapter.getItemCount() - layoutManager.findFirstVisibleItemPosition();
            View v = recyclerView.getChildAt(0);
            int top = (v == null) ? 0 : v.getTop();
            adapter.setData(data);
            layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - index, top);
        } else {
            // At the top, or with no old rows, the list snaps to row 0 so new events are in view.
            adapter.setData(data);
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
        // The deep-link jump runs after the repositioning above, so it decides the final position.
        // It is tried on one load only.
        if (streamIdFromDeeplink != null) {
            for (int i = 0; i < data.size(); i++) {
                Event e = data.get(i);
                if (e.getServerId().contentEquals(streamIdFromDeeplink)) {
                    recyclerView.scrollToPosition(i);
                    break;
                }
            }
            streamIdFromDeeplink = null;
        }
    }
}
