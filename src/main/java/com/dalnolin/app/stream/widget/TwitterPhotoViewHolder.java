/*
 * Binds a photo tweet event into the item_twitter_stream_photo layout of a list. The base class
 * drives binding through update and reaches this layout's views only through the getter overrides,
 * each of which returns one view from the binding. update lets the base class bind first. Only for
 * a new event does it then refresh links, the author date text and the share and tap listeners.
 */
package com.dalnolin.app.stream.widget;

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
import com.dalnolin.model.base.Event;

public class TwitterPhotoViewHolder extends TwitterImageV2ViewHolder<Event, ItemTwitterStreamPhotoBinding> {


    public TwitterPhotoViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_twitter_stream_photo);
        // LinkMovementMethod makes the link spans in the date text clickable. It is set once here
        // because the holder keeps the same TextView across binds.
        getBinding().dateTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void update(ItemTwitterStreamPhotoBinding ui, Event data) {
        super.update(ui, data);
        // When isNewEvent() is false the rest is skipped, so the date text and listeners from the
        // earlier bind stay in place.
        if (!isNewEvent()) {
            return;
        }
        checkLinks();

        ui.dateTextView.setText(getSpannableDateText(data.getAuthor()));
        ui.shareButton.setOnClickListener(v -> clickAction(BaseClickAction.SHARE));
        ui.backgroundImageView.setOnClickListener(v -> clickAction(BaseClickAction.CLICK));
    }

    @Override
    @Nullable
    public Drawable getDrawable() {
        return getBinding().backgroundImageView.getDrawable();
    }

    @Override
    protected ImageView getBackground(ItemTwitterStreamPhotoBinding ui) {
        return ui.backgroundImageView;
    }

    @Override
    protected TextView getTweetTextView(ItemTwitterStreamPhotoBinding ui) {
        return ui.tweetTextView;
    }

    @Override
    protected View getMainFrameLayout(ItemTwitterStreamPhotoBinding ui) {
        return ui.twitterPhotoFrameLayout;
    }

    @Nullable
    @Override
    protected LinkView getLinkView(ItemTwitterStreamPhotoBinding ui) {
        return ui.link;
    }

    @Override
    protected TextView getDateTimeTextView(ItemTwitterStreamPhotoBinding ui) {
        // No separate date-time view is given; update writes the date into dateTextView.
        return null;
    }
}
