/*
 * Olympic score row. It reuses the basketball row layout and only supplies the Olympic league and
 * its title text.
 */
package com.dalnolin.app.scores.widget;

import android.view.ViewGroup;

import com.dalnolin.model.entities.OlympicMatch;
import com.dalnolin.model.property.League;
import com.dalnolin.util.DalnolinUtils;

public class OlympicScoreViewHolder extends BasketBallScoreViewHolder<OlympicMatch> {

    public OlympicScoreViewHolder(ViewGroup parent, boolean showHeader) {
        super(parent, showHeader);
    }

    @Override
    protected League getLeague() {
        return League.OLYMPIC;
    }

    @Override
    protected String getScoresTitle(OlympicMatch match) {
        // The title text comes from the Olympic formatter.
        return DalnolinUtils.getOlympicScoresTitle(match);
    }
}
