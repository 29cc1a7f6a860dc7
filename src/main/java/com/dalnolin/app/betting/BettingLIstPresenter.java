/*
 * Presenter for one match's betting screen. On attach it loads the match's betting record from the
 * local database, waiting if needed for the league's FirebaseHelper to supply it, and for a
 * logged-in user it shows the latest wallet value and that user's bets for the match. An EventBus
 * subscription reloads the record when a change event names this match, and detach stops the
 * remote updates and unregisters. A swipe refresh or updateBalance fetches the last day of balance
 * values, replaces the stored ones and then reads the wallet again.
 */
package com.dalnolin.app.betting;

import android.support.annotation.Nullable;

import com.arellomobile.mvp.InjectViewState;
import com.dalnolin.app.base.mvp.BasePresenter;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.entities.Betting;
import com.dalnolin.model.entities.BettingDao;
import com.dalnolin.model.entities.CPUserValue;
import com.dalnolin.model.entities.CPUserValueDao;
import com.dalnolin.model.entities.User;
import com.dalnolin.model.entities.UserDao;
import com.dalnolin.rest.CPValueData;
import com.dalnolin.rest.RestProvider;
import com.dalnolin.util.Prefs;
import com.dalnolin.util.Session;
import com.dalnolin.util.events.BettingWithMatchIdChangeEvent;
import com.dalnolin.util.events.DataChangedEvent;
import com.dalnolin.util.rx.SimpleSubscriber;

import java.util.List;
import java.util.concurrent.Semaphore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@InjectViewState
public class BettingLIstPresenter extends BasePresenter<BettingListView> {
    /**
     * getMatchId keys the local database and the events; getMatchServerId is used for remote calls
     * and for the helper's updates.
     */
    private MatchInfo matchInfo;

    BettingLIstPresenter(MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
    }

    @Override
    public void attachView(BettingListView view) {
        super.attachView(view);

        // Every subscription goes through saveRxSubscription in BasePresenter.
        saveRxSubscription(subscribeOnFb());


        if (Prefs.get().isLogged()) {
            String userObjectId = Prefs.get().getLoggedUserObjectId();
            saveRxSubscription(subscribeMyWallet(userObjectId));
            saveRxSubscription(subscribeMyBetting(userObjectId));
        }

        // Registering comes last. detachView must unregister, because EventBus rejects registering
        // the same subscriber twice.
        EventBus.getDefault().register(this);
    }


    @Override
    public void detachView(BettingListView view) {
        super.detachView(view);
        // Stops the updates that subscribeOnFb started for this match.
        getHelper().stopBettingUpdates(matchInfo.getMatchServerId());
        EventBus.getDefault().unregister(this);
    }

    public void onSwipeRefresh() {
        if (Prefs.get().isLogged()) {
            String userObjectId = Prefs.get().getLoggedUserObjectId();
            saveRxSubscription(subscribeMyCpBalance(userObjectId));
            saveRxSubscription(refreshMyBetting(userObjectId));
        } else {
            // With no logged-in user nothing is refreshed, so the swipe spinner is hidden at once.
            getViewState().hideSwipeProgress();
        }
    }

    private Subscription subscribeOnFb() {
        // Runs on a new thread because it may block: if the record isn't in the database yet, it
        // waits on the semaphore returned by startBettingUpdates and then reads again.
        return Single.<Betting>create(subscriber -> {
            Betting betting = getBetting(matchInfo.getMatchId());
            Semaphore semaphore = getHelper()
                    .startBettingUpdates(matchInfo.getMatchServerId(), matchInfo.getMatchId());

            if (betting == null) {
                if (semaphore != null) {
                    try {
                        // Acquiring and then releasing at once only waits until a permit is free
                        // and doesn't keep it, so other waiters on the same semaphore can pass
                        // too.
                        semaphore.acquireUninterruptibly();
                    } finally {
                        semaphore.release();
                    }
                }

                // This second read may still give null, and that null is passed on to
                // updateFragments.
                betting = getBetting(matchInfo.getMatchId());
            }

            subscriber.onSuccess(betting);
            if (!subscriber.isUnsubscribed()) {
                subscriber.unsubscribe();
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> getViewState().showProgress())
                .doAfterTerminate(() -> getViewState().hideProgress())
                .subscribe(
                        bet -> getViewState().updateFragments(bet),
                        Throwable::printStackTrace
                );
    }

    /**
     * The helper is looked up on each call from the league currently stored in Prefs.
     */
    protected FirebaseHelper getHelper() {
        return FirebaseHelper.getHelper(Prefs.get().getCurrentLeague());
    }

    @Nullable
    private Betting getBetting(long matchId) {
        try {
            return Session.get().getBettingDao().queryBuilder()
                    .where(BettingDao.Properties.MatchId.eq(matchId))
                    .unique();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Subscribe
    public void onEvent(DataChangedEvent event) {
        if (event == null) {
            return;
        }

        // Only change events for this match's betting record cause a reload. Other
        // DataChangedEvents are ignored.
        if (event instanceof BettingWithMatchIdChangeEvent) {
            BettingWithMatchIdChangeEvent bettingEvent = (BettingWithMatchIdChangeEvent) event;
            if (bettingEvent.getMatchId() == matchInfo.getMatchId()) {
                // Goes through runOnUiThread because EventBus, by default, delivers the event on
                // the thread that posted it.
                runOnUiThread(() ->
                        getViewState().updateFragments(getBetting(matchInfo.getMatchId())));
            }
        }
    }

    private Subscription subscribeMyCpBalance(String userObjectId) {
        // The window is the last 24 hours in Unix seconds. If now is 1,000,000 s, dayAgo is
        // 913,600 s.
        long dayAgo = DateTime.now().minusDays(1).getMillis() / 1000L;
        long now = DateTime.now().getMillis() / 1000L;
        return RestProvider.getRest().getPointsChart(userObjectId, userObjectId, RestProvider.createHash(userObjectId), dayAgo, now)
                .doOnNext(cpValueData -> {
                    // Inside one transaction all of the user's stored values are deleted and the
                    // server's values are inserted, so a failure rolls back to the old set.
                    Session.get().runInTx(() -> {
                        User user = Session.get().getUserDao().queryBuilder()
                                .where(UserDao.Properties.ObjectId.eq(userObjectId)).unique();

                        List<CPUserValue> values = Session.get().getCPUserValueDao().queryBuilder()
                                .where(CPUserValueDao.Properties.UserId.eq(user.getId()))
                                .orderAsc(CPUserValueDao.Properties.CreatedAt).list();

                        for (CPUserValue v : values) {
                            Session.get().delete(v);
                        }

                        for (CPValueData data : cpValueData) {
                            CPUserValue value = new CPUserValue();
                            value.setUserId(user.getId());
                            value.setValue(data.value);
                            // created_at is in seconds and is turned into milliseconds for
                            // DateTime.
                            DateTime dateTime = new DateTime(data.created_at * 1000L);
                            value.setCreatedAt(dateTime);
                            Session.get().insert(value);
                        }
                    });
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<CPValueData[]>() {
                    @Override
                    public void onNext(CPValueData[] cpValueDatas) {
                        // Once the values are stored, the wallet is read again so it shows the
                        // newest saved value.
                        saveRxSubscription(subscribeMyWallet(userObjectId));
                    }
                });
    }

    private Subscription subscribeMyWallet(String userObjectId) {
        return Single.<CPUserValue>create(subscriber -> {
            try {
                User user = Session.get().getUserDao().queryBuilder()
                        .where(UserDao.Properties.ObjectId.eq(userObjectId))
                        .unique();

                List<CPUserValue> values = Session.get().getCPUserValueDao().queryBuilder()
                        .where(CPUserValueDao.Properties.UserId.eq(user.getId()))
                        .orderAsc(CPUserValueDao.Properties.CreatedAt).list();

                CPUserValue userValue;
                // Values are sorted by creation time, so the last one is the newest. With none
                // stored, a balance of 0 is shown.
                if (!values.isEmpty()) {
                    userValue = values.get(values.size() - 1);
                } else {
                    userValue = new CPUserValue();
                    userValue.setValue(0L);
                }

                subscriber.onSuccess(userValue);
            } catch (Exception e) {
                // Any failure, such as no user row for the id, ends the Single with an error. The
                // empty error handler below then leaves the shown balance unchanged.
                subscriber.onError(e);
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        cpBalance -> getViewState().showBalance(String.valueOf(cpBalance.getValue())),
                        throwable -> {
                        }
                );
    }

    private Subscription subscribeMyBetting(String userObjectId) {
        return RestProvider.getRest().getMyBettingForGame(userObjectId, matchInfo.getMatchServerId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bets -> {
                    // An empty list leaves the fragments in their betting state.
                    if (bets.isEmpty()) return;
                    getViewState().successFragments(bets);
                }, Throwable::printStackTrace);
    }

    /**
     * Sends the same request as subscribeMyBetting, wrapped in showing and hiding the swipe
     * spinner.
     */
    private Subscription refreshMyBetting(String userObjectId) {
        return RestProvider.getRest().getMyBettingForGame(userObjectId, matchInfo.getMatchServerId())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> getViewState().showSwipeProgress())
                .doAfterTerminate(() -> getViewState().hideSwipeProgress())
                .subscribe(bets -> {
                    if (bets.isEmpty()) return;
                    getViewState().successFragments(bets);
                }, Throwable::printStackTrace);
    }

    public void updateBalance() {
        // Only a logged-in user has a balance to refresh. The stored history is refetched first,
        // and the wallet is re-read after that.
        if (Prefs.get().isLogged()) {
            saveRxSubscription(subscribeMyCpBalance(Prefs.get().getLoggedUserObjectId()));
        }
    }
}
