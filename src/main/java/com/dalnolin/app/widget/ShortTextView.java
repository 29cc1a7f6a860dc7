/*
 * Collapses long text to its first MAX_LINES laid-out lines plus an ellipsis and a colored label,
 * and switches between that teaser and the full text on each tap. setShortText stores the full
 * text and posts initMoreButton, which shows the full text and builds a teaser only when more
 * lines are needed. The click listener inspects the current text to pick the next form.
 */
package com.dalnolin.app.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import com.dalnolin.R;

public class ShortTextView extends TextView {
    private static final int MAX_LINES = 3;
    private static final String ELLIPSIZE = "\u2026 ";

    private String BUTTON_TEXT;
    private int BUTTON_COLOR;

    private CharSequence expandedText;

    {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The collapsed state is recognized by the ellipsis-plus-label text and at most
                // MAX_LINES lines. Any other state counts as expanded, so a tap collapses it
                // again.
                if (getText().toString().contains(ELLIPSIZE + BUTTON_TEXT) && getLineCount() <= MAX_LINES) {
                    setText(expandedText);
                } else {
                    initMoreButton();
                }
            }
        });
    }

    public ShortTextView(Context context) {
        super(context);
        init();
    }

    public ShortTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        BUTTON_TEXT = getResources().getString(R.string.more);
        BUTTON_COLOR = getResources().getColor(R.color.white65);
    }

    private void initMoreButton() {
        setText(expandedText);

        if (getLineCount() > MAX_LINES) {
            // Line positions come from the current Layout; while there is none, the full text just
            // set stays shown.
            if (getLayout() == null) return;
            int start = getLayout().getLineStart(0);
            int end = getLayout().getLineEnd(MAX_LINES - 1);
            String storyTeaser = getText().toString().substring(start, end);
            // keep room for the ellipsis and the "more" button; short lines may leave nothing
            int newSize = Math.max(0, storyTeaser.length() - ELLIPSIZE.length() - BUTTON_TEXT.length() - 10);
            SpannableStringBuilder ssb = new SpannableStringBuilder(storyTeaser.substring(0, newSize) + ELLIPSIZE + BUTTON_TEXT);
            ssb.setSpan(new ForegroundColorSpan(BUTTON_COLOR),
                    ssb.length() - ELLIPSIZE.length() - BUTTON_TEXT.length(),
                    ssb.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(ssb);
        }
    }

    public void setShortText(final CharSequence text) {
        // Passing the same string again does nothing, so redundant calls leave a collapsed teaser
        // alone; a null text is always stored.
        if (text != null && expandedText != null && text.toString().equals(expandedText.toString())) return;
        expandedText = text;
        // Runs initMoreButton in a later UI-thread turn, after the view has had a chance to lay
        // out.
        post(new Runnable() {
            @Override
            public void run() {
                initMoreButton();
            }
        });
    }
}
