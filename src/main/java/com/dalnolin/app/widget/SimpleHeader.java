/*
 * Header view that inflates header_simple into itself and shows its bound String item in the
 * textHeader view; update writes the item and reset clears it.
 */
package com.dalnolin.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.dalnolin.R;
import com.dalnolin.app.widget.base.UpdatableView;

public class SimpleHeader extends UpdatableView<String> {
    protected android.widget.TextView textView;

    public SimpleHeader(final Context context) {
        super(context);
        initView(context);
    }

    public SimpleHeader(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(final Context context) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With no inflater the layout is not added and textView stays null.
        if (inflater == null) return;
        // Passing true attaches the inflated layout to this view, and inflate then returns this
        // header, so findViewById searches it.
        textView = (android.widget.TextView) inflater.inflate(R.layout.header_simple, this, true)
                .findViewById(R.id.textHeader);
    }

    @Override
    protected void update() {
        textView.setText(getItem());
    }

    @Override
    protected void reset() {
        textView.setText("");
    }
}
