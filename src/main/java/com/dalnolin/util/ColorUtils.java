/*
 * Colour helpers: a brightness test for text contrast, a team background colour choice, and
 * parsing of hex strings into packed ARGB ints.
 */
package com.dalnolin.util;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.dalnolin.model.entities.Team;

public class ColorUtils {

    /**
     * Weighted RGB brightness (0.299, 0.587, 0.114) is scaled to 0–1 and the colour counts as dark
     * when that brightness is at most 0.8; white gives 0 and is not dark, while grey 200 gives
     * about 0.216 and is.
     */
    public static boolean isDark(int color) {
        return 1D - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255 >= 0.2;
    }

    /** Light enough for black text to read on it (white, gold): relative luminance above 0.18. */
    public static boolean isLight(int color) {
        return android.support.v4.graphics.ColorUtils.calculateLuminance(color) > 0.18;
    }

    public static int getBackgroundForNBA(@Nullable Team team) {
        if(team == null) {
            return Color.BLACK;
        } else {
            // A null team falls back to black; the HOU alias takes its home colour and every other
            // team its away colour.
            return team.getAlias().equals("HOU") ? team.getHomeTeamColor() : team.getAwayTeamColor();
        }
    }

    /**
     * Strips every '#', reads 6 digits as an opaque colour and 8 as AARRGGBB, so "#FF8800" gives
     * rgb(255,136,0); null or other lengths return 0, and non-hex digits throw
     * NumberFormatException.
     */
    public static int HexToColor(String hex) {
        if (hex == null) return 0;
        hex = hex.replace("#", "");
        int hexLen = hex.length();
        switch (hexLen) {
            case 6: {
                return Color.rgb(Integer.valueOf(hex.substring(0, 2), 16),
                        Integer.valueOf(hex.substring(2, 4), 16),
                        Integer.valueOf(hex.substring(4, 6), 16));
            }
            case 8: {
                return Color.argb(Integer.valueOf(hex.substring(0, 2), 16),
                        Integer.valueOf(hex.substring(2, 4), 16),
                        Integer.valueOf(hex.substring(4, 6), 16),
                        Integer.valueOf(hex.substring(6, 8), 16));
            }
            default: {
                return 0;
            }
        }
    }
}
