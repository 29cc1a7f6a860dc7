/*
 * Shows a match's play-by-play: a loader queries the stored events of type EVENT for the match,
 * newest quarter first, and an adapter groups them under sticky quarter headers. init starts
 * stream updates through FirebaseHelper and keeps the returned semaphore, which onCreateLoader
 * hands to the loader, so init must assign it before initLoader runs. Each onLoadFinished replaces
 * the list data. When the user is scrolled away from the top, it restores the same event's
 * position and fades in a new-events indicator. Tapping the indicator, or scrolling back to the
 * top, scrolls up and fades it out, and onDestroy stops the updates started in init.
 */
package com.dalnolin.app.stream;

import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.DalnoLinApplication;
import com.dalnolin.app.base.LoaderFragment;
import com.dalnolin.app.stream.widget.EventStreamView_;
import com.dalnolin.app.stream.widget.QuarterHeader_;
import com.dalnolin.app.widget.base.ListBaseAdapter;
import com.dalnolin.app.widget.base.UpdatableView;
import com.dalnolin.content.GreenDAOLoader;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.dao.Event;
import com.dalnolin.model.dao.EventDao;
import com.dalnolin.model.property.EventType;
import com.dalnolin.model.property.EventTypePropertyConverter;
import com.dalnolin.util.MeasureUtils;
import com.dalnolin.util.ViewUtils;

import java.util.List;
import java.util.concurrent.Semaphore;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@EFragment(R.layout.fragment_play_by_play)
public class PlayByPlayFragment extends LoaderFragment<Event> {

    @FragmentArg
    protected Long matchId;

    @FragmentArg
    protected String matchServerId;

    @ViewById(R.id.listView)
    protected StickyListHeadersListView listView;

    @ViewById(R.id.progressView)
    protected View progressView;

    @ViewById(R.id.empty_view)
    protected View emptyView;

    @ViewById(R.id.new_events_indicator)
    protected FrameLayout newEventsLayout;

    @ViewById(R.id.new_events_indicator_background)
    protected LinearLayout newEventsIndicatorBackground;

    @ViewById(R.id.text_new_events)
    protected TextView textNewEvents;

    /**
     * Set in init from startStreamUpdates and read by onCreateLoader, so it is null until init has
     * run.
     */
    private Semaphore semaphore;

    /**
     * True while the indicator is shown. onLoadFinished uses it to avoid repeating the fade-in,
     * and the scroll listener uses it to decide whether reaching the top should dismiss the
     * indicator.
     */
    private boolean newEventsVisible = false;

    private ListBaseAdapter<Event> adapter;

    /**
     * Runs both on a tap and from the scroll listener once the list is back at the top. The fade
     * lasts 200 ms, fill-after holds alpha at 0, and the layout becomes GONE only when the
     * animation ends.
     */
    @Click(R.id.new_events_indicator)
    protected void newEventsClick() {
        // Cleared before scrolling because the smooth scroll fires onScroll, which would otherwise
        // call this method again on reaching the top.
        newEventsVisible = false;
        listView.smoothScrollToPosition(0);
        Animation anim = new AlphaAnimation(1, 0);
        anim.setDuration(200);
        anim.setFillAfter(true);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }
            @Override
            public void onAnimationEnd(Animation animation) {
                newEventsLayout.setVisibility(View.GONE);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        newEventsIndicatorBackground.startAnimation(anim);
    }

    /**
     * Pushes the indicator down by MeasureUtils.px(30) and gives its background a solid rounded
     * rectangle in the new-events colour.
     */
    private void newEventsIndicatorInit() {
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) newEventsLayout.getLayoutParams();
        mlp.setMargins(0, MeasureUtils.px(30,getContext()),0,0);
        textNewEvents.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        float density = MeasureUtils.px(15,getContext());
        // RoundRectShape takes an x and a y radius for each of the four corners, which is why the
        // array holds eight equal values.
        float[] radius = {density,density,density,density,density,density,density,density};
        RoundRectShape rr = new RoundRectShape(radius, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(rr);
        // The two-argument getColor that takes a theme exists only from API 23; older devices use
        // the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            shapeDrawable.getPaint().setColor(getResources().getColor(R.color.background_new_events_color, getActivity().getTheme()));
        } else {
            shapeDrawable.getPaint().setColor(getResources().getColor(R.color.background_new_events_color));
        }
        // setBackground exists only from API 16; below that, setBackgroundDrawable does the same
        // job.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            newEventsIndicatorBackground.setBackground(shapeDrawable);
        } else {
            newEventsIndicatorBackground.setBackgroundDrawable(shapeDrawable);
        }
    }


    @AfterViews
    protected void init() {
        newEventsIndicatorInit();
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // getListOffsetFromTop is 0 only when the first row sits flush with the top, so
                // reaching the top dismisses a visible indicator.
                if (newEventsVisible && getListOffsetFromTop() == 0) {
                    newEventsClick();
                }
            }
        });
        adapter = new ListBaseAdapter<Event>() {
            @Override
            public long getItemId(int position) {
                // Row ids are the database ids of the events.
                return getItem(position).getId();
            }

            @Override
            public View getItemView(int position, View convertView, ViewGroup parent) {
                final Event item = getItem(position);
                UpdatableView<Event> view = (UpdatableView<Event>) convertView;

                if (view == null) {
                    view = EventStreamView_.build(parent.getContext());
                }

                view.setItem(item);
                int padd = MeasureUtils.px(8,parent.getContext());
                // A row gets bottom padding only when it is the last row or the next row belongs
                // to another quarter. For quarters 4, 4, 3, rows 0 and 1 differ in bottom padding
                // (0 then 8), and row 2 gets 8 because it is last.
                if( position == getCount() - 1) {
                    view.setPadding(view.getPaddingLeft(), padd, view.getPaddingRight(), padd);
                } else if ( position < getCount() - 1 && getItem(position).getQuarter() != getItem(position + 1).getQuarter()) {
                    view.setPadding(view.getPaddingLeft(), padd, view.getPaddingRight(), padd);
                } else {
                    view.setPadding(view.getPaddingLeft(), padd, view.getPaddingRight(), 0);
                }

                return view;
            }

            @Override
            public long getHeaderId(int position) {
                Event item = getItem(position);
                return (long)item.getQuarter();
            }

            @Override
            public View getHeaderView(int position, View convertView, ViewGroup parent) {
                UpdatableView<Integer> view = (UpdatableView<Integer>) convertView;
                Event item = getItem(position);

                if (view == null) {
                    view = QuarterHeader_.build(parent.getContext());
                }

                view.setItem(item.getQuarter());

                return view;
            }
        };
        listView.setAdapter(adapter);
        // The progress view stays up until the first onLoadFinished hides it.
        ViewUtils.showProgressView(getActivity(), progressView, listView);

        // This must precede initLoader, because onCreateLoader passes this semaphore to the loader
        // builder.
        semaphore = FirebaseHelper.getInstance().startStreamUpdates(matchServerId);
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with startStreamUpdates in init and uses the same matchServerId.
        FirebaseHelper.getInstance().stopStreamUpdates(matchServerId);
    }

    /**
     * Estimates the scroll distance as the first visible position times the first child's height,
     * plus how far that child is pushed above the top. With position 2, height 100 and top -30,
     * this gives 230. The estimate assumes rows of equal height and returns 0 when the list has no
     * children.
     */
    private int getListOffsetFromTop() {
        View c = listView.getWrappedList().getChildAt(0);
        return c != null ? -c.getTop() + listView.getWrappedList().getFirstVisiblePosition() * c.getHeight() : 0;
    }

    @Override
    public Loader<List<Event>> onCreateLoader(int id, Bundle args) {
        DalnoLinApplication app = (DalnoLinApplication) getActivity().getApplication();
        GreenDAOLoader.Builder<Event> b = new GreenDAOLoader.Builder<>();
        b.context(getActivity())
                .dao(app.getDaoSession().getEventDao())
                .entityClass(Event.class)
                .semaphores(semaphore)
                .where(EventDao.Properties.MatchId.eq(matchId),
                        EventDao.Properties.Type.eq(EventTypePropertyConverter.getDatabaseValue(EventType.EVENT)))
                .orderDesc(EventDao.Properties.Quarter, EventDao.Properties.DateTime);
        return b.build();
    }

    @Override
    public void onLoadFinished(Loader<List<Event>> loader, List<Event> data) {
        // An empty result shows the empty view in place of the list. Otherwise the list is shown
        // and the empty view is hidden.
        if(data.size() == 0) {
            ViewUtils.hideProgressView(getActivity(), progressView, emptyView);
        } else {
            ViewUtils.hideProgressView(getActivity(), progressView, listView);
            emptyView.setVisibility(View.GONE);
        }

        // When scrolled down, keep the current item in place while new events are inserted at the top
        if (listView.getCount() > 0 && getListOffsetFromTop() > 0) {
            // The first visible row's distance from the end of the old list. Because new events
            // are added at the front, this count stays the same for that event. With 10 rows and
            // first visible 4, index is 6; after 13 rows arrive, row 13 - 6 = 7 is selected, which
            // is the same event.
            int index = adapter.getCount() - listView.getWrappedList().getFirstVisiblePosition();
            View v = listView.getWrappedList().getChildAt(0);
            // The pixel offset of the first visible row inside the list padding, reapplied after
            // the data changes so the content does not jump.
            int top = (v == null) ? 0 : v.getTop() - listView.getWrappedList().getPaddingTop();
            if (listView.getWrappedList().getFirstVisiblePosition() == 0) {
                // When the first visible position is 0, the offset is shifted by the same px(30)
                // value used for the indicator's top margin.
                int padd = MeasureUtils.px(30,getContext());
                top = top + padd;
            }

            // The indicator appears only if the new list is longer than the old one and it is not
            // already showing.
            if (!newEventsVisible && data.size() > adapter.getCount()) {
                newEventsLayout.setVisibility(View.VISIBLE);
                Animation anim = new AlphaAnimation(0.0f,1.0f);
                anim.setDuration(200);
                anim.setFillAfter(true);
                newEventsIndicatorBackground.startAnimation(anim);
                newEventsVisible = true;
            }

            adapter.setData(data);

            listView.getWrappedList().setSelectionFromTop(adapter.getCount() - index, top);
        } else {
            // At the top, or with an empty list, the data is replaced without restoring a
            // position, so new events appear in view.
            adapter.setData(data);
        }
    }
}
