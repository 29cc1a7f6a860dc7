/*
 * Plays an event's video over the photo card: a MediaPlayerController renders into a TextureView
 * while a background preview image and a play icon fade around playback. playerController and
 * currentVideoUrl are the shared state; setUrls picks the URL from the first video-like content,
 * and the controller is null until initPlayerController runs and again after release. Taps toggle
 * play and pause, start proceeds only while the holder is on screen, and leaving the screen pauses
 * with the overlays shown again.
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

import java.util.List;

public abstract class NewsEntityVideoV2ViewHolder<T extends EventEntity, B extends ViewDataBinding> extends TwitterImageV2ViewHolder<T, B> implements Releasable {
    protected MediaPlayerController playerController;
    protected String currentVideoUrl = null;

    public NewsEntityVideoV2ViewHolder(final ViewGroup parent, final @LayoutRes int layoutRes) {
        super(parent, layoutRes);

        // The TextureView takes no focus or clicks, so taps fall through to the item view's click
        // listener and reach clickAction.
        if (getTextureView(getBinding()) != null) {
            getTextureView(getBinding()).setFocusable(false);
            getTextureView(getBinding()).setFocusableInTouchMode(false);
            getTextureView(getBinding()).setClickable(false);
        }
    }

    @Override
    protected void clickAction(BaseClickAction baseClickAction) {
        // Only a plain CLICK toggles playback; every action is still forwarded to the parent.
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
                NewsEntityVideoV2ViewHolder.this.onError(true);
            }

            @Override
            public void onFirstFrameRendered() {
                // Once video frames appear, the preview background fades out to reveal them.
                setBackgroundInvisible();
            }
        }, getTextureView(getBinding()));

        getTextureView(getBinding()).setVisibility(View.VISIBLE);
    }

    protected void onError(final boolean show) {
        // Brings back the still preview and play icon over 100 ms.
        if (show) {
            setBackgroundVisible(100);
            setOverLayersVisible(100, false);
        }
    }

    protected AnimatorSet setOverLayersInvisible(int duration, boolean inProcess) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(getPlayIcon(getBinding()), View.ALPHA, 1f, 0f));
        animatorSet.setDuration(duration);
        // With inProcess the set is returned unstarted for the caller to combine or start;
        // otherwise it starts now and null is returned.
        if (inProcess) return animatorSet;
        animatorSet.start();
        return null;
    }

    protected void setBackgroundInvisible() {
        if (getBackground(getBinding()).getAlpha() > 0) {
            getBackground(getBinding()).animate().alphaBy(1f).alpha(0f).setDuration(400).start();
        }
    }

    public AnimatorSet setOverLayersVisible(int duration, boolean inProcess) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(getPlayIcon(getBinding()), View.ALPHA, 0F, 1f));
        animatorSet.setDuration(duration);
        if (inProcess) return animatorSet;
        animatorSet.start();
        return null;
    }

    @Override
    protected void update(B binding, T item) {
        // isNewEvent records the event id, so rebinding the same event skips all of this and keeps
        // the player state.
        if (!isNewEvent()) return;
        setAspectRatio(null);
        super.update(binding, item);
        prepareTweet();
        // A reused holder resets its existing controller instead of building a new one.
        if (playerController != null) playerController.reset();
        else initPlayerController();
        setBackgroundVisible(0);
        setOverLayersVisible(0, false);
        // setUrls overwrites the photo data from super.update with the video's preview URL and
        // size, so doSetHeight and setImage use those; the setImage that super.update posted also
        // reads this preview URL when it runs.
        setUrls();
        doSetHeight();
        setImage();
        getTweetTextView(getBinding()).setFocusable(false);
    }

    public void clickOverVideo() {
        // After release the controller is null, so a tap builds one, loads the URL and starts.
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

        // Loads currentVideoUrl even when a controller already existed.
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

        // Returns the first VINE, VIDEO or ANIMATED_GIF entry; photos and other types are skipped.
        ContentEntity resultContent = null;
        for (ContentEntity content : contents) {
            if (content.getType() == ContentType.VINE || content.getType() == ContentType.VIDEO || content.getType() == ContentType.ANIMATED_GIF) {
                resultContent = content;
                break;
            }
        }
        return resultContent;
    }

    @Override
    public void release(boolean inProcess) {
        // Pausing with inProcess true also shows the overlays; the controller is then destroyed
        // and nulled, so the next play builds a new one.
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
            // Example: a 1280x720 video gives 1280 / 720f ≈ 1.78, which doSetHeight turns into the
            // background height.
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
            // A controller that failed or has nothing loaded is initialized again before starting.
            if (playerController.isError() || !playerController.haveData()) {
                playerController.init(currentVideoUrl);
            }
            playerController.start();
            setOverLayersInvisible(400, false);
        }
    }

    public void pause(boolean inProcess) {
        if (playerController != null && playerController.isPlaying()) {
            playerController.pause();
            if (inProcess) {
                setOverLayersVisible(400, false);
                // Off screen, the preview background is brought back as well.
                if (!isOnScreen()) {
                    setBackgroundVisible(400);
                }
            }
        }
    }
}
