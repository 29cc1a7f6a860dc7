/*
 * Sets up the Olympic quarter stats table with the shared layout. Once the base view is set up, it
 * labels four fixed headers with Olympic quarter names. The base class gets names for other
 * periods from getQuarterName and uses a single total column.
 */
package com.dalnolin.app.stream.widget.olympic;

import android.content.Context;
import android.util.AttributeSet;

import com.dalnolin.R;
import com.dalnolin.app.stream.widget.base.QuarterStatsView;
import com.dalnolin.model.entities.OlympicMatch;
import com.dalnolin.util.DalnolinUtils;

public class OlympicQuarterStatsView extends QuarterStatsView<OlympicMatch> {
    public OlympicQuarterStatsView(Context context) {
        super(context);
    }

    public OlympicQuarterStatsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        // Must come after super.initView so the base setup has finished before the headers are
        // labelled.
        init();
    }

    protected void init() {
        firstQuarterTitle.setText(DalnolinUtils.getOlympicQuarterName(1));
        secondQuarterTitle.setText(DalnolinUtils.getOlympicQuarterName(2));
        thirdQuarterTitle.setText(DalnolinUtils.getOlympicQuarterName(3));
        fourthQuarterTitle.setText(DalnolinUtils.getOlympicQuarterName(4));
    }

    @Override
    protected String getQuarterName(int quarter) {
        // Uses the same lookup as the fixed headers, so the base class labels stay consistent with
        // them.
        return DalnolinUtils.getOlympicQuarterName(quarter);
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
