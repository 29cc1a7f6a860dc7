/*
 * Feeds a list of teams into standings rows and groups them under sticky headers, with the
 * grouping set by the StandingsType fixed at construction. getHeaderId decides which consecutive
 * rows share a header: DIVISION groups by division, CONFERENCE by conference, and LEAGUE puts
 * every row in one group. onBindHeaderViewHolder builds the matching header text from the team at
 * the position it is given. In conference view, onBindViewHolder also numbers some rows by list
 * position, with rules that differ between NBA and MLB.
 */
package com.dalnolin.app.standings;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dalnolin.app.base.BaseClickAction;
import com.dalnolin.app.base.OnTeamClickListener;
import com.dalnolin.app.standings.widget.ItemTeamStandingsHolder;
import com.dalnolin.app.standings.widget.ViewHeaderStandingsHolder;
import com.dalnolin.app.widget.base.BaseListAdapter;
import com.dalnolin.model.entities.Team;
import com.dalnolin.model.property.League;
import com.dalnolin.util.TextUtils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

public class StandingsPageFragmentAdapter extends BaseListAdapter<Team, BaseClickAction> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    private StandingsType standingsType;
    /**
     * Nullable, and passed to each holder only when that holder is created. It must be set before
     * rows are first built, because a later setListener call does not reach holders that already
     * exist.
     */
    private @Nullable OnTeamClickListener listener;

    public void setListener(@Nullable OnTeamClickListener listener) {
        this.listener = listener;
    }

    StandingsPageFragmentAdapter(StandingsType standingsType) {
        this.standingsType = standingsType;
    }

    @Override
    public long getItemId(int i) {
        // Row id is the team's id, not its position.
        return getItem(i).getId();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is only one row type, so viewType is ignored and every row is an
        // ItemTeamStandingsHolder.
        ItemTeamStandingsHolder holder = ItemTeamStandingsHolder.createHolder(parent, standingsType);
        holder.setListener(listener);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemTeamStandingsHolder itemTeamStandingsHolder = (ItemTeamStandingsHolder) holder;
        itemTeamStandingsHolder.bind(getItem(position));
        // Numbers are set only in conference view and only for NBA and MLB teams; every other case
        // binds the team alone.
        if (standingsType == StandingsType.CONFERENCE) {
            // NBA: positions 0 to 7 show 1 to 8, and positions 14 to 22 show the position minus 14
            // (position 16 gives 2). Every other position gets 0.
            if (getItem(position).getLeague() == League.NBA) {
                if (position < 8) {
                    itemTeamStandingsHolder.setNumber(position + 1);
                } else if (position >= 14 && position <= 22) {
                    itemTeamStandingsHolder.setNumber(position - 14);
                } else {
                    itemTeamStandingsHolder.setNumber(0);
                }
            } else if (getItem(position).getLeague() == League.MLB) {
                // MLB: only a team with conference rank 1 gets a position-based number, using the
                // same 14 to 22 offset or else position plus one (position 2 gives 3). All other
                // MLB teams get 0.
                if (getItem(position).getConferenceRank() == 1) {
                    if (position >= 14 && position <= 22) {
                        itemTeamStandingsHolder.setNumber(position - 14);
                    } else {
                        itemTeamStandingsHolder.setNumber(position + 1);
                    }
                } else {
                    itemTeamStandingsHolder.setNumber(0);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return ViewHeaderStandingsHolder.createHolder(parent);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHeaderStandingsHolder viewHeaderStandingsHolder = (ViewHeaderStandingsHolder) holder;
        Team team = getTeam(position);
        switch (standingsType) {
            case DIVISION:
                if (team.getLeague() == League.MLB) {
                    // For MLB the header puts the conference's first letter and "L " before the
                    // division, so a conference named AMERICAN with division "East" reads "AL
                    // East".
                    viewHeaderStandingsHolder.bind(team.getConference().name().substring(0, 1) + "L " + team.getDivision());
                } else {
                    viewHeaderStandingsHolder.bind(team.getDivision());
                }
                break;
            case CONFERENCE:
                if (team.getLeague() == League.NFL) {
                    viewHeaderStandingsHolder.bind(team.getConference().name());
                } else {
                    // Non-NFL conference names are lower-cased and then passed to
                    // TextUtils.changeFirstCharacterCase; NFL shows the enum name unchanged.
                    viewHeaderStandingsHolder.bind(TextUtils.changeFirstCharacterCase(team.getConference().name().toLowerCase(), true, false));
                }
                break;
            case LEAGUE:
                // League view has a single group (header id 0 for every row), so one fixed "Team"
                // header spans the whole list.
                viewHeaderStandingsHolder.bind("Team");
                break;
        }
    }

    /**
     * Consecutive rows with equal ids share one header, and a change of id starts a new header.
     */
    @Override
    public long getHeaderId(int position) {
        Team team = getItem(position);
        switch (standingsType) {
            case DIVISION:
                if (team.getLeague() == League.MLB) {
                    // MLB division ids hash the conference name plus the division, so same-named
                    // divisions in different conferences become separate groups. This matches the
                    // header text built for MLB.
                    return Math.abs((team.getConference().name() + team.getDivision()).hashCode());
                } else {
                    return Math.abs(team.getDivision().hashCode());
                }
            case CONFERENCE:
                return Math.abs(team.getConference().name().hashCode());
            case LEAGUE:
                return 0;
            default:
                // Reached for any StandingsType other than the three handled above.
                throw new IllegalArgumentException("StandingsType not correct");
        }
    }

    private Team getTeam(int position) {
        return getItem(position);
    }
}
