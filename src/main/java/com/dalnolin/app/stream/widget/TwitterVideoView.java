/*
 * Fills a tweet row that holds a video. It always refreshes through the parent, then shows a logo
 * colored for the related team's side of the match.
 */
package com.dalnolin.app.stream.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dalnolin.R;
import com.dalnolin.app.widget.base.NewsEntityVideoView;
import com.dalnolin.model.dao.Event;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup(R.layout.item_twitter_stream_video)
public class TwitterVideoView extends NewsEntityVideoView<Event> {
    public TwitterVideoView(Context context) {
        super(context);
    }

    public TwitterVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void update() {
        super.update();
        setLogoParams();
        // Any NullPointerException in this block, for example from a missing related team or
        // match, hides the logo instead of failing the update.
        try {
            teamLogoImageView.setVisibility(VISIBLE);
            if (getItem().getRelatedTeam() == getItem().getMatch().getAwayTeam())
                setLogo(getItem().getRelatedTeam().getAwayTeamColor());
            else
                setLogo(getItem().getRelatedTeam().getHomeTeamColor());
        } catch (NullPointerException e) {
            teamLogoImageView.setVisibility(GONE);
        }

    }

}
