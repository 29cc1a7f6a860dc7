/*
 * Binds an event's first photo into a background ImageView sized to the photo's aspect ratio, and
 * routes taps on the whole item to clickAction. update clears imageUrl and aspectRatio, fills them
 * from the content list and sets the height. It then posts setImage, so Picasso loads the URL in a
 * later UI-thread turn; subclasses can overwrite both fields in between through the protected
 * setters.
 */
package com.dalnolin.app.widget.base;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalnolin.app.base.BaseClickAction;
import com.dalnolin.model.base.ContentEntity;
import com.dalnolin.model.base.EventEntity;
import com.dalnolin.model.property.ContentType;
import com.dalnolin.util.MeasureUtils;
import com.dalnolin.util.ViewUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public abstract class TwitterImageV2ViewHolder<T extends EventEntity, B extends ViewDataBinding> extends TwitterViewHolder<T, B> {

    private String imageUrl = null;
    private Float aspectRatio = null;

    public TwitterImageV2ViewHolder(final ViewGroup parent, final @LayoutRes int layoutRes) {
        super(parent, layoutRes);

        itemView.setOnClickListener(v -> TwitterImageV2ViewHolder.this.clickAction(BaseClickAction.CLICK));
    }

    protected abstract ImageView getBackground(B binding);

    protected void setAspectRatio(Float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    protected void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    protected void update(B binding, T item) {
        aspectRatio = null;
        imageUrl = null;
        ViewUtils.changeVisible(getBackground(getBinding()), 0);

        prepareTweet();
        setPhotoContent();
        doSetHeight();
        getMainFrameLayout(getBinding()).post(this::setImage);
    }

    @Nullable
    public Drawable getDrawable() {
        return null;
    }

    private String currentEventId;

    /**
     * Returns true once per change of the item's server id and records that id, so a second call
     * for the same event returns false.
     */
    protected boolean isNewEvent() {
        if (getItem() != null && !getItem().getServerId().equals(currentEventId)) {
            currentEventId = getItem().getServerId();
            return true;
        }
        return false;
    }

    protected void setPhotoContent() {
        if (getItem() == null) {
            return;
        }

        final List<ContentEntity> contents = getItem().getContent();

        if (contents == null) {
            return;
        }

        // Only the first PHOTO entry is used. Without one, imageUrl stays null.
        for (ContentEntity content : contents) {
            if (content.getType() == ContentType.PHOTO) {
                imageUrl = content.getUrl();
                aspectRatio = content.getAspectRatio();
                break;
            }
        }
    }

    protected void doSetHeight() {
        // Missing, non-positive or NaN ratios fall back to MeasureUtils.px(250); otherwise the
        // height is screen width over ratio, e.g. 1080 / 1.5 = 720.
        if (aspectRatio == null || aspectRatio <= 0 || aspectRatio.isNaN()) {
            getBackground(getBinding()).getLayoutParams().height = MeasureUtils.px(250);
        } else {
            getBackground(getBinding()).getLayoutParams().height = Math.round(MeasureUtils.getScreenWidth() / aspectRatio);
        }
    }

    protected void setImage() {
        if (!TextUtils.isEmpty(imageUrl)) {
            Picasso.with(getBinding().getRoot().getContext()).load(getImageUrl()).into(
                    getBackground(getBinding())
            );
        } else {
            // Cancelling and clearing keeps a recycled holder from showing a previous item's image
            // when the new item has none.
            Picasso.with(getBinding().getRoot().getContext()).cancelRequest(getBackground(getBinding()));
            getBackground(getBinding()).setImageDrawable(null);
        }
    }
}
