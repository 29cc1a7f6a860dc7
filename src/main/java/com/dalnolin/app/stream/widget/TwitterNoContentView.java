/*
 * Fills a tweet row that has no media from its Event. It tints the team logo by whether the
 * related team plays away or at home in the event's match.
 */
package com.dalnolin.app.stream.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.dalnolin.R;
import com.dalnolin.app.widget.base.TwitterView;
import com.dalnolin.model.dao.Event;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup(R.layout.item_twitter_stream_no_content)
public class TwitterNoContentView extends TwitterView<Event> {
    public TwitterNoContentView(Context context) {
        super(context);
    }

    public TwitterNoContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void update() {
        Event event = getItem();
        if (event != null) {
            prepareTweet();
            if (event.getRelatedTeam() != null) {
                int color;
                // This is a reference comparison, so only the very same Team object as the match's
                // away team picks the away color. Anything else, including an equal copy, gets the
                // home color.
                if (event.getRelatedTeam() == event.getMatch().getAwayTeam())
                    color = event.getRelatedTeam().getAwayTeamColor();
                else
                    color = event.getRelatedTeam().getHomeTeamColor();
                loadImage(color);
            } else
                logoBackground.setBackgroundColor(Color.WHITE);
        }
    }

}
