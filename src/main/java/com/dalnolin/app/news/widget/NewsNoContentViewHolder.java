/*
 * Binds a text-only news item. The team name and icon are hidden once at construction. Each update
 * sets the tweet text with a size derived from its content, the author line, the link check and
 * the share click.
 */
package com.dalnolin.app.news.widget;

import android.support.annotation.Nullable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.base.BaseClickAction;
import com.dalnolin.app.widget.LinkView;
import com.dalnolin.app.widget.base.TwitterViewHolder;
import com.dalnolin.databinding.ItemTwitterNoContentV2Binding;
import com.dalnolin.model.base.News;

public class NewsNoContentViewHolder extends TwitterViewHolder<News, ItemTwitterNoContentV2Binding> {

    public NewsNoContentViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_twitter_no_content_v2);

        // LinkMovementMethod makes clickable spans in the author line respond to taps.
        getBinding().dateTextView.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().nameTeam.setVisibility(View.GONE);
        getBinding().iconTeam.setVisibility(View.GONE);
    }

    @Override
    protected void update(ItemTwitterNoContentV2Binding binding, News item) {
        // With a null item, the views keep whatever an earlier bind put in them.
        if (item == null) {
            return;
        }
        // true makes the base class size the text from its content.
        prepareTweet(true);

        binding.dateTextView.setText(getSpannableDateText(item.getAuthor()));

        checkLinks();

        binding.shareButton.setOnClickListener(v -> clickAction(BaseClickAction.SHARE));
        binding.dateTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected TextView getTweetTextView(ItemTwitterNoContentV2Binding binding) {
        return binding.tweetTextView;
    }

    @Override
    protected View getMainFrameLayout(ItemTwitterNoContentV2Binding binding) {
        return binding.mainFrameLayout;
    }

    @Nullable
    @Override
    protected LinkView getLinkView(ItemTwitterNoContentV2Binding binding) {
        return binding.link;
    }

    @Override
    protected TextView getDateTimeTextView(ItemTwitterNoContentV2Binding binding) {
        // Returning null tells the base class there is no date-time view, so its constructor
        // applies no typeface.
        return null;
    }
}
