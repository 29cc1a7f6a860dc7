/*
 * Robolectric tests that walk the profile features against the local REST server and Parse:
 * balances and achievements, profile editing, earning triggers, the store and checkout, point
 * conversion, history and referral sharing. Expected values come straight from the REST client
 * (points(), wallet(), transaction history) and are compared with what the screens show. logIn
 * stores a user locally and sets its id in Prefs. profileTab opens MainActivity on its profile
 * tab. next() turns the intent the last click started into a running activity, pausing and
 * stopping MainActivity when leaving it, and backToMain restarts it. The static view helpers
 * search view trees by id, text or predicate.
 */
package com.dalnolin.app.profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.Wait;
import com.dalnolin.app.MainActivity;
import com.dalnolin.app.profile.checkout.CheckoutActivity;
import com.dalnolin.app.profile.converter.ConverterActivity;
import com.dalnolin.app.profile.history.HistoryActivity;
import com.dalnolin.app.profile.store.StoreActivity;
import com.dalnolin.app.profile.store.StoreItemActivity;
import com.dalnolin.app.profile.transactiontypes.TransactionsTypesActivity;
import com.dalnolin.mapping.parse.UserDataMapper;
import com.dalnolin.model.entities.CCTriggerStatus;
import com.dalnolin.model.entities.CCTriggerStatusDao;
import com.dalnolin.model.entities.User;
import com.dalnolin.model.entities.CPUserValueDao;
import com.dalnolin.model.entities.UserDao;
import com.dalnolin.model.property.League;
import com.dalnolin.rest.CPValueData;
import com.dalnolin.rest.RestProvider;
import com.dalnolin.rest.StoreItemData;
import com.dalnolin.rest.TransactionData;
import com.dalnolin.util.Prefs;
import com.dalnolin.util.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile's jobs from the start (MainActivity's profile tab, logged in) on the local REST server
 * and Parse. Eve and Finn are the REST data's users of these tests.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * EVE is the user of the balance, earning, store, conversion, history and referral tests; FINN
     * is the user whose profile the editing tests change.
     */
    static final String EVE = "eV6pLm4Kx8";
    static final String FINN = "fN2rTy7Hb5";

    /**
     * Set only by profileTab. next() pauses it when leaving MainActivity, and backToMain needs it
     * set and already stopped.
     */
    private ActivityController<MainActivity> main;

    /**
     * Before each test, Prefs marks onboarding as shown and follows the single NBA team nba-bos.
     */
    @Before
    public void setUp() {
        Prefs.get().setOnboardingShowed();
        Prefs.get().updateFollowingTeams(Collections.singleton("nba-bos"), League.NBA);
    }

    /** What the login flow leaves: the user stored as LoginPresenter maps its CPUser, and its id in Prefs. */
    static void logIn(String objectId, String firstName, String lastName, String username) {
        // The map has the keys a CPUser carries, with karma points at 0, so the mapper stores a
        // complete local User.
        Map<String, Object> user = new HashMap<>();
        user.put("objectId", objectId);
        user.put("firstName", firstName);
        user.put("lastName", lastName);
        user.put("username", username);
        user.put("karmaPoints", 0);
        // UserDataMapper writes the map into the local database through Session; Prefs then holds
        // the same objectId.
        new UserDataMapper().mapEntity(Session.get(), user, true);
        Prefs.get().setLoggedObjectId(RuntimeEnvironment.getApplication(), objectId);
    }

    /** MainActivity on its profile tab, once the user's name has come. */
    private MainActivity profileTab(String username) {
        // setup() runs the activity through create, start and resume. The user's name arrives
        // asynchronously, so the wait compares against the username as shown, with its "@" prefix.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.nav_profile).performClick();
        Wait.until("the profile", () -> username.equals(text(main.get(), R.id.username)));
        return main.get();
    }

    /** Starts the activity the last click started, as the system would, pausing the one below. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each call takes the next
        // started activity once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Only MainActivity is paused and stopped; other screens stay resumed under the new one.
        if (main != null && from == main.get()) {
            main.pause().stop();
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private void backToMain() {
        // Restarting and then resuming the paused MainActivity plays out the return from the
        // screen above it.
        main.restart().resume();
    }

    @Test
    public void profileShowsUserBalanceChartAndAchievements() {
        logIn(EVE, "Eve", "Palmer", "evep");
        MainActivity activity = profileTab("@evep");
        // The balance is compared as String.valueOf of the double, for example 12.5 becomes
        // "12.5".
        String balance = String.valueOf(wallet(EVE));
        String points = String.valueOf(points(EVE));
        // The profile is ready once both balances match the server and the achievements list has
        // exactly 4 items.
        Wait.until("balance, points and achievements", () -> balance.equals(text(activity, R.id.clutchCointsValue))
                && points.equals(text(activity, R.id.dalnoLinValue))
                && ((RecyclerView) activity.findViewById(R.id.achievements)).getAdapter().getItemCount() == 4);
        assertEquals("Eve Palmer", text(activity, R.id.name));
        // the week's points, stored for the chart
        Wait.until("the points chart", () -> Session.get().getCPUserValueDao().queryBuilder().where(CPUserValueDao.Properties.UserId.eq(
                Session.get().getUserDao().queryBuilder().where(UserDao.Properties.ObjectId.eq(EVE)).unique().getId())).count() > 0);

        // The rate dialog shows the conversion rate with six decimals.
        activity.findViewById(R.id.buttonRate).performClick();
        Wait.until("the rate", () -> "0.010500".equals(dialogText(R.id.ccValue)));
    }

    /** A rotation recreates the profile while Moxy keeps its presenter. */
    @Test
    public void ownProfileShowsTheUserAgainWhenRecreated() {
        logIn(EVE, "Eve", "Palmer", "evep");
        // The profile opened with the logged user's own id.
        ActivityController<ProfileActivity> profile = Robolectric.buildActivity(ProfileActivity.class,
                ProfileActivity.intent(RuntimeEnvironment.getApplication(), EVE)).setup();
        Wait.until("the profile", () -> "@evep".equals(text(profile.get(), R.id.username)));
        // recreate() builds a new activity instance in the same controller, so profile.get() then
        // returns the new screen.
        profile.recreate();
        Wait.until("the recreated profile", () -> "@evep".equals(text(profile.get(), R.id.username)));
    }

    @Test
    public void anotherUsersProfileOffersNoEditingNorCoins() {
        logIn(EVE, "Eve", "Palmer", "evep");
        // Opened for a user other than the logged one.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                ProfileActivity.intent(RuntimeEnvironment.getApplication(), "aQ7kLm2Xp1")).setup().get();
        Wait.until("the profile", () -> "Ann Parker".equals(text(profile, R.id.name)));
        assertEquals("@annp", text(profile, R.id.username));
        // For another user, the coins group is gone, the toolbar menu is empty and tapping the
        // avatar starts nothing.
        assertEquals(View.GONE, profile.findViewById(R.id.coinsGroup).getVisibility());
        assertEquals(0, ((Toolbar) profile.findViewById(R.id.toolbar)).getMenu().size());
        profile.findViewById(R.id.avatar).performClick();
        assertNull(shadowOf(profile).getNextStartedActivity());
    }

    @Test
    public void editProfileUploadsThePhotoAndSavesTheName() throws Exception {
        logIn(FINN, "Finn", "Moss", "finnm");
        MainActivity activity = profileTab("@finnm");
        // On the profile tab, the avatar opens the edit screen; next() pauses MainActivity on the
        // way.
        activity.findViewById(R.id.avatar).performClick();
        EditProfileActivity edit = next(activity, EditProfileActivity.class);

        ShadowDialog.getLatestDialog().findViewById(R.id.choosePhoto).performClick();
        File photo = new File(edit.getCacheDir(), "photo.jpg");
        // A few bytes are written as the picked file; nothing in this test reads them back.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        ComponentName cropper = new ComponentName("com.example.crop", "com.example.crop.CropActivity");
        ShadowPackageManager packageManager = shadowOf(edit.getPackageManager());
        packageManager.addActivityIfNotPresent(cropper);
        IntentFilter crop = new IntentFilter("com.android.camera.action.CROP");
        crop.addCategory(Intent.CATEGORY_DEFAULT);
        crop.addDataType("image/*");
        packageManager.addIntentFilterForActivity(cropper, crop);
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The pick result is handed back first, and the screen then starts the crop for a result;
        // the cropped result returns the same file.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent cropping = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", cropping.getAction());
        shadowOf(edit).receiveResult(cropping, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The avatar counts as uploaded once the local User's avatar URL contains "/media/".
        Wait.until("the uploaded photo", () -> {
            User user = Session.get().getUserDao().queryBuilder().where(UserDao.Properties.ObjectId.eq(FINN)).unique();
            return user.getAvatarUrl() != null && user.getAvatarUrl().contains("/media/");
        });

        // The remainder keeps at most five digits, so the name reads like "Finn23456" and differs
        // from run to run.
        String firstName = "Finn" + System.currentTimeMillis() % 100000;
        ((TextView) edit.findViewById(R.id.firstName)).setText(firstName);
        ((Toolbar) edit.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_save, 0);
        // Saving finishes the screen with RESULT_OK, and backToMain then lets the profile tab show
        // the new full name.
        Wait.until("the save", edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        backToMain();
        Wait.until("the new name", () -> (firstName + " Moss").equals(text(activity, R.id.name)));
    }

    @Test
    public void editProfileRefusesAnEmptyOrTakenUsername() {
        logIn(FINN, "Finn", "Moss", "finnm");
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class,
                EditProfileActivity.intent(RuntimeEnvironment.getApplication())).setup().get();
        Wait.until("the user", () -> "finnm".equals(text(edit, R.id.username)));
        TextInputLayout usernameLayout = edit.findViewById(R.id.username_input_layout);
        Menu menu = ((Toolbar) edit.findViewById(R.id.toolbar)).getMenu();

        ((TextView) edit.findViewById(R.id.username)).setText("");
        // An empty username is refused at once, with no wait needed.
        menu.performIdentifierAction(R.id.menu_save, 0);
        assertEquals("Enter a username", String.valueOf(usernameLayout.getError()));

        ((TextView) edit.findViewById(R.id.username)).setText("annp");
        menu.performIdentifierAction(R.id.menu_save, 0);
        // A username another user holds is refused only after the server answers, so this check
        // waits; the screen stays open.
        Wait.until("the refusal", () -> "This username is taken".equals(String.valueOf(usernameLayout.getError())));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void howToEarnShowsTheFaqAndATweetEarnsItsPoints() {
        logIn(EVE, "Eve", "Palmer", "evep");
        MainActivity activity = profileTab("@evep");
        activity.findViewById(R.id.howToEarnIcon).performClick();
        FAQActivity faq = next(activity, FAQActivity.class);
        // The FAQ opens from the how-to-earn icon, and its howToEarn entry leads to the list of
        // ways to earn.
        Wait.until("the FAQ", () -> text(faq, R.id.faq).startsWith("How do I earn CPs?"));
        faq.findViewById(R.id.howToEarn).performClick();
        TransactionsTypesActivity types = next(faq, TransactionsTypesActivity.class);
        Wait.until("the ways to earn", () -> ((RecyclerView) types.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);

        tapRow(types, R.id.recyclerView, "Share on Twitter");
        // Twitter sharing starts an ACTION_SEND for a result. RESULT_OK stores the tw_share
        // trigger, and it must become synced.
        Intent tweet = shadowOf(types).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_SEND, tweet.getAction());
        shadowOf(types).receiveResult(tweet, Activity.RESULT_OK, null);
        Wait.until("the trigger", () -> synced("tw_share"));
        // Up to now with a limit of 1, the history returns only the newest transaction, which must
        // be the 100-point tweet.
        TransactionData last = RestProvider.getRest().getTransactionsHistory(EVE, System.currentTimeMillis() / 1000, 1)
                .toBlocking().first().results.get(0);
        assertEquals("Share on Twitter", last.title);
        assertEquals(100, (int) last.points_change);
    }

    @Test
    public void ratingEarnsItsPointsThenSharingWaits15Days() {
        logIn(EVE, "Eve", "Palmer", "evep");
        TransactionsTypesActivity types = Robolectric.buildActivity(TransactionsTypesActivity.class,
                TransactionsTypesActivity.intent(RuntimeEnvironment.getApplication())).setup().get();
        Wait.until("the ways to earn", () -> ((RecyclerView) types.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);

        tapRow(types, R.id.recyclerView, "Rate the app");
        Dialog rate = ShadowDialog.getLatestDialog();
        ((RatingBar) find(rate.getWindow().getDecorView(), v -> v instanceof RatingBar)).setRating(5);
        rate.findViewById(android.R.id.button1).performClick();
        // Rating stores the rate_app trigger and opens a "market" URI.
        Wait.until("the trigger", () -> synced("rate_app"));
        assertEquals("market", shadowOf(types).getNextStartedActivity().getData().getScheme());

        tapRow(types, R.id.recyclerView, "Share on Facebook");
        // Right after the rating, Facebook sharing only shows this message and starts no activity.
        assertEquals("Sharing earns you points.", dialogText(android.R.id.message));
        assertNull(shadowOf(types).getNextStartedActivity());
    }

    @Test
    public void storeAndCheckoutPlaceAnOrder() {
        logIn(EVE, "Eve", "Palmer", "evep");
        MainActivity activity = profileTab("@evep");
        // The balance is read before buying so the 10-coin charge can be checked afterwards.
        double balance = wallet(EVE);
        Wait.until("the balance", () -> String.valueOf(balance).equals(text(activity, R.id.clutchCointsValue)));
        activity.findViewById(R.id.viewStore).performClick();
        StoreActivity store = next(activity, StoreActivity.class);
        Wait.until("the items", () -> shows(store, "Gift card"));
        tapRow(store, R.id.recycler_view, "Gift card");
        StoreItemActivity item = next(store, StoreItemActivity.class);
        // Each step goes through next(), which asserts the started class before building it.
        assertEquals("10 CC", text(item, R.id.price));
        item.findViewById(R.id.buy).performClick();
        CheckoutActivity checkout = next(item, CheckoutActivity.class);
        // Checkout fills email, names and country from the user's data; the phone number is
        // appended to what the field already holds.
        Wait.until("the prefill", () -> "eve@example.com".equals(text(checkout, R.id.email_input)));
        assertEquals("Eve", text(checkout, R.id.first_name_input));
        assertEquals("Palmer", text(checkout, R.id.last_name_input));
        assertEquals("United States", text(checkout, R.id.country_name_input));
        ((TextView) checkout.findViewById(R.id.address_input)).setText("1 Main St");
        ((TextView) checkout.findViewById(R.id.city_name_input)).setText("Boston");
        ((TextView) checkout.findViewById(R.id.zip_code_input)).setText("02101");
        ((TextView) checkout.findViewById(R.id.phone_input)).append("6175550100");

        // Without a state, placing the order shows this message instead of sending.
        checkout.findViewById(R.id.placeOrder).performClick();
        assertEquals("Please enter your state", dialogText(android.R.id.message));
        checkout.findViewById(R.id.state_name_input).performClick();
        // The state picker is a framework AlertDialog, and its first item is "Alabama".
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        assertEquals("Alabama", text(checkout, R.id.state_name_input));
        checkout.findViewById(R.id.placeOrder).performClick();
        Wait.until("the order", () -> "Your order is placed.".equals(dialogText(android.R.id.message)));
        // After the order, the server wallet is 10 lower, compared within 1e-9.
        assertEquals(balance - 10, wallet(EVE), 1e-9);
    }

    @Test
    public void buyingNeedsABalanceThatCoversThePrice() {
        logIn(EVE, "Eve", "Palmer", "evep");
        // A bare StoreItemData priced at 80; the intent carries the balance beside the item.
        StoreItemData jersey = new StoreItemData();
        jersey.title = "Jersey";
        jersey.price = 80;
        // A balance of 79.5 is below the price of 80, so buying shows the message and starts
        // nothing.
        StoreItemActivity tooPoor = Robolectric.buildActivity(StoreItemActivity.class,
                StoreItemActivity.intent(RuntimeEnvironment.getApplication(), jersey, 79.5)).setup().get();
        tooPoor.findViewById(R.id.buy).performClick();
        assertEquals("You do not have enough ClutchCoins.", dialogText(android.R.id.message));
        assertNull(shadowOf(tooPoor).getNextStartedActivity());

        // A balance equal to the price is enough: checkout starts.
        StoreItemActivity enough = Robolectric.buildActivity(StoreItemActivity.class,
                StoreItemActivity.intent(RuntimeEnvironment.getApplication(), jersey, 80)).setup().get();
        enough.findViewById(R.id.buy).performClick();
        assertEquals(CheckoutActivity.class.getName(), shadowOf(enough).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void converterTurnsPointsIntoCoinsAtTheRate() {
        logIn(EVE, "Eve", "Palmer", "evep");
        MainActivity activity = profileTab("@evep");
        double coins = wallet(EVE);
        long points = points(EVE);
        Wait.until("the balances", () -> String.valueOf(coins).equals(text(activity, R.id.clutchCointsValue))
                && String.valueOf(points).equals(text(activity, R.id.dalnoLinValue)));
        activity.findViewById(R.id.buttonConvert).performClick();
        ConverterActivity converter = next(activity, ConverterActivity.class);
        Wait.until("the converter", () -> String.valueOf(points).equals(text(converter, R.id.dalnoLinValue)));
        ((TextView) converter.findViewById(R.id.convertValue)).setText("100");
        assertEquals("You get: 1.050000 CC at the rate of 0.010500", text(converter, R.id.hint));
        converter.findViewById(R.id.convertButton).performClick();
        Wait.until("the conversion", converter::isFinishing);

        backToMain();
        // After conversion, the server wallet rises by 1.05 within 1e-6, and the shown points drop
        // by exactly 100.
        assertEquals(coins + 1.05, wallet(EVE), 1e-6);
        Wait.until("the new balances", () -> String.valueOf(wallet(EVE)).equals(text(activity, R.id.clutchCointsValue))
                && String.valueOf(points - 100).equals(text(activity, R.id.dalnoLinValue)));
    }

    @Test
    public void converterRefusesMorePointsThanTheBalanceAndPricesCoinsInPoints() {
        logIn(EVE, "Eve", "Palmer", "evep");
        ConverterActivity converter = Robolectric.buildActivity(ConverterActivity.class).setup().get();
        long points = points(EVE);
        Wait.until("the converter", () -> String.valueOf(points).equals(text(converter, R.id.dalnoLinValue)));
        ((TextView) converter.findViewById(R.id.convertValue)).setText(String.valueOf(points + 1));
        assertFalse(converter.findViewById(R.id.convertButton).isClickable());
        // A click anyway, with the main looper idled, neither finishes the screen nor changes the
        // server points.
        converter.findViewById(R.id.convertButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(converter.isFinishing());
        assertEquals(points, points(EVE));

        // changeCurrency switches the input to coins; 1 CC is shown as 95 CPs, the whole part of 1
        // / 0.0105 ≈ 95.24.
        converter.findViewById(R.id.changeCurrency).performClick();
        ((TextView) converter.findViewById(R.id.convertValue)).setText("1");
        assertEquals("You pay: 95 CPs at the rate of 0.010500", text(converter, R.id.hint));
        assertTrue(converter.findViewById(R.id.convertButton).isClickable());
    }

    @Test
    public void historyListsTransactionsAndBets() {
        logIn(EVE, "Eve", "Palmer", "evep");
        MainActivity activity = profileTab("@evep");
        // As TransactionsPresenter asks: up to the second before now.
        String latest = RestProvider.getRest().getTransactionsHistory(EVE, System.currentTimeMillis() / 1000 - 1, 1)
                .toBlocking().first().results.get(0).title;
        // The newest transaction title must appear on the first tab, which lists transactions.
        activity.findViewById(R.id.buttonHistory).performClick();
        HistoryActivity history = next(activity, HistoryActivity.class);
        Wait.until("the transactions", () -> shows(history, latest));
        ((TabLayout) history.findViewById(R.id.tabLayout)).getTabAt(1).select();
        Wait.until("the bets", () -> shows(history, "Money line: NYK"));
        assertTrue(shows(history, "Loss"));
    }

    @Test
    public void referralButtonSharesTheLinkThroughTheChooser() {
        logIn(EVE, "Eve", "Palmer", "evep");
        MainActivity activity = profileTab("@evep");
        // Idling lets the referral dialog show before its button is tapped.
        activity.findViewById(R.id.shareReferral).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.referralButton).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND whose text is the referral link built from the user's
        // id.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://link.dalnolin.example/referral/" + EVE + "?user_id=" + EVE + "&type=referral", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * The chart spans from 0 to now and is signed with the user's hash. The last entry's value is
     * taken as the current points, so an empty chart throws ArrayIndexOutOfBoundsException.
     */
    static long points(String userId) {
        CPValueData[] chart = RestProvider.getRest().getPointsChart(userId, userId, RestProvider.createHash(userId), 0,
                System.currentTimeMillis() / 1000).toBlocking().first();
        return chart[chart.length - 1].value;
    }

    /**
     * The cast expects the server's "clutch_coins_amount" value to come back as a Double.
     */
    static double wallet(String userId) {
        return (Double) RestProvider.getRest().getWalletBalance(userId).toBlocking().first().get("clutch_coins_amount");
    }

    /**
     * Looks the trigger up by alias alone and expects at most one stored row for it; false until
     * that row exists and is synced.
     */
    static boolean synced(String alias) {
        CCTriggerStatus status = Session.get().getCCTriggerStatusDao().queryBuilder()
                .where(CCTriggerStatusDao.Properties.Alias.eq(alias)).unique();
        return status != null && status.getSynced();
    }

    /**
     * Searches the activity's whole window, and gives null when no view has the id.
     */
    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Reads from the newest dialog, so the dialog being checked must be the last one created.
     */
    static String dialogText(int id) {
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** The first view in the tree that matches, if any. */
    static View find(View root, Predicate<View> matches) {
        if (matches.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), matches);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * contentEquals compares characters, so styled text matches an equal plain string; only an
     * exact, whole text counts.
     */
    static View find(View root, String text) {
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** Scrolls the list to the row that shows this text and taps it. */
    static void tapRow(Activity activity, int listId, String text) {
        RecyclerView list = activity.findViewById(listId);
        View view = find(list, text);
        for (int i = 0; view == null && i < 20; i++) {
            list.scrollBy(0, list.getHeight() / 2);
            view = find(list, text);
        }
        // Climbs from the matching TextView to the list's direct child, so the row's own click
        // handler is the one that fires.
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
