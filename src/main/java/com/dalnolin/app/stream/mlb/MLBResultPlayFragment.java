/*
 * Shows only the result plays of one MLB match as a list grouped under headers, with an MLB icon
 * in the empty view. Rows come from a loader that reads the local greenDAO event table and is
 * built with the value of FirebaseHelper.MLB().startStreamUpdates for this match. onDestroy calls
 * the matching stopStreamUpdates. Header ids and header titles are both derived from each event,
 * so the adapter and the fragment agree on grouping.
 */
package com.dalnolin.app.stream.mlb;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.stream.base.PlayByPlayFragment;
import com.dalnolin.app.stream.base.PlayByPlayListAdapter;
import com.dalnolin.app.stream.widget.mlb.MLBEventStreamView;
import com.dalnolin.content.GreenDAOLoader;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.base.Event;
import com.dalnolin.model.entities.MLBEvent;
import com.dalnolin.model.entities.MLBEventDao;
import com.dalnolin.model.property.EventType;
import com.dalnolin.util.DalnolinUtils;
import com.dalnolin.util.Session;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class MLBResultPlayFragment extends PlayByPlayFragment<MLBEvent> {

	@Override
	public void init() {
		super.init();

		((ImageView) binding.emptyViewLayout.emptyView.getChildAt(0)).setImageResource(R.drawable.ic_mlb);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Pairs with the startStreamUpdates call made when the loader is created in
		// onCreateLoader.
		FirebaseHelper.MLB().stopStreamUpdates(matchServerId);
	}

	@Override
	protected PlayByPlayListAdapter<MLBEvent> createAdapter() {
		return new PlayByPlayListAdapter<MLBEvent>() {
			@Override
			protected View getEventView(Context context) {
				return new MLBEventStreamView(context);
			}

			@Override
			public long getHeaderId(int position) {
				return MLBResultPlayFragment.this.getHeaderId(getItem(position));
			}

			@Override
			public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
				((TextView) holder.itemView.findViewById(R.id.title)).setText(MLBResultPlayFragment.this.getHeaderText(getItem(position)));
			}

			@Override
			protected boolean isNeedEventsViewExtraPadding(int position) {
				// && binds tighter than ||, so extra padding goes on the last row, on a row whose
				// quarter differs from the next one, or where a "BOT" time is followed by a "TOP"
				// time. For example, "BOT 3" followed by "TOP 4" gets padding. On the last row the
				// first test short-circuits, so position + 1 is never read there.
				return position == getItemCount() - 1 || position < getItemCount() - 1 && getItem(position).getQuarter() != getItem(position + 1).getQuarter() || getItem(position).getTime().contains("BOT") && getItem(position + 1).getTime().contains("TOP");
			}
		};
	}

	@Override
	protected String getHeaderText(MLBEvent event) {
		return DalnolinUtils.getMLBEventHeaderTitle(event);
	}

	@Override
	protected long getHeaderId(MLBEvent event) {
		// Events whose time strings are equal get the same header id and so share one header.
		return event.getTime().hashCode();
	}

	@Override
	public Loader<List<MLBEvent>> onCreateLoader(int id, Bundle args) {
		return new GreenDAOLoader<MLBEvent>(getContext(), MLBEvent.class, FirebaseHelper.MLB().startStreamUpdates(matchServerId, matchId), matchId) {
			@Override
			protected List<MLBEvent> loadData() {
				QueryBuilder<MLBEvent> queryBuilder = Session.get().getMLBEventDao().queryBuilder();
				// Keeps only rows of this match that have type EVENT and a ResultPlay flag of 1.
				queryBuilder.where(MLBEventDao.Properties.MatchId.eq(MLBResultPlayFragment.this.matchId), MLBEventDao.Properties.Type.eq(EventType.EVENT), MLBEventDao.Properties.ResultPlay.eq(1));
				// Highest quarter comes first, then time ascending inside a quarter, and the
				// newest DATE_TIME breaks ties.
				queryBuilder.orderRaw("QUARTER DESC, TIME ASC, DATE_TIME DESC");
				List<MLBEvent> list = queryBuilder.list();
				// Calls the relation getters on the loader's background thread so that team and
				// match objects are resolved before the list reaches the adapter.
				for (Event event : list) {
					event.getRelatedTeam();
					event.getMatch().getAwayTeam();
					event.getMatch().getHomeTeam();
				}
				return list;
			}
		};
	}
}
