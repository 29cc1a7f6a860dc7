/*
 * Header row for a box score category, built by BaseScrollRowView from header_boxscore. It shows a
 * team or title label on the left and a scrolling row of column titles on the right.
 */
package com.dalnolin.app.stream.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.stream.widget.base.BaseScrollRowView;
import com.dalnolin.model.entities.Team;

import java.util.List;

public class ViewHeaderBoxScore extends BaseScrollRowView<String> {

    TextView teamName;

    public ViewHeaderBoxScore(Context context) {
        super(context);
    }

    public ViewHeaderBoxScore(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        // Runs from the base constructor. teamName has no field initializer, so the view found
        // here survives the subclass's own field setup.
        teamName = getRootView().findViewById(R.id.teamName);
    }

    public void setStatsTitles(List<String> items) {
        setItem(items);
    }

    public void setTeam(Team team) {
        if (team != null) {
            teamName.setText(team.getName());
        } else {
            // A null team clears the label instead of leaving the previous team's name on a reused
            // header.
            teamName.setText("");
        }
    }

    public void setTitle(String title) {
        teamName.setText(title);
    }

    @Override
    protected boolean boldItems() {
        return false;
    }

    @Override
    protected int getOnScreenColumnCount() {
        // Zero tells BaseScrollRowView.init to use the fixed boxscore_column_width size rather
        // than dividing the screen among columns.
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.header_boxscore;
    }
}
