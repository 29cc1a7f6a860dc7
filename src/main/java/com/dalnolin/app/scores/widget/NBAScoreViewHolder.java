/*
 * NBA score row. It reuses the basketball row layout and only supplies the league and the NBA
 * title text.
 */
package com.dalnolin.app.scores.widget;

import android.view.ViewGroup;

import com.dalnolin.model.entities.NBAMatch;
import com.dalnolin.model.property.League;
import com.dalnolin.util.DalnolinUtils;

public class NBAScoreViewHolder extends BasketBallScoreViewHolder<NBAMatch> {

    public NBAScoreViewHolder(ViewGroup parent, boolean showHeader) {
        super(parent, showHeader);
    }

    @Override
    protected League getLeague() {
        return League.NBA;
    }

    @Override
    protected String getScoresTitle(NBAMatch match) {
        // The title text comes from the NBA formatter.
        return DalnolinUtils.getNBAScoresTitle(match);
    }
}
