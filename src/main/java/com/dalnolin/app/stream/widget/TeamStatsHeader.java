/*
 * Header that inflates the header_match_stats layout once; the Match item it holds does not change
 * what is shown, because update() does nothing.
 */
package com.dalnolin.app.stream.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.dalnolin.R;
import com.dalnolin.app.widget.base.UpdatableView;
import com.dalnolin.model.base.Match;

public class TeamStatsHeader extends UpdatableView<Match> {

    public TeamStatsHeader(Context context) {
        super(context);
        initView(context);
    }

    public TeamStatsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Returns without inflating when the context supplies no layout inflater, which leaves the
     * header empty.
     */
    private void initView(Context context) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (inflater == null) {
            return;
        }

        inflater.inflate(R.layout.header_match_stats, this, true);
    }

    @Override
    protected void update() {

    }
}
