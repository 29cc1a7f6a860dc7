/*
 * Holds a standings section header that shows one title string; createHolder inflates the header
 * layout without attaching it to the parent, and bind replaces the title each time the holder is
 * reused.
 */
package com.dalnolin.app.standings.widget;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnolin.R;

public class ViewHeaderStandingsHolder extends RecyclerView.ViewHolder {
    private TextView headerTitle;

    private ViewHeaderStandingsHolder(@NonNull View itemView) {
        super(itemView);
        headerTitle = itemView.findViewById(R.id.header_title);
    }

    public void bind(String title) {
        headerTitle.setText(title);
    }

    public static ViewHeaderStandingsHolder createHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_standings, parent, false);
        return new ViewHeaderStandingsHolder(view);
    }
}
