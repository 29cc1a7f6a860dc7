/*
 * Binds a video news item. The texture view, play icon and background image go to a video holder
 * base, whose update runs first. Unlike the photo holder, this class refreshes the link check,
 * author line and share listener on every update, with no new-event check. The date-time accessor
 * returns null, so no typeface is applied at construction.
 */
package com.dalnolin.app.news.widget;

import android.support.annotation.Nullable;
import android.text.method.LinkMovementMethod;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.base.BaseClickAction;
import com.dalnolin.app.widget.LinkView;
import com.dalnolin.app.widget.base.NewsEntityVideoV2ViewHolder;
import com.dalnolin.databinding.ItemTwitterStreamVideoBinding;
import com.dalnolin.model.base.News;

public class NewsVideoViewHolder extends NewsEntityVideoV2ViewHolder<News, ItemTwitterStreamVideoBinding> {

    public NewsVideoViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_twitter_stream_video);
        getBinding().dateTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void update(ItemTwitterStreamVideoBinding binding, News item) {
        // The base update runs first, and the steps below build on what it set.
        super.update(binding, item);

        checkLinks();

        // The item is read without a null check, so update needs a bound item.
        binding.dateTextView.setText(getSpannableDateText(item.getAuthor()));
        // Each bind replaces the previous share listener on the button.
        binding.shareButton.setOnClickListener(v -> clickAction(BaseClickAction.SHARE));
    }

    @Override
    protected TextureView getTextureView(ItemTwitterStreamVideoBinding binding) {
        return binding.textureView;
    }

    @Override
    protected View getPlayIcon(ItemTwitterStreamVideoBinding binding) {
        return binding.playIcon;
    }

    @Override
    protected ImageView getBackground(ItemTwitterStreamVideoBinding binding) {
        return binding.backgroundImageView;
    }

    @Override
    protected TextView getTweetTextView(ItemTwitterStreamVideoBinding binding) {
        return binding.tweetTextView;
    }

    @Override
    protected View getMainFrameLayout(ItemTwitterStreamVideoBinding binding) {
        return binding.mainFrameLayout;
    }

    @Nullable
    @Override
    protected LinkView getLinkView(ItemTwitterStreamVideoBinding binding) {
        return binding.link;
    }

    @Override
    protected TextView getDateTimeTextView(ItemTwitterStreamVideoBinding binding) {
        return null;
    }
}
