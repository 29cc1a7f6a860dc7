/*
 * Turns a news item's tweet text into a styled TextView and builds a blurred team-logo background
 * behind it. prepareTweet either shows a profile link as plain text or calls prepareTweetText,
 * which shortens each URL found and wraps it in a white, non-underlined ClickableSpan. Tapping a
 * span logs an analytics event and opens the full URL in a web screen. It then turns link tapping
 * on or off, and afterPrepareTweet fills the author and date line. loadImage takes the blurred
 * logo from the image loader's memory cache under a key from getBlurUri, or loads, composes, blurs
 * and caches it; async callbacks compare that key with the current one so a reused view does not
 * show another item's image.
 */
package com.dalnolin.app.widget.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.AnalyticsTracker;
import com.dalnolin.app.WebActivity_;
import com.dalnolin.data.NewsEntity;
import com.dalnolin.model.dao.Event;
import com.dalnolin.util.ImageUtils;
import com.dalnolin.util.MeasureUtils;
import com.dalnolin.util.PrettyDateTimeFormatter;
import com.google.android.gms.analytics.HitBuilders;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.text.Format;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.ViewById;

@EView
public abstract class TwitterView<T extends NewsEntity> extends UpdatableView<T> {

    @ViewById(R.id.tweetTextView)
    protected TextView tweetTextView;

    @ViewById(R.id.dateTextView)
    protected TextView dateTextView;

    @ViewById(R.id.teamLogoImageView)
    protected TextView teamLogoImageView;

    @ViewById(R.id.twitter_spacer)
    protected ImageView spacer;

    @ViewById(R.id.logoBackground)
    protected ImageView logoBackground;
    
    @ViewById(R.id.twitterLayout)
    protected FrameLayout frameLayout;

    private Format dateTimeFormat = PrettyDateTimeFormatter.FORMAT;

    public TwitterView(Context context) {
        super(context);
    }

    public TwitterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // find links in the text, stripping surrounding parentheses
    private static ArrayList<String> pullLinks(String text) {
        ArrayList<String> links = new ArrayList<String>();

        Matcher m = Patterns.WEB_URL.matcher(text);
        while (m.find()) {
            String urlStr = m.group();
            // A match counts as wrapped only when it both starts with "(" and ends with ")"; then
            // one character is cut from each end, so "(example.com/a)" becomes "example.com/a".
            if (urlStr.startsWith("(") && urlStr.endsWith(")")) {
                urlStr = urlStr.substring(1, urlStr.length() - 1);
            }
            links.add(urlStr);
        }
        return links;
    }

    @AfterViews
    protected void init() {
        // The author/date line uses the light sans-serif face at normal weight.
        dateTextView.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
    }

    public void setSpacerVisible(boolean flag) {
        if (flag)
            spacer.setVisibility(View.VISIBLE);
        else spacer.setVisibility(View.GONE);
    }
    
    /**
     * Returns true only when at least one URL was found, which prepareTweet uses to decide whether
     * the text view should handle link taps.
     */
    protected boolean prepareTweetText(String text) {
        // Each line break becomes a single space, so "a\nb" is scanned and shown as "a b".
        String[] lines = TextUtils.split(text, "\n");
        String message = TextUtils.join(" ", lines);

        ArrayList<String> list = pullLinks(message);
        List<ClickableSpan> spanList = new ArrayList<>();
        List<Integer> startCharList = new ArrayList<>();
        List<Integer> linkLen = new ArrayList<>();
        int searchFrom = 0;
        for (final String link : list) {

            String shortLink;
            // Links over 25 characters keep their first 22 plus "...", which is 25 characters in
            // all; a 40-character link shows as 25, while a 20-character link is left as is.
            if (link.length() > 25)
                shortLink = link.substring(0, 22) + "...";
            else shortLink = link;
            // replace() rewrites every copy of the link; indexOf() searches on from the previous
            // span, so each found link gets its span on its own copy.
            message = message.replace(link, shortLink);
            int start = message.indexOf(shortLink, searchFrom);
            startCharList.add(start);
            // The next link's search starts just past this shortened link, so a repeated link gets
            // its span on a later copy.
            searchFrom = start + shortLink.length();

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // A "longClick" tag on the widget makes this tap only clear the tag, with no
                    // tracking and no navigation.
                    if(widget!=null && widget.getTag()!=null && widget.getTag().equals("longClick")){
                        widget.setTag(null);
                    }else {
                        // For the image subclass, its overlay layers are hidden before the link
                        // opens.
                        if (TwitterView.this instanceof TwitterImageView)
                            ((TwitterImageView) TwitterView.this).setOverLayersVisible(0, false);
                        String newsEntityType;
                        // The analytics action is "stream_link_click" for Event items and
                        // "news_link_click" for any other item.
                        if (getItem() instanceof Event)
                            newsEntityType = "stream";
                        else newsEntityType = "news";

                        AnalyticsTracker.getInstance().send(new HitBuilders.EventBuilder()
                                .setCategory("ui_action")
                                .setAction(newsEntityType + "_link_click").build());
                        // The full URL is opened, not the shortened text shown in the span.
                        WebActivity_.intent(getContext()).url(link).start();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // The underline is turned off after the default link styling; the white
                    // ForegroundColorSpan set below supplies the color.
                    ds.setUnderlineText(false);
                }
            };
            spanList.add(clickableSpan);
            linkLen.add(shortLink.length());
        }
        // Spans go onto the final message, after every link has been replaced, using the offsets
        // and lengths recorded in the loop.
        SpannableString ss = new SpannableString(message);
        for (int i = 0; i < spanList.size(); i++) {
            ClickableSpan clickSpan = spanList.get(i);
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span; the click
            // span and color span cover the same range.
            ss.setSpan(clickSpan, startCharList.get(i), startCharList.get(i) + linkLen.get(i), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.WHITE);
            ss.setSpan(span, startCharList.get(i), startCharList.get(i) + linkLen.get(i), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tweetTextView.setText(ss);
        return list.size() > 0;
    }

    /**
     * LinkMovementMethod routes taps to the ClickableSpans; a null movement method means the text
     * view does not handle them.
     */
    private void setTweetClickable(boolean clickable) {
        if (clickable) {
            tweetTextView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            tweetTextView.setMovementMethod(null);
        }
    }

    protected void prepareTweet() {
        NewsEntity event = (NewsEntity) getItem();
        // A null description leaves both the tweet text and the date line untouched.
        if (event.getDescription() != null) {

            if (prepareTweetText(event.getDescription())) {
                setTweetClickable(true);
            } else {
                setTweetClickable(false);
            }
            afterPrepareTweet();
        }
    }

    protected void prepareTweet(String profileLink) {
        NewsEntity event = (NewsEntity) getItem();
        if (event.getDescription() != null) {
            // A non-empty profile link replaces the description as plain, non-tappable text, and
            // the description is not scanned for links.
            if (!TextUtils.isEmpty(profileLink)){
                setTweetClickable(false);
                tweetTextView.setText(profileLink);
            }else if (prepareTweetText(event.getDescription())) {
                setTweetClickable(true);
            } else {
                setTweetClickable(false);
            }
            afterPrepareTweet();
        }
    }

    protected void afterPrepareTweet() {
        frameLayout.setClickable(false);
        tweetTextView.setFocusable(false);
        // Gives a line such as "@author · <formatted time>", with a middle dot between the author
        // and the date.
        dateTextView.setText(String.format("@%s \u00b7 %s", ((NewsEntity) getItem()).getAuthor(), dateTimeFormat.format(((NewsEntity) getItem()).getDateTime())));
    }

    /**
     * The color is the fallback background when loading fails or is cancelled, and the base layer
     * under the logo when a blur is composed.
     */
    protected void loadImage(final int color) {
        final String blurUri = getBlurUri();
        // On a cache hit, the blurred bitmap is shown at once and the logo is not loaded.
        Bitmap logo = ImageLoader.getInstance().getMemoryCache().get(getBlurUri());

        if (logo == null) {
            ImageLoader.getInstance().loadImage(((NewsEntity) getItem()).getRelatedTeam().getLogoUrl(), new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // On failure the image is cleared so only the flat color shows.
                    logoBackground.setImageDrawable(null);
                    logoBackground.setBackgroundColor(color);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // If the view now shows an item with a different key, this result is dropped.
                    if (!blurUri.equals(getBlurUri())) {
                        return;
                    }
                    // The cache is checked again because another view may have cached the same
                    // blur while this load ran, which saves composing it twice.
                    Bitmap logo = ImageLoader.getInstance().getMemoryCache().get(getBlurUri());
                    if (logo != null) {
                        logoBackground.setImageBitmap(logo);
                    } else {
                        composeLogo(loadedImage, color);
                    }
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    logoBackground.setImageDrawable(null);
                    logoBackground.setBackgroundColor(color);
                }
            });
        } else {
            logoBackground.setImageBitmap(logo);
        }
    }

    private void composeLogo(Bitmap loadedImage, int color) {
        final String blurUri = getBlurUri();
        logoBackground.setImageDrawable(null);
        logoBackground.setBackgroundDrawable(null);
        // The canvas is as wide as the screen and as tall as the tweet_no_content_height
        // dimension; RGB_565 stores no alpha channel.
        Bitmap colorBitmap = Bitmap.createBitmap(MeasureUtils.getScreenWidth(getContext()), (int) getResources().getDimension(R.dimen.tweet_no_content_height), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(colorBitmap);
        final int logoHeight = MeasureUtils.px(90, getContext());
        // The width keeps the logo's aspect ratio at the fixed height; for a 200×100 image and a
        // height of 90 px, the width is round(2.0 × 90) = 180.
        final int logoWidth = Math.round(((float) loadedImage.getWidth()) / loadedImage.getHeight() * logoHeight);
        canvas.drawColor(color);
        // Integer halves of the spare space center the scaled logo on the color fill.
        canvas.drawBitmap(Bitmap.createScaledBitmap(loadedImage, logoWidth, logoHeight, false), (canvas.getWidth() - logoWidth) / 2, (canvas.getHeight() - logoHeight) / 2, null);
        // The blur result comes back through the listener; it is always cached under the key taken
        // at the start, but shown only if the view still has that key.
        ImageUtils.Blur(colorBitmap, getContext(), new ImageUtils.BlurListener() {
            @Override
            public void blurDone(Bitmap blurredBitmap) {
                ImageLoader.getInstance().getMemoryCache().put(blurUri, blurredBitmap);
                if (blurUri.equals(getBlurUri())) {
                    logoBackground.setImageBitmap(blurredBitmap);
                }
            }
        });
    }

    /**
     * The key joins the team's server id, the match id for Event items, and "logoblur"; server id
     * "t1" with match id "m5" gives "t1m5logoblur", so each match gets its own blurred image.
     */
    private String getBlurUri() {
        String uri;
        if(getItem() instanceof Event){
            uri= (((NewsEntity) getItem()).getRelatedTeam().getServerId()+((Event)getItem()).getMatchId()+"logoblur");
        } else {
            uri = ((NewsEntity) getItem()).getRelatedTeam().getServerId()+"logoblur";
        }
        return uri;
    }
}
