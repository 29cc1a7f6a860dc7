/*
 * Shows one event highlight in a list row, as a muted autoplaying clip or a still photo, with a
 * see-stream button and a mute toggle. update rebinds only for a new event and resets the layers.
 * It then takes the video path, which creates or resets the player, sets URLs, starts playback and
 * sizes the surface, or the photo path, which tears the player down. The aspect ratio then picks a
 * cropped backdrop or a fitted one over a blurred copy that setImage loads and caches. Taps on the
 * row or the video surface, and the overlay fades, share the see-stream button, the gradient and
 * the mute frame.
 */
package com.dalnolin.app.scores.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.scores.ScoresListAdapter;
import com.dalnolin.app.widget.base.NewsEntityVideoViewHolder;
import com.dalnolin.databinding.ItemHighlightsBinding;
import com.dalnolin.model.base.Event;
import com.dalnolin.util.ImageUtils;
import com.dalnolin.util.MeasureUtils;
import com.dalnolin.util.Prefs;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class HighlightViewHolder extends NewsEntityVideoViewHolder<Event, ItemHighlightsBinding> {

    private ScoresListAdapter.OnEventClickListener matchButtonsClickListener;
    /**
     * Height cap for the video surface: 0.76666665 of the content width (screen width minus
     * px(20)). With a 1080 px screen and px(20) = 60, that is round(1020 × 0.76666665) = 782.
     */
    private int height;
    /**
     * Shared by the row and the lazily created texture view, so a tap on either reaches the same
     * video or image handler, chosen from the item at tap time.
     */
    private View.OnClickListener highlightClickListener = view -> {
        if (isVideo()) {
            clickOverVideo();
        } else {
            clickOverImage();
        }
    };
    /**
     * Created only in initPlayerController and cleared in removePlayer. getTextureView returns
     * this field, so null means there is no video surface in videoFrame.
     */
    private TextureView textureView;

    public HighlightViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_highlights);
        itemView.setOnClickListener(highlightClickListener);
        getTeamLogoView(getBinding()).setVisibility(View.GONE);
        // The styling below is applied once per holder, not per bind, so update never has to
        // restore it.
        getBinding().photo.twitLayout.setPadding(0, MeasureUtils.px(30), 0, MeasureUtils.px(10));
        getDateTimeTextView(getBinding()).setTextColor(Color.parseColor("#d8d8d8"));
        getDateTimeTextView(getBinding()).setTextSize(11);
        getTweetTextView(getBinding()).setTextSize(17);
        height = Math.round((MeasureUtils.getScreenWidth() - MeasureUtils.px(20)) * 0.76666665f);
        getGradient(getBinding()).setBackground(null);
        getBinding().photo.gradientBackground.setImageResource(R.drawable.highlight_gradient);
        // The gradient starts fully transparent. The overlay animations fade it between 0 and 1.
        getGradient(getBinding()).setAlpha(0);
        getPlayIcon(getBinding()).setVisibility(View.GONE);
        getBinding().muteFrame.setOnClickListener(view -> clickMute());
        // Passes the currently bound event to the listener. Taps are ignored while no listener has
        // been set.
        getBinding().seeStreamLayout.setOnClickListener(view -> {
            if (matchButtonsClickListener != null) {
                matchButtonsClickListener.onSeeStreamClicked(getItem());
            }
        });
    }

    public void setMatchButtonsClickListener(ScoresListAdapter.OnEventClickListener matchButtonsClickListener) {
        this.matchButtonsClickListener = matchButtonsClickListener;
    }

    @Override
    protected void update(ItemHighlightsBinding binding, Event event) {
        // Rebinding the same event returns here, so a playing clip is not restarted and its images
        // are not reloaded.
        if (!isNewEvent()) {
            return;
        }
        // Clears the previous event's ratio so the sizing and the scale-type choice below start
        // fresh.
        setAspectRatio(null);
        getBinding().blurView.setImageDrawable(null);
        getBackground(getBinding()).setImageDrawable(null);
        // The override ignores both arguments. It animates only if the see-stream button is fully
        // opaque.
        setOverLayersInvisible(0, false);
        prepareTweet();
        getDateTimeTextView(getBinding()).setText(getSpannableDateText(event.getAuthor()));
        getTweetTextView(getBinding()).setFocusable(false);
        // Black is the default tint. It is replaced only when the match and its home team are
        // known, using that team's getAwayTeamColor value.
        getBinding().seeStreamLayout.getBackground().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC);
        if (event.getMatch() != null && event.getMatch().getHomeTeam() != null) {
            getBinding().seeStreamLayout.getBackground().setColorFilter(
                    event.getMatch().getHomeTeam().getAwayTeamColor(),
                    PorterDuff.Mode.SRC);
        }
        // With no content, the player is dropped and the return skips the sizing, the scale choice
        // and the image load.
        if (event.getOutputContent() == null) {
            getBinding().mute.setVisibility(View.GONE);
            getBinding().blurView.setVisibility(View.GONE);
            getTeamLogoView(getBinding()).setBackground(null);
            removePlayer();
            return;
        }
        switch (event.getOutputContent().getType()) {
            case ANIMATED_GIF:
            case VIDEO:
            case VINE:
                // The controller is reused across bindings. It is created only the first time,
                // which also creates the texture view.
                if (playerController != null) {
                    playerController.reset();
                } else {
                    initPlayerController();
                }
                playerController.setMute(true);
                getBinding().mute.setVisibility(View.VISIBLE);
                setUrls();
                // Without a video URL, playback and sizing are skipped, but the scale choice and
                // setImage below still run.
                if (currentVideoUrl == null) {
                    break;
                }
                // Autoplay happens only when traffic saver is off. The surface is sized either
                // way.
                if (!Prefs.trafficSaverEnable(itemView.getContext())) {
                    start();
                }
                setTextureViewSize();
                break;
            case PHOTO:
                setPhotoContent();
                getBinding().mute.setVisibility(View.GONE);
                removePlayer();
                break;
        }
        // Ratios from 1.15 to 1.45 fill the frame by cropping, with no blur. Anything else, and
        // null, is fitted over the blurred copy. For example, 16:9 ≈ 1.78 is fitted with blur, and
        // 4:3 ≈ 1.33 is cropped.
        if (getAspectRatio() == null || (getAspectRatio() < 1.15f || getAspectRatio() > 1.45f)) {
            getBackground(getBinding()).setScaleType(ImageView.ScaleType.FIT_CENTER);
            getBinding().blurView.setVisibility(View.VISIBLE);
        } else {
            getBackground(getBinding()).setScaleType(ImageView.ScaleType.CENTER_CROP);
            getBinding().blurView.setVisibility(View.GONE);
        }
        setImage();
    }

    /**
     * Fits the surface to the content width, or caps it at the stored height. With width 1020 and
     * cap 782: ratio 1.2 gives h = 850 > 782, so the size is 938×782. Ratio 1.78 gives h = 573, so
     * the size is 1020×573. A null ratio leaves h at 0 and becomes 1.0, so the size is 1020×1020.
     */
    private void setTextureViewSize() {
        if (getTextureView(getBinding()) == null) {
            return;
        }
        int h = 0;
        if (getAspectRatio() != null) {
            h = Math.round((MeasureUtils.getScreenWidth() - MeasureUtils.px(20)) / getAspectRatio());
        } else {
            setAspectRatio(1.0f);
        }
        if (h > height) {
            getTextureView(getBinding()).getLayoutParams().height = height;
            getTextureView(getBinding()).getLayoutParams().width = Math.round(height * getAspectRatio());
        } else {
            int width = MeasureUtils.getScreenWidth() - MeasureUtils.px(20);
            getTextureView(getBinding()).getLayoutParams().width = width;
            getTextureView(getBinding()).getLayoutParams().height = Math.round(width / getAspectRatio());
        }
    }

    /**
     * Toggles the player's mute state and swaps the icon to match. It does nothing before a player
     * exists.
     */
    private void clickMute() {
        if (playerController == null) {
            return;
        }
        if (playerController.isMute()) {
            playerController.setMute(false);
            getBinding().mute.setImageResource(R.drawable.volume_on);
        } else {
            playerController.setMute(true);
            getBinding().mute.setImageResource(R.drawable.volume_off);
        }
    }

    @Override
    public boolean isVideo() {
        // False when nothing is bound yet.
        return getItem() != null && getItem().isVideo();
    }

    @Override
    protected void initPlayerController() {
        // The surface is built only once, full size and centered in videoFrame, before the base
        // call, so getTextureView already returns it when that call runs.
        if (getTextureView(getBinding()) == null) {
            textureView = new TextureView(itemView.getContext());
            getTextureView(getBinding()).setOnClickListener(highlightClickListener);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            getTextureView(getBinding()).setLayoutParams(layoutParams);
            getBinding().videoFrame.addView(getTextureView(getBinding()));
        }
        super.initPlayerController();
    }

    public void removePlayer() {
        // The URL is cleared first, so any later check for a current video sees none.
        currentVideoUrl = null;
        if (playerController != null) {
            release(true);
        }
        // The view is detached only when its surface texture exists. A view whose surface was
        // never created stays attached and keeps the field set.
        if (textureView != null && textureView.getSurfaceTexture() != null) {
            textureView.setSurfaceTextureListener(null);
            textureView.getSurfaceTexture().release();
            getBinding().videoFrame.removeView(getTextureView(getBinding()));
            textureView = null;
        }
    }

    /**
     * Coming back on screen always re-mutes and resets the icon, so a clip never resumes with
     * sound. Playback restarts unless traffic saver is on.
     */
    @Override
    public void notifyOnScreen() {
        setOnScreen(true);
        if (!isVideo()) {
            return;
        }
        if (playerController != null) {
            playerController.setMute(true);
        }
        getBinding().mute.setImageResource(R.drawable.volume_off);
        if (!Prefs.trafficSaverEnable(itemView.getContext())) {
            start();
        }
    }

    @Override
    public void notifyOutOfScreen() {
        // Only pauses the player. It is not released, so it can resume when the row returns.
        setOnScreen(false);
        if (!isVideo()) {
            return;
        }
        if (playerController != null) {
            playerController.pause();
        }
    }

    @Override
    protected AnimatorSet setOverLayersInvisible(int delay, boolean animated) {
        // Runs only when the see-stream button is exactly at alpha 1. It fades the button and the
        // gradient out and the mute frame in to 0.6. The method always returns null.
        if (getBinding().seeStreamLayout.getAlpha() == 1f) {
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator seeStreamAlpha = ObjectAnimator.ofFloat(getBinding().seeStreamLayout, View.ALPHA, 1, 0);
            seeStreamAlpha.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // The button is made GONE only after it has faded, so it stops taking taps.
                    getBinding().seeStreamLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            ObjectAnimator muteAlpha = ObjectAnimator.ofFloat(getBinding().muteFrame, View.ALPHA, 0, 0.6f);
            muteAlpha.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animator) {
                    // The mute frame is made visible when the fade starts, so the fade can be
                    // seen.
                    getBinding().muteFrame.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animator) {

                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            animatorSet.playTogether(ObjectAnimator.ofFloat(getGradient(getBinding()), View.ALPHA, 1, 0), seeStreamAlpha, muteAlpha);
            animatorSet.start();
        }
        return null;
    }

    @Override
    protected void setImage() {
        if (getImageUrl() == null) {
            return;
        }
        ImageLoader.getInstance().displayImage(getImageUrl(), getBackground(getBinding()), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(final String imageUri, View view, final Bitmap loadedImage) {
                // The row may have been rebound to another URL during the load, so results for an
                // older URL are dropped.
                if (!imageUri.equals(getImageUrl())) {
                    return;
                }
                // A cropped backdrop hides the blur view, so no blurred copy is needed.
                if (getBackground(getBinding()).getScaleType() == ImageView.ScaleType.CENTER_CROP) {
                    return;
                }
                // Blurred copies are cached under the image URL plus "blur", so revisiting a row
                // skips the blur work.
                Bitmap bitmap = ImageLoader.getInstance().getMemoryCache().get(imageUri + "blur");
                if (bitmap != null) {
                    getBinding().blurView.setImageBitmap(bitmap);
                    return;
                }
                ImageUtils.blurInBackground(loadedImage, new ImageUtils.BlurListener() {
                    @Override
                    public void blurDone(Bitmap bitmap) {
                        if (bitmap != null && getBinding().blurView != null) {
                            ImageLoader.getInstance().getMemoryCache().put(imageUri + "blur", bitmap);
                            // The copy is cached even if the row has moved on, but it is shown
                            // only if the URL still matches.
                            if (imageUri.equals(getImageUrl())) {
                                getBinding().blurView.setImageBitmap(bitmap);
                            }
                        }
                    }
                });
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    @Override
    protected void onError(boolean hasError) {
        // Whatever the argument, the base implementation always receives false.
        super.onError(false);
    }

    @Override
    public AnimatorSet setOverLayersVisible(int delay, boolean animated) {
        if (getBinding().seeStreamLayout.getAlpha() == 0f) {
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator seeStreamAlpha = ObjectAnimator.ofFloat(getBinding().seeStreamLayout, View.ALPHA, 0, 1);
            seeStreamAlpha.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animator) {
                    getBinding().seeStreamLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animator) {

                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            ObjectAnimator muteAlpha = ObjectAnimator.ofFloat(getBinding().muteFrame, View.ALPHA, 0.6f, 0);
            muteAlpha.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    getBinding().muteFrame.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            animatorSet.playTogether(ObjectAnimator.ofFloat(getGradient(getBinding()), View.ALPHA, 0, 1), seeStreamAlpha, muteAlpha);
            animatorSet.start();
        }
        return null;
    }

    @Override
    protected View getPlayIcon(ItemHighlightsBinding binding) {
        return binding.playIcon;
    }

    @Override
    protected View getGradient(ItemHighlightsBinding binding) {
        return binding.photo.gradient;
    }

    @Override
    protected TextView getTeamLogoView(ItemHighlightsBinding binding) {
        return binding.photo.teamLogoImageView;
    }

    @Override
    protected ImageView getBackground(ItemHighlightsBinding binding) {
        return binding.photo.backgroundImageView;
    }

    @Override
    protected TextView getDateTimeTextView(ItemHighlightsBinding binding) {
        return binding.photo.dateTextView;
    }

    @Override
    protected TextView getTweetTextView(ItemHighlightsBinding binding) {
        return binding.photo.tweetTextView;
    }

    @Override
    protected View getMainFrameLayout(ItemHighlightsBinding binding) {
        return binding.photo.twitterPhotoFrameLayout;
    }

    /**
     * Unlike the other slots, this one comes from the field rather than the layout binding.
     */
    @Override
    protected TextureView getTextureView(ItemHighlightsBinding binding) {
        return textureView;
    }

}
