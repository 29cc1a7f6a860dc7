/*
 * Binds one Olympic event to a stream row, using the same item layout as other sports. An UNKNOWN
 * event type hides both the type label and the score. Otherwise the enum name is shown with
 * underscores turned into spaces, and the score line is built the same way as in the NFL row. The
 * time label joins the Olympic quarter name with the event's clock text.
 */
package com.dalnolin.app.stream.widget.olympic;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.dalnolin.R;
import com.dalnolin.app.stream.widget.base.EventStreamView;
import com.dalnolin.model.entities.OlympicEvent;
import com.dalnolin.model.property.EventPointsMadeType;
import com.dalnolin.util.DalnolinUtils;

public class OlympicEventStreamView extends EventStreamView<OlympicEvent> {
    public OlympicEventStreamView(Context context) {
        super(context);
    }

    public OlympicEventStreamView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void update() {
        super.update();

        OlympicEvent event = getItem();

        // UNKNOWN is the "no event type" case here, compared by identity, where the NFL row
        // instead checks for empty text.
        if (event.getEventType() == EventPointsMadeType.UNKNOWN) {
            gameEventType.setVisibility(GONE);
            score.setVisibility(GONE);
        } else {
            gameEventType.setText(event.getEventType().toString().replace("_", " "));
            gameEventType.setVisibility(VISIBLE);

            if (TextUtils.isEmpty(event.getScores())) {
                score.setVisibility(GONE);
            } else {
                score.setVisibility(VISIBLE);
                // For "2-1" with aliases AAA and HHH, the text becomes "AAA 2 - HHH 1". This works
                // only if the first hyphen is the score separator.
                String text = event.getMatch().getAwayTeam().getAlias()
                        + " " + event.getScores();
                text = text.replaceFirst("-", "- " + event.getMatch().getHomeTeam().getAlias() + " ");
                score.setText(text.replaceFirst("-", " -"));
            }
        }
    }

    @Override
    protected String getTimeText(OlympicEvent event) {
        return String.format("%s %s",
                DalnolinUtils.getOlympicQuarterName(event.getQuarter()),
                event.getTime());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_event_stream;
    }
}
