/*
 * Binds one league-stat entry (a player and a numeric value) into a list row, showing the player's
 * name, the value and a team badge. The value's text format depends on the entry's subclass and
 * its stat type, and the badge's look depends on whether a team is present and its league. The
 * rank number is set apart from the item through setNumber, and row clicks go to an optional
 * listener.
 */
package com.dalnolin.app.leaguestats.widget;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.dalnolin.R;
import com.dalnolin.app.base.BaseClickAction;
import com.dalnolin.app.widget.BaseViewHolder;
import com.dalnolin.databinding.ItemLeagueStatsBinding;
import com.dalnolin.model.base.LeagueStatsValue;
import com.dalnolin.model.entities.MLBLeagueStatsValue;
import com.dalnolin.model.entities.NFLLeagueStatsValue;
import com.dalnolin.model.property.League;
import com.dalnolin.model.property.LeagueStatsTypeEnum;
import com.dalnolin.util.ColorUtils;
import com.dalnolin.util.ImageUtils;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;

public class ItemLeagueStatsViewHolder extends BaseViewHolder<LeagueStatsValue, ItemLeagueStatsBinding, BaseClickAction> {

    /**
     * Optional; while it is null, clicks on the row do nothing.
     */
    @Nullable
    private OnLeagueStatValueClickListener listener;

    public ItemLeagueStatsViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_league_stats);

        getBinding().playerName.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        getBinding().number.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));

        // The handler reads the listener and the bound item at click time, so a listener set after
        // construction still receives clicks, and a holder with no item yet ignores them.
        getBinding().getRoot().setOnClickListener(view -> {
            if (listener != null && getItem() != null) {
                listener.onLeagueStatValueClick(getItem());
            }
        });
    }

    public void setListener(@Nullable OnLeagueStatValueClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void update(ItemLeagueStatsBinding binding, LeagueStatsValue item) {
        if (item == null) {
            return;
        }


        // Only the first space becomes a line break, so "Jo Ann Smith" shows as "Jo" over "Ann
        // Smith".
        getBinding().playerName.setText(item.getPlayer().getName().replaceFirst(" ", "\n"));


        double d = item.getValue();
        int diInt = (int) d;
        // r is the fractional part: 12.0 gives r = 0, 0.315 gives r = 0.315.
        double r = d - (double) diInt;

        // The whole-number test comes before the stat-type tests, so an MLB ERA of exactly 3.0
        // shows as "3" and not "3.00".
        if ((item instanceof MLBLeagueStatsValue && r == 0)) {
            getBinding().value.setText(String.format("%d", diInt));
        } else if (item instanceof MLBLeagueStatsValue && ((MLBLeagueStatsValue) item).getLeagueStatsType().getType() == LeagueStatsTypeEnum.BATTING_AVERAGE) {
            // The ".000" pattern has no leading zero, so 0.315 becomes ".315", and a comma from a
            // locale's decimal separator is turned into a dot.
            getBinding().value.setText(new DecimalFormat(".000").format(item.getValue()).replace(",", "."));
        } else if (item instanceof MLBLeagueStatsValue && ((MLBLeagueStatsValue) item).getLeagueStatsType().getType() == LeagueStatsTypeEnum.EARNED_RUN_AVERAGE) {
            // Two decimals: 3.456 is shown as "3.46".
            getBinding().value.setText(new DecimalFormat("0.00").format(item.getValue()).replace(",", "."));
        } else if (item instanceof NFLLeagueStatsValue) {
            // NFL values are rounded to whole numbers, for example 87.6 becomes "88".
            getBinding().value.setText(new DecimalFormat("0").format(item.getValue()).replace(",", "."));
        } else {
            // One decimal from the default locale's format, for example 24.35 becomes "24.4" or
            // "24,4", and the comma is then turned into a dot.
            getBinding().value.setText(String.format("%.1f", item.getValue()).replace(",", "."));
        }


        int logoColor;
        String logoName = "";

        // With no team the alias view stays visible with empty text on a white badge.
        if (item.getTeam() == null) {
            getBinding().teamAlias.setVisibility(View.VISIBLE);
            getBinding().teamLogo.setVisibility(View.GONE);
            logoName = "";
            logoColor = Color.WHITE;
        } else if (item.getTeam().getLeague() == League.NBA) {
            getBinding().teamAlias.setVisibility(View.GONE);
            getBinding().teamLogo.setVisibility(View.VISIBLE);

            logoName = item.getTeam().getAlias();
            Picasso.with(getBinding().getRoot().getContext()).load(ImageUtils.getLogoTeamNbaPath(logoName)).into(getBinding().teamLogo);
            logoColor = ColorUtils.getBackgroundForNBA(item.getTeam());
        } else {
            getBinding().teamAlias.setVisibility(View.VISIBLE);
            getBinding().teamLogo.setVisibility(View.GONE);
            logoName = item.getTeam().getAlias();
            logoColor = item.getTeam().getAwayTeamColor();
        }

        getBinding().teamAlias.setText(logoName);
        // The text color is derived from the badge color, so the alias stays readable on it.
        getBinding().teamAlias.setTextColor(getTextColor(logoColor));
        // The SRC mode replaces the background drawable's color with logoColor.
        getBinding().logoWrap.getBackground().setColorFilter(logoColor, PorterDuff.Mode.SRC);
    }

    /**
     * The rank comes from the adapter position, not from the item.
     */
    public void setNumber(int number) {
        getBinding().number.setText(String.valueOf(number));
    }

    public interface OnLeagueStatValueClickListener {
        void onLeagueStatValueClick(LeagueStatsValue item);
    }
}
