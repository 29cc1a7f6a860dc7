/*
 * Photo news card built on TwitterImageView. A click on the card frame is forwarded to
 * clickOverImage. update refreshes the card only when isNewEvent reports a new item, and shows the
 * team logo only when the related team has a colour.
 */
package com.dalnolin.app.news.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dalnolin.R;
import com.dalnolin.app.widget.base.TwitterImageView;
import com.dalnolin.model.dao.News;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;

@EViewGroup(R.layout.item_twitter_stream_photo)
public class NewsPhotoView extends TwitterImageView<News> {

    public NewsPhotoView(Context context) {
        super(context);
    }

    public NewsPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Click(R.id.twitterLayout)
    protected void overTwitClick() {
        clickOverImage();
    }

    @Override
    protected void update() {
        if (isNewEvent()) {

            super.update();

            // Both the team and its colour must be non-null before setLogo runs; otherwise the
            // logo view is set to GONE, so it takes no layout space.
            if (getItem().getRelatedTeam() != null && getItem().getRelatedTeam().getAwayTeamColor() != null) {
                teamLogoImageView.setVisibility(View.VISIBLE);
                setLogo(getItem().getRelatedTeam().getAwayTeamColor());
            } else {
                teamLogoImageView.setVisibility(View.GONE);
            }
        }
    }
}
