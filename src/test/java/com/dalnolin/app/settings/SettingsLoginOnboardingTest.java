/*
 * Drives MainActivity and the settings, onboarding and expired-version screens under Robolectric,
 * clicking views and toolbar items and then checking which fragment is shown, which activity was
 * started or what was stored. Login state is set through TestCPApp.logIn and read back through
 * Prefs, and push tags are read through OneSignal.getTags. openProfileTab builds MainActivity and
 * switches to the profile tab. openFromMenu fires a toolbar item and builds the activity from the
 * captured intent. tick moves the main looper on by 50 ms inside the polling lambdas given to
 * Wait.until. setUp pins the league to NBA before each test builds any screen.
 */
package com.dalnolin.app.settings;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.Wait;
import com.dalnolin.app.MainActivity;
import com.dalnolin.app.TestCPApp;
import com.dalnolin.app.expiredversion.ExpiredVersionActivity;
import com.dalnolin.app.login.LoginFragment;
import com.dalnolin.app.onboarding.OnboardingActivity;
import com.dalnolin.app.profile.ProfileFragment;
import com.dalnolin.app.settings.notification.NotificationPagerFragment;
import com.dalnolin.model.property.League;
import com.dalnolin.util.MeasureUtils;
import com.dalnolin.util.Prefs;
import com.facebook.FacebookActivity;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.onesignal.OneSignal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, notification settings, login, onboarding, the expired-version screen, the offline bar and Firebase going offline; user dN8vBq3Ls6 of the REST data. */
@RunWith(RobolectricTestRunner.class)
public class SettingsLoginOnboardingTest {

    /**
     * User id passed to TestCPApp.logIn; the notifications test also waits for it to appear in the
     * push tags.
     */
    private static final String USER = "dN8vBq3Ls6";

    private Application app;

    @Before
    public void setUp() {
        // Robolectric gives each test its own application, so it is fetched again before every
        // test rather than kept in a static.
        app = RuntimeEnvironment.getApplication();
        // Set before any activity is built, so every screen in these tests reads NBA data, such as
        // the NBA interest rows on the first notifications page.
        Prefs.get().setCurrentLeague(League.NBA);
    }

    private ActivityController<MainActivity> openProfileTab() {
        // setup() runs create, start and resume and makes the activity visible, so the bottom
        // navigation exists before it is clicked.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.nav_profile).performClick();
        // The tab switch is posted as a fragment transaction; idling the main looper commits it,
        // so tab() sees the new fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static Fragment tab(MainActivity activity) {
        // The current tab is whichever fragment sits in content_frame; tests check its type
        // instead of looking for its views.
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * The shadow application records activity starts instead of launching them. This method takes
     * the next recorded intent, asserts its target class, then builds and sets up that activity
     * with the same intent and extras. Any start recorded earlier and not yet consumed would be
     * returned instead and fail the assertion.
     */
    private <T extends android.app.Activity> T openFromMenu(MainActivity main, int item, Class<T> expected) {
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static void tick() {
        // idle() runs only tasks that are already due. Moving the clock on by 50 ms also runs
        // delayed posts, such as image loads or layout animations, so each poll of Wait.until lets
        // time pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static String tags() {
        // OneSignal.getTags answers through a callback. The builder holds whatever tag JSON was
        // delivered by the time getTags returns, and stays empty if the callback comes later, so
        // callers poll this with Wait.until.
        StringBuilder out = new StringBuilder();
        OneSignal.getTags(tags -> out.append(tags));
        return out.toString();
    }

    @Test
    public void settingsLogoutTurnsTheProfileTabIntoLogin() {
        // Logging in first makes the profile tab open as ProfileFragment rather than
        // LoginFragment.
        TestCPApp.logIn(USER);
        ActivityController<MainActivity> main = openProfileTab();
        assertTrue(tab(main.get()) instanceof ProfileFragment);

        SettingsActivity settings = openFromMenu(main.get(), R.id.menu_settings, SettingsActivity.class);
        // Pausing main here and resuming it at the end mirrors the settings screen covering
        // MainActivity and then closing; the tab is checked only after that resume.
        main.pause();
        assertTrue(settings.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof SettingsFragment);
        ((Toolbar) settings.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_logout, 0);
        // Logout asks for confirmation first; the latest dialog is that prompt, and its positive
        // button confirms it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the logout work posted to the main looper before the login flag and the menu are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Prefs.get().isLogged());
        // Once logged out, the settings toolbar hides its own logout item.
        assertFalse(((Toolbar) settings.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_logout).isVisible());

        settings.finish();
        main.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tab(main.get()) instanceof LoginFragment);
    }

    /** Channel tags are opt-outs: switching NBA news alerts off adds its tag, switching it on again removes it. */
    @Test
    public void notificationSwitchesUpdateThePushTags() {
        TestCPApp.logIn(USER);
        // Login sends its tags asynchronously. Waiting for the user id makes the later checks
        // start from the tag set that login wrote.
        Wait.until("the tags of the login", () -> tags().contains(USER));
        ActivityController<MainActivity> main = openProfileTab();
        SettingsActivity settings = openFromMenu(main.get(), R.id.menu_notifications, SettingsActivity.class);
        Fragment pager = settings.getSupportFragmentManager().findFragmentById(R.id.frame);
        assertTrue(pager instanceof NotificationPagerFragment);
        ViewPager viewPager = pager.getView().findViewById(R.id.viewPager);
        // Four league pages; getPageTitle is zero-based, so index 2 is the third page.
        assertEquals(4, viewPager.getAdapter().getCount());
        assertEquals("NFL", viewPager.getAdapter().getPageTitle(2));

        // The pager's first child fragment is the page whose lists are checked below.
        RecyclerView levels = pager.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.notificationList);
        // The loop returns at the first row whose mark is visible, and that mark's drawable
        // decides the result, so exactly one level is expected to be marked.
        Wait.until("the chosen level's mark", () -> {
            tick();
            for (int i = 0; i < levels.getChildCount(); i++) {
                ImageView mark = levels.getChildAt(i).findViewById(R.id.selectIcon);
                if (mark.getVisibility() == View.VISIBLE) return mark.getDrawable() != null;
            }
            return false;
        });
        RecyclerView interests = pager.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.interestList);
        Wait.until("the NBA interests", () -> {
            tick();
            // Two interest rows are expected, and row 1 holds the news-alerts switch.
            return interests.getChildCount() == 2;
        });
        CompoundButton newsAlerts = interests.getChildAt(1).findViewById(R.id.switchWidget);
        // The switch starts on and the tag starts absent: a tag is only present for a channel that
        // has been switched off.
        assertTrue(newsAlerts.isChecked());
        assertFalse(tags().contains("NBA news alerts"));
        newsAlerts.performClick();
        Wait.until("the news tag", () -> tags().contains("NBA news alerts"));
        // The switch also writes its preference. The default here is true, so reading false proves
        // that false was actually written.
        assertFalse(android.preference.PreferenceManager.getDefaultSharedPreferences(app)
                .getBoolean(app.getString(R.string.nba_preferences_news_alerts), true));
        // Switching it back on should delete the tag, which is again polled because tags are sent
        // asynchronously.
        newsAlerts.performClick();
        Wait.until("the news tag removed", () -> !tags().contains("NBA news alerts"));
    }

    /**
     * Logged out, the profile tab is Login. A Facebook login cancelled in its dialog leaves it; one through the
     * Facebook stand-in creates the Parse user from /me and turns the tab into that user's Profile.
     */
    @Test
    public void facebookLoginTurnsTheLoginTabIntoProfile() throws Exception {
        // the manifest's, which a device grants at install
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        // Logged out, so the profile tab starts as LoginFragment.
        ActivityController<MainActivity> main = openProfileTab();
        assertTrue(tab(main.get()) instanceof LoginFragment);
        // First pass cancels the web dialog; the tab must stay Login and the login flag must stay
        // false.
        facebookLogin(main.get(), false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tab(main.get()) instanceof LoginFragment);
        assertFalse(Prefs.get().isLogged());

        facebookLogin(main.get(), true);
        // The profile name is filled in only after the user's data comes back, so both the
        // fragment type and the name text are polled.
        Wait.until("the profile", () -> tab(main.get()) instanceof ProfileFragment
                && "Gil Novak".equals(((TextView) main.get().findViewById(R.id.name)).getText().toString()));
    }

    /**
     * The login button's FacebookActivity with its web dialog, which is cancelled or, as its WebView would,
     * loads the stand-in's page and is handed the redirect; then FacebookActivity's result goes back.
     */
    private static void facebookLogin(MainActivity main, boolean logIn) throws Exception {
        // The login button starts FacebookActivity for a result; the shadow records that start
        // instead of launching it.
        tab(main).getView().findViewById(R.id.loginButton).performClick();
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        ActivityController<FacebookActivity> facebook = Robolectric.buildActivity(FacebookActivity.class, intent);
        // Setting the calling activity matches a startActivityForResult launch, so the result
        // FacebookActivity sets is addressed back to main.
        shadowOf(facebook.get()).setCallingActivity(main.getComponentName());
        facebook.setup();
        // setup() shows the web login dialog, which is the latest dialog at this point.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (logIn) {
            WebView webView = Wait.find(dialog.getWindow().getDecorView(), WebView.class);
            // Robolectric's WebView does not fetch pages. The test opens the last URL the WebView
            // was asked to load and turns redirects off, so the Location header holds the redirect
            // target.
            HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(webView).getLastLoadedUrl()).openConnection();
            page.setInstanceFollowRedirects(false);
            // Handing that target to the dialog's WebViewClient is how the dialog receives the
            // login answer, as a real page redirect would deliver it.
            shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, page.getHeaderField("Location"));
        } else {
            // Cancelling the dialog ends the login with RESULT_CANCELED.
            dialog.cancel();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Both paths must finish FacebookActivity with the expected code. The code and result
        // intent are then fed back to main under the original request intent, which is how the
        // login fragment's callback receives them.
        assertTrue(facebook.get().isFinishing());
        assertEquals(logIn ? Activity.RESULT_OK : Activity.RESULT_CANCELED, shadowOf(facebook.get()).getResultCode());
        shadowOf(main).receiveResult(intent, shadowOf(facebook.get()).getResultCode(), shadowOf(facebook.get()).getResultIntent());
    }

    /** Prefs.getCurrentLeague falls back to NBA, so a league is always set and onboarding always leads to the main screen. */
    @Test
    public void onboardingPagesThroughToTheMainScreen() {
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, OnboardingActivity.intent(app)).setup().get();
        ViewPager pages = onboarding.findViewById(R.id.viewPager);
        assertEquals(3, pages.getAdapter().getCount());
        ImageView picture = onboarding.findViewById(R.id.imageView);
        // The page image loads asynchronously, so it is polled before the pages are turned.
        Wait.until("the page's picture", () -> picture.getDrawable() != null);
        // Two clicks move from page 0 to page 2, the last of the three pages; a third click on the
        // last page starts MainActivity and finishes onboarding.
        onboarding.findViewById(R.id.next).performClick();
        onboarding.findViewById(R.id.next).performClick();
        assertEquals(2, pages.getCurrentItem());
        onboarding.findViewById(R.id.next).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(onboarding.isFinishing());
    }

    @Test
    public void expiredVersionButtonOpensTheStorePage() {
        ExpiredVersionActivity expired = Robolectric.buildActivity(ExpiredVersionActivity.class, ExpiredVersionActivity.intent(app)).setup().get();
        expired.findViewById(R.id.updateNow).performClick();
        // The update button's start is recorded rather than launched; its VIEW action and market
        // URI point at the app's store listing.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.dalnolin", store.getDataString());
    }

    @Test
    public void offlineBarShowsWhenTheNetworkGoesAndHidesWhenItComesBack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View bar = main.findViewById(R.id.offline);
        // The bar is hidden by a zero height rather than by visibility, so height is what every
        // check reads.
        assertEquals(0, bar.getLayoutParams().height);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so the original network can be restored at the end.
        NetworkInfo network = connectivity.getActiveNetworkInfo();

        // With no active network, the CONNECTIVITY_ACTION broadcast reaches the app's receiver as
        // a disconnect.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Wait.until("the offline bar", () -> {
            tick();
            // Expected height is 25 dp converted to pixels. The height changes over time, so each
            // poll ticks the looper forward.
            return bar.getLayoutParams().height == MeasureUtils.px(25);
        });
        TextView word = main.findViewById(R.id.offlineText);
        assertEquals("Connection error", word.getText().toString());
        // 4.5:1 is the WCAG AA contrast minimum for normal text, checked between the label and the
        // bar's solid colour.
        assertTrue(ColorUtils.calculateContrast(word.getCurrentTextColor(), ((ColorDrawable) bar.getBackground()).getColor()) >= 4.5);
        // Putting the saved network back and broadcasting again must collapse the bar to zero
        // height.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Wait.until("the bar hidden", () -> {
            tick();
            return bar.getLayoutParams().height == 0;
        });
    }

    /** Firebase is online while an activity of the app is started and offline once the last one stops. */
    @Test
    public void firebaseGoesOfflineWithTheAppAndOnlineAgain() {
        AtomicBoolean connected = new AtomicBoolean();
        // .info/connected is Firebase's path that reports the client's connection state. The
        // listener copies each reported value into the flag, and an error is ignored.
        new Firebase(System.getProperty("dalnolin.host.firebase.nba") + "/.info/connected").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                connected.set(Boolean.TRUE.equals(snapshot.getValue()));
            }

            @Override
            public void onCancelled(FirebaseError error) {
            }
        });
        // Any activity of the app serves here; once set up, it is the only started activity.
        ActivityController<ExpiredVersionActivity> screen = Robolectric.buildActivity(ExpiredVersionActivity.class).setup();
        Wait.until("online", connected::get);
        // Stopping the only started activity must take Firebase offline, and starting it again
        // must bring Firebase back online.
        screen.pause().stop();
        Wait.until("offline", () -> !connected.get());
        screen.start();
        Wait.until("online again", connected::get);
    }
}
