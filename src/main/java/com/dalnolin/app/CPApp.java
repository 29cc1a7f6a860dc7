package com.dalnolin.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;

import com.dalnolin.app.base.BaseActivityLifecycleCallbacks;
import com.dalnolin.app.news.instantarticles.detail.InstantArticleActivity;
import com.dalnolin.app.pushes.NotificationData;
import com.dalnolin.app.stream.base.StreamActivity;
import com.dalnolin.app.widget.alert.ConfettiAlerter;

import com.dalnolin.firebase.CheckAppVersionManager;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.firebase.FirebaseOnlineAndTeamUpdatesManager;
import com.dalnolin.model.entities.DaoMaster;
import com.dalnolin.model.property.League;
import com.dalnolin.util.CCTrigger;
import com.dalnolin.util.Hosts;
import com.dalnolin.util.MeasureUtils;
import com.dalnolin.util.Prefs;
import com.dalnolin.util.Session;
import com.facebook.FacebookSdk;
import com.firebase.client.EventTarget;
import com.firebase.client.Firebase;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.parse.Parse;

import io.branch.referral.Branch;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CPApp extends Application {

    /**
     * Alias of the trigger sent once a user who came through a referral link is logged in.
     */
    private static final String REFERRAL_TRIGGER = "referral";

    private WeakReference<AppCompatActivity> resumedActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        Prefs.init(this);
        MeasureUtils.init(this);
        Session.init(new DaoMaster(new DbOpenHelper(this, "dalnolin-db").getWritableDb()).newSession());
        // The legacy Firebase client needs the context before any reference is built.
        Firebase.setAndroidContext(this);
        // FirebaseHelper maps data into the database in its callbacks, which must not run on the main thread.
        Firebase.getDefaultConfig().setEventTarget(new EventTarget() {
            private final ExecutorService executor = Executors.newSingleThreadExecutor();

            @Override
            public void postEvent(Runnable runnable) {
                executor.execute(runnable);
            }

            @Override
            public void shutdown() {
            }

            @Override
            public void restart() {
            }
        });
        FirebaseHelper.init(this, Session.get());
        registerActivityLifecycleCallbacks(new CheckAppVersionManager());
        registerActivityLifecycleCallbacks(new FirebaseOnlineAndTeamUpdatesManager());
        Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId("dalnolin")
                .clientKey("dalnolin")
                .server(Hosts.url("parse", "http://localhost:5120/parse/"))
                .build());
        // The SDK takes a bare domain and asks https://graph.<domain> and https://m.<domain>.
        FacebookSdk.setFacebookDomain(Uri.parse(Hosts.url("facebook", "http://localhost:5140/")).getHost());
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        Branch.getAutoInstance(this);
        registerActivityLifecycleCallbacks(new BaseActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                resumedActivity = activity instanceof AppCompatActivity ? new WeakReference<>((AppCompatActivity) activity) : null;
            }
        });
        OneSignal.startInit(this).setNotificationOpenedHandler(this::onPushOpened).init();
    }

    /**
     * A bet result shows its dialog over the screen in front; a match push opens the match, a news push the article.
     */
    private void onPushOpened(OSNotificationOpenResult result) {
        JSONObject payload = result.notification.payload.additionalData;
        if (payload == null) {
            return;
        }
        NotificationData data = new Gson().fromJson(payload.toString(), NotificationData.class);
        Intent intent = null;
        if (data.isBetting()) {
            ConfettiAlerter alerter = ConfettiAlerter.create(resumedActivity == null ? null : resumedActivity.get(), payload.toString());
            if (alerter != null) {
                alerter.show();
            }
        } else if (data.getMatchSportRadarId() != null && data.getSport() != null) {
            intent = StreamActivity.intent(this, League.valueOf(data.getSport().toUpperCase(Locale.ROOT)), data.getMatchSportRadarId(), null, null, true, data.isPrediction());
        } else if (data.getNewsLink() != null) {
            intent = InstantArticleActivity.intent(this, data.getNewsLink());
        }
        if (intent != null) {
            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * A referral stored from a Branch link is triggered once a user is logged in, then dropped.
     * The referring user's id keeps the trigger unique; a user's own link triggers nothing.
     */
    public static void checkAndTriggeredReferralLink() {
        String referralUserId = Prefs.get().getReferralUserId();
        if (referralUserId == null || !Prefs.get().isLogged()) {
            return;
        }
        if (!referralUserId.equals(Prefs.get().getLoggedUserObjectId())) {
            CCTrigger.syncTrigger(REFERRAL_TRIGGER, referralUserId);
        }
        Prefs.get().removeReferral();
    }
}
