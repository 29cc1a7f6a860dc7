/*
 * Feeds a RecyclerView with an NBA box score laid out as two team blocks, each made of a team
 * header, player rows and a bench toggle row. setData builds the full list in items, then filter
 * copies into showItems only what the away and home starter-only flags allow. Every position, view
 * type and stable id is read from showItems. Clicking a toggle flips one flag and refilters, and
 * clicking a player row opens that player's info screen. Row striping is computed from the
 * position and the flags, so it depends on the order that prepareItems builds.
 */
package com.dalnolin.app.stream.widget.nba;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.player.PlayerInfoActivity;
import com.dalnolin.app.stream.nba.NbaBoxScoreRow;
import com.dalnolin.app.stream.widget.BoxScoreRowView;
import com.dalnolin.app.stream.widget.ViewHeaderBoxScore;
import com.dalnolin.model.base.BoxScoreValue;
import com.dalnolin.model.entities.NBABoxScoreValue;
import com.dalnolin.model.entities.Team;
import com.dalnolin.model.property.League;
import com.dalnolin.util.DalnolinUtils;
import com.dalnolin.util.MeasureUtils;

import java.util.ArrayList;
import java.util.List;

public class NBABoxScoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int HEADER = 0, ITEM = 1, SHOW_ITEM = 2;
    /**
     * Full list built by prepareItems; filter reads it but never changes it.
     */
    private List<ItemWrapper> items = new ArrayList<>();
    /**
     * Filtered copy of items that the adapter actually shows; every adapter position indexes into
     * this list.
     */
    private List<ItemWrapper> showItems = new ArrayList<>();

    /**
     * Row count of the first team in the data, used to place the second team's striping when the
     * away block is expanded.
     */
    private int firstTeamCount = 0;
    /**
     * Both teams start collapsed to starters; each flag is flipped only by its own toggle row.
     */
    private boolean awayStartersOnly = true, homeStartersOnly = true;

    public NBABoxScoreAdapter() {
        // Stable ids come from getItemId, so views can be matched across the full
        // notifyDataSetChanged calls that filter makes.
        setHasStableIds(true);
    }

    public void setData(List<NbaBoxScoreRow> boxScore) {
        // Reset because prepareItems only increments the count; without it a second setData would
        // add onto the old total.
        firstTeamCount = 0;
        items.clear();
        prepareItems(boxScore);
        // filter must run after prepareItems because it reads items.get(1) as the first player
        // row.
        filter();
        notifyDataSetChanged();
    }

    /**
     * Expects a non-empty list, since get(0) throws otherwise, with each team's rows grouped and
     * the first team first. It builds header A, A rows, "awayShow", header B, B rows, "homeShow".
     * For example, 5 A rows and 3 B rows give 12 items. The toggle after the first team flips
     * awayStartersOnly, so the order only lines up when the first rows belong to the away team.
     */
    private void prepareItems(List<NbaBoxScoreRow> boxScore) {
        Team team = boxScore.get(0).getTeam();
        long firstTeamId = team.getId();
        items.add(new ItemWrapper(team, true));

        // Guards the single insertion of the away toggle and the second header, made at the first
        // row whose team differs from the first row's.
        boolean added = false;

        for (NbaBoxScoreRow row : boxScore) {
            if (row.getTeam().getId() == firstTeamId) {
                firstTeamCount++;
            } else if (!added) {
                //Add item "Show Bench"
                items.add(new ItemWrapper("awayShow", false));

                items.add(new ItemWrapper(row.getTeam(), true));
                added = true;
            }

            items.add(new ItemWrapper(row, false));
        }

        //Add item "Show Bench"
        items.add(new ItemWrapper("homeShow", false));
    }

    /**
     * Turns a row's raw values into display strings, one per kept value; made counts get no entry
     * of their own and are folded into their attempted partners. A NullPointerException or
     * NumberFormatException for one value, such as a null type or text that won't parse, is caught
     * for that value alone, which then shows "0" when empty or its raw text otherwise.
     */
    private List<String> createList(List<NBABoxScoreValue> values) {
        List<String> list = new ArrayList<>();

        for (BoxScoreValue value : values) {
            try {
                String result = value.getValue();

                switch (value.getBoxScoreType().getType()) {
                    case "minutes": {
                        // A player with no minutes shows a dash, so "0" becomes "-".
                        if (result.equals("0")) {
                            result = "-";
                        }
                        break;
                    }
                    case "pls_min": {
                        // Positive values gain a sign, so "5" becomes "+5" while "0" and "-3" are
                        // unchanged.
                        if (Double.valueOf(value.getValue()) > 0) {
                            result = "+" + value.getValue();
                        } else {
                            result = value.getValue();
                        }
                        break;
                    }
                    // continue skips the add below, so these counts never get their own column.
                    case "field_goals_made":
                    case "three_points_made":
                    case "free_throws_made": {
                        //ignore - skip
                        continue;
                    }
                    case "field_goals_att":
                    case "three_points_att":
                    case "free_throws_att": {
                        String attemptedType = value.getBoxScoreType().getType();

                        // Shown as "made/attempted" when the matching "_made" value exists
                        for (NBABoxScoreValue bs : values) {
                            // Finds the partner by swapping the suffix; made "7" with attempted
                            // "12" gives "7/12". With no partner the attempted value is shown
                            // alone.
                            if (bs.getBoxScoreType().getType().equals(attemptedType.replace("_att", "_made"))) {
                                double made = Double.valueOf(bs.getValue());
                                double attempted = Double.valueOf(value.getValue());
                                result = String.format("%d/%d", (int) made, (int) attempted);
                                break;
                            }
                        }
                        break;
                    }
                }

                // Turns a decimal comma into a dot, so "3,5" becomes "3.5".
                result = result.replace(",", ".");
                list.add(result);
            } catch (NullPointerException | NumberFormatException e) {
                if (value.getValue() == null || value.getValue().isEmpty()) {
                    list.add("0");
                } else {
                    list.add(value.getValue());
                }
            }
        }

        return list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER: {
                ViewHeaderBoxScore headerView = new ViewHeaderBoxScore(parent.getContext());
                List<String> titles = new ArrayList<>();
                // Column titles are filled once per created holder, not on each bind.
                for (int i = 0; i < DalnolinUtils.getNBABoxScoreTitlesSize(); i++) {
                    titles.add(DalnolinUtils.getNBABoxScoreTitle(i));
                }
                headerView.setStatsTitles(titles);

                return new RecyclerView.ViewHolder(headerView) {
                };
            }
            case SHOW_ITEM: {
                return new RecyclerView.ViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.view_boxscore_show, parent, false)
                ) {
                };
            }
            case ITEM:
            default: {
                final BoxScoreRowView view = new BoxScoreRowView(parent.getContext());
                final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
                };
                final NBABoxScoreAdapter adapter = this;

                // Set once per holder; the row is looked up from the holder's adapter position at
                // click time, so it follows recycling and refiltering. Player server id and team
                // id come from the first value's box score, so the row needs at least one value.
                view.setListener(() -> {
                    NbaBoxScoreRow boxScoreRow = (NbaBoxScoreRow) adapter.getItem(holder.getAdapterPosition()).item;

                    NBABoxScoreValue aValue = (NBABoxScoreValue) boxScoreRow.getValues().get(0);

                    parent.getContext()
                            .startActivity(PlayerInfoActivity.intent(parent.getContext(),
                                    aValue.getBoxScore().getPlayer().getServerId(),
                                    aValue.getBoxScore().getTeamId(), League.NBA));
                });

                return holder;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Toggle rows are the "awayShow" and "homeShow" strings, both containing "Show"; any other
        // non-header item is a player row.
        if (getItem(position).header) {
            return HEADER;
        } else {
            String s = null;
            if (getItem(position).item instanceof String) {
                s = (String) getItem(position).item;
            }
            if ((s != null) && s.contains("Show")) {
                return SHOW_ITEM;
            } else {
                return ITEM;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItem(position).header) {
            final Team team = (Team) getItem(position).item;
            ((ViewHeaderBoxScore) holder.itemView).setTeam(team);
            // Only a header below the top gets top spacing; both branches set padding because a
            // recycled view may carry the other value.
            if (position != 0) {
                holder.itemView.setPadding(holder.itemView.getPaddingLeft(), MeasureUtils.px(16f), holder.itemView.getPaddingRight(), 0);
            } else {
                holder.itemView.setPadding(holder.itemView.getPaddingLeft(), 0, holder.itemView.getPaddingRight(), 0);
            }
        } else if (getItem(position).item instanceof String && ((String) getItem(position).item).contains("Show")) {
            final String toggleItem = (String) getItem(position).item;
            // Drops the listener from an earlier bind before the new one is attached.
            holder.itemView.setOnClickListener(null);
            TextView text = holder.itemView.findViewById(R.id.show_title);
            ImageView image = holder.itemView.findViewById(R.id.arrow);

            boolean startersOnly;

            // A toggle reads the away flag when its string contains "away", and the home flag
            // otherwise.
            if (toggleItem.contains("away")) {
                startersOnly = awayStartersOnly;
            } else {
                startersOnly = homeStartersOnly;
            }

            if (startersOnly) {
                text.setText(holder.itemView.getContext().getString(R.string.title_show_bench));
                image.setImageResource(R.drawable.arrow_down_small);
            } else {
                text.setText(holder.itemView.getContext().getString(R.string.title_show_less));
                image.setImageResource(R.drawable.arrow_up_small);
            }

            final NBABoxScoreAdapter adapter = this;
            holder.itemView.setOnClickListener(view -> {
                TextView clickedTitle = view.findViewById(R.id.show_title);
                ImageView clickedArrow = view.findViewById(R.id.arrow);

                boolean newStartersOnly;

                if (toggleItem.contains("away")) {
                    // Flips the adapter's flag, refilters, then updates the clicked view's text
                    // and arrow directly.
                    adapter.awayStartersOnly = !adapter.awayStartersOnly;
                    newStartersOnly = adapter.awayStartersOnly;
                } else {
                    adapter.homeStartersOnly = !adapter.homeStartersOnly;
                    newStartersOnly = adapter.homeStartersOnly;
                }

                adapter.filter();

                if (newStartersOnly) {
                    clickedTitle.setText(view.getContext().getString(R.string.title_show_bench));
                    clickedArrow.setImageResource(R.drawable.arrow_down_small);
                } else {
                    clickedTitle.setText(view.getContext().getString(R.string.title_show_less));
                    clickedArrow.setImageResource(R.drawable.arrow_up_small);
                }
            });
        } else {
            final BoxScoreRowView rowView = (BoxScoreRowView) holder.itemView;
            NbaBoxScoreRow boxScoreRow = (NbaBoxScoreRow) getItem(position).item;

            rowView.setTitle(DalnolinUtils.getShortPlayerName(boxScoreRow.getPlayer().getName(), false));
            rowView.setItem(createList(((NbaBoxScoreRow) getItem(position).item).getValues()));
            rowView.setOnCourt(boxScoreRow.getOnCourt());

            // Computes a row's stripe index within its team block; position - 1 skips the first
            // header. With away collapsed, five away starters are assumed: the first home row sits
            // at position 8 after header, five rows, toggle and header, so index 7 - 7 = 0.
            // Expanded with firstTeamCount 12, it sits at position 15, giving 14 - 14 = 0.
            int index = position - 1;
            if (awayStartersOnly) {
                if (index > 4) {
                    index = index - 7;
                }
            } else {
                if (index > firstTeamCount - 1) {
                    index = index - (firstTeamCount + 2);
                }
            }

            // Even indices are shaded and odd ones cleared, both set explicitly since holders are
            // recycled. The theme overload of getColor exists from API 23 and setBackground from
            // API 16.
            if (index % 2 == 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    rowView.setBackgroundColor(
                            rowView.getContext()
                                    .getResources()
                                    .getColor(R.color.white3, rowView.getContext().getTheme()));
                } else {
                    rowView.setBackgroundColor(rowView.getContext().getResources().getColor(R.color.white3));
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    rowView.setBackground(null);
                } else {
                    rowView.setBackgroundDrawable(null);
                }
            }
        }
    }

    /**
     * Rebuilds showItems from items. Headers and toggle strings are always kept; a player row is
     * kept when its side is expanded or it is a starter, its side decided by comparing its team id
     * with the match's away team id. With both sides expanded everything is copied; each path
     * notifies the view.
     */
    private void filter() {
        showItems.clear();

        if (awayStartersOnly || homeStartersOnly) {
            // Read from items.get(1) through its first value's match, so that entry must be a
            // player row with values. A null id keeps every row.
            Long awayId = ((NBABoxScoreValue) ((NbaBoxScoreRow) items.get(1).item)
                    .getValues().get(0)).getBoxScore().getMatch().getAwayTeam().getId();

            for (ItemWrapper itemWrapper : items) {
                if (itemWrapper.item instanceof NbaBoxScoreRow && awayId != null) {
                    NbaBoxScoreRow boxScoreRow = (NbaBoxScoreRow) itemWrapper.item;
                    if (!awayStartersOnly && boxScoreRow.getTeam().getId().equals(awayId) ||
                            awayStartersOnly && boxScoreRow.getTeam().getId().equals(awayId) && boxScoreRow.isStarted() ||
                            !homeStartersOnly && !boxScoreRow.getTeam().getId().equals(awayId) ||
                            homeStartersOnly && !boxScoreRow.getTeam().getId().equals(awayId) && boxScoreRow.isStarted()) {

                        showItems.add(itemWrapper);
                    }
                } else {
                    showItems.add(itemWrapper);
                }
            }
            notifyDataSetChanged();
        } else {
            showItems.addAll(items);
            notifyDataSetChanged();
        }
    }

    private ItemWrapper getItem(int position) {
        return showItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Headers and toggles use their object's hash code, player rows their player id.
        if (getItem(position).header) {
            return getItem(position).item.hashCode();
        } else if (getItem(position).item instanceof String) {
            return getItem(position).item.hashCode();
        } else {
            return ((NbaBoxScoreRow) getItem(position).item).getPlayer().getId();
        }
    }

    @Override
    public int getItemCount() {
        return showItems.size();
    }

    /**
     * One list entry: a Team with header true, a toggle string, or an NbaBoxScoreRow, as
     * prepareItems builds them.
     */
    protected static class ItemWrapper {
        public Object item;
        public boolean header;

        public ItemWrapper(Object item, boolean header) {
            this.item = item;
            this.header = header;
        }
    }
}
