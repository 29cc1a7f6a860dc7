/*
 * Renders one NBA play-by-play event on top of the base event stream view, adding the event type
 * and a score line with both team aliases, plus a time label joining quarter name and clock.
 */
package com.dalnolin.app.stream.widget.nba;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.dalnolin.R;
import com.dalnolin.app.stream.widget.base.EventStreamView;
import com.dalnolin.model.entities.NBAEvent;
import com.dalnolin.model.property.EventPointsMadeType;
import com.dalnolin.util.DalnolinUtils;

public class NBAEventStreamView extends EventStreamView<NBAEvent> {
    public NBAEventStreamView(Context context) {
        super(context);
    }

    public NBAEventStreamView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void update() {
        super.update();
        NBAEvent event = getItem();

        // A missing or UNKNOWN type hides both the type and score labels.
        if (event.getEventType() != null && event.getEventType() != EventPointsMadeType.UNKNOWN) {
            // The type's text is shown with underscores turned into spaces.
            gameEventType.setText(event.getEventType().toString().replace("_", " "));
            gameEventType.setVisibility(VISIBLE);

            if (TextUtils.isEmpty(event.getScores())) {
                score.setVisibility(GONE);
            } else {
                score.setVisibility(VISIBLE);
                // With away "AAA", home "BBB" and scores "100-98", the steps give "AAA 100-98",
                // then "AAA 100- BBB 98", then "AAA 100 - BBB 98". A missing team puts a space
                // where its alias would go.
                String string = (event.getMatch().getAwayTeam() != null ? event.getMatch().getAwayTeam().getAlias() : " ") + " " + event.getScores();
                string = string.replaceFirst("-", "- " + (event.getMatch().getHomeTeam() != null ? event.getMatch().getHomeTeam().getAlias() : " ") + " ");
                score.setText(string.replaceFirst("-", " -"));
            }
        } else {
            gameEventType.setVisibility(GONE);
            score.setVisibility(GONE);
        }
    }

    @Override
    protected String getTimeText(NBAEvent event) {
        return String.format("%s %s", DalnolinUtils.getNBAQuarterName(event.getQuarter()), event.getTime());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_event_stream;
    }
}
