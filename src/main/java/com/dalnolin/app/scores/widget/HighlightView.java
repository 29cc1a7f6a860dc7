/*
 * Highlight card for a match that shows a tweet's photo or video over a background image, with a
 * blurred copy behind fitted images, a mute toggle and overlay layers. init restyles the inherited
 * views and computes the largest allowed video height. update rebinds a new item: it picks photo
 * or player setup by content type, then the background scale and blur. setImage loads the
 * background and caches a blurred copy. notifyOnScreen and notifyOutOfScreen start or pause the
 * muted player, and the overlay methods cross-fade the gradient, the see-stream button and the
 * mute frame.
 */
package com.dalnolin.app.scores.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalnolin.R;
import com.dalnolin.app.stream.widget.TwitterVideoView;
import com.dalnolin.model.property.TwitterContentType;
import com.dalnolin.util.FontUtil;
import com.dalnolin.util.ImageUtils;
import com.dalnolin.util.MeasureUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_highlights)
public class HighlightView extends TwitterVideoView {

    @ViewById
    FrameLayout videoFrame;

    @ViewById(R.id.blurView)
    ImageView blurView;

    @ViewById(R.id.mute)
    ImageView mute;

    @ViewById(R.id.gradientBackground)
    ImageView gradientBackground;

    @ViewById(R.id.twitLayout)
    View twitLayout;

    @ViewById(R.id.seeStream)
    LinearLayout seeStream;

    @ViewById(R.id.muteFrame)
    FrameLayout muteFrame;

    /**
     * Largest height the video may take. It is set in init and used in update to clamp the texture
     * view.
     */
    private int height;

    public HighlightView(Context context) {
        super(context);
    }

    public HighlightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();
        teamLogoImageView.setVisibility(View.GONE);
        twitLayout.setPadding(0, MeasureUtils.px(30, getContext()), 0, MeasureUtils.px(10, getContext()));
        FontUtil.setSfTextRegular(tweetTextView);
        FontUtil.setSfMedium(dateTextView);
        dateTextView.setTextColor(Color.parseColor("#d8d8d8"));
        dateTextView.setTextSize(11f);
        tweetTextView.setTextSize(17f);
        // Example: if the width minus px(20) is 1000 px, height = round(766.67) = 767.
        height = Math.round((MeasureUtils.getScreenWidth(getContext()) - MeasureUtils.px(20, getContext())) * 0.76666667f);
        // The gradient view loses its own drawable and starts transparent. The visible gradient
        // comes from gradientBackground, while the overlay animations fade the gradient view in
        // and out.
        gradient.setBackgroundDrawable(null);
        gradientBackground.setImageResource(R.drawable.highlight_gradient);
        gradient.setAlpha(0);
        playIcon.setVisibility(View.GONE);
    }

    @Override
    protected void update() {
        if (isNewEvent()) {
            // Cleared before the content branch so the scale choice below only sees a ratio set
            // while binding this item.
            aspectRatio = null;
            backgroundImageView.setImageDrawable(null);
            setOverLayersInvisible(0, false);
            prepareTweet();
            tweetTextView.setFocusable(false);
            // A fixed filter is applied first and replaced by the home team colour when there is
            // one, so a card without a home team does not keep the previous item's colour.
            seeStream.getBackground().setColorFilter(0xFF000000, PorterDuff.Mode.SRC);
            if (getItem().getMatch().getHomeTeam() != null) {
                seeStream.getBackground().setColorFilter(getItem().getMatch().getHomeTeam().getAwayTeamColor(), PorterDuff.Mode.SRC);
            }

            switch (getItem().getContentType()) {
                case PHOTO:
                    setPhotoContent();
                    mute.setVisibility(View.GONE);
                    removePlayer();
                    break;
                case ANIMATED_GIF:
                case VINE:
                case VIDEO:
                    onErrorInit = 0;
                    // An existing player is reset and its surface cleared before reuse; otherwise
                    // a player and a new texture view are created.
                    if (playerController != null) {
                        playerController.reset();
                        playerController.clearSurface(textureView.getSurfaceTexture());
                    } else {
                        initPlayerController();
                    }

                    playerController.setMute(true);
                    mute.setVisibility(View.VISIBLE);
                    setUrls();
                    // Sizing runs only when setUrls produced a URL, and it divides by aspectRatio,
                    // so this path relies on the ratio having been set by then.
                    if (currentVideoUrl != null) {
                        start();
                        //Устанавливаем размер для видео
                        int useHeight = Math.round((MeasureUtils.getScreenWidth(getContext()) - MeasureUtils.px(20, getContext())) / aspectRatio);
                        // Example with 1000 px usable width and height 767: a ratio of 0.8 gives
                        // useHeight 1250, which is too tall, so the view becomes 767 ×
                        // round(613.6) = 614 wide. A ratio of 1.6 gives 1000 wide and 625 high.
                        if (useHeight > height) {
                            textureView.getLayoutParams().height = height;
                            textureView.getLayoutParams().width = Math.round(height * aspectRatio);
                        } else {
                            int useWidth = MeasureUtils.getScreenWidth(getContext()) - MeasureUtils.px(20, getContext());
                            textureView.getLayoutParams().width = useWidth;
                            textureView.getLayoutParams().height = Math.round(useWidth / aspectRatio);
                        }
                    }
                    break;
            }

            //Фоновое изображение
            if ((aspectRatio != null) && (aspectRatio >= 1.15f) && (aspectRatio <= 1.45f)) {
                // Ratios from 1.15 to 1.45 inclusive crop to fill and hide the blur. A null or any
                // other ratio fits the image inside and shows blurView behind it. Example: 1.3
                // crops, while 1.78 fits with blur.
                backgroundImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                blurView.setVisibility(View.GONE);
            } else {
                backgroundImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                blurView.setVisibility(View.VISIBLE);
            }

            setImage();
        }
    }

    /**
     * Flips the player's mute state and swaps the icon to match. Does nothing before a player
     * exists.
     */
    public void clickMute() {
        if (playerController != null) {
            if (playerController.isMute()) {
                playerController.setMute(false);
                mute.setImageResource(R.drawable.volume_on);
            } else {
                playerController.setMute(true);
                mute.setImageResource(R.drawable.volume_off);
            }
        }
    }

    @Override
    public boolean isVideo() {
        // Covers the same three content types that take the player branch in update.
        return getItem() != null && (getItem().getContentType() == TwitterContentType.ANIMATED_GIF || getItem().getContentType() == TwitterContentType.VIDEO || getItem().getContentType() == TwitterContentType.VINE);
    }

    @Override
    protected void initPlayerController() {
        // Each player gets a fresh TextureView, centred and filling videoFrame, which is added
        // before super.initPlayerController runs.
        textureView = new TextureView(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        textureView.setLayoutParams(layoutParams);
        videoFrame.addView(textureView);
        super.initPlayerController();
    }

    public void removePlayer() {
        if (playerController != null) {
            // The player is torn down through destroy before its surface is released.
            destroy();
        }
        if (textureView != null) {
            // The texture view is released and removed only when it has a surface texture.
            // Otherwise it stays attached and the field keeps pointing to it.
            if (textureView.getSurfaceTexture() != null) {
                textureView.setSurfaceTextureListener(null);
                textureView.getSurfaceTexture().release();
                videoFrame.removeView(textureView);
                textureView = null;
            }
        }
    }

    @Override
    public void notifyOnScreen() {
        // Each time the card comes on screen, a video restarts muted with the icon reset, whatever
        // the user chose before.
        onScreen = true;
        if (isVideo()) {
            if (playerController != null) playerController.setMute(true);
            mute.setImageResource(R.drawable.volume_off);
            start();
        }
    }

    @Override
    public void notifyOutOfScreen() {
        onScreen = false;
        // Leaving the screen only pauses, so the player stays available when the card returns.
        if (isVideo() && playerController != null) {
            playerController.pause();
        }
    }

    @Override
    protected AnimatorSet setOverLayersInvisible(int duration, boolean returnAnimation) {
        // The fade runs only while seeStream is fully opaque, so calls while it is hidden or
        // mid-fade do nothing. The duration and returnAnimation arguments are not used, no
        // duration is set, and null is returned.
        if (seeStream.getAlpha() == 1) {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(gradient, ImageView.ALPHA, 1f, 0f),
                    ObjectAnimator.ofFloat(seeStream, ImageView.ALPHA, 1f, 0f),
                    ObjectAnimator.ofFloat(muteFrame, ImageView.ALPHA, 0f, 0.6f)
            );
            animatorSet.start();
        }
        return null;
    }

    @Override
    protected void setImage() {
        ImageLoader.getInstance().displayImage(imageUrl, backgroundImageView, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingComplete(final String imageUri, View view, final Bitmap loadedImage) {
                // A blur is needed only when the image is fitted rather than cropped. It is kept
                // in the loader's memory cache under the image URI plus "blur", so the same image
                // reuses it.
                if (backgroundImageView.getScaleType() != ImageView.ScaleType.CENTER_CROP) {
                    Bitmap bitmap = ImageLoader.getInstance().getMemoryCache().get(imageUri + "blur");
                    if (bitmap != null) {
                        blurView.setImageBitmap(bitmap);
                    } else {
                        ImageUtils.Blur(loadedImage, getContext(), new ImageUtils.BlurListener() {
                            @Override
                            public void blurDone(Bitmap bitmap) {
                                ImageLoader.getInstance().getMemoryCache().put(imageUri + "blur", bitmap);
                                // The blur arrives by callback, possibly after the view has been
                                // rebound, so it is shown only if imageUrl still matches. It is
                                // cached either way.
                                if (imageUri.equals(imageUrl)) {
                                    blurView.setImageBitmap(bitmap);
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    @Override
    protected void onError(boolean showIcon) {
        // The error icon is suppressed for this card whatever the caller passed.
        super.onError(false);
    }

    public boolean isOverLayersVisible() {
        // Only full opacity counts as visible, so a gradient partway through a fade reports false.
        return gradient.getAlpha() == 1;
    }

    @Override
    protected AnimatorSet setOverLayersVisible(int duration, boolean returnAnimation) {
        // Mirror of setOverLayersInvisible: it runs only while seeStream is fully transparent and
        // returns null.
        if (seeStream.getAlpha() == 0) {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(gradient, ImageView.ALPHA, 0f, 1f),
                    ObjectAnimator.ofFloat(seeStream, ImageView.ALPHA, 0f, 1f),
                    ObjectAnimator.ofFloat(muteFrame, ImageView.ALPHA, 0.6f, 0f)
            );
            animatorSet.start();
        }
        return null;
    }

    public boolean isMuteVisible() {
        // True as soon as the mute frame has any opacity, including partway through a fade.
        return muteFrame.getAlpha() > 0;
    }
}
