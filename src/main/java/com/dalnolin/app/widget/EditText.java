package com.dalnolin.app.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The app's edit text, with the same sfFont attribute as {@link TextView}.
 */
public class EditText extends AppCompatEditText {

    public EditText(Context context) {
        super(context);
        TextView.setFont(this, null);
    }

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView.setFont(this, attrs);
    }
}
