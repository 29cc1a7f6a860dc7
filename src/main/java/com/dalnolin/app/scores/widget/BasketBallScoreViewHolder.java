/*
 * Fills the four period columns of a basketball score row from the match's scores. Each bind first
 * resets the labels to quarters 1 to 4 and every value to "- -". When the match quarter is above
 * 4, it orders the scores from latest quarter to earliest and shows the latest four, oldest on the
 * left. Otherwise each score is written to the column numbered by its quarter. The inherited
 * outputQuarters writes each value.
 */
package com.dalnolin.app.scores.widget;

import android.view.ViewGroup;

import com.dalnolin.databinding.ItemScoresWithHeaderBinding;
import com.dalnolin.model.MatchWrap;
import com.dalnolin.model.base.Match;
import com.dalnolin.model.base.Score;
import com.dalnolin.util.DalnolinUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BasketBallScoreViewHolder<T extends Match> extends BaseItemScoreViewHolder<T> {

    public BasketBallScoreViewHolder(ViewGroup parent, boolean advancedOpen) {
        super(parent, advancedOpen);
    }

    @Override
    protected void initCurrentMatch(MatchWrap<T> matchWrap) {
        // Resetting first keeps a reused row from showing the previous match's values; with no
        // scores the row stays at defaults.
        setDefaultState();
        if(matchWrap.scores.size() == 0) return;

        // Example: quarter 6 with scores for quarters 1 to 6 orders them 6, 5, 4, 3 and places
        // them in columns 4, 3, 2, 1 with their period names; quarters 1 and 2 are not shown.
        if (matchWrap.match.getQuarter() > 4) {
            List<Score> scores = new ArrayList<>();
            scores.addAll(matchWrap.scores);
            List<Score> orderedList = new ArrayList<>();

            // Sort the scores by quarter, latest first
            while (scores.size() != 0) {
                // Each pass moves the highest remaining quarter to orderedList; on ties the
                // earliest such score in the list is picked.
                Score maxScore = scores.get(0);

                for(Score score: scores){
                    if (score.getQuarter() > maxScore.getQuarter()){
                        maxScore = score;
                    }
                }
                orderedList.add(maxScore);
                scores.remove(maxScore);
            }

            // Show the last four periods, the latest one in the fourth column
            for (int j = 0; j < 4 && j < orderedList.size(); j++) {
                Score score = orderedList.get(j);
                int index = 0;
                // Equivalent to index = 4 - j, so the latest period lands in the fourth column.
                if (j == 0) {
                    index = 4;
                }
                if (j == 1) {
                    index = 3;
                }
                if (j == 2) {
                    index = 2;
                }
                if (j == 3) {
                    index = 1;
                }
                switch (index) {
                    case 1:
                        getBinding().scores.firstLabel.setText(DalnolinUtils.getNBAQuarterName(score.getQuarter()));
                        break;
                    case 2:
                        getBinding().scores.secondLabel.setText(DalnolinUtils.getNBAQuarterName(score.getQuarter()));
                        break;
                    case 3:
                        getBinding().scores.thirdLabel.setText(DalnolinUtils.getNBAQuarterName(score.getQuarter()));
                        break;
                    case 4:
                        getBinding().scores.fourthLabel.setText(DalnolinUtils.getNBAQuarterName(score.getQuarter()));
                        break;
                }
                outputQuarters(score, index);
            }
        } else {
            getBinding().scores.firstLabel.setText(DalnolinUtils.getNBAQuarterName(1));
            getBinding().scores.secondLabel.setText(DalnolinUtils.getNBAQuarterName(2));
            getBinding().scores.thirdLabel.setText(DalnolinUtils.getNBAQuarterName(3));
            getBinding().scores.fourthLabel.setText(DalnolinUtils.getNBAQuarterName(4));
            for (Score score : matchWrap.scores) {
                // The quarter number is used directly as the column index, 1 to 4.
                outputQuarters(score, score.getQuarter());
            }
        }
    }

    /**
     * Puts back the quarter 1 to 4 labels and a "- -" placeholder for both teams in every column.
     */
    private void setDefaultState() {
        getBinding().scores.firstLabel.setText(DalnolinUtils.getNBAQuarterName(1));
        getBinding().scores.secondLabel.setText(DalnolinUtils.getNBAQuarterName(2));
        getBinding().scores.thirdLabel.setText(DalnolinUtils.getNBAQuarterName(3));
        getBinding().scores.fourthLabel.setText(DalnolinUtils.getNBAQuarterName(4));
        getBinding().scores.firstAwayValue.setText("- -");
        getBinding().scores.firstHomeValue.setText("- -");
        getBinding().scores.secondAwayValue.setText("- -");
        getBinding().scores.secondHomeValue.setText("- -");
        getBinding().scores.thirdAwayValue.setText("- -");
        getBinding().scores.thirdHomeValue.setText("- -");
        getBinding().scores.fourthAwayValue.setText("- -");
        getBinding().scores.fourthHomeValue.setText("- -");
    }
}
