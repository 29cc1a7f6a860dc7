/*
 * Keeps one user's profile screen in step with both the local database and the REST service. On
 * first attach it subscribes to database loaders for the user, all achievements and the user's
 * chart values, and pushes each result to the view state. On every attach, and on update(), it
 * requests the user, the wallet balance and the chart points. The user and chart responses are
 * written to the database and announced with DataChangedEvent for User or CPUserValue, the same
 * entity classes the first-attach subscriptions are keyed on. chartPeriod is the only mutable
 * field and picks the window that showChart requests.
 */
package com.dalnolin.app.profile;

import com.arellomobile.mvp.InjectViewState;
import com.dalnolin.app.CPApp;
import com.dalnolin.app.base.mvp.BasePresenter;
import com.dalnolin.mapping.parse.UserDataMapper;
import com.dalnolin.model.entities.Achievement;
import com.dalnolin.model.entities.AchievementDao;
import com.dalnolin.model.entities.CPUserValue;
import com.dalnolin.model.entities.CPUserValueDao;
import com.dalnolin.model.entities.User;
import com.dalnolin.model.entities.UserDao;
import com.dalnolin.rest.CPValueData;
import com.dalnolin.rest.RestProvider;
import com.dalnolin.util.ParseUtil;
import com.dalnolin.util.Prefs;
import com.dalnolin.util.Session;
import com.dalnolin.util.events.DataChangedEvent;
import com.dalnolin.util.events.EventBusObservable;
import com.dalnolin.util.rx.SimpleSubscriber;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

@InjectViewState
public class ProfilePresenter extends BasePresenter<ProfileView> {

    /**
     * Server object id of the profile owner; it filters every local User query and is sent with
     * every request.
     */
    private final String userObjectId;
    private ChartPeriod chartPeriod = ChartPeriod.WEEK;

    ProfilePresenter(String userId) {
        this.userObjectId = userId;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        Prefs.get().resetLastUpdateAchievements();
        saveRxSubscription(EventBusObservable.forEntityWithLoad(User.class, () ->
                Session.get().getUserDao().queryBuilder()
                        .where(UserDao.Properties.ObjectId.eq(userObjectId))
                        .unique()).subscribe(new SimpleSubscriber<User>() {
            @Override
            public void onNext(User user) {
                getViewState().showUser(user);
            }
        }));

        // Achievements are not filtered by user, so every profile gets the same list, ordered by
        // KarmaPoints from lowest.
        saveRxSubscription(EventBusObservable.forEntityWithLoad(Achievement.class, () ->
                Session.get().getAchievementDao().queryBuilder()
                        .orderAsc(AchievementDao.Properties.KarmaPoints).list())
                .subscribe(new SimpleSubscriber<List<Achievement>>() {
                    @Override
                    public void onNext(List<Achievement> achievements) {
                        getViewState().updateAchievements(achievements);
                    }
                }));

        // The user row is looked up first because CPUserValue rows hold the local user id, not the
        // server object id.
        saveRxSubscription(EventBusObservable.forEntityWithLoad(CPUserValue.class, () -> {
                User user = Session.get().getUserDao().queryBuilder()
                        .where(UserDao.Properties.ObjectId.eq(userObjectId))
                        .unique();
                return Session.get().getCPUserValueDao().queryBuilder()
                        .where(CPUserValueDao.Properties.UserId.eq(user.getId()))
                        .orderAsc(CPUserValueDao.Properties.CreatedAt).list();
            })
                .subscribe(new SimpleSubscriber<List<CPUserValue>>() {
                    @Override
                    public void onNext(List<CPUserValue> values) {
                        if (values == null) {
                            return;
                        }
                        getViewState().showChartInfo(values);
                        // Values are ascending by CreatedAt, so the last element is the newest;
                        // e.g. values 3, 7, 5 created in that order display 5, and an empty list
                        // displays 0.
                        long currentValue = 0L;
                        if (values.size() > 0) {
                            currentValue = values.get(values.size() - 1).getValue();
                        }
                        getViewState().updateDalnolinValue(currentValue);
                    }
                }));


        // The referral check and showAuthorizedUser happen only when the profile belongs to the
        // logged-in user.
        if (userObjectId.equals(Prefs.get().getLoggedUserObjectId())) {
            checkAndTriggeredReferralLink();
            getViewState().showAuthorizedUser();
        }

        // Under AddToEndSingleStrategy this 0 replaces any earlier updateDalnolinValue command
        // in the view state.
        getViewState().updateDalnolinValue(0L);
    }

    private void checkAndTriggeredReferralLink() {
        CPApp.checkAndTriggeredReferralLink();
    }

    private void updateCC() {
        // onError is empty, so a failed balance request leaves the view with whatever amount it
        // already had.
        saveRxSubscription(RestProvider.getRest().getWalletBalance(userObjectId)
                .subscribe(new Observer<Map>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Map map) {
                // A missing "clutch_coins_amount" key yields null, which reaches showCCValue
                // unchanged.
                getViewState().showCCValue((Double) map.get("clutch_coins_amount"));
            }
        }));
    }


    /**
     * Runs on every attach, not only the first, so each return to the screen refetches the user,
     * balance and chart; achievements download only when Prefs allows it.
     */
    @Override
    public void attachView(ProfileView view) {
        super.attachView(view);

        if (Prefs.get().canUpdateAchievements()) {
            saveRxSubscription(ParseUtil.createAchievementsObservable().subscribe());
        }

        updateUser();
        updateCC();
        showChart();
    }

    /**
     * The refresh indicator turns off on either outcome; on success, the database write and User
     * event in doOnNext have already happened before onNext runs.
     */
    private void updateUser() {
        getViewState().setRefreshing(true);

        saveRxSubscription(createUserUpdateObservable(userObjectId).subscribe(new SimpleSubscriber<Map>() {
            @Override
            public void onNext(Map map) {
                getViewState().setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                getViewState().setRefreshing(false);
                super.onError(e);
            }
        }));
    }

    /**
     * doOnNext maps the response into a local User and posts the User event only when mapping
     * returns non-null. observeOn comes after it, so that mapping runs on the thread the request
     * emits on, and only the subscriber moves to the Android main thread.
     */
    private Observable<Map> createUserUpdateObservable(String usersObjectId) {
        return RestProvider.getRest()
                .getUser(usersObjectId, "com.dalnolin",
                        RestProvider.createHash("com.dalnolin"))
                .doOnNext(map -> {
                    User mappedUser = (User) new UserDataMapper()
                            .mapEntity(Session.get(), map, true);
                    if (mappedUser != null) {
                        EventBus.getDefault().post(new DataChangedEvent(User.class));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }



    /**
     * Times are Unix seconds, millis divided by 1000; e.g. WEEK with now at 1,000,000,000 ms gives
     * endTime 1,000,000 and startTime 395,200, one week being 604,800 s.
     */
    private void showChart() {
        long startTime;
        switch (chartPeriod) {
            case MONTH:
                startTime = DateTime.now().minusMonths(1).getMillis() / 1000L;
                break;
            case SIX_MONTH:
                startTime = DateTime.now().minusMonths(6).getMillis() / 1000L;
                break;
            case WEEK:
            default:
                startTime = DateTime.now().minusWeeks(1).getMillis() / 1000L;
                break;
        }
        long endTime = DateTime.now().getMillis() / 1000L;


        saveRxSubscription(RestProvider.getRest()
                .getPointsChart(userObjectId,
                        userObjectId,
                        RestProvider.createHash(userObjectId),
                        startTime, endTime)
                .doOnNext(cpValueDatas -> {
                            // In one transaction every stored chart value of the user is deleted
                            // and the response list inserted, so the table holds exactly the
                            // latest response for the period. created_at arrives in seconds and is
                            // scaled to millis, e.g. 60 becomes 60,000.
                            Session.get().runInTx(() -> {
                                User user = Session.get()
                                        .getUserDao()
                                        .queryBuilder()
                                        .where(UserDao.Properties.ObjectId.eq(userObjectId)).unique();
                                List<CPUserValue> deletingCPValues = Session.get().getCPUserValueDao()
                                        .queryBuilder()
                                        .where(CPUserValueDao.Properties.UserId.eq(user.getId()))
                                        .orderAsc(CPUserValueDao.Properties.CreatedAt).list();
                                for (CPUserValue value : deletingCPValues) {
                                    Session.get().delete(value);
                                }

                                for (CPValueData value : cpValueDatas) {
                                    CPUserValue entity = new CPUserValue();
                                    entity.setUserId(user.getId());
                                    entity.setValue(value.value);
                                    entity.setCreatedAt(new DateTime(value.created_at * 1000L));
                                    Session.get().insert(entity);
                                }
                                EventBus.getDefault().post(new DataChangedEvent(CPUserValue.class));
                            });
                        }
                )
                .subscribe(ignored -> { }, throwable -> { }));
    }

    /**
     * Refetches at once; the new window's values replace the stored ones when the response
     * arrives.
     */
    public void setChartPeriod(ChartPeriod chartPeriod) {
        this.chartPeriod = chartPeriod;
        showChart();
    }

    /**
     * Manual refresh: the same three requests as attachView, without the achievement download.
     */
    public void update() {
        updateUser();
        updateCC();
        showChart();
    }

    public enum ChartPeriod {
        WEEK,
        MONTH,
        SIX_MONTH;

        /**
         * 1 is MONTH and 2 is SIX_MONTH; 0 and any other value, negatives included, fall back to
         * WEEK.
         */
        public static ChartPeriod fromPosition(int position) {
            switch (position){
                case 1:
                    return MONTH;
                case 2:
                    return SIX_MONTH;
                case 0:
                default: return WEEK;
            }
        }

        @Override
        public String toString() {
            if (this == SIX_MONTH) {
                return "6 month";
            }
            return String.format("1 %s", super.toString().toLowerCase());
        }
    }
}
