/*
 * Checks under Robolectric that the generated data-binding classes inflate and bind the app's
 * layouts. The first test reads the generated mapper's layout key map by reflection, inflates
 * every entry and derives the expected implementation class name from its key. The other two bind
 * an activity's content and an inflated list item, compare binding fields with the views found by
 * id, and check that a view tagged with a layout the mapper lacks is rejected.
 */
package com.dalnolin.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dalnolin.DataBinderMapperImpl;
import com.dalnolin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    /**
     * JUnit creates a new instance for each test method, so every test gets its own created
     * activity.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();

    @Test
    public void everyMapperLayoutInflatesThroughItsBinding() throws Exception {
        // The lookup is a nested class reached by its binary name. Its static sKeys map goes from
        // layout key to layout resource id, which is why the field is read with get(null).
        Class<?> lookup = Class.forName(DataBinderMapperImpl.class.getName() + "$InnerLayoutIdLookup");
        Field keys = lookup.getDeclaredField("sKeys");
        keys.setAccessible(true);
        Map<?, ?> layouts = (Map<?, ?>) keys.get(null);
        // Pins the number of bound layouts: adding or removing a bound layout must change 83.
        assertEquals(83, layouts.size());
        FrameLayout parent = new FrameLayout(activity);
        for (Map.Entry<?, ?> layout : layouts.entrySet()) {
            // attachToRoot is false, so the parent only supplies layout params and the inflated
            // views don't pile up in it.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), (Integer) layout.getValue(), parent, false);
            // Worked example: "layout/item_scores_with_header_0" becomes item_scores_with_header,
            // then the loop below turns it into ItemScoresWithHeader, so the expected class is
            // ItemScoresWithHeaderBindingImpl.
            String name = ((String) layout.getKey()).replaceAll("^layout/|_0$", "");
            StringBuilder type = new StringBuilder();
            for (String word : name.split("_")) {
                type.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
            assertEquals(type + "BindingImpl", binding.getClass().getSimpleName());
        }
    }

    @Test
    public void activityContentWithIncludesBindsTheLayoutsViews() {
        ActivityCalendarBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_calendar);
        View content = activity.findViewById(android.R.id.content);
        assertSame(content.findViewById(R.id.recyclerView), binding.recyclerView);
        // The toolbar id is the root of an include nested inside the appbarLayout include.
        assertSame(content.findViewById(R.id.toolbar), binding.appbarLayout.toolbar.getRoot());
        assertTrue(binding.emptyViewLayout.getRoot().getParent() != null);
        // Binding a root that already has a binding returns that same instance.
        assertSame(binding, DataBindingUtil.bind(binding.getRoot()));
    }

    @Test
    public void listItemBindsItsIncludedRowAndUnknownTagsFail() {
        // Inflated without a binding and with no parent, so the bind call below has to build the
        // binding from the root view itself.
        View item = LayoutInflater.from(activity).inflate(R.layout.item_scores_with_header, null);
        ItemScoresWithHeaderBinding binding = DataBindingUtil.bind(item);
        assertSame(item.findViewById(R.id.homeTeamName), binding.scores.homeTeamName);
        View unknown = new View(activity);
        // The tag has the mapper's key form but a name the mapper lacks, so bind throws instead of
        // returning a binding.
        unknown.setTag("layout/unknown_0");
        try {
            DataBindingUtil.bind(unknown);
            fail("a layout the mapper doesn't know binds");
        } catch (IllegalArgumentException expected) {
        }
    }
}
