/*
 * Adapts a team list for a RecyclerView, either flat or grouped under division header rows.
 * refresh rebuilds a SparseArray that maps every adapter position to its Section. A section's
 * header position and each of its team rows all point to the same Section object, so the map size
 * equals the item count. With sections enabled, getItemCount, getItemViewType, getItemId and
 * getTeam all read this map. Otherwise they fall back to the base adapter's flat data. refresh
 * opens a new section whenever the division differs from the previous team's, so the data must
 * already be ordered by division.
 */
package com.dalnolin.app.teams.choose;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.widget.base.BaseListAdapter;
import com.dalnolin.model.entities.Team;

import java.util.ArrayList;
import java.util.List;

public class TeamsSectionsAdapter extends BaseListAdapter<Team, TeamClickAction> {

    private static final int VIEW_TYPE_SECTION = 0;
    private static final int VIEW_TYPE_EVENT = 1;

    /**
     * The keys are the contiguous positions 0 to n-1, which refresh writes in order. The value is
     * the section owning that position.
     */
    private final SparseArray<Section> sections = new SparseArray<>();
    private boolean sectionsEnabled = true;

    /**
     * Stable ids: header rows use the hash of the division text, and team rows use the team id.
     */
    TeamsSectionsAdapter() {
        super();
        setHasStableIds(true);
    }

    public boolean isSectionsEnabled() {
        return sectionsEnabled;
    }

    public void setSectionsEnabled(boolean sectionsEnabled) {
        this.sectionsEnabled = sectionsEnabled;
        // Rebuilds the position map so the item count and view types match the new mode.
        refresh();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_SECTION:
                return createSectionViewHolder(parent);
            case VIEW_TYPE_EVENT:
            default:
                return createEventViewHolder(parent);
        }
    }

    protected RecyclerView.ViewHolder createEventViewHolder(ViewGroup parent) {
        return new TeamViewHolder(parent);
    }

    private RecyclerView.ViewHolder createSectionViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_team_division, parent, false);
        final RecyclerView.ViewHolder viewHolder = new RecyclerView.ViewHolder(view) {
        };

        // In a staggered grid, the header row is made to span all columns. In any other layout its
        // params are left unchanged.
        if (parent instanceof RecyclerView
                && ((RecyclerView) parent).getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams lp
                    = (StaggeredGridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
            lp.setFullSpan(true);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Team rows get their team. A holder whose item view is a TextView is treated as a header
        // and shows the division of the section at this position.
        if (holder instanceof TeamViewHolder) {
            ((TeamViewHolder) holder).setItem(getTeam(position));
        } else if (holder.itemView instanceof TextView) {
            ((TextView) holder.itemView).setText(sections.get(position).division);
        }
    }

    /**
     * With sections enabled, this returns null for a header position, because Section.getTeam
     * returns null at startIndex.
     */
    private Team getTeam(int position) {
        if (sectionsEnabled) {
            Section section = sections.get(position);
            return section != null ? section.getTeam(position) : null;
        } else {
            return getItem(position);
        }
    }

    @Override
    public int getItemCount() {
        if (sectionsEnabled) {
            // Header rows plus team rows, because every position has an entry in the map.
            return sections.size();
        } else {
            return super.getItemCount();
        }
    }

    @Override
    public void setData(List<Team> newData) {
        super.setData(newData);
        refresh();
    }

    @Override
    public long getItemId(int position) {
        if (sectionsEnabled) {
            Section section = sections.get(position);
            if (position == section.startIndex) {
                return section.id;
            } else {
                return section.getTeam(position).getId();
            }
        } else {
            return getItem(position).getId();
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (sectionsEnabled) {
            Section section = sections.get(position);
            if (section.startIndex == position) {
                return VIEW_TYPE_SECTION;
            } else {
                return VIEW_TYPE_EVENT;
            }
        } else {
            return VIEW_TYPE_EVENT;
        }
    }

    protected void refresh() {
        sections.clear();

        // With no data the map is left empty and the method returns here.
        if (getData().size() == 0) {
            return;
        }
        // Flat mode does not use the map, so only a redraw is needed.
        if (!sectionsEnabled) {
            notifyDataSetChanged();
            return;
        }

        int index = 0;
        for (Team team : getData()) {
            String division;
            // Example: conference AMERICAN with division "East" gives "AL East". Other conferences
            // use the division unchanged.
            switch (team.getConference()) {
                case AMERICAN:
                    division = "AL " + team.getDivision();
                    break;
                case NATIONAL:
                    division = "NL " + team.getDivision();
                    break;
                default:
                    division = team.getDivision();
            }

            Section section;
            // The first team always opens a section.
            if (sections.size() == 0) {
                section = new Section();
                section.division = division;
                section.id = section.division.hashCode();
                section.startIndex = index;
                sections.put(index, section);
                index++;
            } else {
                // Because the keys run 0 to size-1, the largest key is the last position written,
                // which belongs to the newest section.
                section = sections.get(sections.size() - 1);
                if (!division.equals(section.division)) {
                    section = new Section();
                    section.division = division;
                    section.id = section.division.hashCode();
                    section.startIndex = index;
                    sections.put(index, section);
                    index++;
                }
            }
            // Example: divisions East, East, West give 0 = East header, 1 and 2 = East teams, 3 =
            // West header, 4 = West team, so the size is 5.
            sections.put(index, section);
            section.teams.add(team);
            index++;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the first position mapped to the team's section, which is that section's header
     * position, or -1. With sections disabled the map is empty, so the result is always -1.
     */
    public int indexOf(Team team) {
        for (int i = 0; i < sections.size(); i++) {
            Section section = sections.get(i);
            if (section.teams.contains(team)) {
                return i;
            }
        }
        return -1;
    }

    private static class Section {
        String division;
        long id;
        ArrayList<Team> teams = new ArrayList<>();
        /**
         * Adapter position of this section's header row.
         */
        int startIndex;

        /**
         * Converts an adapter position to an index into teams. Example: with startIndex 3,
         * position 4 gives teams.get(0). The header position itself gives null.
         */
        public Team getTeam(int index) {
            if (index != startIndex) {
                return teams.get(index - startIndex - 1);
            }
            return null;
        }
    }
}
