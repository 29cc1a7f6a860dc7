// Stand-in for NativeStackBlur: two box-blur passes in Java (close to a stack blur), returning a new bitmap.
package com.commit451.nativestackblur;

import android.graphics.Bitmap;

public class NativeStackBlur {

    public static Bitmap process(Bitmap original, int radius) {
        int w = original.getWidth(), h = original.getHeight();
        int[] pixels = new int[w * h];
        int[] buffer = new int[w * h];
        original.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; radius > 0 && pass < 2; pass++) {
            blurRows(pixels, buffer, w, h, radius);
            blurRows(buffer, pixels, h, w, radius);
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /** Box-blurs each row of src (w x h) and writes it transposed into dst (h x w). */
    private static void blurRows(int[] src, int[] dst, int w, int h, int radius) {
        int div = 2 * radius + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = src[row + Math.max(0, Math.min(w - 1, i))];
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int x = 0; x < w; x++) {
                dst[x * h + y] = (a / div) << 24 | (r / div) << 16 | (g / div) << 8 | b / div;
                int in = src[row + Math.min(w - 1, x + radius + 1)];
                int out = src[row + Math.max(0, x - radius)];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }
}
