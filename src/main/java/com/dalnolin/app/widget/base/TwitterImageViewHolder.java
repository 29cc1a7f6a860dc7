/*
 * Shows an event or news entry over a full-width photo, with a gradient and team-logo overlay that
 * a tap fades out and back in. On each bind, update clears the previous image and size, picks the
 * first photo in the item's content, sizes the main frame from that photo's aspect ratio and then
 * posts the image load. The URL and ratio fields are shared state: setPhotoContent fills them and
 * doSetHeight and setImage read them, so that order matters. The overlay's state lives only in the
 * views' alpha values, which the fade methods test before animating.
 */
package com.dalnolin.app.widget.base;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.base.BaseClickAction;
import com.dalnolin.app.widget.LinkView;
import com.dalnolin.model.base.ContentEntity;
import com.dalnolin.model.base.Event;
import com.dalnolin.model.base.EventEntity;
import com.dalnolin.model.base.Match;
import com.dalnolin.model.property.ContentType;
import com.dalnolin.util.AnalyticsUtils;
import com.dalnolin.util.MeasureUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

public abstract class TwitterImageViewHolder<T extends EventEntity, B extends ViewDataBinding> extends TwitterViewHolder<T, B> {

    /**
     * Server id of the last item seen by isNewEvent; null until the first call that finds an item.
     */
    private String currentEventId;
    private String imageUrl = null;
    private Float aspectRatio = null;

    public TwitterImageViewHolder(ViewGroup parent, @LayoutRes int idLayout) {
        super(parent, idLayout);
        // Every tap goes through clickAction as CLICK, which toggles the overlays.
        itemView.setOnClickListener((View v) -> clickAction(BaseClickAction.CLICK));
    }

    public Float getAspectRatio() {
        return aspectRatio;
    }

    protected void setAspectRatio(Float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    @Override
    protected void clickAction(BaseClickAction action) {
        // Video holders skip the overlay toggle, but every holder still passes the action on to
        // the parent class.
        if (!(this instanceof NewsEntityVideoViewHolder)) {
            if (action == BaseClickAction.CLICK) {
                clickOverImage();
            }
        }
        super.clickAction(action);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    protected void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void clickOverImage() {
        // An Event item yields stream_image_click and any other item news_image_click; nothing is
        // logged when there is no item.
        String action = (getItem() instanceof Event ? "stream" : "news") + "_image_click";
        if (getItem() != null)
            AnalyticsUtils.uiAction(action);
        View gradient = getGradient(getBinding());
        // The gradient's alpha is the toggle state: 0 means the overlays are faded, so they fade
        // back in over 400 ms; any other value fades them out.
        if (gradient.getAlpha() == 0) {
            setOverLayersVisible(400, false);
        } else {
            setOverLayersInvisible(400, false);
        }
    }

    protected abstract ImageView getBackground(B binding);
    @Nullable protected abstract TextView getTeamLogoView(B binding);
    @Nullable protected abstract View getGradient(B binding);

    @Nullable
    @Override
    protected LinkView getLinkView(B binding) {
        return null;
    }

    /**
     * Aligns the tweet text, date and team logo to the start when the event's related team is the
     * same object as the match's away team, and to the end otherwise. An item that is not an
     * Event, a missing logo view or a missing match leaves the layout unchanged.
     */
    protected void setLogoParams() {
        if (!(getItem() instanceof Event)) {
            return;
        }
        Event eventEntity = (Event) getItem();
        TextView logoTextView = this.getTeamLogoView(getBinding());
        if (logoTextView == null) {
            return;
        }
        FrameLayout.LayoutParams logoParams = (FrameLayout.LayoutParams) this.getTeamLogoView(getBinding()).getLayoutParams();
        Match match = eventEntity.getMatch();
        if (match == null) {
            return;
        }
        // This is an identity comparison, not equals, so an equal but distinct team object takes
        // the END branch.
        if (eventEntity.getRelatedTeam() != null && match.getAwayTeam() != null && eventEntity.getRelatedTeam() == match.getAwayTeam()) {
            getTweetTextView(getBinding()).setGravity(Gravity.START);
            getDateTimeTextView(getBinding()).setGravity(Gravity.START);
            logoParams.gravity = Gravity.START;
        } else {
            getTweetTextView(getBinding()).setGravity(Gravity.END);
            getDateTimeTextView(getBinding()).setGravity(Gravity.END);
            logoParams.gravity = Gravity.END;
        }
        // Setting the params back makes the view apply the changed gravity.
        this.getTeamLogoView(getBinding()).setLayoutParams(logoParams);
    }

    @Override
    protected void update(B binding, T item) {
        // Clears the previous item's photo data so that a bind without a photo falls back to the
        // default height and loads nothing.
        this.aspectRatio = null;
        this.imageUrl = null;
        getBackground(getBinding()).setVisibility(View.VISIBLE);
        getBackground(getBinding()).setImageDrawable(null);
        // Duration 0 restores the overlays at once, but only if they were in the faded state.
        setOverLayersVisible(0, false);
        prepareTweet();
        setPhotoContent();
        // Must run after setPhotoContent, which supplies aspectRatio.
        doSetHeight();
        // Posting queues the load on the frame's message queue, so it runs on the UI thread after
        // this bind returns.
        getMainFrameLayout(getBinding()).post(this::setImage);
    }

    /**
     * Fades the gradient from 1 to 0 and the logo from 1 to 0.5, but only when both views exist
     * and are fully opaque; otherwise the set stays empty. With animatorForOtherAnimation true,
     * the unstarted set is returned for the caller to combine; otherwise it is started and null is
     * returned.
     */
    protected AnimatorSet setOverLayersInvisible(int duration, boolean animatorForOtherAnimation) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);
        if (getGradient(getBinding()) != null && getTeamLogoView(getBinding()) != null && getGradient(getBinding()).getAlpha() == 1 && getTeamLogoView(getBinding()).getAlpha() == 1) {
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(getGradient(getBinding()), View.ALPHA, 1, 0),
                    ObjectAnimator.ofFloat(getTeamLogoView(getBinding()), View.ALPHA, 1, 0.5f)
            );
        }
        if (animatorForOtherAnimation) {
            return animatorSet;
        } else {
            animatorSet.start();
            return null;
        }
    }

    /**
     * Mirrors setOverLayersInvisible and animates back to 1 only from exactly gradient 0 and logo
     * 0.5. Alpha values in the middle of a running fade match neither method, so a tap during a
     * fade does nothing.
     */
    public AnimatorSet setOverLayersVisible(int duration, boolean animatorForOtherAnimation) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);
        if (getGradient(getBinding()) != null && getTeamLogoView(getBinding()) != null && getGradient(getBinding()).getAlpha() == 0 && getTeamLogoView(getBinding()).getAlpha() == 0.5f) {
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(getGradient(getBinding()), View.ALPHA, 0, 1),
                    ObjectAnimator.ofFloat(getTeamLogoView(getBinding()), View.ALPHA, 0.5f, 1)
            );
        }
        if (animatorForOtherAnimation) {
            return animatorSet;
        } else {
            animatorSet.start();
            return null;
        }
    }

    /**
     * Tints the logo view's round background with color and shows the related team's alias; an
     * item without a related team is left as it is.
     */
    protected void setLogo(int color) {
        EventEntity post = (EventEntity) getItem();
        if (post.getRelatedTeam() != null) {
            this.setBackgroundResource(getTeamLogoView(getBinding()), R.drawable.background_round, color);
            getTeamLogoView(getBinding()).setText(post.getRelatedTeam().getAlias());
        }
    }

    /**
     * Returns true only when the item's server id differs from the one last recorded, and records
     * the new one; for ids a, a, b the calls return true, false, true. A null item returns false
     * without changing the record.
     */
    protected boolean isNewEvent() {
        if (getItem() == null || ((EventEntity) getItem()).getServerId().equals(currentEventId)) {
            return false;
        }
        currentEventId = ((EventEntity) getItem()).getServerId();
        return true;
    }


    protected void setPhotoContent() {
        if (getItem() == null) {
            return;
        }
        List<? extends ContentEntity> content = ((EventEntity) getItem()).getContent();
        if (content != null) {
            for (ContentEntity contentEntity : content) {
                // Only the first PHOTO entry is used; later photos are ignored.
                if (contentEntity.getType() == ContentType.PHOTO) {
                    imageUrl = contentEntity.getUrl();
                    // This is float division: a 1200 by 800 photo gives 1.5. A 0 by 0 size gives
                    // NaN, which doSetHeight rejects.
                    aspectRatio = (float) contentEntity.getSizeW().intValue() / contentEntity.getSizeH().intValue();
                    break;
                }
            }
        }
    }

    protected void doSetHeight() {
        // With a 1.5 ratio on a 1080 px wide screen the frame becomes 720 px tall; a missing,
        // non-positive or NaN ratio gives MeasureUtils.px(250f) instead.
        if (aspectRatio != null && aspectRatio > 0f && !aspectRatio.isNaN()) {
            getMainFrameLayout(getBinding()).getLayoutParams().height = Math.round(MeasureUtils.getScreenWidth() / aspectRatio);
        } else {
            getMainFrameLayout(getBinding()).getLayoutParams().height = MeasureUtils.px(250f);
        }
    }


    protected void setImage() {
        // With no URL nothing loads, so the background stays as update cleared it.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.getInstance().displayImage(imageUrl, getBackground(getBinding()), new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // On failure the frame height is recomputed from the current aspectRatio; the
                    // other callbacks do nothing.
                    doSetHeight();
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }
            });
        }
    }
}
