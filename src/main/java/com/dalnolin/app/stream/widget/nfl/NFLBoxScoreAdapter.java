/*
 * Turns box score values into display strings and sets how many stat columns each scrolling row
 * shows. The base adapter calls createList for each row and getTitles for the column header
 * titles. Before the base class binds a row, onBindViewHolder reads that row's category and sets
 * the on-screen column count from the NFL category types for that category.
 */
package com.dalnolin.app.stream.widget.nfl;

import android.support.v7.widget.RecyclerView;

import com.dalnolin.app.stream.widget.base.BaseBoxScoreAdapter;
import com.dalnolin.app.stream.widget.base.BaseScrollRowView;
import com.dalnolin.model.base.BoxScoreCategoryType;
import com.dalnolin.model.base.BoxScoreValue;
import com.dalnolin.util.DalnolinUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NFLBoxScoreAdapter extends BaseBoxScoreAdapter {
    @Override
    protected List<String> createList(List<? extends BoxScoreValue> items) {
        List<String> titles = new ArrayList<>();
        for (BoxScoreValue item : items) {
            try {
                switch (item.getBoxScoreType().getType()) {
                    case "sack":
                    case "avg":
                        titles.add(new DecimalFormat("0.0").format(Double.valueOf(item.getValue())).replace(",", "."));
                        break;
                    default:
                        titles.add(item.getValue());
                        break;
                }
            } catch (NullPointerException | NumberFormatException e) {
                if (item.getValue() == null || item.getValue().isEmpty()) {
                    titles.add("0");
                } else {
                    titles.add(item.getValue());
                }
            }
        }
        return titles;
    }

    @Override
    protected List<String> getTitles(String firstRow) {
        List<String> list = new ArrayList<>();
        Collections.addAll(list, DalnolinUtils.getNFLCategoryTypesTitles(firstRow));
        return list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // A header row (view type 0) has no values of its own, so it uses the next position's
        // category. A header therefore must not be the last item, and each value row's list must
        // be non-empty.
        int pos = position;
        // header rows take the category from the following row
        if (getItemViewType(position) == 0) {
            pos++;
        }
        List<?> listItem = (List<?>) getItem(pos).item;
        String category = ((BoxScoreCategoryType) ((BoxScoreValue) listItem.get(0)).getBoxScoreType()).getCategory();
        ((BaseScrollRowView) holder.itemView).setOnScreenColumnCount(DalnolinUtils.getNFLCategoryTypes(category).length);
    }
}
