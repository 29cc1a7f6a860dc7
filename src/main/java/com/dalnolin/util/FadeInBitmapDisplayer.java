/*
 * Image-loader displayer that puts the loaded bitmap on the target view, skipping targets whose
 * view is gone, and fades it in when it was not already cached.
 */
package com.dalnolin.util;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Displays bitmap in {@link ImageAware} with fade-in animation
 */

public class FadeInBitmapDisplayer implements BitmapDisplayer {

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        if(imageAware == null || imageAware.getWrappedView() == null) {
            return;
        }

        imageAware.setImageBitmap(bitmap);

        // Images served from the memory or disk cache appear at once; only freshly fetched images
        // get the platform fade_in animation.
        if(loadedFrom != LoadedFrom.MEMORY_CACHE && loadedFrom != LoadedFrom.DISC_CACHE) {

            Animation animation = AnimationUtils.loadAnimation(imageAware.getWrappedView().getContext(), android.R.anim.fade_in);
            imageAware.getWrappedView().setAnimation(animation);
        }
    }
}
