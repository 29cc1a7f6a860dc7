// Stand-in for SupportRenderScriptBlur: blurs in Java through the NativeStackBlur stand-in instead of RenderScript.
package com.eightbitlab.supportrenderscriptblur;

import android.content.Context;
import android.graphics.Bitmap;

import com.commit451.nativestackblur.NativeStackBlur;

import eightbitlab.com.blurview.BlurAlgorithm;

public class SupportRenderScriptBlur implements BlurAlgorithm {

    public SupportRenderScriptBlur(Context context) {
    }

    @Override
    public Bitmap blur(Bitmap bitmap, float radius) {
        return NativeStackBlur.process(bitmap, Math.round(radius));
    }
}
