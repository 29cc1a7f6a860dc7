/*
 * Adapts the base quarter stats view to NBA matches by naming quarters through DalnolinUtils,
 * supplying its own layout and reporting one total column.
 */
package com.dalnolin.app.stream.widget.nba;

import android.content.Context;
import android.util.AttributeSet;

import com.dalnolin.R;
import com.dalnolin.app.stream.widget.base.QuarterStatsView;
import com.dalnolin.model.entities.NBAMatch;
import com.dalnolin.util.DalnolinUtils;

public class NBAQuarterStatsView extends QuarterStatsView<NBAMatch> {

    public NBAQuarterStatsView(Context context) {
        super(context);
    }

    public NBAQuarterStatsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView(Context context) {
        // The four quarter titles are written only after the base initView has run.
        super.initView(context);
        init();
    }

    protected void init() {
        firstQuarterTitle.setText(DalnolinUtils.getNBAQuarterName(1));
        secondQuarterTitle.setText(DalnolinUtils.getNBAQuarterName(2));
        thirdQuarterTitle.setText(DalnolinUtils.getNBAQuarterName(3));
        fourthQuarterTitle.setText(DalnolinUtils.getNBAQuarterName(4));
    }

    @Override
    protected String getQuarterName(int quarter) {
        // Uses the same naming as the fixed titles set in init, for whichever quarter the base
        // asks about.
        return DalnolinUtils.getNBAQuarterName(quarter);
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
