/*
 * Shows an NBA box score as one row per player, with every row's horizontal stat list scrolling in
 * step. init loads the match deeply on an IO thread and starts the loader only once the match is
 * known, with teamId set to the away team. The loader moves the away team's values to the front.
 * onLoadFinished groups the values into player rows. listScrollViews and currentX are the shared
 * scroll state: each scroll the user makes is replayed on the other attached rows.
 */
package com.dalnolin.app.stream.nba;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalnolin.app.stream.base.BoxScoreFragment;
import com.dalnolin.app.stream.widget.base.BaseScrollRowView;
import com.dalnolin.app.stream.widget.nba.NBABoxScoreAdapter;
import com.dalnolin.content.GreenDAOLoader;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.base.Match;
import com.dalnolin.model.entities.NBABoxScore;
import com.dalnolin.model.entities.NBABoxScoreDao;
import com.dalnolin.model.entities.NBABoxScoreType;
import com.dalnolin.model.entities.NBABoxScoreValue;
import com.dalnolin.model.entities.NBABoxScoreValueDao;
import com.dalnolin.model.entities.NBAMatch;
import com.dalnolin.util.Session;
import com.dalnolin.util.ViewUtils;
import com.dalnolin.util.rx.ErrorHandler;
import com.dalnolin.util.rx.SimpleSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NBABoxScoreFragment extends BoxScoreFragment<NBABoxScoreValue> {

	protected NBABoxScoreAdapter adapter = new NBABoxScoreAdapter();

	/**
	 * Inner horizontal lists of the rows that are currently attached, and no others.
	 */
	protected List<RecyclerView> listScrollViews = new ArrayList<>();

	@Override
	protected void init() {
		super.init();

		// Stays invisible until onLoadFinished shows it or swaps in the empty view.
		binding.recyclerView.setVisibility(View.INVISIBLE);

		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		binding.recyclerView.setAdapter(adapter);

		ViewUtils.showProgressView(getActivity(), binding.progressView, binding.recyclerView);

		binding.recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
			@Override
			public void onChildViewAttachedToWindow(View view) {
				if (view instanceof BaseScrollRowView) {
					addedRowForScroll(((BaseScrollRowView) view).getRecyclerView());
				}
			}

			@Override
			public void onChildViewDetachedFromWindow(View view) {
				if (view instanceof BaseScrollRowView) {
					BaseScrollRowView boxScoreRowView = (BaseScrollRowView) view;
					// Detached rows drop their listeners and leave the list, so a recycled row is
					// registered again cleanly when it is reattached.
					boxScoreRowView.getRecyclerView().clearOnScrollListeners();
					listScrollViews.remove(boxScoreRowView.getRecyclerView());
				}
			}
		});

		Observable.create((Subscriber<? super Match> subscriber) -> {
			NBAMatch nbaMatch = Session.get().getNBAMatchDao().loadDeep(matchId);
			if (!subscriber.isUnsubscribed()) {
				subscriber.onNext(nbaMatch);
				subscriber.onCompleted();
			}
		}).onErrorReturn(new ErrorHandler<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Match>() {
			@Override
			public void onNext(Match match) {
				// The fragment may already be detached, or the load may have produced no match.
				if (getContext() == null || match == null) return;

				NBABoxScoreFragment.this.match = match;

				teamId = match.getAwayTeam().getId();
				// The loader starts only here, so loadData can rely on match being set in the
				// normal path.
				getLoaderManager().initLoader(0, null, NBABoxScoreFragment.this);
			}
		});
	}

    /**
     * Horizontal offset of the last row the user scrolled, used to align rows that attach later.
     */
    private int currentX = 0;
	private void addedRowForScroll(RecyclerView recyclerView) {
		if (listScrollViews.contains(recyclerView)) {
			return;
		}
		listScrollViews.add(recyclerView);
		recyclerView.clearOnScrollListeners();
        // For example, with currentX at 300 and a fresh row at offset 0, the row is scrolled by
        // 300 once it has laid out, which is why the scroll is posted.
        int scrollX = currentX - recyclerView.computeHorizontalScrollOffset();
        recyclerView.post(() -> recyclerView.scrollBy(scrollX, 0));
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				// Rows moved by scrollBy from scrollChange stay IDLE, so their onScrolled calls
				// are ignored and do not echo back to other rows.
				if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
					scrollChange(recyclerView, dx);
				}
			}
		});
	}

	private void scrollChange(RecyclerView recyclerView, int dx) {
        try {
            currentX = recyclerView.computeHorizontalScrollOffset();
            for (RecyclerView rv : listScrollViews) {
                if (!rv.equals(recyclerView)) {
                    rv.scrollBy(dx, 0);
                }
            }
        } catch( StackOverflowError e){
        }
	}

	@Override
	public void onDestroy() {
		FirebaseHelper.NBA().stopBoxScoreUpdates(matchServerId);
		super.onDestroy();
	}

	@Override
	public Loader<List<NBABoxScoreValue>> onCreateLoader(int id, Bundle args) {
		return new GreenDAOLoader<NBABoxScoreValue>(getContext(), NBABoxScoreValue.class, FirebaseHelper.NBA().startBoxScoreUpdates(matchServerId, matchId), matchId) {
			@Override
			protected List<NBABoxScoreValue> loadData() {
				QueryBuilder<NBABoxScoreValue> queryBuilder = Session.get().getNBABoxScoreValueDao().queryBuilder();
				// greenDAO names these joins J1 (the box score) and J2 (the box score type), and
				// orderRaw refers to them that way. The order puts starters first, then type
				// rating ascending, then the highest value.
				queryBuilder.join(NBABoxScoreValueDao.Properties.BoxScoreId, NBABoxScore.class).where(NBABoxScoreDao.Properties.MatchId.eq(NBABoxScoreFragment.this.matchId));
				queryBuilder.join(NBABoxScoreValueDao.Properties.BoxScoreTypeId, NBABoxScoreType.class);
				queryBuilder.orderRaw("J1.STARTER DESC, J2.RATING ASC, VALUE DESC");
				List<NBABoxScoreValue> list = queryBuilder.list();
				// The team that goes first is the match's away team when known, otherwise the team
				// of the first row. An empty list returns at once.
				Long currentTeamId;
				if (NBABoxScoreFragment.this.match != null && NBABoxScoreFragment.this.match.getAwayTeam() != null) {
					currentTeamId = NBABoxScoreFragment.this.match.getAwayTeam().getId();
				} else {
					if (list.isEmpty()) {
						return list;
					}
					currentTeamId = list.get(0).getBoxScore().getTeamId();
				}
				List<NBABoxScoreValue> listCurrentTeam = new ArrayList<>(list.size());
				int i = 0;
				// A stable partition that keeps the query order inside each part: teams [A, B, A]
				// with current team A become [A, A, B].
				while (i < list.size()) {
					if (currentTeamId.longValue() == list.get(i).getBoxScore().getTeamId()) {
						listCurrentTeam.add(list.get(i));
						list.remove(i);
					} else {
						i++;
					}
				}
				listCurrentTeam.addAll(list);
				return listCurrentTeam;
			}
		};
	}

	@Override
	public void onLoadFinished(Loader<List<NBABoxScoreValue>> loader, List<NBABoxScoreValue> data) {
		super.onLoadFinished(loader, data);

		// With data, the list is shown and the empty view hidden. Without data, the empty view
		// replaces the progress view.
		if (data != null && data.size() > 0) {
			adapter.setData(sortBoxScore(data));
			binding.emptyViewLayout.emptyView.setVisibility(View.GONE);
			ViewUtils.hideProgressView(getActivity(), binding.progressView, binding.recyclerView);
		} else {
			binding.recyclerView.setVisibility(View.INVISIBLE);
			ViewUtils.hideProgressView(getActivity(), binding.progressView, binding.emptyViewLayout.emptyView);
		}
	}

	/**
	 * Groups values by player in the order players first appear. Each row takes its player, team,
	 * starter and on-court flags from the first value's box score. Each pass removes all of one
	 * player's values, so the loop ends when the copy is empty.
	 */
	private List<NbaBoxScoreRow> sortBoxScore(List<NBABoxScoreValue> data) {
		List<NbaBoxScoreRow> boxScoreRows = new ArrayList<>();
		List<NBABoxScoreValue> values = new ArrayList<>(data);
		while (values.size() > 0) {
			long playerId = values.get(0).getBoxScore().getPlayer().getId();
			List<NBABoxScoreValue> valuesPlayer = new ArrayList<>();
			int i = 0;
			while (i < values.size()) {
				if (values.get(i).getBoxScore().getPlayer().getId() == playerId) {
					valuesPlayer.add(values.get(i));
					values.remove(i);
				} else {
					i++;
				}
			}
			NBABoxScore boxScore = valuesPlayer.get(0).getBoxScore();
			boxScoreRows.add(new NbaBoxScoreRow(boxScore.getPlayer(), boxScore.getTeam(), boxScore.getStarter(), boxScore.getOnCourt(), valuesPlayer));
		}
		// Collections.sort is stable, so returning 0 keeps the existing order for different teams
		// and for mixed starter status. Within one team and starter group, the first value parsed
		// as an integer sorts descending, for example 32 before 28, and ties fall back to player
		// name.
		Collections.sort(boxScoreRows, (NbaBoxScoreRow box1, NbaBoxScoreRow box2) -> {
			if (!box1.getTeam().getId().equals(box2.getTeam().getId())) {
				return 0;
			}
			if (box1.isStarted() == box2.isStarted()) {
				int min_diff = Integer.valueOf(box2.getValues().get(0).getValue()) - Integer.valueOf(box1.getValues().get(0).getValue());
				if (min_diff == 0) {
					return box1.getPlayer().getName().compareToIgnoreCase(box2.getPlayer().getName());
				}
				return min_diff;
			}
			return 0;
		});

		return boxScoreRows;
	}

	@Override
	protected boolean showTeamChooser() {
		return false;
	}
}
