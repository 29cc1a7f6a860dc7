/*
 * Blocking and reactive helpers around the Parse SDK: uploading image bytes as a file, querying
 * the video ads class, and loading achievements. Each helper turns a ParseException into a
 * fallback value, either null or an empty list, instead of throwing. The achievements observable
 * maps the results into local Achievement records, stamps the last update time when any were
 * mapped, and announces the change on the EventBus.
 */
package com.dalnolin.util;

import android.support.annotation.NonNull;

import com.dalnolin.mapping.parse.AchievementDataMapper;
import com.dalnolin.model.entities.Achievement;
import com.dalnolin.util.events.DataChangedEvent;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ParseUtil {

    private static final String KEY_ADVERTISING = "VideoAds";

    /**
     * Saves synchronously over the network and returns null when the save fails.
     */
    public static String uploadPhotoAndGetUrl(@NonNull byte[] imageBytes) {

        ParseFile parseFile = new ParseFile(imageBytes);

        try {

            parseFile.save();

            return parseFile.getUrl();

        } catch (ParseException e) {
            return null;
        }
    }

    public static List<ParseObject> loadAdvertising() {

        ParseQuery<ParseObject> parseQuery = ParseQuery.getQuery(KEY_ADVERTISING);
        // Fetches only rows whose provider column equals the fixed value, straight from the
        // network without the query cache.
        parseQuery.whereEqualTo("provider", "Nike");
        parseQuery.setCachePolicy(ParseQuery.CachePolicy.NETWORK_ONLY);

        try {
            return parseQuery.find();
        } catch (ParseException e) {
            return new ArrayList<>();
        }
    }

    public static Observable createAchievementsObservable() {

        // The query runs on an io scheduler thread, and a failure or a wait longer than ten
        // seconds becomes an empty list, so subscribers get a list instead of an error from these
        // steps.
        return Observable.create(new Observable.OnSubscribe<List<ParseObject>>() {
            @Override
            public void call(Subscriber<? super List<ParseObject>> subscriber) {

                ParseQuery<ParseObject> parseQuery = ParseQuery.getQuery("Achievement");
                parseQuery.setCachePolicy(ParseQuery.CachePolicy.NETWORK_ONLY);

                try {
                    if(!subscriber.isUnsubscribed()) {
                        subscriber.onNext(parseQuery.find());
                        subscriber.onCompleted();
                    }
                } catch (ParseException e) {
                    if(!subscriber.isUnsubscribed()) {
                        subscriber.onError(e);
                    }
                }
            }
        })
                .timeout(10, TimeUnit.SECONDS)
                .onErrorReturn(new Func1<Throwable, List<ParseObject>>() {
                    @Override
                    public List<ParseObject> call(Throwable throwable) {
                        return new ArrayList<>();
                    }
                })
                .doOnNext(new Action1<List<ParseObject>>() {
                    @Override
                    public void call(List<ParseObject> parseObjects) {
                        final List<Achievement> achievements = new AchievementDataMapper().mapList(Session.get(), parseObjects, true);
                        if(achievements != null && achievements.size() > 0) {
                            Prefs.get().setLastUpdateAchievements();
                        }
                        // The event is posted even for an empty list, while the update timestamp
                        // moves only when mapping produced at least one achievement.
                        EventBus.getDefault().post(new DataChangedEvent(Achievement.class));
                    }
                })
                .subscribeOn(Schedulers.io());
    }
}
