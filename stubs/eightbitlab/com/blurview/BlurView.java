// Stand-in for BlurView 1.3/1.4: a FrameLayout that paints a blurred, downscaled copy of what the root view
// shows behind it, refreshed before every frame, then its own children on top.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    private static final float SCALE = 1f / 8;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private ViewGroup root;
    private Drawable windowBackground;
    private BlurAlgorithm algorithm;
    private float radius = 16f;
    private Bitmap sample, blurred;
    private boolean capturing;

    public BlurView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    /** Starts blurring what root draws; returns this for the settings below. */
    public BlurView setupWith(ViewGroup root) {
        this.root = root;
        // Sampled before each frame, with no invalidate (that would ask for the next frame): drawing the
        // root from inside draw() re-enters its parents' dispatchDraw.
        root.getViewTreeObserver().addOnPreDrawListener(() -> {
            if (!capturing) sample();
            return true;
        });
        return this;
    }

    /** Painted first under the sampled content, like the window does. */
    public BlurView windowBackground(Drawable windowBackground) {
        this.windowBackground = windowBackground;
        return this;
    }

    public BlurView blurAlgorithm(BlurAlgorithm algorithm) {
        this.algorithm = algorithm;
        return this;
    }

    public BlurView blurRadius(float radius) {
        this.radius = radius;
        return this;
    }

    private void sample() {
        if (root != null && algorithm != null && getWidth() > 0 && getHeight() > 0) {
            int w = Math.max(1, (int) (getWidth() * SCALE)), h = Math.max(1, (int) (getHeight() * SCALE));
            if (sample == null || sample.getWidth() != w || sample.getHeight() != h) {
                sample = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            }
            sample.eraseColor(0);
            Canvas sampleCanvas = new Canvas(sample);
            int[] own = new int[2], rootPos = new int[2];
            getLocationOnScreen(own);
            root.getLocationOnScreen(rootPos);
            sampleCanvas.scale((float) w / getWidth(), (float) h / getHeight());
            sampleCanvas.translate(-own[0], -own[1]);
            if (windowBackground != null) windowBackground.draw(sampleCanvas);
            sampleCanvas.translate(rootPos[0], rootPos[1]);
            capturing = true;
            try {
                root.draw(sampleCanvas);
                blurred = algorithm.blur(sample, radius * SCALE);
            } catch (RuntimeException e) {
                // A frame the root can't draw off screen (a test host without native graphics) keeps the last blur.
            } finally {
                capturing = false;
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // While the root is drawn into the sample this view must not draw itself again.
        if (capturing) return;
        if (blurred != null) {
            int w = blurred.getWidth(), h = blurred.getHeight();
            canvas.save();
            canvas.scale((float) getWidth() / w, (float) getHeight() / h);
            canvas.drawBitmap(blurred, 0, 0, paint);
            canvas.restore();
        }
        super.draw(canvas);
    }
}
