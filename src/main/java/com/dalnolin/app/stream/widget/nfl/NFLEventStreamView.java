/*
 * Binds one NFL play to a stream row. It shows the play type with underscores turned into spaces,
 * and a score line that names both teams. The highlight marker is found once in initView and is
 * cleared on every update, so a recycled row never keeps an old highlight; only a later
 * setHighlighted(true) shows it again. The time label joins the quarter name with the event's
 * clock text.
 */
package com.dalnolin.app.stream.widget.nfl;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.dalnolin.R;
import com.dalnolin.app.stream.widget.base.EventStreamView;
import com.dalnolin.model.entities.NFLEvent;
import com.dalnolin.util.DalnolinUtils;

public class NFLEventStreamView extends EventStreamView<NFLEvent> {

    public NFLEventStreamView(Context context) {
        super(context);
    }

    public NFLEventStreamView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_event_stream;
    }

    /**
     * Found in initView, so setHighlighted works only after the view has been set up.
     */
    protected View highlightedView;

    @Override
    protected void initView(Context context) {
        super.initView(context);

        highlightedView = getRootView().findViewById(R.id.highlighted);
    }

    protected void update() {
        super.update();

        // Clearing happens first because rows are reused, and an earlier item may have left the
        // marker on.
        setHighlighted(false);

        NFLEvent event = getItem();

        // With no play type, both the type and the score are hidden. A score is shown only when
        // there is a play type.
        if (TextUtils.isEmpty(event.getGameEventType())) {
            gameEventType.setVisibility(GONE);
            score.setVisibility(GONE);
        } else {
            gameEventType.setText(event.getGameEventType().replace("_", " "));
            gameEventType.setVisibility(VISIBLE);

            if (TextUtils.isEmpty(event.getScores())) {
                score.setVisibility(GONE);
            } else {
                score.setVisibility(VISIBLE);
                // With away alias AAA, home alias HHH and scores "7-3", the text is "AAA 7-3",
                // then "AAA 7- HHH 3" after the first replace, then "AAA 7 - HHH 3". The score
                // must contain a hyphen for the home alias to be inserted.
                String text = event.getMatch().getAwayTeam().getAlias()
                        + " " + event.getScores();
                text = text.replaceFirst("-", "- " + event.getMatch().getHomeTeam().getAlias() + " ");
                score.setText(text.replaceFirst("-", " -"));
            }
        }
    }

    @Override
    protected String getTimeText(NFLEvent event) {
        return String.format("%s %s",
                DalnolinUtils.getNFLQuarterName(event.getQuarter()),
                event.getTime());
    }

    public void setHighlighted(boolean highlighted) {
        if (highlighted) {
            highlightedView.setVisibility(VISIBLE);
        } else {
            highlightedView.setVisibility(GONE);
        }
    }
}
