/*
 * NFL score row that reuses the basketball row layout. It supplies the league and title, and
 * replaces the time text with the NFL match-time format.
 */
package com.dalnolin.app.scores.widget;

import android.view.ViewGroup;

import com.dalnolin.app.widget.TextView;
import com.dalnolin.model.entities.NFLMatch;
import com.dalnolin.model.property.League;
import com.dalnolin.util.DalnolinUtils;

public class NFLScoreViewHolder extends BasketBallScoreViewHolder<NFLMatch> {

    public NFLScoreViewHolder(ViewGroup parent, boolean showHeader) {
        super(parent, showHeader);
    }

    @Override
    protected League getLeague() {
        return League.NFL;
    }

    @Override
    protected String getScoresTitle(NFLMatch match) {
        return DalnolinUtils.getNFLScoresTitle(match);
    }

    @Override
    protected void showTime(TextView textView, NFLMatch currentMatch) {
        textView.setText(DalnolinUtils.getNFLScoreMatchTime(currentMatch));
    }
}
