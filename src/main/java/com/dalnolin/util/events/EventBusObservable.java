package com.dalnolin.util.events;

import android.support.annotation.NonNull;

import com.dalnolin.util.rx.ErrorHandler;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

public class EventBusObservable {

    /**
     * Matches the entity class exactly by identity, so events for subclasses are filtered out.
     */
    public static Observable<DataChangedEvent> forEntity(final Class filterClass) {
        return createEventBusObservable()
                .filter(new Func1<DataChangedEvent, Boolean>() {
                    @Override
                    public Boolean call(DataChangedEvent dataChangedEvent) {
                        return dataChangedEvent.getEntityClass() == filterClass;
                    }
                });
    }

    /**
     * Emits one load on subscribe, then reloads on every matching change event. Each load has 5
     * seconds; a timeout or error emits null instead of ending the stream, so subscribers must
     * accept null. Results are delivered on the main thread. The bus listener is registered before
     * the first load, and loads run one after another in the order of what started them, so a change
     * made while the first load runs is reloaded after it.
     */
    public static <T> Observable<T> forEntityWithLoad(final Class entityClass, final Callable<T> loadFromDBCallable) {
        return Observable.merge(EventBusObservable.forEntity(entityClass), Observable.just((DataChangedEvent) null))
                .onBackpressureBuffer()
                .concatMap(new Func1<DataChangedEvent, Observable<T>>() {
                            @Override
                            public Observable<T> call(DataChangedEvent dataChangedEvent) {
                                return Observable.fromCallable(loadFromDBCallable)
                                        .subscribeOn(Schedulers.newThread())
                                        .timeout((long) 5, TimeUnit.SECONDS)
                                        .onErrorReturn(new Func1<Throwable, T>() {
                                            @Override
                                            public T call(Throwable throwable) {
                                                return null;
                                            }
                                        });
                            }
                        })
                .onErrorReturn(new ErrorHandler<T>() {
                    @Override
                    protected T onErrorReturn() {
                        return null;
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @NonNull
    public static Observable<DataChangedEvent> createEventBusObservable() {
        // Each subscriber registers its own bus listener and unregisters it on unsubscribe, so a
        // subscription left open keeps its listener registered.
        return Observable.create(new Observable.OnSubscribe<DataChangedEvent>() {
            @Override
            public void call(final Subscriber<? super DataChangedEvent> subscriber) {

                final EventBusCallback callback = new EventBusCallback() {
                    // The bus only registers classes with @Subscribe methods and throws otherwise,
                    // so the annotation must stay on the anonymous class.
                    @Override
                    @Subscribe
                    public void onEvent(DataChangedEvent event) {
                        // Events that arrive after unsubscribe are dropped.
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(event);
                        }
                    }
                };

                EventBus.getDefault().register(callback);

                subscriber.add(Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        EventBus.getDefault().unregister(callback);
                    }
                }));
            }
        });
    }
}
