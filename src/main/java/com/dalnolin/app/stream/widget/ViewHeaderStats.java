/*
 * Header row for player stats, laid out from header_player_stats, with a semibold name label and a
 * scrolling row of column titles.
 */
package com.dalnolin.app.stream.widget;

import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.stream.widget.base.BaseScrollRowView;

import java.util.List;

public class ViewHeaderStats extends BaseScrollRowView<String> {

    TextView name;

    public ViewHeaderStats(Context context) {
        super(context);
    }

    public ViewHeaderStats(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        name = getRootView().findViewById(R.id.name);
        // Runs from the base constructor, so name must stay without a field initializer or the
        // view found here would be overwritten.
        name.setTypeface(ResourcesCompat.getFont(context, R.font.sf_ui_text_semibold));
    }

    public void setStatsTitles(List<String> items) {
        setItem(items);
    }

    public void setTitle(String title) {
        name.setText(title);
    }

    @Override
    protected boolean boldItems() {
        return false;
    }

    @Override
    protected int getOnScreenColumnCount() {
        // Three columns fill the screen: width = (screen width - boxscore_left_column_width) / 3,
        // for example (1080 - 360) / 3 = 240 px.
        return 3;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.header_player_stats;
    }
}
