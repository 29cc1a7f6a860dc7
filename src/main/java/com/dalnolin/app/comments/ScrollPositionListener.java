/*
 * Forwards every scroll of the list to ScrollPositionObservable, which reads the last visible
 * position and pushes it to the one subscriber this listener was created for.
 */
package com.dalnolin.app.comments;

import android.support.v7.widget.RecyclerView;

import rx.Subscriber;

class ScrollPositionListener extends RecyclerView.OnScrollListener {

    final ScrollPositionObservable observable;
    final Subscriber subscriber;

    ScrollPositionListener(ScrollPositionObservable observable, Subscriber subscriber) {
        this.observable = observable;
        this.subscriber = subscriber;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        observable.observeLastVisiblePosition(recyclerView, subscriber);
    }
}
