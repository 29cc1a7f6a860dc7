/*
 * At construction, reads an integer style attribute from the XML attributes and uses it to pick
 * one of five FontUtil typeface setters. Three of those setters are public, so code can change the
 * face after construction.
 */
package com.dalnolin.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.util.FontUtil;

/**
 * TextView whose font comes from the first DalnoLin styleable attribute.
 */
public class SfTextView extends TextView {

    public SfTextView(Context context) {
        // Null attrs still reach the three-argument constructor, where the styled lookup yields
        // defaults, so type is 0 and setRegular applies.
        this(context, null);
    }

    public SfTextView(Context context, AttributeSet attrs) {
        // Passing textViewStyle as the default style keeps the theme's normal TextView styling.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SfTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray styledAttributes = context.obtainStyledAttributes(attrs,
                R.styleable.DalnoLin);
        if (styledAttributes != null) {
            // Index 0 of R.styleable.DalnoLin. 1 is bold, 2 semibold, 3 text regular and 4
            // light. A missing or any other value falls back to setRegular.
            int type = styledAttributes.getInt(0, 0);
            switch (type) {
                case 1:
                    setBold();
                    break;
                case 2:
                    setSemibold();
                    break;
                case 3:
                    setTextRegular();
                    break;
                case 4:
                    setLight();
                    break;
                default:
                    setRegular();
                    break;
            }

            // The TypedArray is recycled only after the lookup, so it must not be read past this
            // point.
            styledAttributes.recycle();
        }
    }

    /**
     * The text-regular and semibold faces are private, so only the XML attribute can select them.
     */
    private void setTextRegular() {
        FontUtil.setSfTextRegular(this);
    }

    private void setSemibold() {
        FontUtil.setSfSemibold(this);
    }

    public void setRegular() {
        FontUtil.setSfReg(this);
    }

    public void setBold() {
        FontUtil.setSfBold(this);
    }

    public void setLight() {
        FontUtil.setSfLight(this);
    }
}
