/*
 * Adds on-screen notifications to the video list fragment. After the base init sets up the
 * RecyclerView, a child-attach listener calls notifyOnScreen when a row is attached to the window
 * and notifyOutOfScreen when it is detached. Holders that implement OnScreenNotifiable are
 * preferred, with the row view itself as the fallback.
 */
package com.dalnolin.app.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalnolin.app.widget.base.OnScreenNotifiable;
import com.dalnolin.model.base.Entity;

public abstract class RecyclerNotifierVideoFragment<T extends Entity> extends RecyclerVideoFragment<T> {

    @Override
    protected void init() {
        super.init();
        // Attach means the row entered the visible window, not that data was bound.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                // The view holder is checked first, so a holder and view that both implement the
                // interface are notified only once.
                if (viewHolder != null && viewHolder instanceof OnScreenNotifiable) {
                    ((OnScreenNotifiable) viewHolder).notifyOnScreen();
                } else if (view instanceof OnScreenNotifiable) {
                    ((OnScreenNotifiable) view).notifyOnScreen();
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Detach can arrive while the view is being torn down, so it bails out once
                // recyclerView is gone.
                if (recyclerView == null) {
                    return;
                }
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                if (viewHolder != null && viewHolder instanceof OnScreenNotifiable) {
                    ((OnScreenNotifiable) viewHolder).notifyOutOfScreen();
                } else if (view instanceof OnScreenNotifiable) {
                    ((OnScreenNotifiable) view).notifyOutOfScreen();
                }
            }
        });
    }
}
