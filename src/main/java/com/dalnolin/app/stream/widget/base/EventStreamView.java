/*
 * Shows one game event as a rounded time badge in a team color, next to the event description.
 * Both constructors call initView to inflate the subclass layout and find the shared text views
 * and spacer. update then picks a team, gets its color from getTeamColor and styles the badge.
 * Subclasses supply the layout and the time text.
 */
package com.dalnolin.app.stream.widget.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.widget.base.UpdatableView;
import com.dalnolin.model.base.Event;
import com.dalnolin.model.base.Match;
import com.dalnolin.model.entities.Team;
import com.dalnolin.util.ColorUtils;
import com.dalnolin.util.MeasureUtils;
import com.dalnolin.util.ViewUtils;

public abstract class EventStreamView<T extends Event> extends UpdatableView<T> {

    protected TextView timeTextView;
    protected TextView eventTextView;
    protected TextView gameEventType;
    protected TextView score;

    protected View spacer;

    public EventStreamView(Context context) {
        super(context);
        initView(context);
    }

    public EventStreamView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    protected void initView(Context context) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            return;
        }
        final View view = inflater.inflate(getLayoutId(), this, true);

        timeTextView = view.findViewById(R.id.eventTimeTextView);
        eventTextView = view.findViewById(R.id.eventTextView);
        gameEventType = view.findViewById(R.id.gameEventType);
        score = view.findViewById(R.id.score);

        spacer = view.findViewById(R.id.twitter_spacer);
    }

    @Override
    protected void update() {
        final T event = getItem();
        final Match match = event.getMatch();
        Team team = event.getRelatedTeam();
        // With no related team, the badge uses a match team. If a score is missing, it takes the
        // away team when the home score is missing and the home team otherwise. With both scores
        // it takes the leader, and a tie goes to the away team, so 2-2 picks away.
        if (team == null && match != null) {
            if (match.getAwayTeamGameScore() == null || match.getHomeTeamGameScore() == null) {
                if (match.getHomeTeamGameScore() == null) {
                    team = match.getAwayTeam();
                } else {
                    team = match.getHomeTeam();
                }
            } else {
                team = match.getHomeTeamGameScore() > match.getAwayTeamGameScore() ? match.getHomeTeam() : match.getAwayTeam();
            }
        }
        int color = getTeamColor(event, team);

        // 2 dp radius on all four corners; each corner takes an x and a y radius, hence eight
        // values.
        final float a = MeasureUtils.px(2);
        float[] outerRadii = new float[]{a, a, a, a, a, a, a, a};
        final RoundRectShape roundRectShape = new RoundRectShape(outerRadii, null, null);
        ShapeDrawable backgroundDrawable = new ShapeDrawable(roundRectShape);
        backgroundDrawable.getPaint().setColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            timeTextView.setBackground(backgroundDrawable);
        } else {
            //noinspection deprecation
            timeTextView.setBackgroundDrawable(backgroundDrawable);
        }
        // White text on dark colors and black on light ones keeps the time readable on any team
        // color.
        timeTextView.setTextColor(ColorUtils.isDark(color) ? Color.WHITE : Color.BLACK);

        timeTextView.setText(getTimeText(event));
        eventTextView.setText(event.getDescription());
    }

    public void setVisibleSpacer(boolean visible) {
        // GONE makes the hidden spacer take no room in the layout.
        ViewUtils.changeVisible(spacer, visible ? View.VISIBLE : View.GONE);
    }

    protected int getTeamColor(T data, Team team) {
        // Falls back to black when the event, the team or the match is missing, and also when the
        // team lacks the matching color.
        if (data == null || team == null || data.getMatch() == null) {
            return Color.BLACK;
        }
        final Match match = data.getMatch();
        // Compared by reference, so a team that is equal to the home team but not the same object
        // is treated as away.
        if (match.getHomeTeam() == team) {
            if (team.getHomeTeamColor() != null) {
                return team.getHomeTeamColor();
            }
        } else {
            if (team.getAwayTeamColor() != null) {
                return team.getAwayTeamColor();
            }
        }
        return Color.BLACK;
    }

    protected abstract int getLayoutId();

    protected abstract String getTimeText(T data);
}
