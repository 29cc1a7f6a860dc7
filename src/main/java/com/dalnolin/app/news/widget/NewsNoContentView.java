/*
 * Renders a news item that has no media as a stream card. When an item is bound, update writes its
 * title through prepareTweet and colours the logo area from the related team, or gives
 * logoBackground a fixed colour when there is no team.
 */
package com.dalnolin.app.news.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dalnolin.R;
import com.dalnolin.app.widget.base.TwitterView;
import com.dalnolin.model.dao.News;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup(R.layout.item_twitter_stream_no_content)
public class NewsNoContentView extends TwitterView<News> {
    public NewsNoContentView(Context context) {
        super(context);
    }

    public NewsNoContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void update() {
        // With no item bound, nothing is touched, so the views keep whatever the previous item
        // set.
        if (getItem() != null) {
            prepareTweet(getItem().getTitle());

            if (getItem().getRelatedTeam() != null) {
                loadImage(getItem().getRelatedTeam().getAwayTeamColor());
            } else {
                logoBackground.setBackgroundColor(0xFFFFFFFF);
            }
        }
    }
}
