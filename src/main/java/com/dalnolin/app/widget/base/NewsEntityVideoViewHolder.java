/*
 * Extends TwitterImageViewHolder with video playback: a MediaPlayerController draws into a
 * TextureView, while a background still image and a play icon fade around playback. The controller
 * and currentVideoUrl are the shared state; the controller is created lazily, reset on rebind and
 * destroyed on release, and currentVideoUrl comes from the first video, Vine or animated GIF
 * content. A CLICK action toggles play and pause, start works only on screen, and going off screen
 * pauses with the overlays shown again.
 */
package com.dalnolin.app.widget.base;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.dalnolin.app.base.BaseClickAction;
import com.dalnolin.app.stream.MediaPlayerController;
import com.dalnolin.model.base.ContentEntity;
import com.dalnolin.model.base.EventEntity;
import com.dalnolin.model.property.ContentType;
import com.dalnolin.util.AnalyticsUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public abstract class NewsEntityVideoViewHolder<T extends EventEntity, B extends ViewDataBinding> extends TwitterImageViewHolder<T, B> implements Releasable {
    protected MediaPlayerController playerController;
    protected String currentVideoUrl = null;

    public NewsEntityVideoViewHolder(final ViewGroup parent, final @LayoutRes int layoutRes) {
        super(parent, layoutRes);

        // A non-focusable, non-clickable TextureView does not consume taps itself.
        if (getTextureView(getBinding()) != null) {
            getTextureView(getBinding()).setFocusable(false);
            getTextureView(getBinding()).setFocusableInTouchMode(false);
            getTextureView(getBinding()).setClickable(false);
        }
    }

    @Override
    protected void clickAction(BaseClickAction baseClickAction) {
        // A CLICK toggles playback before the action also reaches the parent handler.
        if (baseClickAction == BaseClickAction.CLICK) {
            clickOverVideo();
        }
        super.clickAction(baseClickAction);
    }

    protected abstract TextureView getTextureView(B binding);

    protected abstract View getPlayIcon(B binding);

    protected void initPlayerController() {
        playerController = new MediaPlayerController(new MediaPlayerController.Listener() {
            @Override
            public void onError() {
                NewsEntityVideoViewHolder.this.onError(true);
            }

            @Override
            public void onFirstFrameRendered() {
                // The first rendered frame fades the still background out so the video is visible.
                setBackgroundInvisible();
            }
        }, getTextureView(getBinding()));

        getTextureView(getBinding()).setVisibility(View.VISIBLE);
    }

    protected void onError(final boolean show) {
        // Errors bring back the still image and play icon over 100 ms.
        if (show) {
            setBackgroundVisible(100);
            setOverLayersVisible(100, false);
        }
    }

    @Override
    protected AnimatorSet setOverLayersInvisible(int duration, boolean inProcess) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Asks the parent for its overlay animation unstarted and pairs it with fading out the
        // play icon; inProcess decides whether the combined set is returned or started here.
        animatorSet.playTogether(super.setOverLayersInvisible(duration, true),
                ObjectAnimator.ofFloat(getPlayIcon(getBinding()), View.ALPHA, 1f, 0f));
        if (inProcess) return animatorSet;
        animatorSet.start();
        return null;
    }

    protected void setBackgroundInvisible() {
        if (getBackground(getBinding()).getAlpha() > 0) {
            getBackground(getBinding()).animate().alphaBy(1f).alpha(0f).setDuration(400).start();
        }
    }

    @Override
    public AnimatorSet setOverLayersVisible(int duration, boolean inProcess) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Same pairing in reverse: the parent's overlays and the play icon fade in together.
        animatorSet.playTogether(super.setOverLayersVisible(duration, true),
                ObjectAnimator.ofFloat(getPlayIcon(getBinding()), View.ALPHA, 0F, 1f));
        if (inProcess) return animatorSet;
        animatorSet.start();
        return null;
    }

    @Override
    protected void update(B binding, T item) {
        // Runs only when the bound event id changed; rebinding the same event leaves playback
        // alone.
        if (!isNewEvent()) return;
        setAspectRatio(null);
        super.update(binding, item);
        prepareTweet();
        if (playerController != null) playerController.reset();
        else initPlayerController();
        // Clearing the drawable first keeps the previous item's still from showing while the new
        // image loads.
        getBackground(getBinding()).setImageDrawable(null);
        setBackgroundVisible(0);
        setOverLayersVisible(0, false);
        // setUrls replaces the image URL and aspect ratio with the video's preview and size, so
        // the height and the loaded image match the video.
        setUrls();
        doSetHeight();
        // ImageLoader shows the preview URL set by setUrls; with no video content that URL is
        // null.
        ImageLoader.getInstance().displayImage(getImageUrl(), getBackground(getBinding()));
        getTweetTextView(getBinding()).setFocusable(false);
    }

    public void clickOverVideo() {
        // With no controller, as after release, the tap creates one, loads the URL and starts
        // playing.
        if (playerController == null) {
            initPlayerController();
            playerController.init(currentVideoUrl);
            AnalyticsUtils.streamVideoPlayClick();
            start();
            return;
        }
        if (playerController.isPlaying()) {
            AnalyticsUtils.streamVideoPauseClick();
            pause(true);
        } else {
            AnalyticsUtils.streamVideoPlayClick();
            start();
        }
    }

    public boolean isVideo() {
        return true;
    }

    @Override
    public void notifyOnScreen() {
        super.notifyOnScreen();
    }

    @Override
    public void notifyOutOfScreen() {
        super.notifyOutOfScreen();
        pause(true);
    }

    @Override

    public void initialize() {
        if (!isVideo()) {
            return;
        }

        if (playerController == null) {
            initPlayerController();
        }

        // The URL is loaded whether the controller was just created or already existed.
        playerController.init(currentVideoUrl);
    }
    @Nullable
    private ContentEntity getVideoContent() {
        if (getItem() == null) {
            return null;
        }

        final List<ContentEntity> contents = getItem().getContent();

        if (contents == null) {
            return null;
        }

        ContentEntity resultContent = null;
        for (ContentEntity content : contents) {
            // The first matching entry wins, and the loop stops there.
            if (content.getType() == ContentType.VINE || content.getType() == ContentType.VIDEO || content.getType() == ContentType.ANIMATED_GIF) {
                resultContent = content;
                break;
            }
        }
        return resultContent;
    }

    @Override
    public void release(boolean inProcess) {
        // Pausing with inProcess true also shows the overlays; afterwards the controller is
        // destroyed and nulled, and the TextureView is hidden and detached from its surface
        // listener.
        pause(inProcess);
        if (playerController != null) {
            playerController.destroy();
            playerController = null;
        }
        if (getTextureView(getBinding()) != null) {
            getTextureView(getBinding()).setSurfaceTextureListener(null);
            getTextureView(getBinding()).setVisibility(View.GONE);
        }
        setBackgroundVisible(400);
    }

    protected void setUrls() {
        final ContentEntity content = getVideoContent();
        if (content != null) {
            // Example: 640x480 content gives an aspect ratio of 640 / 480f ≈ 1.33.
            setAspectRatio(content.getSizeW().intValue() / ((float) content.getSizeH().intValue()));
            currentVideoUrl = content.getUrl();
            setImageUrl(content.getPreviewUrl());
        } else {
            currentVideoUrl = null;
            setImageUrl(null);
        }
    }

    protected void setBackgroundVisible(int duration) {
        if (getBackground(getBinding()).getAlpha() < 1f) {
            getBackground(getBinding()).animate().alphaBy(0f).alpha(1f).setDuration(duration).start();
        }
    }

    public void start() {
        if (!isOnScreen()) return;
        if (playerController != null) {
            // A controller in error or without data is re-initialized with the current URL before
            // it starts.
            if (playerController.isError() || !playerController.haveData()) {
                playerController.init(currentVideoUrl);
            }
            playerController.start();
            setOverLayersInvisible(400, false);
        }
    }

    public void pause(boolean inProcess) {
        // Nothing happens unless a controller exists and is playing.
        if (playerController != null && playerController.isPlaying()) {
            playerController.pause();
            if (inProcess) {
                setOverLayersVisible(400, false);
                // If the holder has left the screen, the still background is shown again too.
                if (!isOnScreen()) {
                    setBackgroundVisible(400);
                }
            }
        }
    }
}
