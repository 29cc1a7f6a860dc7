/*
 * Feeds playoff series into a RecyclerView of PlayoffRowView rows and keeps their horizontal game
 * strips scrolled together. setData wraps each series as a non-header item. Binding sorts the
 * games by date, hands them and the series to the row, and registers the row's inner RecyclerView
 * under the "default" category. A scroll listener on each registered strip records the category's
 * offset in scrollXs and replays the same dx on every other strip of that category, and newly
 * bound strips are moved to the stored offset.
 */
package com.dalnolin.app.standings.playoff;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dalnolin.R;
import com.dalnolin.app.stream.widget.base.BaseScrollRowView;
import com.dalnolin.model.base.PlayoffSeriesEntity;
import com.dalnolin.model.base.SeriesGameEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayoffsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public static final int HEADER = 0;
	public static final int ITEM = 1;

	/**
	 * Maps each category to its bound inner RecyclerViews; a RecyclerView is kept in at most one
	 * list.
	 */
	protected Map<String, List<RecyclerView>> scrollRecyclers = new HashMap<>();
	/**
	 * Maps each category to the last horizontal offset reached by a user scroll; a missing entry
	 * counts as 0.
	 */
	protected Map<String, Integer> scrollXs = new HashMap<>();
	private List<ItemWrapper> items;
	private PlayoffRowView.OnTeamClickListener listener;

	public PlayoffsAdapter(@Nullable PlayoffRowView.OnTeamClickListener listener) {
		items = new ArrayList<>();
		// Stable ids come from getItemId: the series id for items, or Long.MAX_VALUE for headers.
		setHasStableIds(true);
		this.listener = listener;
	}
	
	public PlayoffsAdapter() {
		this(null);
	}

	public void setData(List<PlayoffSeriesEntity> data) {
		items.clear();

		for (PlayoffSeriesEntity entry : data) {
			items.add(new ItemWrapper(entry, false));
		}

		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == HEADER) {
			return new RecyclerView.ViewHolder(new ViewHeaderPlayoff(parent.getContext())) {
			};
		} else {
			return new RecyclerView.ViewHolder(new PlayoffRowView(parent.getContext(), listener)) {
			};
		}
	}

	@Override
	public int getItemViewType(int position) {
		return getItem(position).header ? HEADER : ITEM;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		BaseScrollRowView view = (BaseScrollRowView) holder.itemView;

		if (!getItem(position).header) {
			List<SeriesGameEntity> items = getItem(position).item.getMatches();
			// Sorts the games by date so the columns run in chronological order.
			Collections.sort(items, (o1, o2) -> o1.getDateTime().compareTo(o2.getDateTime()));
			view.setItem(items);
			
			// Even positions get the white3 background and odd ones none; both branches set it
			// because holders are reused across positions.
			if (position % 2 != 0) {
				holder.itemView.setBackground(null);
			} else {
				holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white3));
			}

			((PlayoffRowView) holder.itemView).setSeries(getItem(position).item);
		}

		// Runs for header and item rows alike, so every bound strip joins the shared scroll.
		addedRowForScroll(view.getRecyclerView(), "default", false);
	}

	public void addedRowForScroll(RecyclerView rv, String category, boolean smooth) {
		Integer x = scrollXs.get(category);
		int width = x == null ? 0 : x;
		List<RecyclerView> entry = scrollRecyclers.get(category);
		if (entry == null) {
			entry = new ArrayList<>();
			scrollRecyclers.put(category, entry);
		}
		// A recycled row may still be registered under another category
		for (List<RecyclerView> rows : scrollRecyclers.values()) {
			rows.remove(rv);
		}
		// The removal loop has already taken rv out of every list; this check keeps duplicates out
		// of the category list.
		if (!entry.contains(rv)) {
			entry.add(rv);
		}
		prepareRecyclerView(rv, width, smooth, category);
	}

	private void prepareRecyclerView(final RecyclerView rv, final int width, boolean smooth, final String category) {
		// Dropping old listeners stops a recycled RecyclerView from still syncing under the
		// category it was bound to before.
		rv.clearOnScrollListeners();
		// Posted so the scroll runs after layout. The delta is target minus current: a stored 300
		// with a current 120 scrolls by 180.
		rv.post(() -> {
			int offset = width - rv.computeHorizontalScrollOffset();
			if (smooth) {
				rv.smoothScrollBy(offset, 0);
			} else {
				rv.scrollBy(offset, 0);
			}
		});
		rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				// Only non-idle scrolls propagate. The scrollBy calls made on other rows in
				// scrollChange leave their state idle, so they don't echo the movement back.
				if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
					scrollChange(recyclerView, dx, category);
				}
			}
		});
	}

	// Keeps all rows of a category scrolled to the same horizontal offset
	private void scrollChange(RecyclerView rv, int dx, String category) {
		// The offset is stored so that rows bound later start at the same horizontal position.
		scrollXs.put(category, rv.computeHorizontalScrollOffset());
		List<RecyclerView> rows = scrollRecyclers.get(category);
		for (RecyclerView row : rows) {
			if (!row.equals(rv)) {
				row.scrollBy(dx, 0);
			}
		}
	}

	protected ItemWrapper getItem(int index) {
		return items.get(index);
	}

	@Override
	public long getItemId(int position) {
		if (getItem(position).header) {
			// Header rows all share this fixed id, since they carry no series.
			return Long.MAX_VALUE;
		}

		return getItem(position).item.getId();
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	protected static class ItemWrapper {
		public PlayoffSeriesEntity item;
		public boolean header;

		public ItemWrapper(PlayoffSeriesEntity item, boolean header) {
			this.item = item;
			this.header = header;
		}
	}
}
