/*
 * Binds a photo news item on top of an image holder base. That base supplies the background image
 * view and the exposed drawable. The base update always runs first. The link check, author line
 * and share listener are refreshed only when isNewEvent() reports true. The tweet text and main
 * frame views are handed to the shared base logic.
 */
package com.dalnolin.app.news.widget;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.base.BaseClickAction;
import com.dalnolin.app.widget.LinkView;
import com.dalnolin.app.widget.base.TwitterImageV2ViewHolder;
import com.dalnolin.databinding.ItemTwitterStreamPhotoBinding;
import com.dalnolin.model.base.News;

public class NewsPhotoViewHolder extends TwitterImageV2ViewHolder<News, ItemTwitterStreamPhotoBinding> {

    public NewsPhotoViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_twitter_stream_photo);
        getBinding().dateTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void update(ItemTwitterStreamPhotoBinding binding, News item) {
        super.update(binding, item);

        // When this is false, the remaining steps are skipped and the views keep the values from
        // the earlier bind.
        if (!isNewEvent()) {
            return;
        }

        checkLinks();

        binding.dateTextView.setText(getSpannableDateText(item.getAuthor()));
        binding.shareButton.setOnClickListener(v -> clickAction(BaseClickAction.SHARE));
    }

    @Override
    public Drawable getDrawable() {
        return getBinding().backgroundImageView.getDrawable();
    }

    @Override
    protected ImageView getBackground(ItemTwitterStreamPhotoBinding binding) {
        return binding.backgroundImageView;
    }

    @Override
    protected TextView getTweetTextView(ItemTwitterStreamPhotoBinding binding) {
        return binding.tweetTextView;
    }

    @Override
    protected View getMainFrameLayout(ItemTwitterStreamPhotoBinding binding) {
        return binding.twitterPhotoFrameLayout;
    }

    @Nullable
    @Override
    protected LinkView getLinkView(ItemTwitterStreamPhotoBinding binding) {
        return binding.link;
    }

    @Override
    protected TextView getDateTimeTextView(ItemTwitterStreamPhotoBinding binding) {
        // No separate date-time view here, so the base constructor skips the typeface step.
        return null;
    }
}
