/*
 * Shows one team's row in a standings list: a position number, a logo or color swatch, a short
 * name, the win-loss record, win percentage, streak and games behind. createHolder inflates the
 * row and fixes the standings type. That type decides whether the number column shows and which
 * games-behind figure bind prints. A click reports a team only after bind has run, while setNumber
 * and setListener can be called at any time after creation.
 */
package com.dalnolin.app.standings.widget;

import android.graphics.PorterDuff;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.base.OnTeamClickListener;
import com.dalnolin.app.standings.StandingsType;
import com.dalnolin.model.entities.Team;
import com.dalnolin.model.property.League;
import com.dalnolin.util.DalnolinUtils;
import com.dalnolin.util.ImageUtils;
import com.squareup.picasso.Picasso;

public class ItemTeamStandingsHolder extends RecyclerView.ViewHolder {
    /**
     * Set once in the constructor; bind reads it to choose the conference, division or league
     * games-behind value.
     */
    protected StandingsType standingsType;
    private TextView number;
    private TextView teamName;
    private TextView wl;
    private TextView pct;
    private View teamColor;
    private TextView strk;
    private TextView gb;
    private ImageView teamLogo;
    @Nullable
    private Team team;
    @Nullable
    private OnTeamClickListener listener;

    public void setListener(@Nullable OnTeamClickListener listener) {
        this.listener = listener;
    }

    private ItemTeamStandingsHolder(@NonNull View itemView, StandingsType standingsType) {
        super(itemView);
        // The listener reads the team field at click time, so a recycled holder reports whichever
        // team was bound last; clicks before bind or without a listener are ignored.
        itemView.setOnClickListener(v -> {
            if (listener != null && team != null) {
                listener.onTeamClick(team);
            }
        });
        wl = itemView.findViewById(R.id.wl);
        pct = itemView.findViewById(R.id.pct);
        strk = itemView.findViewById(R.id.strk);
        gb = itemView.findViewById(R.id.gb);
        teamName = itemView.findViewById(R.id.team_market);
        teamColor = itemView.findViewById(R.id.team_color);
        number = itemView.findViewById(R.id.number);
        teamLogo = itemView.findViewById(R.id.team_logo);

        setStandingsType(standingsType);
    }

    public static ItemTeamStandingsHolder createHolder(@NonNull ViewGroup parent, StandingsType standingsType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_standings, parent, false);
        return new ItemTeamStandingsHolder(view, standingsType);
    }

    private void setStandingsType(StandingsType standingsType) {
        this.standingsType = standingsType;
        // Only conference standings show the position number; every other type removes it from the
        // layout with GONE.
        switch (this.standingsType) {
            case CONFERENCE:
                number.setVisibility(View.VISIBLE);
                break;
            default:
                number.setVisibility(View.GONE);
                break;
        }
    }

    public void bind(Team team) {
        this.team = team;

        // NBA teams show a logo that Picasso loads from a path built from their alias; other
        // leagues show the colored swatch instead.
        if (team.getLeague() == League.NBA) {
            teamColor.setVisibility(View.GONE);
            teamLogo.setVisibility(View.VISIBLE);
            Picasso.with(itemView.getContext()).load(ImageUtils.getLogoTeamNbaPath(team.getAlias())).into(teamLogo);
        } else {
            teamColor.setVisibility(View.VISIBLE);
            teamLogo.setVisibility(View.GONE);
        }
        // The swatch is tinted with the away color even when hidden, so it already has its color
        // if the holder is later bound to a non-NBA team.
        teamColor.getBackground().setColorFilter(team.getAwayTeamColor(), PorterDuff.Mode.SRC_ATOP);
        teamName.setText(DalnolinUtils.getShortTeamName(team.getName(), itemView.getContext()));
        wl.setText(String.format("%d-%d", team.getWins(), team.getLoses()));
        strk.setText(DalnolinUtils.makeStreak(team.getStreak()));
        pct.setText(String.format("%.3f", team.getWinPercentage()));

        switch (standingsType) {
            case CONFERENCE:
                // A negative value is printed as its absolute value with a leading plus sign: -1.5
                // gives "+1.5", while 2.0 gives "2.0".
                String conferenceGbSign = team.getConferenceGb() < 0.0f ? "+" : "";
                gb.setText(String.format("%s%.1f", conferenceGbSign, Math.abs(team.getConferenceGb())));
                break;
            case DIVISION:
                String divisionGbSign = team.getDivisionGb() < 0.0f ? "+" : "";
                gb.setText(String.format("%s%.1f", divisionGbSign, Math.abs(team.getDivisionGb())));
                break;
            case LEAGUE:
                String leagueGbSign = team.getLeagueGb() < 0.0f ? "+" : "";
                gb.setText(String.format("%s%.1f", leagueGbSign, Math.abs(team.getLeagueGb())));
                break;
        }

        // Both spellings are checked because String.format uses the default locale, whose decimal
        // separator may be a comma. A zero, or anything that rounds to it such as 0.04, clears the
        // text and shows the null background.
        if (gb.getText().equals("0.0") || gb.getText().equals("0,0")) {
            gb.setText(null);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                gb.setBackgroundResource(R.drawable.background_standings_null);
            } else {
                gb.setBackgroundDrawable(itemView.getResources().getDrawable(R.drawable.background_standings_null));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                gb.setBackground(null);
            } else {
                gb.setBackgroundDrawable(null);
            }
        }
    }

    public void setNumber(int position) {
        // Position 0 leaves the number blank; any other value is shown as is, so 3 shows "3".
        if (position == 0) {
            number.setText("");
        } else {
            number.setText(String.valueOf(position));
        }
    }
}
