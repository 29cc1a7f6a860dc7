/*
 * Adapts the shared event-stream row to MLB events. The time label comes from a utility title, the
 * team color depends on whether the event time contains TOP or BOT, and a result line with a score
 * is shown only for result plays.
 */
package com.dalnolin.app.stream.widget.mlb;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.dalnolin.R;
import com.dalnolin.app.stream.widget.base.EventStreamView;
import com.dalnolin.model.entities.MLBEvent;
import com.dalnolin.model.entities.Team;
import com.dalnolin.util.DalnolinUtils;

public class MLBEventStreamView extends EventStreamView<MLBEvent> {

    public MLBEventStreamView(Context context) {
        super(context);
    }

    public MLBEventStreamView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getTimeText(MLBEvent event) {
        return DalnolinUtils.getMLBEventTitle(event);
    }

    @Override
    protected int getTeamColor(MLBEvent event, Team team) {
        if (event != null) {
            // A TOP time uses the away team's away color and a BOT time the home team's home
            // color; any other time, or a null event, falls back to the base color.
            if (event.getTime().contains("TOP")) {
                return event.getMatch().getAwayTeam().getAwayTeamColor();
            } else if (event.getTime().contains("BOT")) {
                return event.getMatch().getHomeTeam().getHomeTeamColor();
            }
        }
        return super.getTeamColor(event, team);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_event_stream;
    }

    @Override
    protected void update() {
        super.update();
        final MLBEvent item = getItem();
        // Both a non-empty result play type and a true result play flag are needed; otherwise both
        // the type and score lines are hidden.
        if (!TextUtils.isEmpty(item.getResultPlayType()) && item.getResultPlay()) {
            gameEventType.setText(item.getResultPlayType());
            gameEventType.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(item.getScores())) {
                score.setVisibility(View.GONE);
            } else {
                score.setVisibility(View.VISIBLE);
                // Inserts the home alias after the first hyphen and then pads it: away AAA, scores
                // 3-2 and home BBB give AAA 3-2, then AAA 3- BBB 2, then AAA 3 - BBB 2.
                String s = item.getMatch().getAwayTeam().getAlias() + " " + item.getScores();
                s = s.replaceFirst("-", "- " + item.getMatch().getHomeTeam().getAlias() + " ");
                score.setText(s.replaceFirst("-", " -"));
            }
        } else {
            gameEventType.setVisibility(View.GONE);
            score.setVisibility(View.GONE);
        }
    }
}
