/*
 * Applies fonts bundled in the app's assets to text views. Every setter passes a fixed asset path
 * to get, which loads the Typeface on first use and keeps it in a process-wide cache keyed by that
 * path, so each font file is read once. Loading happens inside a lock on the cache, so concurrent
 * first calls cannot load the same font twice.
 */
package com.dalnolin.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.dalnolin.app.widget.SfTextView;

import java.util.Hashtable;

public class FontUtil {

    /**
     * Shared by all callers; the synchronized block makes the check-then-put in get atomic.
     */
    private static final Hashtable<String, Typeface> cache = new Hashtable<>();

    private static Typeface get(Context c, String assetPath) {
        synchronized (cache) {
            if (!cache.containsKey(assetPath)) {
                try {
                    Typeface t = Typeface.createFromAsset(c.getAssets(), assetPath);
                    cache.put(assetPath, t);
                } catch (Exception e) {
                    return null;
                }
            }
            return cache.get(assetPath);
        }
    }

    public static void setVinyl(TextView t) {
        t.setTypeface(get(t.getContext(), "fonts/vinylregular.ttf"));
    }

    public static void setSfBold(TextView t) {
        t.setTypeface(get(t.getContext(), "fonts/SF-UI-Display-Bold.otf"));
    }

    public static void setSfReg(TextView t) {
        t.setTypeface(get(t.getContext(), "fonts/SF-UI-Display-Regular.otf"));
    }

    public static void setSfSemibold(TextView t) {
        t.setTypeface(get(t.getContext(), "fonts/SF-UI-Display-Semibold.otf"));
    }

    public static void setSfMedium(TextView t) {
        t.setTypeface(get(t.getContext(), "fonts/SF-UI-Display-Medium.otf"));
    }

    public static void setSfTextRegular(TextView t) {
        t.setTypeface(get(t.getContext(), "fonts/SF-UI-Text-Regular.otf"));
    }

    /**
     * Unlike the other setters, this one accepts only SfTextView.
     */
    public static void setSfLight(SfTextView t) {
        t.setTypeface(get(t.getContext(), "fonts/SF-UI-Display-Light.otf"));
    }
}
