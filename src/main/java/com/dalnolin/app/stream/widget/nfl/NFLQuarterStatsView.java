/*
 * Sets up the NFL quarter-by-quarter stats table. After the base view is set up, it labels the
 * four quarter headers through the shared NFL quarter name lookup. The base class also gets names
 * for other quarters from getQuarterName, and uses the layout and the column count of 1 given
 * here.
 */
package com.dalnolin.app.stream.widget.nfl;

import android.content.Context;
import android.util.AttributeSet;

import com.dalnolin.R;
import com.dalnolin.app.stream.widget.base.QuarterStatsView;
import com.dalnolin.model.entities.NFLMatch;
import com.dalnolin.util.DalnolinUtils;

public class NFLQuarterStatsView extends QuarterStatsView<NFLMatch> {
    public NFLQuarterStatsView(Context context) {
        super(context);
    }

    public NFLQuarterStatsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        // Runs only after super.initView returns, so the base setup is done before the titles are
        // written.
        init();
    }

    /**
     * Only quarters 1 to 4 get fixed headers. Any other quarter name comes through getQuarterName.
     */
    protected void init() {
        firstQuarterTitle.setText(DalnolinUtils.getNFLQuarterName(1));
        secondQuarterTitle.setText(DalnolinUtils.getNFLQuarterName(2));
        thirdQuarterTitle.setText(DalnolinUtils.getNFLQuarterName(3));
        fourthQuarterTitle.setText(DalnolinUtils.getNFLQuarterName(4));
    }

    @Override
    protected String getQuarterName(int quarter) {
        return DalnolinUtils.getNFLQuarterName(quarter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.matchup_quarter_stats;
    }

    @Override
    protected int getTotalColumns() {
        return 1;
    }
}
