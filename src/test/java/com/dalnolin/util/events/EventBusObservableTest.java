/*
 * Checks that a DataChangedEvent for User posted while forEntityWithLoad's loader is still running
 * causes another load after it. The first loader call posts the event mid-load and returns before,
 * later calls return after, and the test waits until after reaches the subscriber.
 */
package com.dalnolin.util.events;

import com.dalnolin.Wait;
import com.dalnolin.model.entities.User;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Subscription;

@RunWith(RobolectricTestRunner.class)
public class EventBusObservableTest {

    @Test
    public void changeStoredWhileTheFirstLoadRunsIsLoadedAfterIt() {
        AtomicInteger loads = new AtomicInteger();
        // A copy-on-write list lets the test thread read shown while emissions are added from
        // another thread.
        List<String> shown = new CopyOnWriteArrayList<>();
        Subscription subscription = EventBusObservable.forEntityWithLoad(User.class, () -> {
            // getAndIncrement returns 0 only on the first call, so only that call posts the
            // change.
            if (loads.getAndIncrement() > 0) return "after";
            // another thread stores a change after this load has read
            EventBus.getDefault().post(new DataChangedEvent(User.class));
            return "before";
        }).subscribe(shown::add);
        // Only a second load produces after; unsubscribing then stops further results from
        // reaching shown.
        Wait.until("the reload", () -> shown.contains("after"));
        subscription.unsubscribe();
    }
}
