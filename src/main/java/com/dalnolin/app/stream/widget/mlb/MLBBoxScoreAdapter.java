/*
 * Turns MLB box-score values into display strings and picks the column titles for pitchers or
 * batters.
 */
package com.dalnolin.app.stream.widget.mlb;

import com.dalnolin.app.stream.widget.base.BaseBoxScoreAdapter;
import com.dalnolin.model.base.BoxScoreValue;
import com.dalnolin.util.DalnolinUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MLBBoxScoreAdapter extends BaseBoxScoreAdapter {

    @Override
    protected List<String> getTitles(String position) {
        // Any other position, compared ignoring case and including null, gets the batter titles.
        return "pitcher".equalsIgnoreCase(position) ? DalnolinUtils.getMLBBoxScorePitcherTitles()
                : DalnolinUtils.getMLBBoxScoreBatterTitles();
    }

    @Override
    protected List<String> createList(List<? extends BoxScoreValue> boxScoreValues) {
        List<String> list = new ArrayList<>();
        for (BoxScoreValue boxScoreValue : boxScoreValues) {
            try {
                // Formats by stat type: avg has three decimals and no leading zero, so 0.3 becomes
                // .300; era keeps two decimals, ip one, and the rest round to whole numbers;
                // commas become dots because DecimalFormat uses the default locale's decimal
                // separator.
                switch (boxScoreValue.getBoxScoreType().getType()) {
                    case "avg":
                        list.add(new DecimalFormat(".000").format(Double.parseDouble(boxScoreValue.getValue())).replace(",", "."));
                        break;
                    case "era":
                        list.add(new DecimalFormat("0.00").format(Double.parseDouble(boxScoreValue.getValue())).replace(",", "."));
                        break;
                    case "ip":
                        list.add(new DecimalFormat("0.0").format(Double.parseDouble(boxScoreValue.getValue())).replace(",", "."));
                        break;
                    default:
                        list.add(new DecimalFormat("0").format(Double.parseDouble(boxScoreValue.getValue())).replace(",", "."));
                }
            } catch (NullPointerException | NumberFormatException e) {
                if (boxScoreValue.getValue() != null && !boxScoreValue.getValue().isEmpty()) {
                    list.add(boxScoreValue.getValue());
                } else {
                    list.add("0");
                }
            }
        }
        return list;
    }
}
