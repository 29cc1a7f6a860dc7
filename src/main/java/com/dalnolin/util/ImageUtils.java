/*
 * Image helpers for Universal Image Loader display options, resource and asset URIs for team
 * logos, and league gradient backgrounds. It also runs a blur off the main thread and hands the
 * result back on the main thread, or null on failure.
 */
package com.dalnolin.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.AnyRes;
import android.support.annotation.NonNull;
import android.view.View;

import com.dalnolin.R;
import com.dalnolin.model.entities.Team;
import com.dalnolin.model.property.League;
import com.dalnolin.util.rx.SimpleSubscriber;
import com.commit451.nativestackblur.NativeStackBlur;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImageUtils {

    /**
     * Caches in memory and on disk, fades images in, clears the view before loading and decodes at
     * full ARGB_8888 quality; the variant at the bottom drops the fade and uses the smaller
     * RGB_565 format.
     */
    public static DisplayImageOptions getDefaultDisplayOptions() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .displayer(new FadeInBitmapDisplayer())
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .resetViewBeforeLoading(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
    }

    public static Uri resourceToUri(@NonNull Context context, @AnyRes int resId) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                context.getResources().getResourcePackageName(resId) + '/' +
                context.getResources().getResourceTypeName(resId) + '/' +
                context.getResources().getResourceEntryName(resId));
    }

    public interface BlurListener {
        void blurDone(Bitmap bitmapResult);
    }

    /**
     * Calls the listener on the main thread with the blurred bitmap or with null: a null input, an
     * OutOfMemoryError or a run past two seconds all end as an error that onErrorReturn turns into
     * null.
     */
    public static void blurInBackground(final Bitmap original, final BlurListener listener) {
        Observable.create((Observable.OnSubscribe<Bitmap>) subscriber -> {
            if (original == null) {
                if (!subscriber.isUnsubscribed()) subscriber.onError(new Throwable("inputted bitmap null"));
                return;
            }
            try {

                final Float radius = 5f;
                final Float scale = 0.12f;
                // Blurring a 12% copy keeps the work small and widens the effect; a 1000x800
                // source is shrunk to 120x96 before the radius-5 blur.
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(original, (int) (original.getWidth() * scale), (int) (original.getHeight() * scale), false);
                Bitmap blurredBitmap = NativeStackBlur.process(scaledBitmap, radius.intValue());
                // The scaled copy is only an intermediate, so it is recycled once the blur has
                // produced its own bitmap; the original is not touched.
                scaledBitmap.recycle();

                if (!subscriber.isUnsubscribed()) subscriber.onNext(blurredBitmap);
                if (!subscriber.isUnsubscribed()) subscriber.onCompleted();

            } catch (OutOfMemoryError e) {
                if (!subscriber.isUnsubscribed()) subscriber.onError(e);
            }
        }).timeout(2, TimeUnit.SECONDS).onErrorReturn(throwable -> null)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Bitmap>() {
                    @Override
                    public void onNext(Bitmap bitmap) {
                        listener.blurDone(bitmap);
                    }
                });
    }

    public static void setLeagueBackground(View root) {
        setLeagueBackground(root, Prefs.get().getCurrentLeague());
    }

    /**
     * A null view does nothing and a null league falls back to NBA, which also keeps
     * getLeagueBackground from switching on null.
     */
    public static void setLeagueBackground(View root, League league) {
        if (root == null) return;
        league = league == null ? League.NBA : league;
        root.setBackgroundResource(ImageUtils.getLeagueBackground(league));
    }

    /**
     * Any league besides MLB and NFL gets the NBA gradient; a null argument throws
     * NullPointerException from the switch.
     */
    public static int getLeagueBackground(League league) {
        switch (league) {
            case NBA:
                return R.drawable.gradient_nba;
            case MLB:
                return R.drawable.gradient_mlb;
            case NFL:
                return R.drawable.gradient_nfl;
            default:
                return R.drawable.gradient_nba;
        }
    }

    public static String getLogoTeamNbaFile(String alias) {
        return "teams/nba/" + alias.toUpperCase() + ".png";
    }

    /**
     * NBA logos are named by the upper-cased alias and other leagues by the team name as given,
     * inside a folder named after the lower-cased league; alias hou in the NBA gives
     * teams/nba/HOU.png.
     */
    public static String getLogoTeamFile(@NonNull Team team) {
        String name = team.getLeague() != League.NBA? team.getName() : team.getAlias().toUpperCase();
        return "teams/" + team.getLeague().name().toLowerCase() + "/" + name + ".png";
    }

    /**
     * The android_asset prefix makes image loaders read the logo from the app's assets.
     */
    public static String getLogoTeamNbaPath(String alias) {
        return "file:///android_asset/" + getLogoTeamNbaFile(alias);
    }

    public static String getLogoTeamPath(@NonNull Team team) {
        return "file:///android_asset/" + getLogoTeamFile(team);
    }

    public static DisplayImageOptions getDefaultDisplayOptionsWithoutFadeIn() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .resetViewBeforeLoading(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }
}
