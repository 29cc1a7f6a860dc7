/*
 * Draws one selectable team tile and reports taps on the whole tile as a CLICK action. For NBA
 * teams, update loads a logo by alias and uses a league-specific background colour. Other leagues
 * hide the logo and use the team's away colour as the background. Followed teams show a checkbox
 * and shrink to 90% scale.
 */
package com.dalnolin.app.teams.choose;

import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;

import com.dalnolin.R;
import com.dalnolin.app.widget.BaseViewHolder;
import com.dalnolin.databinding.ItemSelectableTeamBinding;
import com.dalnolin.model.entities.Team;
import com.dalnolin.model.property.League;
import com.dalnolin.util.ColorUtils;
import com.dalnolin.util.ImageUtils;
import com.squareup.picasso.Picasso;

public class TeamViewHolder extends BaseViewHolder<Team, ItemSelectableTeamBinding, TeamClickAction> {

    TeamViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_selectable_team);

        // The listener is on the whole item view, so a tap anywhere on the tile sends CLICK.
        itemView.setOnClickListener(v -> {
            clickAction(TeamClickAction.CLICK);
        });
    }

    @Override
    protected void update(ItemSelectableTeamBinding binding, Team item) {
        int bgColor;
        int textColor;
        if (item.getLeague() == League.NBA) {
            Picasso.with(getBinding().getRoot().getContext()).load(ImageUtils.getLogoTeamNbaPath(item.getAlias()))
                    .into(getBinding().teamLogo);
            // Both branches set the logo's visibility because holders are reused: an NBA tile
            // recycled for another league must hide its logo again.
            getBinding().teamLogo.setVisibility(View.VISIBLE);

            bgColor = ColorUtils.getBackgroundForNBA(item);

            // For this one alias, the text uses the team's away colour instead of the colour
            // worked out from the background.
            if(item.getAlias().equals("HOU")){
                textColor = item.getAwayTeamColor();
            } else {
                textColor = getTextColor(bgColor);
            }

        } else {
            bgColor = item.getAwayTeamColor();
            getBinding().teamLogo.setVisibility(View.GONE);
            textColor = getTextColor(bgColor);
        }

        getBinding().teamName.setText(item.getName());
        getBinding().teamName.setTextColor(textColor);
        // SRC mode replaces the background drawable's pixels with bgColor, so the shape keeps its
        // outline but takes the team colour.
        getBinding().teamContainer.getBackground().setColorFilter(bgColor, PorterDuff.Mode.SRC);
        getBinding().teamCity.setText(item.getMarket());
        getBinding().teamCity.setTextColor(textColor);
        getBinding().checkbox.setVisibility(item.getFollowing() ? View.VISIBLE : View.GONE);
        // Both axes use the same factor, so a followed tile shrinks evenly to 90% and unfollowed
        // tiles go back to full size.
        getBinding().teamContainer.setScaleY(item.getFollowing() ? 0.9f : 1f);
        getBinding().teamContainer.setScaleX(item.getFollowing() ? 0.9f : 1f);
    }

}
