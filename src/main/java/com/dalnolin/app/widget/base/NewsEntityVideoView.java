/*
 * Extends the image-backed tweet card with inline video. It picks the first Vine, video or
 * animated GIF entry in the news content, shows that entry's preview image, and plays the clip on
 * a TextureView through a MediaPlayerController created only when first needed. clickOverVideo
 * toggles play and pause, leaving the screen pauses, and each play or pause fades the gradient,
 * logo and play icon out or back in. A player error restores the preview and overlays and retries
 * the same URL up to two times. update rebuilds state only when the bound item's server id
 * changes, and destroy releases the player.
 */
package com.dalnolin.app.widget.base;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import com.dalnolin.R;
import com.dalnolin.app.stream.MediaPlayerController;
import com.dalnolin.data.NewsContentEntity;
import com.dalnolin.data.NewsEntity;
import com.dalnolin.model.property.TwitterContentType;
import com.dalnolin.util.AnalyticsUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.ViewById;

@EView
public abstract class NewsEntityVideoView<T extends NewsEntity> extends TwitterImageView<T> implements Destroyable {

    @ViewById(R.id.textureView)
    protected TextureView textureView;
    @ViewById(R.id.play)
    protected ImageView playIcon;

    protected MediaPlayerController playerController;
    protected String currentVideoUrl = null;
    /**
     * Number of automatic re-inits after player errors for the current item; it is reset to 0 when
     * a new item is bound.
     */
    protected byte onErrorInit = 0;

    public NewsEntityVideoView(Context context) {
        super(context);
    }

    public NewsEntityVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();
        //keep the texture view from taking focus and clicks
        if (textureView != null) {
            textureView.setFocusable(false);
            textureView.setFocusableInTouchMode(false);
            textureView.setClickable(false);
        }
    }

    protected void initPlayerController() {
        // The controller also serves as the texture view's surface listener, so it receives the
        // surface for playback.
        playerController = new MediaPlayerController(new MediaPlayerController.Listener() {
            @Override
            public void onError() {
                NewsEntityVideoView.this.onError(true);
            }

            @Override
            public void onStart() {
                // When playback starts, the preview image fades out so the video underneath shows.
                setBackgroundInvisible();
            }
        });
        textureView.setSurfaceTextureListener(playerController);
        textureView.setVisibility(VISIBLE);
    }

    protected void onError(boolean shotFull) {
        // When true, as it is from the player listener, the preview and overlays come back over
        // 100 ms before any retry.
        if (shotFull) {
            setBackgroundVisible(100);
            setOverLayersVisible(100, false);
        }

        // With a null URL there is no retry. Otherwise, the first error sees 0, re-inits and moves
        // the count to 1, and the second moves it to 2. The third error skips the retry and only
        // shows the overlays.
        if (onErrorInit < 2 && currentVideoUrl != null) {
            playerController.reset();
            playerController.init(getContext(), currentVideoUrl);
            onErrorInit++;
        } else {
            setOverLayersVisible(200, false);
        }
    }

    @Override
    protected AnimatorSet setOverLayersInvisible(int duration, boolean returnAnimation) {
        AnimatorSet set = new AnimatorSet();
        // Takes the parent's gradient and logo animation without starting it, then plays it
        // together with the play-icon fade so all three move as one.
        AnimatorSet viewAnimatorSet = super.setOverLayersInvisible(duration, true);

        Animator playIconAnimator = ObjectAnimator.ofFloat(playIcon, View.ALPHA, 1, 0);

        set.playTogether(viewAnimatorSet, playIconAnimator);

        // When the set is started here it is not handed back, so callers that pass false get null.
        if (!returnAnimation) {
            set.start();
            set = null;
        }
        return set;
    }

    protected void setBackgroundInvisible() {
        // Fades the preview image out over 400 ms.
        backgroundImageView.animate().alphaBy(1).alpha(0).setDuration(400).start();
    }

    @Override
    protected AnimatorSet setOverLayersVisible(int duration, boolean returnAnimation) {
        AnimatorSet set = new AnimatorSet();
        AnimatorSet viewAnimatorSet = super.setOverLayersVisible(duration, true);

        Animator playIconAnimator = ObjectAnimator.ofFloat(playIcon, View.ALPHA, 0, 1);

        set.playTogether(viewAnimatorSet, playIconAnimator);

        if (!returnAnimation) {
            set.start();
            set = null;
        }
        return set;
    }

    @Override
    protected void update() {
        // prepareTweet runs on every bind, but the player, preview and height are rebuilt only
        // when isNewEvent sees a different server id. Rebinding the same item therefore leaves
        // playback alone.
        prepareTweet();

        if (isNewEvent()) {
            onErrorInit = 0;
            // An existing player is reset and given the current surface to clear; otherwise a
            // player is created here.
            if (playerController != null) {
                playerController.reset();
                playerController.clearSurface(textureView.getSurfaceTexture());
            } else {
                initPlayerController();
            }

            // Cleared before setUrls, so an item without a video entry gets the fixed default
            // height from doSetHeight.
            aspectRatio = null;
            backgroundImageView.setImageDrawable(null);
            setBackgroundVisible(0);
            setOverLayersVisible(0, false);

            setUrls();
            doSetHeight();

            // The preview is loaded directly here; the parent's posted setImage path is not used.
            ImageLoader.getInstance().displayImage(imageUrl, backgroundImageView);
            tweetTextView.setFocusable(false);
        }
    }

    /**
     * The first click creates the player, points it at the current URL and starts it. Later clicks
     * toggle based on whether the player is playing.
     */
    public void clickOverVideo() {
        if (playerController == null) {
            initPlayerController();
            playerController.init(getContext(), currentVideoUrl);
            start();
        } else {
            if (playerController.isPlaying()) {
                pause();
            } else {
                start();
            }
        }
    }

    @Override
    public void notifyOnScreen() {
        super.notifyOnScreen();
    }

    @Override
    public void notifyOutOfScreen() {
        super.notifyOutOfScreen();
        // Leaving the screen pauses playback, and start plays only while onScreen is true.
        pause();
    }

    public boolean isVideo() {
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Returns the first content entry, in list order, that is a Vine, video or animated GIF. For
     * example, with entries PHOTO, VIDEO, VINE, the VIDEO entry wins. Returns null when there is
     * no item, no content or no match.
     */
    private NewsContentEntity getVideoContent() {

        if (getItem() == null) {
            return null;
        }

        NewsContentEntity result = null;

        List<NewsContentEntity> content = getItem().getContent();

        if (content != null) {

            for (NewsContentEntity entity : content) {
                if (entity.getType() == TwitterContentType.VINE) {
                    result = entity;
                    break;
                }
                if (entity.getType() == TwitterContentType.VIDEO) {
                    result = entity;
                    break;
                }

                if (entity.getType() == TwitterContentType.ANIMATED_GIF) {
                    result = entity;
                    break;
                }

            }
        }

        return result;
    }

    @Override
    public void destroy() {

        if (playerController != null) {
            // The player is dropped after destroy, so a later clickOverVideo builds a new one.
            playerController.destroy();
            playerController = null;
        }

        if (textureView != null) {
            textureView.setVisibility(GONE);
        }
    }

    protected void setUrls() {
        final NewsContentEntity entity = getVideoContent();

        if (entity != null) {
            // Example: a 1280 by 720 clip gives a ratio of about 1.78. If no video entry is found,
            // the URL fields keep their previous values.
            aspectRatio = (float) entity.getSizeW() / (float) entity.getSizeH();

            currentVideoUrl = entity.getUrl();
            imageUrl = entity.getPreviewUrl();
        }
    }

    protected void setBackgroundVisible(int duration) {
        backgroundImageView.animate().alphaBy(0).alpha(1).setDuration(duration).start();
    }

    public void start() {
        // The play event is logged on every call, even when the guard below skips playback.
        AnalyticsUtils.streamVideoPlayClick();
        if (onScreen && playerController != null) {
            // A player that reports an error or has no data is pointed at the current URL again
            // before it starts.
            if (playerController.isError() || !playerController.haveData()) {
                playerController.init(getContext(), currentVideoUrl);
            }
            playerController.start();

            setOverLayersInvisible(400, false);
        }
    }

    public void pause() {
        // The pause event is logged even when nothing is playing.
        AnalyticsUtils.streamVideoPauseClick();
        if (playerController != null && playerController.isPlaying()) {
            playerController.pause();
            setOverLayersVisible(400, false);
        }
    }
}
