/*
 * Baseball score row that replaces the score layout with a bases diamond, a ball-strike count and
 * an out count for a live match. It keeps one pitcher view at the top of the bottom container and
 * supplies the league and title text.
 */
package com.dalnolin.app.scores.widget;

import android.view.View;
import android.view.ViewGroup;

import com.dalnolin.app.stream.widget.mlb.MLBPitcherView;
import com.dalnolin.databinding.ItemScoresWithHeaderBinding;
import com.dalnolin.model.MatchWrap;
import com.dalnolin.model.entities.MLBMatch;
import com.dalnolin.model.property.League;
import com.dalnolin.util.DalnolinUtils;
import com.dalnolin.util.MeasureUtils;

public class MLBScoreViewHolder extends BaseItemScoreViewHolder<MLBMatch> {

    public MLBScoreViewHolder(ViewGroup parent, boolean showHeader) {
        super(parent, showHeader);
    }

    @Override
    protected League getLeague() {
        return League.MLB;
    }

    @Override
    protected void initCurrentMatch(MatchWrap<MLBMatch> matchWrap) {
        getBinding().scores.scoresLayout.setVisibility(View.GONE);
        getBinding().scores.basesView.setVisibility(View.VISIBLE);

        // Each base is marked by its digit appearing anywhere in the string. For example, "13"
        // selects first and third and clears second.
        String baseString = matchWrap.match.getBases();
        if (baseString.contains("1")) {
            getBinding().scores.firstBase.setSelected(true);
        } else {
            getBinding().scores.firstBase.setSelected(false);
        }
        if (baseString.contains("2")) {
            getBinding().scores.secondBase.setSelected(true);
        } else {
            getBinding().scores.secondBase.setSelected(false);
        }
        if (baseString.contains("3")) {
            getBinding().scores.thirdBase.setSelected(true);
        } else {
            getBinding().scores.thirdBase.setSelected(false);
        }

        // Three or more strikes ends the at-bat, so the count shows "0-0" instead of, for example,
        // "1-3".
        if (matchWrap.match.getStrikes() >= 3) {
            getBinding().scores.ballsStrikes.setText("0-0");
        } else {
            getBinding().scores.ballsStrikes
                    .setText(String.format("%d-%d", matchWrap.match.getBalls(), matchWrap.match.getStrikes()));
        }
        // Three outs end the half-inning. This overrides the count and bases set above, so outs 3
        // with bases "12" shows "0-0", "0 Out" and an empty diamond.
        if (matchWrap.match.getOuts() >= 3) {
            getBinding().scores.ballsStrikes.setText("0-0");
            getBinding().scores.outs.setText("0 Out");
            getBinding().scores.firstBase.setSelected(false);
            getBinding().scores.secondBase.setSelected(false);
            getBinding().scores.thirdBase.setSelected(false);
        } else {
            getBinding().scores.outs.setText(String.format("%d Out", matchWrap.match.getOuts()));
        }
    }

    @Override
    protected void updateCenterSection(MLBMatch item) {
        super.updateCenterSection(item);
        MLBPitcherView mlbPitcherView;
        // The pitcher view is kept at index 0 and reused, so rebinding updates it instead of
        // stacking a new view each time.
        if (getBinding().scores.bottomContainer.getChildAt(0) instanceof MLBPitcherView) {
            mlbPitcherView = (MLBPitcherView) getBinding().scores.bottomContainer.getChildAt(0);
        } else {
            mlbPitcherView = new MLBPitcherView(getBinding().scores.bottomContainer.getContext());
            // The 13.5 bottom padding is set only when the view is created, since a reused view
            // already has it.
            mlbPitcherView.setPadding(0, 0, 0, MeasureUtils.px(13.5f));
            getBinding().scores.bottomContainer.addView(mlbPitcherView, 0);
        }
        mlbPitcherView.setItem(item);
    }

    @Override
    protected String getScoresTitle(MLBMatch match) {
        return DalnolinUtils.getMLBScoresTitle(match);
    }
}
