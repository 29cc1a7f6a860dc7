/*
 * Builds an observable for the number of Parse Comment objects whose thread is a Thread with the
 * given type value and source id. It emits 0 at once, then runs the count when subscribed. A Parse
 * failure is turned into 0, so subscribers always get two values, either 0 then the count or 0
 * then 0, and never an error.
 */
package com.dalnolin.util.rx;

import com.dalnolin.app.comments.CommentsSourceType;
import com.parse.ParseException;
import com.parse.ParseQuery;

import rx.Observable;
import rx.Subscriber;

public class RxFactory {

    @Deprecated
    public static Observable<Integer> createCommentsCountObservable(final CommentsSourceType type, final String sourceId) {
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                try {
                    // count() is a blocking network call that runs on whichever thread subscribes.
                    // The nested query matches only comments whose thread pointer points to a
                    // matching Thread.
                    int count = new ParseQuery<>("Comment")
                            .whereMatchesQuery(
                                    "thread",
                                    new ParseQuery<>("Thread")
                                            .whereEqualTo("type", type.getValue())
                                            .whereEqualTo("sourceId", sourceId))
                            .count();

                    // After an unsubscribe the result is dropped rather than delivered.
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(count);
                        subscriber.onCompleted();
                    }
                } catch (ParseException e) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(e);
                    }
                }
            }
        }).onErrorReturn(new ErrorHandler<Integer>() {
            @Override
            protected Integer onErrorReturn() {
                // Replaces a ParseException with 0. This second 0 follows the 0 from startWith.
                return 0;
            }
        }).startWith(0);
    }
}
