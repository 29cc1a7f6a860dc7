/*
 * Applies a typeface and a size factor to the paint in both the measuring and the drawing pass, so
 * text is laid out at the same size it is drawn. Only the drawing pass also sets the color.
 */
package com.dalnolin.app.widget.base;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Span that draws its text with the given typeface and color, scaled by relativeSize.
 */
public class CustomTypefaceSpan extends MetricAffectingSpan {

    private final Typeface typeface;
    private final int color;
    private final float relativeSize;

    public CustomTypefaceSpan(Typeface typeface, int color, float relativeSize) {
        this.typeface = typeface;
        this.color = color;
        this.relativeSize = relativeSize;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        updateMeasureState(paint);
        paint.setColor(color);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(typeface);
        // Multiplies whatever size the paint already has: a factor of 1.5 on a 14px paint gives
        // 21px.
        paint.setTextSize(paint.getTextSize() * relativeSize);
    }
}
