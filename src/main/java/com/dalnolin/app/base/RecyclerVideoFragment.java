/*
 * Fragment base that hosts a vertical RecyclerView of media rows and manages their players across
 * the lifecycle. Rows implementing Releasable are initialized on resume and released on pause and
 * when the view is destroyed, including video holders waiting in the recycled pool. When the
 * fragment becomes hidden (as a pager page), visible video rows are paused and marked off screen;
 * when it becomes visible again, the first visible advertising row is told it is on screen. init
 * is the hook subclasses extend after the list is found.
 */
package com.dalnolin.app.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalnolin.R;
import com.dalnolin.app.stream.widget.AdvertisingViewHolder;
import com.dalnolin.app.widget.base.NewsEntityVideoViewHolder;
import com.dalnolin.app.widget.base.OnScreenNotifiable;
import com.dalnolin.app.widget.base.Releasable;

public abstract class RecyclerVideoFragment<T> extends LoaderFragment<T> {

    /**
     * Set in onViewCreated from the rv_entities id; null before that.
     */
    protected RecyclerView recyclerView;
    protected LinearLayoutManager layoutManager;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout must contain rv_entities; init dereferences it right away.
        recyclerView = view.findViewById(R.id.rv_entities);
        init();
    }

    protected void init() {
        recyclerView.setHasFixedSize(true);
        // A one-column vertical grid, so it lays out like a linear list while typed as
        // LinearLayoutManager.
        layoutManager = new GridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    private RecyclerView.ViewHolder getRecycleVideoHolder() {
        // getRecycledView removes the holder it returns from the pool, so repeated calls empty the
        // video pool.
        return recyclerView.getRecycledViewPool().getRecycledView(EventEntityListAdapter.VIEW_TYPE_TWITTER_VIDEO);
    }

    @Override
    public void onResume() {
        super.onResume();
        initPlayers();
    }

    private void initPlayers() {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View view = recyclerView.getChildAt(i);
            if (view == null) {
                continue;
            }
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
            // A holder that implements Releasable is used first; otherwise the row view itself.
            if (viewHolder != null && viewHolder instanceof Releasable) {
                ((Releasable) viewHolder).initialize();
            } else if (view instanceof Releasable) {
                ((Releasable) view).initialize();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases after super.onPause; onResume will initialize the visible rows again.
        releasePlayers();
    }

    private void pauseVideos() {
        // setUserVisibleHint can run before onViewCreated, when there is no list yet.
        if (recyclerView == null) {
            return;
        }
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View view = recyclerView.getChildAt(i);
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
            // Only video news holders are paused; the true argument is passed through to pause as
            // is.
            if (viewHolder instanceof NewsEntityVideoViewHolder) {
                ((NewsEntityVideoViewHolder) viewHolder).pause(true);
                ((OnScreenNotifiable) viewHolder).notifyOutOfScreen();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            pauseVideos();
        } else {
            if (recyclerView != null) {
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    View view = recyclerView.getChildAt(i);
                    RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                    // Only the first advertising row among the visible children is notified.
                    if (viewHolder instanceof AdvertisingViewHolder) {
                        ((OnScreenNotifiable) viewHolder).notifyOnScreen();
                        break;
                    }
                }
            }
        }

    }

    @Override
    public void onDestroyView() {
        // Release happens before super.onDestroyView while recyclerView still refers to the list.
        releasePlayers();
        super.onDestroyView();
    }

    private void releasePlayers() {
        // First pass releases players in rows currently attached to the list.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View view = recyclerView.getChildAt(i);
            if (view == null) {
                continue;
            }

            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
            if (viewHolder != null && viewHolder instanceof Releasable) {
                ((Releasable) viewHolder).release(true);
            } else if (view instanceof Releasable) {
                ((Releasable) view).release(true);
            }

        }
        RecyclerView.ViewHolder viewHolder = getRecycleVideoHolder();
        // Second pass drains parked video holders from the pool until it returns null, so their
        // players are released too.
        while (viewHolder != null) {
            if (viewHolder instanceof Releasable) {
                ((Releasable) viewHolder).release(true);
            } else if (viewHolder.itemView instanceof Releasable) {
                ((Releasable) viewHolder.itemView).release(true);
            }
            viewHolder = getRecycleVideoHolder();
        }
    }
}
