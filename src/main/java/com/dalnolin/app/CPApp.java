package com.dalnolin.app;

import android.app.Application;

import com.dalnolin.firebase.CheckAppVersionManager;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.firebase.FirebaseOnlineAndTeamUpdatesManager;
import com.dalnolin.model.entities.DaoMaster;
import com.dalnolin.util.CCTrigger;
import com.dalnolin.util.Hosts;
import com.dalnolin.util.MeasureUtils;
import com.dalnolin.util.Prefs;
import com.dalnolin.util.Session;
import com.firebase.client.EventTarget;
import com.firebase.client.Firebase;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.parse.Parse;

import io.branch.referral.Branch;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CPApp extends Application {

    /**
     * Alias of the trigger sent once a user who came through a referral link is logged in.
     */
    private static final String REFERRAL_TRIGGER = "referral";

    @Override
    public void onCreate() {
        super.onCreate();
        Prefs.init(this);
        MeasureUtils.init(this);
        Session.init(new DaoMaster(new DaoMaster.DevOpenHelper(this, "dalnolin-db").getWritableDb()).newSession());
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
                .server(Hosts.url("parse", "http://localhost:5120/parse/"))
                .build());
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        Branch.getAutoInstance(this);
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
