/*
 * Shows a tweet-style event with its related team's name, logo and color, a share button and a
 * button that reveals grouped tweets. Binding runs through update(), which sets the expand button
 * from the event's expendedList and fills the team fields. Tapping expand hands that list and the
 * adapter position to the listener, then empties the list and marks the event expanded so the
 * button hides. Tapping the team name opens that team's info screen.
 */
package com.dalnolin.app.stream.widget;

import android.graphics.PorterDuff;
import android.support.annotation.Nullable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.base.BaseClickAction;
import com.dalnolin.app.teams.TeamInfoActivity;
import com.dalnolin.app.widget.LinkView;
import com.dalnolin.app.widget.base.TwitterViewHolder;
import com.dalnolin.databinding.ItemTwitterNoContentV2Binding;
import com.dalnolin.model.base.BaseEvent;
import com.dalnolin.model.base.Event;
import com.dalnolin.model.entities.Team;
import com.dalnolin.util.ImageUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TwitterNoContentViewHolder extends TwitterViewHolder<Event, ItemTwitterNoContentV2Binding> {
    /**
     * Optional receiver of expand taps; without one, the expand button does nothing.
     */
    @Nullable
    private OnExpandedClickListener expandedClickListener;

    public TwitterNoContentViewHolder(ViewGroup view) {
        super(view, R.layout.item_twitter_no_content_v2);
        // Link movement lets links in the date text, which update() builds from the author,
        // respond to taps.
        getBinding().dateTextView.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().shareButton.setOnClickListener((v) -> {
            clickAction(BaseClickAction.SHARE);
        });
        getBinding().expandedBtn.setOnClickListener((v) -> {
            // Only BaseEvent items carry the grouped list, so for other events the tap is ignored.
            if (expandedClickListener != null && getItem() instanceof BaseEvent) {
                // The list is handed over first and cleared right after the callback returns, so a
                // listener holding the same list object will find it empty and must copy any
                // entries it needs.
                this.expandedClickListener.expandedClick(getAdapterPosition(), ((BaseEvent) getItem()).expendedList);
                ((BaseEvent) getItem()).expendedList.clear();
                ((BaseEvent) getItem()).isExpanded = true;
                checkExpandedView(getItem());
            }
        });
        getBinding().nameTeam.setOnClickListener((v) -> {
            // Opens the team info screen for the current event's related team.
            view.getContext().startActivity(TeamInfoActivity.intent(view.getContext(), getItem().getRelatedTeam()));
        });
    }

    public void setExpandedClickListener(@Nullable OnExpandedClickListener expandClickListener) {
        this.expandedClickListener = expandClickListener;
    }

    @Override
    protected void update(ItemTwitterNoContentV2Binding item, Event event) {
        if (event == null) {
            return;
        }

        checkExpandedView(event);

        // The tweet text and links are prepared before the team fields are filled; the team block
        // below needs a non-null related team.
        prepareTweet(true);
        checkLinks();
        getBinding().dateTextView.setText(getSpannableDateText(event.getAuthor()));
        Team team = event.getRelatedTeam();
        getBinding().nameTeam.setText(team.getName());
        Picasso.with(getBinding().getRoot().getContext()).load(ImageUtils.getLogoTeamPath(team)).into(getBinding().iconTeam);

        // A team whose alias is exactly "HOU" uses its home color and every other team its away
        // color; that color tints the logo background with SRC_ATOP.
        int color = (team.getAlias().equals("HOU")) ? team.getHomeTeamColor() : team.getAwayTeamColor();
        getBinding().iconTeam.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    protected TextView getTweetTextView(ItemTwitterNoContentV2Binding item) {
        return item.tweetTextView;
    }

    @Override
    protected View getMainFrameLayout(ItemTwitterNoContentV2Binding item) {
        return item.mainFrameLayout;
    }

    @Nullable
    @Override
    protected LinkView getLinkView(ItemTwitterNoContentV2Binding binding) {
        return binding.link;
    }

    /**
     * Returns null; the date is shown through dateTextView instead.
     */
    @Override
    protected TextView getDateTimeTextView(ItemTwitterNoContentV2Binding item) {
        return null;
    }


    /**
     * For a BaseEvent with entries, shows the button labelled with the more_tweet plural for the
     * entry count, such as 3 for three entries. Any other event, or an empty list, hides the
     * button.
     */
    private void checkExpandedView(Event event) {
        if (event instanceof BaseEvent && !((BaseEvent) event).expendedList.isEmpty()) {
            getBinding().expandedBtn.setVisibility(View.VISIBLE);
            int size = ( (BaseEvent) event).expendedList.size();
            getBinding().expandedBtn.setText(itemView.getResources().getQuantityString(R.plurals.more_tweet, size, size));
        } else {
            getBinding().expandedBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the adapter position and the event's grouped tweets when expand is tapped.
     */
    public interface OnExpandedClickListener {
        void expandedClick(int position, List<Event> expandedList);
    }
}
