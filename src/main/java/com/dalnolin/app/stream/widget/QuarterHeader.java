/*
 * Header view that inflates header_quarter and shows its string item as the description text.
 */
package com.dalnolin.app.stream.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.widget.base.UpdatableView;

public class QuarterHeader extends UpdatableView<String> {
    protected TextView textView;

    public QuarterHeader(Context context) {
        super(context);
        initView(context);
    }

    public QuarterHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * If the context gives no layout inflater, nothing is inflated and textView stays null.
     */
    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (inflater == null) {
            return;
        }

        View view = inflater.inflate(R.layout.header_quarter, this, true);
        textView = view.findViewById(R.id.description);
    }

    /**
     * Copies the current item into the description text on every call; a null item shows as empty
     * text.
     */
    protected void update() {
        textView.setText(getItem());
    }
}
