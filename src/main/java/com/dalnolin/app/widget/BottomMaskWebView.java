/*
 * Provides a WebView that fades the bottom band of its content to transparent. When the mask is
 * enabled, onDraw renders the page into an offscreen bitmap, applies a DST_IN gradient to the
 * bottom band of that bitmap, and then copies the bitmap onto the real canvas. setMaskEnabled
 * switches between this path and plain drawing and requests a redraw.
 */
package com.dalnolin.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

import com.dalnolin.util.MeasureUtils;

public class BottomMaskWebView extends WebView {

    private final Paint paint = new Paint();
    /**
     * Height in pixels of the faded band at the bottom of the view.
     */
    private final int linearGradientHeight = MeasureUtils.px(20f);
    private boolean maskEnabled = true;
    private Bitmap bitmap;
    private Canvas tempCanvas;

    public BottomMaskWebView(Context context) {
        super(context);
        init();
    }

    public BottomMaskWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BottomMaskWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void init() {
        // On API levels from Honeycomb up to, but not including, Jelly Bean MR2, the view is
        // forced onto a software layer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        paint.setColor(Color.BLACK);
        // DST_IN keeps the existing pixels scaled by the paint's alpha, so opaque black keeps
        // content and transparent erases it.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (maskEnabled) {
            // The bitmap and its canvas are created at the current canvas size and recreated when
            // that size changes. Other draws reuse them.
            if (bitmap == null || bitmap.getWidth() != canvas.getWidth()
                    || bitmap.getHeight() != canvas.getHeight()) {
                bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
                tempCanvas = null;
            }
            if (tempCanvas == null) {
                tempCanvas = new Canvas(bitmap);
            }
            // The reused bitmap still holds the previous frame, so it is cleared before the page
            // draws into it.
            tempCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            super.onDraw(tempCanvas);
            // This must run after the page is drawn, because DST_IN only changes pixels already
            // present. The real canvas supplies only the size; drawing goes to tempCanvas.
            drawMask(canvas);

            canvas.drawBitmap(bitmap, 0, 0, null);
        } else {
            super.onDraw(canvas);
        }

    }

    /**
     * At 90 degrees cos is about 0 and sin is 1, so the gradient runs vertically from (0, y) to
     * about (0, height). Example: height 1000 and a 60 px band give y = 940, with black at 940
     * fading to transparent at 1000. CLAMP keeps the end colours beyond the gradient's ends.
     */
    private void drawMask(Canvas canvas) {
        final float y = (canvas.getHeight() - linearGradientHeight);
        final float startX = canvas.getWidth();
        final float startY = canvas.getHeight();
        final float endX;
        final float endY;
        {
            double degrees = 90;
            double radians = Math.toRadians(degrees);
            endX = (float) (startX * Math.cos(radians));
            endY = (float) (startY * Math.sin(radians));
        }

        paint.setShader(
                new LinearGradient(0, y, endX, endY, Color.BLACK, Color.TRANSPARENT, Shader.TileMode.CLAMP));
        tempCanvas.drawRect(0, y, canvas.getWidth(), canvas.getHeight(), paint);
    }

    public void setMaskEnabled(boolean maskEnabled) {
        this.maskEnabled = maskEnabled;
        // Redraws so the change takes effect at once.
        invalidate();
    }
}
