/*
 * Text helpers for tweets, wording and numbers. prepareTweetText decodes HTML and flattens line
 * breaks. It then collects URLs, hashtags and mentions with pullLinks and shortens each URL to its
 * host with getShortLink. Each link found gets a bold white clickable span that opens WebActivity.
 * The remaining methods format case, font size, betting figures and ordinal suffixes.
 */
package com.dalnolin.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.dalnolin.app.WebActivity;
import com.dalnolin.app.widget.base.CustomTypefaceSpan;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtils {

    public static final Pattern URL_PATTERN = Pattern.compile("(?:^|[\\W])((ht|f)tp(s?):\\/\\/|www\\.)"
            + "(([\\w\\-]+\\.){1,}?([\\w\\-.~]+\\/?)*"
            + "[\\p{Alnum}.,%_=?&#\\-+()\\[\\]\\*$~@!:/{};']*)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL);

    /**
     * Only the first character's case changes; with needIng, text ending in er has er replaced by
     * ing, so ("player", true, true) gives "Playing".
     */
    public static String changeFirstCharacterCase(String str, boolean capitalize, boolean needIng) {

        if (str == null || str.length() == 0) {
            return str;
        }
        StringBuilder strBuilder = new StringBuilder(str.length());
        if (capitalize) {
            strBuilder.append(Character.toUpperCase(str.charAt(0)));
        } else {
            strBuilder.append(Character.toLowerCase(str.charAt(0)));
        }
        str = strBuilder.append(str.substring(1)).toString();
        if(needIng && str.endsWith("er")) {
            str = str.replace("er", "ing");
        }
        return str;
    }

    public static String fromHtml(String s){
        return String.valueOf(Html.fromHtml(s));
    }

    public static CharSequence prepareTweetText(Context context, String tweetText, TextView textView, Runnable onClickRunnable) {
        tweetText = TextUtils.fromHtml(tweetText);
        String resultText = android.text.TextUtils.join(" ", android.text.TextUtils.split(tweetText, "\n"));
        ArrayList<String> links = pullLinks(resultText);  // urls, hashtags and mentions
        List<ClickableSpan> listSpans = new ArrayList<>();
        List<Integer> listStart = new ArrayList<>();
        // Parallel lists filled together for each kept link, so index i describes one span;
        // listEnd holds a length, not an end offset.
        List<Integer> listEnd = new ArrayList<>();
        for (String link : links) {
            String shortLink;
            if(links.size() > 1) links.size();
            if (!isHashtagOrMention(link)) {
                shortLink = getShortLink(link);
            } else shortLink = link;
            // A URL with no host gives null and gets no span.
            if (shortLink != null) {
                if(!isHashtagOrMention(shortLink)) resultText = resultText.replace(link, shortLink);
                // The span starts at the first occurrence of the displayed text, searched after
                // the URL was swapped for its host in resultText.
                int start = resultText.indexOf(shortLink);
                if (start < 0) continue;
                listStart.add(start);
                listSpans.add(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // A view tagged longClick has just handled a long press, so the tag is
                        // cleared and this one click is ignored.
                        if(widget != null && widget.getTag() != null && widget.getTag().equals("longClick")) {
                            widget.setTag(null);
                            return;
                        }
                        if(onClickRunnable != null) onClickRunnable.run();
                        String linkUrl = link;
                        if(linkUrl.startsWith("#")) {
                            linkUrl = "https://twitter.com/hashtag/" + linkUrl.substring(1);
                        } else if (linkUrl.startsWith("@")) {
                            linkUrl = "https://twitter.com/" + linkUrl;
                        }
                        context.startActivity(WebActivity.intent(context, linkUrl));
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false); // set to false to remove underline
                    }

                });
                listEnd.add(shortLink.length());
            }
        }

        Spannable spanRange = new SpannableString(resultText);

        for (int i = 0; i < listSpans.size(); i++) {
            spanRange
                    .setSpan(listSpans.get(i), listStart.get(i), listStart.get(i) + listEnd.get(i), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanRange.setSpan(new CustomTypefaceSpan(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), Color.WHITE, 1f), listStart.get(i), listStart
                    .get(i) + listEnd.get(i), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // ClickableSpan reacts to taps only with a link movement method; it is removed when
        // nothing was found so a reused TextView stops handling them.
        if (links.size() > 0) {
            if(textView != null) textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            if(textView != null) textView.setMovementMethod(null);
        }

        return spanRange;
    }

    private static boolean isHashtagOrMention(String str) {
        return str.startsWith("#") || str.startsWith("@");
    }

    /**
     * Returns only the host, so a full URL with a path yields just its domain; a string parsed
     * without a scheme has no host and gives null.
     */
    public static String getShortLink(String longLink) {
        Uri uri = Uri.parse(longLink);

        String shortLink;
        shortLink = uri.getHost();

        return shortLink;
    }

    /**
     * Web URLs come first, then hashtags of letters not followed by a semicolon, then mentions.
     * The \B before # or @ needs a non-word character or the start before them, so user@mail is no
     * mention. Parentheses wrapping a URL are stripped.
     */
    private static ArrayList<String> pullLinks(String text) {
        ArrayList<String> links = new ArrayList<String>();

        Pattern p = Patterns.WEB_URL;
        Matcher m = p.matcher(text);
        Matcher hashtag = Pattern.compile("\\B(#[a-zA-Z]+\\b)(?!;)").matcher(text);
        Matcher at = Pattern.compile("\\B(@(\\w+)\\b)").matcher(text);
        while (m.find()) {
            String url = m.group();
            if (url.startsWith("(") && url.endsWith(")")) {
                url = url.substring(1, url.length() - 1);
            }
            links.add(url);
        }
        while (hashtag.find()) links.add(hashtag.group());
        while (at.find()) links.add(at.group());
        return links;
    }

    /**
     * Shrinks linearly from 22 to 15 by characters beyond the first 13 over 140, or over the
     * length when longer; 77 characters give 22 - 7 × 64/140 ≈ 18.8, and 14 or fewer count as 1,
     * giving about 21.95.
     */
    public static float getTwitFontSize(String text) {
        int maxSymbolCount = 140;
        int startFontSize = 22;
        int endFontSize = 15;
        int startSymbolCount = 13;
        if(text.length() > maxSymbolCount) {
            maxSymbolCount = text.length();
        }
        float symbolWithoutFirst = text.length() > startSymbolCount ? text.length() - startSymbolCount : 1f;
        float percent = symbolWithoutFirst / maxSymbolCount;
        return startFontSize - (startFontSize - endFontSize) * percent;
    }

    /**
     * Zero yields an empty string; otherwise up to two decimals with a dot whatever the locale,
     * signed with + unless abs, so 2.25 gives "+2.25" and -3.5 with abs gives "3.5".
     */
    public static String getFormatBettingCondition(@NonNull Double condition, boolean abs) {
        if (condition == 0.0) return "";
        DecimalFormat format = new DecimalFormat("#.##");
        if (abs) {
            return format.format(Math.abs(condition)).replace(",", ".");
        } else {
            format.setPositivePrefix("+");
            return format.format(condition).replace(",", ".");
        }
    }

    public static String getOrdinalFor(int value) {
        int j = value % 10;
        int k = value % 100;
        // k - j equals 10 only when the tens digit is 1, so 11 through 19 and 111 take th; 22
        // gives 20 and falls through to nd.
        if (k - j == 10) {
            return "th";
        }
        switch (j) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }
}
