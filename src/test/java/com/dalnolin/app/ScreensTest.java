/*
 * Drives app screens under Robolectric with data written straight into the session's DAOs and
 * Prefs, and checks them only through their views. The checkout test goes from a store item's buy
 * button to the checkout, picks a country from its list dialog, recreates the activity through the
 * same controller, and checks that the presenter object and the form's state survive. The schedule
 * tests store games with games() and read each strategy's result back as an ordered id list with
 * ids(). The theme tests measure text contrast with ColorUtils against a 4.5 ratio.
 */
package com.dalnolin.app;

import android.app.AlertDialog;
import android.graphics.Color;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.betting.BettingFaqActivity;
import com.dalnolin.app.profile.checkout.CheckoutActivity;
import com.dalnolin.app.profile.store.StoreItemActivity;
import com.dalnolin.app.teams.info.AllSchedule;
import com.dalnolin.app.teams.info.ShortSchedule;
import com.dalnolin.model.base.Calendar;
import com.dalnolin.model.entities.User;
import com.dalnolin.model.entities.team.nba.NBATeamCalendar;
import com.dalnolin.model.entities.team.nfl.NFLTeamCalendar;
import com.dalnolin.model.property.League;
import com.dalnolin.rest.StoreItemData;
import com.dalnolin.util.Prefs;
import com.dalnolin.util.Session;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Single;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Moxy's presenter binding and view-state replay on the checkout, the team schedule strategies, and
 * what every screen takes from the theme: text colours, the main screen's tab icons and its dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void checkoutKeepsItsPresenterAndReplaysItsViewStateAcrossRecreation() throws Exception {
        // Stores a logged-in user whose first name the checkout form is expected to prefill; Prefs
        // must hold the same object id, or the lookup finds no user.
        User user = new User();
        user.setObjectId("eV6pLm4Kx8");
        user.setFirstName("Eve");
        user.setLastName("Palmer");
        user.setEmail("eve@example.com");
        Session.get().getUserDao().insert(user);
        Prefs.get().setLoggedObjectId(RuntimeEnvironment.getApplication(), "eV6pLm4Kx8");
        // The item's price 80 is expected as "80 CC" on the checkout, and its
        // additional_field_placeholder as the hint of the checkout's extra field.
        StoreItemData jersey = new StoreItemData();
        jersey.id = 2;
        jersey.title = "Jersey";
        jersey.price = 80;
        jersey.additional_field_placeholder = "Size";
        // Built through the activity's own intent factory; clicking buy only records the checkout
        // intent, which is taken from the shadow and built with a controller that is kept for
        // recreate().
        StoreItemActivity item = Robolectric.buildActivity(StoreItemActivity.class,
                StoreItemActivity.intent(RuntimeEnvironment.getApplication(), jersey, 100)).setup().get();
        item.findViewById(R.id.buy).performClick();
        ActivityController<CheckoutActivity> controller = Robolectric.buildActivity(CheckoutActivity.class,
                shadowOf(item).getNextStartedActivity()).setup();
        CheckoutActivity first = controller.get();
        Object presenter = presenter(first);
        assertNotNull(presenter);
        assertEquals("Eve", text(first, R.id.first_name_input));
        assertEquals("80 CC", text(first, R.id.price));
        // Before any country is chosen the form starts with the +1 dialling code and shows the
        // state field.
        assertEquals("+1", text(first, R.id.phone_input));
        assertEquals(View.VISIBLE, first.findViewById(R.id.state_input_layout).getVisibility());

        // Clicking the country field opens an AlertDialog list, and the loop below finds the row
        // by its text rather than a fixed index, so the test does not depend on the list's order.
        first.findViewById(R.id.country_name_input).performClick();
        AlertDialog countries = (AlertDialog) ShadowDialog.getLatestDialog();
        ListAdapter rows = countries.getListView().getAdapter();
        int uk = 0;
        while (!"United Kingdom".equals(rows.getItem(uk).toString())) {
            uk++;
        }
        shadowOf(countries).clickOnItem(uk);
        assertEquals("United Kingdom", text(first, R.id.country_name_input));
        // Choosing the country switches the dialling code and hides the state field.
        assertEquals("+44", text(first, R.id.phone_input));
        assertEquals(View.GONE, first.findViewById(R.id.state_input_layout).getVisibility());

        // recreate() destroys the activity and builds a new instance from the same controller; the
        // presenter, read from a private field, must be the identical object, not an equal copy.
        controller.recreate();
        CheckoutActivity second = controller.get();
        assertNotSame(first, second);
        assertSame(presenter, presenter(second));
        // Price and field visibilities are no saved view state: only the replayed commands set them,
        // and the first-attach logic would have brought back the USA's state field.
        assertEquals("80 CC", text(second, R.id.price));
        assertEquals("Size", String.valueOf(((TextInputLayout) second.findViewById(R.id.additional_input_layout)).getHint()));
        assertEquals(View.VISIBLE, second.findViewById(R.id.additional_input_layout).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.state_input_layout).getVisibility());

        // Outside the USA no state is asked; the item's own field is.
        ((TextView) second.findViewById(R.id.address_input)).setText("1 High St");
        ((TextView) second.findViewById(R.id.city_name_input)).setText("London");
        ((TextView) second.findViewById(R.id.zip_code_input)).setText("N1 9GU");
        // Address, city and zip are filled but the extra field is left empty, so ordering fails on
        // that field and the dialog message names it.
        second.findViewById(R.id.placeOrder).performClick();
        assertEquals("Please enter your size", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void shortScheduleKeepsTwoPastAndFiveNextGamesSplittingNflAtMidnight() {
        // Every time is relative to the real clock; t1's fourth game falls halfway between
        // midnight and now, so it has already passed yet is on today's date.
        DateTime now = DateTime.now();
        DateTime midnight = now.withTimeAtStartOfDay();
        games("t1", now.minusDays(3), now.minusDays(2), now.minusDays(1),
                midnight.plus((now.getMillis() - midnight.getMillis()) / 2), now.plusDays(1), now.plusDays(2),
                now.plusDays(3), now.plusDays(4), now.plusDays(5), now.plusDays(6));
        games("t2", now.minusHours(1), now.plusHours(1));

        // Indices 0 to 2 are past days, 3 is earlier today, and 4 to 9 are coming days. By time
        // the NBA keeps two past games (2 and 3) and the next five (4 to 8); the NFL counts
        // today's game 3 as upcoming, so it keeps 1 and 2 and then 3 to 7. Game 9 is a sixth
        // upcoming game and is dropped, and t2's games never appear.
        assertEquals(Arrays.asList("t1-2", "t1-3", "t1-4", "t1-5", "t1-6", "t1-7", "t1-8"),
                ids(new ShortSchedule("t1", League.NBA).getSessionScheduleDb()));
        assertEquals(Arrays.asList("t1-1", "t1-2", "t1-3", "t1-4", "t1-5", "t1-6", "t1-7"),
                ids(new ShortSchedule("t1", League.NFL).getSessionScheduleDb()));
        // The lambda covers both building the strategy and the blocking read, so the test holds
        // wherever the exception is raised.
        assertThrows(IllegalArgumentException.class, () -> ids(new ShortSchedule("t1", League.OLYMPIC).getSessionScheduleDb()));
    }

    @Test
    public void allScheduleListsEveryGameOfTheTeamOldestFirst() {
        DateTime now = DateTime.now();
        // Games go in out of order with their indices as ids; sorted by time (-20 days, -4 days,
        // now, +9 days) they read t1-1, t1-3, t1-2, t1-0, and t2's game stays out.
        games("t1", now.plusDays(9), now.minusDays(20), now, now.minusDays(4));
        games("t2", now.minusDays(1));

        assertEquals(Arrays.asList("t1-1", "t1-3", "t1-2", "t1-0"), ids(new AllSchedule("t1", League.NBA).getSessionScheduleDb()));
        assertThrows(IllegalArgumentException.class, () -> ids(new AllSchedule("t1", League.OLYMPIC).getSessionScheduleDb()));
    }

    /** Text in the theme's colour is light on the app's dark window; a light card, a score card, keeps dark text. */
    @Test
    public void themeTextReadsOnTheWindowAndOnALightCard() {
        BettingFaqActivity faq = Robolectric.buildActivity(BettingFaqActivity.class).setup().get();
        int window = ContextCompat.getColor(faq, R.color.windowBackground);
        assertTrue(ColorUtils.calculateContrast(((TextView) faq.findViewById(R.id.faq)).getCurrentTextColor(), window) >= 4.5);
        // Inflated without a parent; its text colour still comes from the activity's theme, which
        // is what is measured here.
        TextView onCard = LayoutInflater.from(faq).inflate(R.layout.item_scores, null).findViewById(R.id.awayTeamName);
        assertTrue(ColorUtils.calculateContrast(onCard.getCurrentTextColor(), Color.WHITE) >= 4.5);
    }

    /** Every tab of the main screen has an icon; the notifications review it opens reads on the dialog's white. */
    @Test
    public void mainScreenTabsHaveIconsAndItsNotificationsReviewReads() {
        // The league is set before MainActivity starts. Nothing in Prefs marks the notifications
        // review as shown, and the test expects the main screen to open that dialog at start.
        Prefs.get().setCurrentLeague(League.NBA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Menu tabs = ((BottomNavigationView) main.findViewById(R.id.bottomBar)).getMenu();
        for (int i = 0; i < tabs.size(); i++) {
            // The tab title is the assertion message, so a failure names the tab that has no icon.
            assertNotNull(tabs.getItem(i).getTitle().toString(), tabs.getItem(i).getIcon());
        }
        TextView review = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(review.getText().toString().startsWith("You get notifications for:"));
        assertTrue(ColorUtils.calculateContrast(review.getCurrentTextColor(), Color.WHITE) >= 4.5);
    }

    /** Stores the team's games under the ids "team-index", in the NBA and the NFL calendars alike. */
    private static void games(String team, DateTime... times) {
        for (int i = 0; i < times.length; i++) {
            String id = team + "-" + i;
            // The same id and time go into both calendars, so a single call serves the NBA and the
            // NFL strategies alike.
            Session.get().getNBATeamCalendarDao().insert(new NBATeamCalendar(null, id, times[i], null, null, team, -1, -1));
            Session.get().getNFLTeamCalendarDao().insert(new NFLTeamCalendar(null, id, times[i], null, null, team, -1, -1));
        }
    }

    /**
     * Blocks on the Single and keeps only each game's server id, in the order the strategy
     * returned them, so the assertions check both membership and order.
     */
    private static List<String> ids(Single<List<Calendar>> schedule) {
        List<String> ids = new ArrayList<>();
        for (Calendar game : schedule.toBlocking().value()) {
            ids.add(game.getSportRadarId());
        }
        return ids;
    }

    /**
     * Reads the private presenter field by reflection; the recreation test compares the returned
     * object's identity.
     */
    private static Object presenter(CheckoutActivity activity) throws Exception {
        Field field = CheckoutActivity.class.getDeclaredField("presenter");
        field.setAccessible(true);
        return field.get(activity);
    }

    private static String text(CheckoutActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
