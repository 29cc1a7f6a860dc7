/*
 * Base holder for tweet-like entries, adding what such rows share: the date formatted with a
 * shared short formatter, a long press sent as LONG_CLICK, a link view bound to the item's last
 * link, and an "@author • date" line whose handle opens the author's Twitter page. Subclasses
 * supply the link view, and a null one turns off link handling.
 */
package com.dalnolin.app.widget.base;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;

import com.dalnolin.app.WebActivity;
import com.dalnolin.app.base.BaseClickAction;
import com.dalnolin.app.news.widget.BaseNewsViewHolder;
import com.dalnolin.app.widget.LinkView;
import com.dalnolin.model.base.EventEntity;
import com.dalnolin.model.base.Link;
import com.dalnolin.util.ShortDateTimeFormatter;

import java.text.Format;
import java.util.List;

public abstract class TwitterViewHolder<T extends EventEntity, B extends ViewDataBinding> extends BaseNewsViewHolder<T, B, BaseClickAction> {

    private Format dateTimeFormat;

    public TwitterViewHolder(ViewGroup parent, @LayoutRes int idLayout) {
        super(parent, idLayout);
        dateTimeFormat = ShortDateTimeFormatter.FORMATTER;
        // Returning true consumes the long press, so it does not also fire the click listener.
        itemView.setOnLongClickListener((View v) -> {
            clickAction(BaseClickAction.LONG_CLICK);
            return true;
        });
    }

    @Override
    protected String getDateTimeFormatted() {
        return dateTimeFormat.format(getItem().getDateTime());
    }

    /**
     * Shows the link view only when the item has links and binds it to the last one in the list,
     * whose URL a tap opens in WebActivity.
     */
    protected void checkLinks() {
        if (getItem() == null) {
            return;
        }
        LinkView linkView = getLinkView(getBinding());
        if (linkView == null) {
            return;
        }
        List<? extends Link> links = getItem().getLinks();
        setVisibilityLink(linkView, !links.isEmpty());
        if (!links.isEmpty()) {
            final Link link = links.get(links.size() - 1);
            linkView.setLink(link);
            linkView.setOnClickListener((View v) -> {
                getContext().startActivity(WebActivity.intent(getContext(), link.getUrl()));
            });
        }
    }

    protected void setVisibilityLink(View view, boolean visible) {
        int v = visible ? View.VISIBLE : View.GONE;
        // Skips the call when the visibility already matches.
        if (view.getVisibility() != v) {
            view.setVisibility(v);
        }
    }

    @Nullable
    protected abstract LinkView getLinkView(B binding);

    protected @NonNull
    SpannableString getSpannableDateText(final String author) {
        // For author bob the text is "@bob  •  " plus the date; the first space is at index 4, so
        // the handle spans cover "@bob". An author containing a space cuts those spans at that
        // space.
        String postBody = "@" + author + "  •  " + getDateTimeFormatted();
        SpannableString spanString = new SpannableString(postBody);
        int aux = postBody.indexOf("•");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                getContext().startActivity(WebActivity.intent(getContext(), "https://twitter.com/" + author));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the span's link styling but drops its underline.
                ds.setUnderlineText(false);
            }
        };
        spanString.setSpan(clickableSpan, 0, postBody.indexOf(" "), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Draws only the bullet character in white at alpha 150, dimmer than the handle.
        spanString.setSpan(new ForegroundColorSpan(Color.argb(150, 255, 255, 255)), aux, aux + "•".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, postBody.indexOf(" "), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, postBody.indexOf(" "), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    private Context getContext() {
        return getBinding().getRoot().getContext();
    }


}
