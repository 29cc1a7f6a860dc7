/*
 * Shows one image full screen in a zoomable view, with a close button in the toolbar. The image
 * comes from a URL passed in the launching intent. intent() stores the URL as an extra. onCreate
 * binds the layout, reads the URL back and then calls init, which starts the load through the
 * shared ImageLoader. The load callbacks toggle the progress bar, and only a completed load puts a
 * bitmap into the view.
 */
package com.dalnolin.app.comments;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalnolin.R;
import com.dalnolin.app.base.BaseActivity;
import com.dalnolin.databinding.ActivityPhotoBinding;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

public class PhotoActivity extends BaseActivity {

    /**
     * Read from the intent in onCreate before init runs; it is null if the extra was absent.
     */
    protected String photoUrl;

    private ActivityPhotoBinding binding;

    private static final String EXTRA_PHOTO_URL = "url_photo_extra";

    public static Intent intent(Context context, String photoUrl) {
        Intent intent = new Intent(context, PhotoActivity.class);
        intent.putExtra(EXTRA_PHOTO_URL, photoUrl);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo);
        // This must run before init, which hands this URL to the loader.
        photoUrl = getIntent().getStringExtra(EXTRA_PHOTO_URL);
        init();
    }

    protected void init() {
        // FIT_TO_SCREEN scales the bitmap so the whole image fits the view until the user zooms.
        binding.image.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);

        binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp);
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(v -> this.finish());

        // loadImage is given no target view, so onLoadingComplete sets the bitmap by hand. A
        // failure or a cancel only hides the progress bar and leaves the image view blank.
        ImageLoader.getInstance().loadImage(photoUrl, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                binding.progressBar.setVisibility(View.GONE);
                binding.image.setImageBitmap(bitmap);
            }

            @Override
            public void onLoadingCancelled(String s, View view) {
                binding.progressBar.setVisibility(View.GONE);
            }
        });
    }
}
