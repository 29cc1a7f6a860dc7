// Stand-in for BlurView's BlurAlgorithm.
package eightbitlab.com.blurview;

import android.graphics.Bitmap;

public interface BlurAlgorithm {
    /** Returns a blurred image of the bitmap. */
    Bitmap blur(Bitmap bitmap, float radius);
}
