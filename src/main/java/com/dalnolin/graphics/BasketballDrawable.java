/*
 * Draws a horizontal row of `size` copies of one child drawable, each over a filled circle in the
 * given color, stepping right by `padding` per item. The child always gets the fixed `childRect`
 * bounds. Alpha, color filter and opacity go to the child only, so the circles keep their own
 * paint.
 */
package com.dalnolin.graphics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.dalnolin.util.MeasureUtils;

public class BasketballDrawable extends Drawable {

    private int padding = MeasureUtils.px(4.0F);
    private int itemSize = MeasureUtils.px(15.0F);

    private int childSize;

    private Context context;
    private Drawable drawable;
    private int size;
    private Rect childRect;
    private Paint paint;

    public BasketballDrawable(Context context, Drawable drawable, int playerCount, int color) {
        this.drawable = drawable;
        this.size = playerCount;
        this.context = context;
        childSize = MeasureUtils.px(12.0F);
        childRect = new Rect(0, 0, childSize, childSize);
        paint = new Paint();
        paint.setColor(color);
        paint.setFlags(paint.getFlags() | Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) {
            int count = canvas.save();
            // Centers the `childSize` square inside an `itemSize` cell before the loop;
            // `restoreToCount` undoes this and every per-item translation.
            canvas.translate((itemSize - childSize) / 2, (itemSize - childSize) / 2);
            for (int i = 0; i < size; i++) {
                // The first circle has a diameter of `px(15)` and the rest `px(12)`, so the first
                // item's circle is the larger one.
                int radius = MeasureUtils.px(i == 0 ? 15.0F : 12.0F) / 2;
                canvas.drawCircle(childSize / 2, childSize / 2, radius, paint);
                drawable.draw(canvas);
                canvas.translate(padding, 0);
            }
            canvas.restoreToCount(count);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        drawable.setBounds(childRect);
    }

    @Override
    public int getIntrinsicWidth() {
        // One full item plus one padding step for each further item, e.g. 3 items give `itemSize +
        // 2 * padding`.
        return itemSize + padding * (size - 1);
    }

    @Override
    public int getIntrinsicHeight() {
        return itemSize;
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return drawable.getOpacity();
    }
}
