/*
 * Base view holder for feed items that carry an event entity, where each subclass hands over its
 * own views through the abstract accessors. The constructor gives the date-time view a light
 * typeface when a subclass returns one. prepareTweet reads the bound item's description, styles it
 * with TextUtils and sets it as precomputed text. The styling gets a callback that hides image
 * overlays on image holders and logs a link-click event. An item must be bound before prepareTweet
 * is called, because the method casts and reads it without a check.
 */
package com.dalnolin.app.news.widget;

import android.databinding.ViewDataBinding;
import android.graphics.Typeface;
import android.support.annotation.LayoutRes;
import android.support.v4.text.PrecomputedTextCompat;
import android.support.v4.widget.TextViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.AnalyticsTracker;
import com.dalnolin.app.widget.BaseViewHolder;
import com.dalnolin.app.widget.base.TwitterImageViewHolder;
import com.dalnolin.model.base.BaseEventEntity;
import com.dalnolin.model.base.Event;
import com.dalnolin.util.TextUtils;
import com.google.android.gms.analytics.HitBuilders;

public abstract class BaseNewsViewHolder<E extends BaseEventEntity, B extends ViewDataBinding, ACTION extends Enum> extends BaseViewHolder<E, B, ACTION> {
    public BaseNewsViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
        super(parent, layoutId);

        // This runs inside the constructor, before subclass field initializers, so implementations
        // should only read the binding; every news holder shown returns null here, so the typeface
        // step is skipped for them.
        if (getDateTimeTextView(getBinding()) != null) {
            getDateTimeTextView(getBinding()).setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        }
    }

    protected View getSpacer() {
        return itemView.findViewById(R.id.twitter_spacer);
    }

    protected void prepareTweet() {
        prepareTweet(false);
    }

    protected void prepareTweet(boolean forceTextSize) {
        // A null item fails with a NullPointerException on the description read below.
        final BaseEventEntity item = (BaseEventEntity) getItem();

        if (item.getDescription() != null) {
            getMainFrameLayout(getBinding()).setClickable(false);
            getTweetTextView(getBinding()).setFocusable(false);

            CharSequence text = prepareTweetText(item.getDescription());
            final TextView tweetTextView = getTweetTextView(getBinding());

            // When forced, the size is derived from the text content; otherwise the layout's size
            // is kept.
            if (forceTextSize) {
                tweetTextView.setTextSize(TextUtils.getTwitFontSize(text.toString()));
            }
            // The metrics params are read after any size change, so the precomputed layout matches
            // the view it is applied to.
            TextViewCompat.setPrecomputedText(tweetTextView,
                    PrecomputedTextCompat.create(text, TextViewCompat.getTextMetricsParams(tweetTextView)));
        } else {
            // Clearing the text stops a reused holder from showing the previous item's text.
            getTweetTextView(getBinding()).setText("");
        }
    }

    protected CharSequence prepareTweetText(String text) {
        return TextUtils.prepareTweetText(itemView.getContext(), text, getTweetTextView(getBinding()), () -> {
            if (BaseNewsViewHolder.this instanceof TwitterImageViewHolder) {
                ((TwitterImageViewHolder) BaseNewsViewHolder.this).setOverLayersVisible(0, false);
            }
            // An Event item logs "stream_link_click"; any other item logs "news_link_click".
            String screenName = getItem() instanceof Event ? "stream" : "news";
            AnalyticsTracker.getInstance().send(new HitBuilders.EventBuilder()
                    .setCategory("ui_action")
                    .setAction(screenName + "_link_click")
                    .build());
        });
    }

    protected abstract String getDateTimeFormatted();

    protected abstract View getMainFrameLayout(B binding);

    protected abstract TextView getTweetTextView(B binding);

    protected abstract TextView getDateTimeTextView(B binding);
}
