/*
 * Feeds a RecyclerView of box score tables, where each category gets a header row followed by one
 * row per player, and every row holds its own horizontal RecyclerView of cells. setData flattens
 * the per-player value lists into ItemWrapper entries, onBindViewHolder fills the header and row
 * views, and addedRowForScroll registers each inner RecyclerView under its category. The two maps
 * keep horizontal scrolling in step: scrolling one strip moves every other strip of that category,
 * and a newly bound strip starts at the saved offset. Subclasses supply the cell texts and the
 * column titles.
 */
package com.dalnolin.app.stream.widget.base;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dalnolin.R;
import com.dalnolin.app.stream.widget.BoxScoreRowView;
import com.dalnolin.app.stream.widget.ViewHeaderBoxScore;
import com.dalnolin.model.base.BoxScore;
import com.dalnolin.model.base.BoxScoreCategoryType;
import com.dalnolin.model.base.BoxScoreValue;
import com.dalnolin.model.entities.MLBBoxScore;
import com.dalnolin.model.entities.Team;
import com.dalnolin.model.property.League;
import com.dalnolin.util.DalnolinUtils;
import com.dalnolin.util.MeasureUtils;
import com.dalnolin.util.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseBoxScoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int HEADER = 0, ITEM = 1;

    /**
     * Flat list built by setData. Header wrappers carry the category title string, and row
     * wrappers carry one player's value list.
     */
    private List<ItemWrapper> items;

    /**
     * Maps each category to the inner RecyclerViews bound to it right now; addedRowForScroll keeps
     * each view in at most one list.
     */
    protected Map<String, List<RecyclerView>> scrollRecyclers = new HashMap<>();
    /**
     * Maps each category to the last horizontal offset reached by scrolling; a missing entry
     * counts as 0.
     */
    protected Map<String, Integer> scrollXs = new HashMap<>();

    /**
     * Id of the team in the data last set; when it changes, the saved scroll state is dropped.
     */
    private long currentTeamId = 0;

    private boolean teamAway = true;


    public BaseBoxScoreAdapter() {
        items = new ArrayList<>();
        // Stable ids let RecyclerView match entries across notifyDataSetChanged, so getItemId must
        // give each entry a distinct id.
        setHasStableIds(true);
    }

    /**
     * Each inner list holds one player's values in one category. data and its first list must be
     * non-empty, because the first value is read at once.
     */
    public <T extends BoxScoreValue> void setData(List<List<T>> data) {
        BoxScoreValue firsBoxScoreValue = data.get(0).get(0);
        Team team = firsBoxScoreValue.getBoxScore().getTeam();

        // For a new team, the old strips and offsets no longer apply, so later binds start every
        // category at offset 0.
        if (currentTeamId == 0 || currentTeamId != team.getId()) {
            currentTeamId = team.getId();
            scrollRecyclers.clear();
            scrollXs.clear();
        }

        teamAway = firsBoxScoreValue.getBoxScore().getMatch().getAwayTeam().getId().longValue() == firsBoxScoreValue.getBoxScore().getTeamId();

        // A header is added whenever the category differs from the previous list's, so lists are
        // expected to be grouped by category. For example, A, A, B gives header A, row, row,
        // header B, row, while A, B, A would give A a second header.
        String lastHeaderTitle = "";
        items.clear();
        for (List<T> statsEntries : data) {
            if (!((BoxScoreCategoryType) statsEntries.get(0).getBoxScoreType()).getCategory().equals(lastHeaderTitle)) {
                lastHeaderTitle = ((BoxScoreCategoryType) statsEntries.get(0).getBoxScoreType()).getCategory();
                items.add(new ItemWrapper(lastHeaderTitle, true));
            }
            items.add(new ItemWrapper(statsEntries, false));
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER) {
            ViewHeaderBoxScore viewHeaderBoxScore = new ViewHeaderBoxScore(parent.getContext());
            return new RecyclerView.ViewHolder(viewHeaderBoxScore) {
            };
        } else {
            BoxScoreRowView rowView = new BoxScoreRowView(parent.getContext());
            return new RecyclerView.ViewHolder(rowView) {
            };
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).header ? HEADER : ITEM;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItem(position).header) {
            // Every header after the first gets 16 dp of top padding to separate it from the rows
            // above.
            if (position != 0) {
                holder.itemView.setPadding(holder.itemView.getPaddingLeft(), MeasureUtils.px(16.0F), holder.itemView.getPaddingRight(), 0);
            } else {
                holder.itemView.setPadding(holder.itemView.getPaddingLeft(), 0, holder.itemView.getPaddingRight(), 0);
            }

            final ViewHeaderBoxScore viewHeaderBoxScore = ((ViewHeaderBoxScore) holder.itemView);
            // A header's own item is only a title, so team and category come from the row list
            // right after it; setData always puts at least one row after each header.
            List<? extends BoxScoreValue> data = (List<? extends BoxScoreValue>) getItem(position + 1).item;
            final BoxScoreValue firstItem = data.get(0);
            final Team team = firstItem.getBoxScore().getTeam();
            final String category = ((BoxScoreCategoryType) firstItem.getBoxScoreType()).getCategory();
            ((ViewHeaderBoxScore) holder.itemView).setTeam(team);
            // Underscores become spaces and the "interseptions" spelling is corrected before the
            // case change; the last flag is true only for MLB teams.
            viewHeaderBoxScore.setTitle(TextUtils.changeFirstCharacterCase(category.replaceAll("_", " ").replace("interseptions", "interceptions"),
                    true, team.getLeague() == League.MLB));
            // The header's title strip joins its category's scroll group, so the titles move with
            // the rows.
            addedRowForScroll(viewHeaderBoxScore.getRecyclerView(), category, false);
            viewHeaderBoxScore.setStatsTitles(getTitles(category));
        } else {
            final BoxScoreRowView boxScoreRowView = ((BoxScoreRowView) holder.itemView);
            List<? extends BoxScoreValue> data = (List<? extends BoxScoreValue>) getItem(position).item;

            BoxScore boxScore = data.get(0).getBoxScore();
            String title = DalnolinUtils.getShortPlayerName(boxScore.getPlayer().getName(), false);
            if (boxScore instanceof MLBBoxScore) {
                MLBBoxScore mlbBoxScore = (MLBBoxScore) boxScore;
                // Pitchers in MLB box scores get their pitch count appended after the name.
                if (mlbBoxScore.getPlayerType().equalsIgnoreCase("pitcher"))
                    title += ", " + mlbBoxScore.getPitches();
            }

            boxScoreRowView.setTitle(title);
            boxScoreRowView.setItem(createList(data));
            // distance to the category header decides the row striping
            int indexCount = 0;
            // Walks back to the nearest header, since only header items are Strings. position is a
            // local copy, so changing it affects nothing outside this call.
            while (!(getItem(position).item instanceof String)) {
                indexCount++;
                position--;
            }
            // The first row under a header has indexCount 1 and gets the white3 tint, and the
            // second has 2 and no background. Stripes therefore restart at each header.
            if (indexCount % 2 == 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    boxScoreRowView.setBackground(null);
                } else {
                    //noinspection deprecation
                    boxScoreRowView.setBackgroundDrawable(null);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boxScoreRowView.setBackgroundColor(boxScoreRowView.getContext().getResources().getColor(R.color.white3, boxScoreRowView.getContext().getTheme()));
                } else {
                    //noinspection deprecation
                    boxScoreRowView.setBackgroundColor(boxScoreRowView.getContext().getResources().getColor(R.color.white3));
                }
            }
            // Registers the row strip under its category so it scrolls with the header and the
            // other rows.
            addedRowForScroll(boxScoreRowView.getRecyclerView(), ((BoxScoreCategoryType) data.get(0).getBoxScoreType()).getCategory(), false);
        }
    }

    /**
     * Called on every bind, including when a recycled view comes back under another category.
     */
    private void addedRowForScroll(RecyclerView recyclerView, String key, boolean smooth) {
        int currentScroll;
        if (scrollXs.get(key) == null) {
            currentScroll = 0;
        } else {
            currentScroll = scrollXs.get(key);
        }

        List<RecyclerView> value = scrollRecyclers.get(key);
        if (value == null) {
            value = new ArrayList<>();
            scrollRecyclers.put(key, value);
        }

        // A recycled strip may still be listed under its old category. Removing it from every list
        // first keeps it scrolling only with its current group.
        for (List<RecyclerView> recyclerViews : scrollRecyclers.values()) {
            recyclerViews.remove(recyclerView);
        }

        if (!value.contains(recyclerView)) {
            value.add(recyclerView);
        }
        prepareRecyclerView(recyclerView, currentScroll, smooth, key);
    }

    private void prepareRecyclerView(final RecyclerView recyclerView, final int currentX, final boolean smooth, final String key) {
        // Drops the listener from an earlier bind, which would otherwise keep reporting under the
        // old category.
        recyclerView.clearOnScrollListeners();
        // Posted so the scroll runs after layout. It moves by the gap between the saved and the
        // current offset; for example, saved 300 and current 120 gives scrollBy(180).
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                int offset = currentX - recyclerView.computeHorizontalScrollOffset();
                if (smooth) {
                    recyclerView.smoothScrollBy(offset, 0);
                } else {
                    recyclerView.scrollBy(offset, 0);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Only scrolls made while the strip is dragged or settling are forwarded. Strips
                // moved by scrollBy in scrollChange stay idle, so they do not pass the move back.
                if (view.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    scrollChange(view, dx, key);
                }
            }
        });
    }

    private void scrollChange(RecyclerView recyclerView, int dx, String key) {
        // Saves the source strip's absolute offset for strips bound later, then moves the others
        // by the same delta so they stay aligned.
        scrollXs.put(key, recyclerView.computeHorizontalScrollOffset());
        for (RecyclerView rv : scrollRecyclers.get(key)) {
            if (!rv.equals(recyclerView)) {
                rv.scrollBy(dx, 0);
            }
        }
    }

    protected ItemWrapper getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        if (getItem(position).header) {
            // A header id is its title's hash. A row id packs the box score id into the high 32
            // bits and the category's hash into the low 32 bits, since a player has a row in each
            // of his categories.
            return getItem(position).item.hashCode();
        } else {
            BoxScoreValue first = ((List<? extends BoxScoreValue>) getItem(position).item).get(0);
            BoxScore boxScore = first.getBoxScore();
            return (boxScore.getId() << 32) | (((BoxScoreCategoryType) first.getBoxScoreType()).getCategory().hashCode() & 0xffffffffL);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Turns one player's values in a category into the cell texts of a row.
     */
    protected abstract List<String> createList(List<? extends BoxScoreValue> statsEntries);

    /**
     * Gives the column titles for a category's header; subclasses keep these and createList's
     * cells in matching columns.
     */
    protected abstract List<String> getTitles(String category);

    /**
     * One adapter entry: header is true with a String title in item, or false with a list of
     * BoxScoreValue in item.
     */
    public static class ItemWrapper {
        public boolean header;
        public Object item;

        public ItemWrapper(Object item, boolean header) {
            this.item = item;
            this.header = header;
        }
    }
}
