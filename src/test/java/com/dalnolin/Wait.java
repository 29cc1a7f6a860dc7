package com.dalnolin;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.firebase.client.Firebase;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Waits for what the app's background threads and the local hosts deliver, running the main looper
 * meanwhile and letting its clock run on, for the app's delayed main-thread tasks; and the view lookups and
 * Firebase writes the tests share.
 */
public class Wait {

    public static void until(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for " + what);
                }
                Thread.sleep(50);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The first view of the type in the tree under root (root included), or null. */
    public static <V> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The colour a vote thumb is drawn in, in its state now; a thumb without a drawable has none. */
    public static int shownColor(View thumb) {
        assertNotNull(((ImageView) thumb).getDrawable());
        return ((ImageView) thumb).getImageTintList().getColorForState(thumb.getDrawableState(), 0);
    }

    /** Swipes the pager under root to the page and finds the view in it. */
    public static <V extends View> V page(View root, int position, int viewId) {
        ViewPager viewPager = root.findViewById(R.id.viewPager);
        viewPager.setCurrentItem(position, false);
        until("page " + position, () -> !viewPager.isLayoutRequested());
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            if (viewPager.getChildAt(i).getLeft() == viewPager.getScrollX()) {
                return viewPager.getChildAt(i).findViewById(viewId);
            }
        }
        throw new AssertionError("no page " + position);
    }

    /** Sets the value at ref on the Firebase server and waits for the server's confirmation. */
    public static void setOnServer(Firebase ref, Object value) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        ref.setValue(value, (error, firebase) -> done.countDown());
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }
}
