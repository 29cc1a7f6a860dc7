/*
 * Shows the live event stream for an NBA match, with the clicker enabled and, when one is
 * available, an advertising video. The loader is kept in the inherited loader field. When created
 * it starts Firebase stream updates, then reads every event for the match newest first and passes
 * them through groupingTextTweets before returning. init also fetches advertising from Parse on a
 * new thread and hands it to the adapter on the main thread. onDestroy stops the stream updates
 * and cancels that fetch.
 */
package com.dalnolin.app.stream.nba;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.View;

import com.dalnolin.app.stream.base.StreamEventsListAdapter;
import com.dalnolin.app.stream.base.StreamFragment;
import com.dalnolin.app.stream.widget.nba.NBAEventStreamView;
import com.dalnolin.content.GreenDAOLoader;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.entities.NBAEvent;
import com.dalnolin.model.entities.NBAEventDao;
import com.dalnolin.util.ParseUtil;
import com.parse.ParseObject;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NBAStreamFragment extends StreamFragment<NBAEvent> {

    /**
     * Kept so that onDestroy can unsubscribe and keep a late advertising result from reaching the
     * adapter.
     */
    private Subscription advertisingSubscription;

    @Override
    public void onDestroy() {
        FirebaseHelper.NBA().stopStreamUpdates(matchServerId);
        if (advertisingSubscription != null) {
            advertisingSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public Loader<List<NBAEvent>> onCreateLoader(int id, Bundle args) {
        loader = new GreenDAOLoader<NBAEvent>(getContext(), NBAEvent.class,
                FirebaseHelper.NBA().startStreamUpdates(matchServerId, matchId), matchId) {
            @Override
            protected List<NBAEvent> loadData() {
                QueryBuilder<NBAEvent> queryBuilder = session.getNBAEventDao().queryBuilder();
                    queryBuilder.where(NBAEventDao.Properties.MatchId.eq(matchId))
                            .orderDesc(NBAEventDao.Properties.DateTime);
                List<NBAEvent> items = queryBuilder.list();
                return groupingTextTweets(items);
            }
        };
        return loader;
    }

    @Override
    protected void init() {
        super.init();
        // Only the first advertising object is used, and only if it has a file under the "video"
        // key. Errors are ignored, so in that case the stream shows no advertising.
        advertisingSubscription = Observable.fromCallable(() -> {
            List<ParseObject> objects = ParseUtil.loadAdvertising();
            if (objects.size() > 0){
                return objects.get(0);
            }else {
                return null;
            }
        }).filter(object -> object.getParseFile("video") != null)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ParseObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ParseObject parseObject) {
                        getAdapter().setAdvertisingData(parseObject);
                    }
                });
    }

    @Override
    protected StreamEventsListAdapter createAdapter() {
        // Each stream event is drawn with the NBA-specific event view.
        return new StreamEventsListAdapter<NBAEvent>() {
            @Override
            protected View getEventView(Context parent) {
                return new NBAEventStreamView(parent);
            }
        };
    }

    @Override
    protected boolean isShowClicker() {
        return true;
    }
}
