/*
 * Renders one play-by-play event as a row: a rounded time badge filled with a team color, a
 * basketball icon drawn in that color, and the event text. update() reads the Event held by the
 * base view, picks a team and its color, then fills all three children. init() only sets typefaces
 * and needs the children already bound. When getItem() is null the row keeps whatever it showed
 * before.
 */
package com.dalnolin.app.stream.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.widget.base.UpdatableView;
import com.dalnolin.model.dao.Event;
import com.dalnolin.model.dao.Match;
import com.dalnolin.model.dao.Team;
import com.dalnolin.model.property.EventPointsMadeType;
import com.dalnolin.util.DalnolinUtils;
import com.dalnolin.util.ColorUtils;
import com.dalnolin.util.MeasureUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_event_stream)
public class EventStreamView extends UpdatableView<Event> {
    @ViewById(R.id.timeTextView)
    protected TextView timeTextView;
    @ViewById(R.id.basketballView)
    protected ImageView basketballView;
    @ViewById(R.id.eventTextView)
    protected TextView eventTextView;

    public EventStreamView(Context context) {
        super(context);
    }

    public EventStreamView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs once the child views are bound, so both text view fields are non-null here and get the
     * light sans-serif face.
     */
    @AfterViews
    protected void init() {
        timeTextView.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        eventTextView.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
    }

    @Override
    protected void update() {
        Event item = getItem();
        if (item != null) {
            Match match = item.getMatch();

            // Color Management:
            // Selecting the right team color from 'homeTeamColor' and 'awayTeamColor' and
            // define the font color (BLACK or WHITE) according to background

            int teamColor = Color.BLACK;

            // An event without its own team falls back to whichever side leads the game score; a
            // tie goes to the away team, so 80 to 80 picks getAwayTeam().
            Team relatedTeam = item.getRelatedTeam();
            if (relatedTeam == null && match != null) {
                if (match.getHomeTeamGameScore() > match.getAwayTeamGameScore()) {
                    relatedTeam = match.getHomeTeam();
                } else {
                    relatedTeam = match.getAwayTeam();
                }
            }

            if (relatedTeam != null) {
                // The home color is used only when the chosen team is the very same object as the
                // match's home team; any other team, or a null match, takes its away color, and a
                // null color keeps the black default.
                if (match != null && match.getHomeTeam() == relatedTeam) {
                    if (relatedTeam.getHomeTeamColor() != null) {
                        teamColor = relatedTeam.getHomeTeamColor();
                    }
                } else {
                    if (relatedTeam.getAwayTeamColor() != null) {
                        teamColor = relatedTeam.getAwayTeamColor();
                    }
                }
            }

            // The eight radii are two per corner (x then y), so all four corners of the badge get
            // the same rounding.
            float roundLength = MeasureUtils.px(2, getContext());
            RoundRectShape rRect = new RoundRectShape(new float[]{
                    roundLength, roundLength, roundLength, roundLength, roundLength,
                    roundLength, roundLength, roundLength},
                    null, null);

            ShapeDrawable drawable = new ShapeDrawable(rRect);
            drawable.getPaint().setColor(teamColor);

            // setBackground exists from API 16 onward, so older devices go through the deprecated
            // setBackgroundDrawable instead.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                timeTextView.setBackground(drawable);
            } else {
                timeTextView.setBackgroundDrawable(drawable);
            }

            // Dark color: white
            // Bright color: black
            timeTextView.setTextColor(ColorUtils.isDark(teamColor) ? Color.WHITE : Color.BLACK);
            // Badge text is the quarter name, one space, then the event's time string.
            timeTextView.setText(DalnolinUtils.getQuarterName(item.getQuarter()) + " " + item.getTime());
            basketballView.setImageDrawable(DalnolinUtils.getBasketballDrawable(
                    getContext(),
                    teamColor,
                    item.getEventType().getPoints(),
                    getContext().getResources().getColor(R.color.windowBackground)));

            // Scores are prefixed only when present and the event type is known, giving "scores.
            // description"; otherwise the description stands alone.
            if (!TextUtils.isEmpty(item.getScores()) && item.getEventType() != EventPointsMadeType.UNKNOWN) {
                eventTextView.setText(item.getScores() + ". " + item.getDescription());
            } else {
                eventTextView.setText(item.getDescription());
            }
        }
    }
}
