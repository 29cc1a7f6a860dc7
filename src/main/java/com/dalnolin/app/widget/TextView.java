package com.dalnolin.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.dalnolin.R;
import com.dalnolin.util.FontUtil;

/**
 * The app's text view. Its font comes from the sfFont attribute of the DalnoLin styleable.
 */
public class TextView extends AppCompatTextView {

    public TextView(Context context) {
        super(context);
        setFont(this, null);
    }

    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(this, attrs);
    }

    /**
     * For a view showing emoji, which are drawn as text: sets the text size in pixels.
     */
    public void setEmojiSize(int pixels) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, pixels);
    }

    /**
     * A tinted view is drawn in grey through a layer with a desaturating paint.
     */
    public void setTinted(boolean tinted) {
        if (tinted) {
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            setLayerType(LAYER_TYPE_HARDWARE, paint);
        } else {
            setLayerType(LAYER_TYPE_NONE, null);
        }
    }

    /**
     * Values as in SfTextView: 1 bold, 2 semibold, 3 text regular. Any other value, light
     * included (FontUtil loads light only for SfTextView), gives display regular.
     */
    static void setFont(android.widget.TextView view, AttributeSet attrs) {
        TypedArray styledAttributes = view.getContext().obtainStyledAttributes(attrs, R.styleable.DalnoLin);
        int type = styledAttributes.getInt(R.styleable.DalnoLin_sfFont, 0);
        styledAttributes.recycle();
        switch (type) {
            case 1:
                FontUtil.setSfBold(view);
                break;
            case 2:
                FontUtil.setSfSemibold(view);
                break;
            case 3:
                FontUtil.setSfTextRegular(view);
                break;
            default:
                FontUtil.setSfReg(view);
                break;
        }
    }
}
