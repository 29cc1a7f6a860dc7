/*
 * Caches display metrics, resources and theme from a context so static helpers can convert dp to
 * pixels and read screen, status bar and toolbar sizes. init must run before any other method, or
 * the static fields are still null.
 */
package com.dalnolin.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class MeasureUtils {

    public static DisplayMetrics metrics;
    public static Resources resources;
    private static Resources.Theme theme;

    public static void init(Context context) {
        metrics = context.getResources().getDisplayMetrics();
        resources = context.getResources();
        theme = context.getTheme();
    }

    public static int px(float dp) {
        // Rounds up, so at density 2.625 one dp gives 3 px and 16 dp gives 42.
        return dp == 0 ? 0 : (int) Math.ceil(metrics.density * dp);
    }

    public static int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name and returns 0 if the system
        // has none.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static int getScreenWidth() {
        return metrics.widthPixels;
    }

    public static int getToolbarHeight() {
        int result = 0;
        TypedValue tv = new TypedValue();
        // Resolves actionBarSize from the theme captured at init and returns 0 when the attribute
        // is absent.
        if (theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            result = TypedValue.complexToDimensionPixelSize(tv.data, MeasureUtils.metrics);
        }
        return result;
    }

    public static int getScreenHeight() {
        return metrics.heightPixels;
    }

    public static float getScreenWithoutStatusBarHeight() {
        int screenHeight = getScreenHeight();
        return screenHeight - getStatusBarHeight();
    }
}
