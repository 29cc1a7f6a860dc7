/*
 * Binds a video tweet event into the item_twitter_stream_video layout. The base video holder works
 * with the layout's texture view, play icon, background and text views, which the getter overrides
 * pick out of the binding. Unlike the photo holder, update refreshes links, the author date text
 * and the share listener on every bind, not only for a new event. It also sets no tap listener on
 * the background.
 */
package com.dalnolin.app.stream.widget;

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
import com.dalnolin.model.base.Event;

public class TwitterVideoViewHolder extends NewsEntityVideoV2ViewHolder<Event, ItemTwitterStreamVideoBinding> {

    public TwitterVideoViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_twitter_stream_video);
        // Makes the link spans in the date text clickable. It is set once because the TextView is
        // reused across binds.
        getBinding().dateTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void update(ItemTwitterStreamVideoBinding ui, Event data) {
        super.update(ui, data);

        checkLinks();

        ui.dateTextView.setText(getSpannableDateText(data.getAuthor()));

        ui.shareButton.setOnClickListener(v -> clickAction(BaseClickAction.SHARE));
    }

    @Override
    protected TextureView getTextureView(ItemTwitterStreamVideoBinding ui) {
        return ui.textureView;
    }

    @Override
    protected View getPlayIcon(ItemTwitterStreamVideoBinding ui) {
        return ui.playIcon;
    }

    @Override
    protected ImageView getBackground(ItemTwitterStreamVideoBinding ui) {
        return ui.backgroundImageView;
    }

    @Override
    protected TextView getTweetTextView(ItemTwitterStreamVideoBinding ui) {
        return ui.tweetTextView;
    }

    @Override
    protected View getMainFrameLayout(ItemTwitterStreamVideoBinding ui) {
        return ui.mainFrameLayout;
    }

    @Nullable
    @Override
    protected LinkView getLinkView(ItemTwitterStreamVideoBinding ui) {
        return ui.link;
    }

    @Override
    protected TextView getDateTimeTextView(ItemTwitterStreamVideoBinding ui) {
        // No date-time view is given; the date is written to dateTextView in update.
        return null;
    }
}
