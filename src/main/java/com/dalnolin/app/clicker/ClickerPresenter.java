/*
 * Presenter for the clicker game of one match. It points at that match's Firebase node and runs
 * its loading work in order on one private HandlerThread. After the first view attaches, it loads
 * the user's stored click count for their team. It then joins the local match updates with the
 * live per-team totals from Firebase and pushes each combined result to the view. Clicks raise a
 * local count at once and a remote counter through a transaction. On destroy, the local count is
 * written back to the match row if it is higher.
 */
package com.dalnolin.app.clicker;

import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.NonNull;

import com.arellomobile.mvp.InjectViewState;
import com.dalnolin.app.base.mvp.BasePresenter;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.firebase.Method;
import com.dalnolin.model.ClickerScoresWrap;
import com.dalnolin.model.base.Match;
import com.dalnolin.model.entities.MLBMatchDao;
import com.dalnolin.model.entities.NBAMatchDao;
import com.dalnolin.model.entities.NFLMatchDao;
import com.dalnolin.model.entities.Team;
import com.dalnolin.model.entities.TeamDao;
import com.dalnolin.util.CCTrigger;
import com.dalnolin.util.DalnolinUtils;
import com.dalnolin.util.Prefs;
import com.dalnolin.util.Session;
import com.dalnolin.util.events.EventBusObservable;
import com.dalnolin.util.events.MatchSportradarIdChangedEvent;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.MutableData;
import com.firebase.client.Transaction;
import com.firebase.client.ValueEventListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Semaphore;

import rx.Observable;
import rx.subscriptions.Subscriptions;

@InjectViewState
public class ClickerPresenter extends BasePresenter<ClickerView> {

	private final String matchSportRadarId;
	private final FirebaseHelper firebaseHelper = FirebaseHelper.getOrCreateHelper(Prefs.get().getCurrentLeague());
	private final Firebase firebase;
	/**
	 * Started in the constructor and quit in onDestroy; runInBackground posts to it, so background
	 * tasks run one at a time in the order they were posted.
	 */
	private final HandlerThread handlerThread = new HandlerThread("clicker_presenter_thread");
	private final Handler threadHandler;
	/**
	 * Stays null with the one-argument constructor; then loading the stored count and saving it on
	 * destroy are both skipped.
	 */
	private String teamServerId;
	/**
	 * Package-visible so ClickerClickTransactionHandler can decrement it when a remote increment
	 * fails. It is changed by clicks, by the background load and by that callback.
	 */
	long localClickedScore;

	public ClickerPresenter(@NonNull String matchSportRadarId) {
		this.matchSportRadarId = matchSportRadarId;
		// Path: the league's base URL, then the clicker-game segment, then the match id; each
		// team's counter is a child of this node.
		this.firebase = new Firebase(firebaseHelper.getBaseUrl())
				.child(Method.CLICKER_GAME.getUrl())
				.child(matchSportRadarId);
		handlerThread.start();
		threadHandler = new Handler(handlerThread.getLooper());
	}

	public ClickerPresenter(@NonNull String matchSportRadarId, String teamSportRadarId) {
		this(matchSportRadarId);
		this.teamServerId = teamSportRadarId;
	}

	/**
	 * Emits the stored match once at subscription, then reloads it on each event for this match
	 * id. A match not found locally is dropped, not emitted as null.
	 */
	private Observable<Match> createMatchUpdateObservable() {
		return EventBusObservable.createEventBusObservable()
				.filter(object -> object != null && object instanceof MatchSportradarIdChangedEvent && ((MatchSportradarIdChangedEvent) object).getMatchSportRadarId().equals(matchSportRadarId))
				.map(event -> loadMatch())
				.startWith(loadMatch())
				.filter(match -> match != null);
	}

	private Match loadMatch() {
		// Any league other than NFL and MLB is read from the NBA table.
		switch (Prefs.get().getCurrentLeague()) {
			case NFL:
				return getSession().getNFLMatchDao().queryBuilder()
						.where(NFLMatchDao.Properties.SportRadarId.eq(matchSportRadarId))
						.unique();
			case MLB:
				return getSession().getMLBMatchDao().queryBuilder()
						.where(MLBMatchDao.Properties.SportRadarId.eq(matchSportRadarId))
						.unique();
			default:
				return getSession().getNBAMatchDao().queryBuilder()
						.where(NBAMatchDao.Properties.SportRadarId.eq(matchSportRadarId))
						.unique();
		}
	}

	private void checkMatchStatus(Match match) {
		runOnUiThread(() -> {
			if (!DalnolinUtils.isLive(match)) {
				getViewState().disableClicker();
			} else {
				getViewState().enableClicker();
			}
		});
	}

	@Override
	public void onDestroy() {
		firebaseHelper.stopMatchUpdates(matchSportRadarId);
		handlerThread.quit();
		super.onDestroy();
		// Runs on a new thread, because the handler thread has just been quit and can take no more
		// work.
		new Thread(() -> {
			Session.get().runInTx(() -> {

				Match match = loadMatch();

				// Team ids are compared by server id: if the user's team is the away team, the
				// away column is used, otherwise the home column. The stored value only rises, so
				// a stored 40 with a local 35 stays 40.
				if (match == null || teamServerId == null)
					return;

				if (match.getAwayTeam().getServerId().equals(teamServerId)) {
					if (localClickedScore > match.getClickerAwayLocalScore()) {
						match.setClickerAwayLocalScore(localClickedScore);
					}
				} else {
					if (localClickedScore > match.getClickerHomeLocalScore()) {
						match.setClickerHomeLocalScore(localClickedScore);
					}
				}

				Session.get().update(match);
			});
		}).start();
	}

	@Override
	protected void onFirstViewAttach() {
		super.onFirstViewAttach();
		// Shows 0 at once, then replaces it with the stored count once the background load
		// finishes.
		getViewState().updateLocalCount(0);
		if (teamServerId != null) {
			runInBackground(() -> {
				Match match = loadMatch();
				// Not stored yet: the count stays 0.
				if (match == null)
					return;

				if (match.getAwayTeam().getServerId().equals(teamServerId)){
					localClickedScore = match.getClickerAwayLocalScore();
				} else {
					localClickedScore = match.getClickerHomeLocalScore();
				}

				runOnUiThread(() -> {
					getViewState().updateLocalCount(localClickedScore);
				});
			});
		}
		runInBackground(() -> {
			// Blocks this background thread until the semaphore from startMatchUpdates has a
			// permit, then hands it straight back. The subscription below therefore starts only
			// after that point, and later tasks on the thread wait too.
			Semaphore semaphore = firebaseHelper.startMatchUpdates(matchSportRadarId);
			try {
				semaphore.acquire();
			} catch (InterruptedException e) {
			} finally {
				semaphore.release();
			}
			saveRxSubscription(
					createMatchAndClickerObservable()
							.subscribe(wrap -> {
								checkMatchStatus(wrap.match);
								runOnUiThread(() -> {
									getViewState().updateClickerData(wrap);
								});
							}, Throwable::printStackTrace)
			);
		});
	}

	/**
	 * combineLatest emits once both sources have produced a value, and again after each later
	 * update from either one.
	 */
	private Observable<ClickerScoresWrap> createMatchAndClickerObservable() {
		return Observable.combineLatest(
				createMatchUpdateObservable(),
				createClickerUpdatesObservable(),
				(match, scores) -> {
					// Makes sure both teams appear. With no Firebase data, both get 0 and initNode
					// creates the node. With one team present, for example only the away team at
					// 15, the home team is added at 0.
					if (scores.size() == 0) {
						scores.put(match.getAwayTeam(), 0L);
						scores.put(match.getHomeTeam(), 0L);
						initNode(scores);
					} else if (scores.size() == 1) {
						for (Team team : scores.keySet()) {
							if (team.getServerId().equals(match.getAwayTeam().getServerId())) {
								scores.put(match.getHomeTeam(), 0L);
							} else {
								scores.put(match.getAwayTeam(), 0L);
							}
						}
					}
					ClickerScoresWrap wrap = new ClickerScoresWrap();
					wrap.match = match;
					wrap.scores = scores;
					return wrap;
				}
		);
	}

	private void initNode(Map<Team, Long> teamLongMap) {
		firebase.runTransaction(new Transaction.Handler() {
			@Override
			public Transaction.Result doTransaction(MutableData mutableData) {
				// Writes the zero map only when the node is still empty, so totals another device
				// has already started are never overwritten.
				if (mutableData.getValue() != null)
					return Transaction.success(mutableData);
				Map<String, Long> initMap = new HashMap<>();
				for (Team team : teamLongMap.keySet()) {
					initMap.put(team.getServerId(), teamLongMap.get(team));
				}
				mutableData.setValue(initMap);
				return Transaction.success(mutableData);
			}

			@Override
			public void onComplete(FirebaseError firebaseError, boolean b, DataSnapshot dataSnapshot) {

			}
		});
	}

	@SuppressWarnings("unchecked")
	private Observable<Map<Team, Long>> createClickerUpdatesObservable() {
		// Each subscriber gets its own value listener, which is removed when that subscriber
		// unsubscribes.
		return Observable.<DataSnapshot>create(subscriber -> {
			ValueEventListener listener = firebase.addValueEventListener(new ValueEventListener() {
				@Override
				public void onDataChange(DataSnapshot dataSnapshot) {
					if (!subscriber.isUnsubscribed()) {
						subscriber.onNext(dataSnapshot);
					}
				}

				@Override
				public void onCancelled(FirebaseError firebaseError) {
					if (!subscriber.isUnsubscribed()) {
						subscriber.onError(firebaseError.toException());
					}
				}
			});
			subscriber.add(Subscriptions.create(() -> firebase.removeEventListener(listener)));
		}).map(dataSnapshot -> {
			Map<Team, Long> map = new HashMap<>();
			Map<Object, Object> scores = dataSnapshot.getValue(Map.class);
			if (scores == null) {
				scores = new HashMap<>();
			}
			// Keys are team server ids. Each is resolved to its local Team row; a key with no
			// such row is left out.
			for (Object teamServerId : scores.keySet()) {
				Team team = Session.get().getTeamDao().queryBuilder().where(TeamDao.Properties.ServerId.eq(teamServerId.toString())).unique();
				if (team != null)
					map.put(team, Long.parseLong(scores.get(teamServerId).toString()));
			}
			return map;
		});
	}

	private void runInBackground(Runnable action) {
		threadHandler.post(action);
	}

	/**
	 * The local count rises and is shown before the remote transaction runs; a failed transaction
	 * takes it back down.
	 */
	public void clicked(String teamSportRadarId) {
		localClickedScore++;

		checkClickTriggers(localClickedScore);

		runOnUiThread(() -> {
			getViewState().updateLocalCount(localClickedScore);
		});

		firebase.child(teamSportRadarId).runTransaction(new ClickerClickTransactionHandler(this));
	}

	/**
	 * Exact milestones at 10, 500, 1000, 2500 and 5000, then every multiple of 10000 (20000 gives
	 * clicks10000); for any other count the trigger passed on is null.
	 */
	private void checkClickTriggers(long localClickedScore) {
		CCTrigger trigger = null;
		if (localClickedScore == 10){
			trigger = CCTrigger.clicks10;
		} else if (localClickedScore == 500){
			trigger = CCTrigger.clicks500;
		} else if (localClickedScore == 1000){
			trigger = CCTrigger.clicks1000;
		} else if (localClickedScore == 2500){
			trigger = CCTrigger.clicks2500;
		} else if (localClickedScore == 5000){
			trigger = CCTrigger.clicks5000;
		} else if (localClickedScore % 10000 == 0){
			trigger = CCTrigger.clicks10000;
		}
		CCTrigger.syncTrigger(trigger, matchSportRadarId);
	}

	/**
	 * Redeclared here so ClickerClickTransactionHandler, in this package, may call it.
	 */
	@Override
	protected void runOnUiThread(Runnable runnable) {
		super.runOnUiThread(runnable);
	}
}
