/*
 * Turns the activity list's scrolling into a stream of last visible positions. Each subscription
 * attaches its own listener, emits the current position at once and removes the listener when it
 * is unsubscribed.
 */
package com.dalnolin.app.comments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

class ScrollPositionObservable implements Observable.OnSubscribe<Integer> {

    final BaseCommentsActivity activity;

    ScrollPositionObservable(BaseCommentsActivity activity) {
        this.activity = activity;
    }

    final void observeLastVisiblePosition(RecyclerView recyclerView, Subscriber<? super Integer> subscriber) {
        // This needs a LinearLayoutManager. It yields RecyclerView.NO_POSITION (-1) when no row is
        // visible.
        final int position = ((LinearLayoutManager) recyclerView.getLayoutManager())
                .findLastVisibleItemPosition();
        // Scroll callbacks can still arrive after unsubscription, so those emissions are dropped
        // here.
        if (!subscriber.isUnsubscribed()) {
            subscriber.onNext(position);
        }
    }

    @Override
    public void call(final Subscriber<? super Integer> subscriber) {
        final RecyclerView.OnScrollListener scrollListener = new ScrollPositionListener(this, subscriber);
        activity.getRecyclerView().addOnScrollListener(scrollListener);
        subscriber.add(Subscriptions.create(() -> {
            activity.getRecyclerView().removeOnScrollListener(scrollListener);
        }));
        // The initial emission lets a list that already shows its end trigger pagination without
        // any scroll.
        observeLastVisiblePosition(activity.getRecyclerView(), subscriber);
    }
}
