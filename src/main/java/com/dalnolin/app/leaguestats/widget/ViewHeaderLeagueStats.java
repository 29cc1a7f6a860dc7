/*
 * Inflates a header layout into this view and shows its string item as a title, with underscores
 * turned into spaces (for example "BATTING_AVERAGE" becomes "BATTING AVERAGE") and the text size
 * set to 11.
 */
package com.dalnolin.app.leaguestats.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.widget.base.UpdatableView;

public class ViewHeaderLeagueStats extends UpdatableView<String> {

    protected TextView headerTitle;

    public ViewHeaderLeagueStats(Context context) {
        super(context);
        initView(context);
    }

    public ViewHeaderLeagueStats(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    /**
     * Both constructors call this method, so headerTitle is set before update can run.
     */
    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.header_scores, this, true);

        headerTitle = view.findViewById(R.id.header_title);
    }

    @Override
    protected void update() {
        headerTitle.setTextSize(11);
        headerTitle.setText(getItem().replace("_", " "));
    }
}
