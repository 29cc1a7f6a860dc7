/*
 * Player stats header row built on the shared scrolling row, with a name label, non-bold items and
 * three on-screen columns.
 */
package com.dalnolin.app.stream.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.stream.widget.base.BaseScrollRowView;

public class PlayerStatsRowView extends BaseScrollRowView<String> {

    private TextView name;

    public PlayerStatsRowView(Context context) {
        super(context);
    }

    public PlayerStatsRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.header_player_stats;
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        // Looks up the name label from getRootView() after the base class has set up the row.
        name = getRootView().findViewById(R.id.name);
    }

    /**
     * Works only after initView has found the label; until then, name is null.
     */
    public void setTitle(String s) {
        name.setText(s);
    }

    @Override
    protected boolean boldItems() {
        return false;
    }

    @Override
    protected int getOnScreenColumnCount() {
        return 3;
    }
}
