/*
 * Shows the full MLB event stream of one match, newest first. The loader is created with the value
 * of FirebaseHelper.MLB().startStreamUpdates, and onDestroy stops those updates. It stores the
 * loader in the inherited loader field as well as returning it. Loaded events go through the base
 * class's groupingTextTweets before display, and rows are drawn with MLBEventStreamView.
 */
package com.dalnolin.app.stream.mlb;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.ImageView;

import com.dalnolin.R;
import com.dalnolin.app.stream.base.StreamEventsListAdapter;
import com.dalnolin.app.stream.base.StreamFragment;
import com.dalnolin.app.stream.widget.mlb.MLBEventStreamView;
import com.dalnolin.content.GreenDAOLoader;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.entities.MLBEvent;
import com.dalnolin.model.entities.MLBEventDao;

import java.util.List;

public class MLBStreamFragment extends StreamFragment<MLBEvent> {

	@Override
	public void init() {
		super.init();

		((ImageView) binding.emptyViewLayout.emptyView.getChildAt(0)).setImageResource(R.drawable.ic_mlb);
	}

	@Override
	public void onDestroy() {
		FirebaseHelper.MLB().stopStreamUpdates(matchServerId);
		super.onDestroy();
	}

	@Override
	public Loader<List<MLBEvent>> onCreateLoader(int id, Bundle args) {
		// The loader is kept in the inherited field as well as returned, so the base class can
		// reach the same instance.
		loader = new GreenDAOLoader<MLBEvent>(getContext(), MLBEvent.class, FirebaseHelper.MLB().startStreamUpdates(matchServerId, matchId), matchId) {
			@Override
			protected List<MLBEvent> loadData() {
				// Unlike the result-play query, this takes every event of the match regardless of
				// type or flag, sorted by DateTime descending.
				List<MLBEvent> result =
						MLBStreamFragment.this.session.getMLBEventDao().queryBuilder().where(MLBEventDao.Properties.MatchId.eq(MLBStreamFragment.this.matchId)).orderDesc(MLBEventDao.Properties.DateTime).list();
				return MLBStreamFragment.this.groupingTextTweets(result);
			}
		};
		return loader;
	}

	@Override
	protected StreamEventsListAdapter<MLBEvent> createAdapter() {
		return new StreamEventsListAdapter<MLBEvent>() {
			@Override
			protected View getEventView(Context context) {
				return new MLBEventStreamView(context);
			}
		};
	}

	@Override
	protected boolean isShowClicker() {
		return true;
	}

}
