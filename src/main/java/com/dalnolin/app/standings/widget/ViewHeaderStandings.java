/*
 * Shows a single string item as the title of a standings header by inflating the header_standings
 * layout and copying the item into its title view whenever update runs.
 */
package com.dalnolin.app.standings.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.widget.base.UpdatableView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.header_standings)
public class ViewHeaderStandings extends UpdatableView<String> {
    @ViewById(R.id.header_title)
    TextView headerTitle;

    public ViewHeaderStandings(Context context) {
        super(context);
    }

    public ViewHeaderStandings(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This touches the injected headerTitle field, so it can only work after the layout has been
     * inflated and the view bound.
     */
    @Override
    protected void update() {
        headerTitle.setText(this.getItem());
    }


}
