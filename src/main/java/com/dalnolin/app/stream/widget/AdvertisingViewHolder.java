/*
 * Binds an advertising video to a texture view inside a list row. The video plays muted, tapping
 * it toggles sound, and it plays only while the row is on screen. When the row comes on screen,
 * the holder records the player position and polls every 500 ms until playback has moved at least
 * 3000 ms past that point, then logs one analytics event for that visit. release() destroys the
 * player and initialize() builds a new one, so the two must be paired before the holder is reused.
 */
package com.dalnolin.app.stream.widget;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.dalnolin.R;
import com.dalnolin.app.base.BaseClickAction;
import com.dalnolin.app.stream.MediaPlayerController;
import com.dalnolin.app.widget.BaseViewHolder;
import com.dalnolin.app.widget.base.OnScreenNotifiable;
import com.dalnolin.app.widget.base.Releasable;
import com.dalnolin.databinding.ViewAdvertisingVideoBinding;
import com.dalnolin.util.AnalyticsUtils;
import com.dalnolin.util.MeasureUtils;
import com.parse.ParseFile;
import com.parse.ParseObject;

public class AdvertisingViewHolder extends BaseViewHolder<ParseObject, ViewAdvertisingVideoBinding, BaseClickAction> implements OnScreenNotifiable, Releasable {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayerController mediaPlayerController;
    private boolean tracked = false;
    private long onScreenPosition = 0L;
    /**
     * Stops rescheduling itself once the event is logged or the player is gone. For example, if
     * the visit started at 1200 ms, it fires on a reading of 4200 ms or later.
     */
    private final Runnable checkPositionRunnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayerController != null && !tracked) {
                if (mediaPlayerController.getCurrentPosition() - onScreenPosition >= 3000) {
                    AnalyticsUtils.advertisingThreeSecondsWatched();
                    tracked = true;
                    handler.removeCallbacks(this);
                } else {
                    handler.postDelayed(this, 500);
                }
            }
        }
    };

    public AdvertisingViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.view_advertising_video);

        getBinding().textureView.setOnClickListener(view -> {
            if (mediaPlayerController != null) {
                mediaPlayerController.setMute(!mediaPlayerController.isMute());
            }
        });
        initialize();
    }

    @Override
    public void notifyOnScreen() {

        // Reset so that each new on-screen visit can log the event again.
        tracked = false;

        if (mediaPlayerController != null) {
            mediaPlayerController.start();
            // Reading the position after start() means the 3000 ms are counted from where this
            // visit begins.
            onScreenPosition = mediaPlayerController.getCurrentPosition();
        }

        handler.post(checkPositionRunnable);
    }

    @Override
    public void notifyOutOfScreen() {
        if (mediaPlayerController != null) {
            mediaPlayerController.pause();
            // Muting on leave means the video comes back silent even if the user had turned sound
            // on.
            mediaPlayerController.setMute(true);
        }

        onScreenPosition = 0L;
        handler.removeCallbacks(checkPositionRunnable);
    }

    @Override
    protected void update(ViewAdvertisingVideoBinding binding, ParseObject item) {
        ParseFile videoFile = item.getParseFile("video");

        // The view is resized and the video loaded only while the player has no data, so rebinding
        // the holder does not reload it. The height keeps the video's width-to-height ratio at
        // full screen width: 1920 by 1080 on a 1080 px screen gives 1080 / 1.777… = 607 px.
        if (!mediaPlayerController.haveData() && videoFile != null) {
            Double ratio = item.getDouble("width") / getItem().getDouble("height");
            getBinding().textureView.getLayoutParams().height = (int) (MeasureUtils.getScreenWidth() / ratio);
            getBinding().textureView.requestLayout();
            mediaPlayerController.init(videoFile.getUrl());
        }
    }

    @Override
    public void release(boolean immediate) {
        if (mediaPlayerController != null) {
            mediaPlayerController.destroy();
            mediaPlayerController = null;
        }
        // Drops any pending poll so it cannot run against the destroyed player.
        handler.removeCallbacks(checkPositionRunnable);
    }

    @Override
    public void initialize() {
        // Creates a new muted, started player on the row's texture view; its error and first-frame
        // callbacks do nothing.
        mediaPlayerController = new MediaPlayerController(new MediaPlayerController.Listener() {
            @Override
            public void onError() {

            }

            @Override
            public void onFirstFrameRendered() {

            }
        }, getBinding().textureView);

        mediaPlayerController.setMute(true);
        mediaPlayerController.start();

        // Passes the current item through setItem again so that a player created after release()
        // receives its video.
        if (getItem() != null) {
            setItem(getItem());
        }
    }
}
