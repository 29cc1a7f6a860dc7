/*
 * Image view that draws its image into an offscreen bitmap, multiplies it by a gradient mask in
 * DST_IN mode, then copies the result to the screen canvas. ROUND keeps a radial fade centred near
 * the bottom and clips the screen to a rounded path. LINEAR fades out a strip at the bottom.
 * onMeasure sets the radius that onDraw uses for the path and the mask. By default the view is
 * square and centre-cropped.
 */
package com.dalnolin.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.dalnolin.util.MeasureUtils;

public class MaskImageView extends AppCompatImageView {

    private Path clipPath;
    private Bitmap bitmap;
    private Canvas tempCanvas;
    private final Paint paint = new Paint();
    private float radius;
    /**
     * Height of the bottom fade strip in LINEAR mode.
     */
    private final int linearGradientHeight = MeasureUtils.px(60);
    private MaskType maskType = MaskType.ROUND;
    private boolean square = true;

    public MaskImageView(Context context) {
        super(context);
        init();
    }

    public MaskImageView(Context context, AttributeSet set) {
        super(context, set);
        init();
    }

    public MaskImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setMaskType(MaskType maskType) {
        this.maskType = maskType;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Frees the offscreen bitmap on detach; onDraw creates a new one when it finds it null.
        if (clipPath != null) {
            clipPath.close();
        }
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
            tempCanvas = null;
        }
    }

    private void init() {
        // Before API 18, Canvas.clipPath is not supported under hardware acceleration, so these
        // levels draw on a software layer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        setScaleType(ImageView.ScaleType.CENTER_CROP);
        paint.setColor(Color.BLACK);
        // DST_IN keeps the image pixels scaled by the mask's alpha: the image stays where the
        // gradient is opaque and vanishes where it is transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public void setSquare(boolean square) {
        this.square = square;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When square is set, the width spec is passed for the height as well, so a constrained
        // height follows the width.
        super.onMeasure(widthMeasureSpec, square ? widthMeasureSpec : heightMeasureSpec);
        // With width 500, the radius is 400.
        radius = getMeasuredWidth() * 0.8F;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (maskType == MaskType.ROUND) {
            if (clipPath == null) {
                clipPath = new Path();
                // Built once and cached. The rect runs from width/2 - r to width/2 + r across and
                // from width - 2r to width down. With width 500 and r 400 this is (-150, -300,
                // 650, 500).
                clipPath.addRoundRect(new RectF(getMeasuredWidth() / 2 - radius, getMeasuredWidth() - radius - radius, getMeasuredWidth() / 2 + radius, getMeasuredWidth()), radius, radius, Path.Direction.CW);
            }
        } else {
            if (clipPath != null) {
                clipPath.close();
                clipPath = null;
            }
        }

        // Bitmap and canvas are allocated for the current canvas size, then kept until detach.
        if (bitmap == null || bitmap.getWidth() != canvas.getWidth() || bitmap.getHeight() != canvas.getHeight()) {
            bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
            tempCanvas = null;
        }

        if (tempCanvas == null) {
            tempCanvas = new Canvas(bitmap);
        }

        // Clears the previous frame before ImageView draws into the offscreen canvas.
        tempCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        super.onDraw(tempCanvas);

        // The mask is applied to the bitmap before it is copied. In ROUND mode drawMask also clips
        // the screen canvas to clipPath.
        drawMask(canvas);
        canvas.drawBitmap(bitmap, 0F, 0F, null);
    }

    private void drawMask(Canvas canvas) {
        switch (maskType) {
            case ROUND:
                // Opaque black at the centre (width/2, width - r), fading to transparent at radius
                // r.
                paint.setShader(new RadialGradient(getMeasuredWidth() / 2, getMeasuredWidth() - radius, radius, 0xFF000000, 0, Shader.TileMode.CLAMP));
                tempCanvas.drawCircle(canvas.getWidth() / 2, getMeasuredWidth() - radius, radius, paint);
                canvas.clipPath(clipPath);
                break;
            case LINEAR:
                float startY = canvas.getHeight() - linearGradientHeight;
                float width = canvas.getWidth();
                float height = canvas.getHeight();
                // At 90 degrees the end point is about (0, height), so the gradient runs straight
                // down from startY (opaque) to the bottom edge (transparent).
                double angle = Math.toRadians(90D);
                paint.setShader(new LinearGradient(0, startY, (float) (width * Math.cos(angle)), (float) (height * Math.sin(angle)), 0xFF000000, 0, Shader.TileMode.CLAMP));
                tempCanvas.drawRect(0F, startY, width, height, paint);
                break;
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
    }

    public enum MaskType {
        ROUND, LINEAR
    }

}
