/*
 * Fills a tweet row that shows a photo. It redraws only when isNewEvent reports a change, then
 * colors the logo for the related team's side.
 */
package com.dalnolin.app.stream.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dalnolin.R;
import com.dalnolin.app.widget.base.TwitterImageView;
import com.dalnolin.model.dao.Event;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup(R.layout.item_twitter_stream_photo)
public class TwitterPhotoView extends TwitterImageView<Event> {
    public TwitterPhotoView(Context context) {
        super(context);
    }

    public TwitterPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void update() {
        if (isNewEvent()) {
            super.update();
            setLogoParams();
            // A reference comparison with the match's away team chooses the away color. Every
            // other case uses the home color.
            if (getItem().getRelatedTeam() == getItem().getMatch().getAwayTeam())
                setLogo(getItem().getRelatedTeam().getAwayTeamColor());
            else
                setLogo(getItem().getRelatedTeam().getHomeTeamColor());
        }
    }
}
