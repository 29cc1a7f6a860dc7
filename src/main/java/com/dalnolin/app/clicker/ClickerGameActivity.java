/*
 * Screen where a user clicks for one team in one match. The caller builds the launching Intent
 * with intent(), passing the match id and the team id, which are read back here and handed to
 * ClickerPresenter. onCreate picks a clicker widget for the current league and sends each click to
 * the presenter. It also looks up the team's name in the background to fill in the title. The
 * presenter then calls back through the ClickerView methods to show the overall score line and the
 * user's own click count.
 */
package com.dalnolin.app.clicker;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.dalnolin.R;
import com.dalnolin.app.base.BaseActivity;
import com.dalnolin.app.widget.clicker.GameClickerView;
import com.dalnolin.app.widget.clicker.MlbClickerView;
import com.dalnolin.app.widget.clicker.NbaClickerView;
import com.dalnolin.app.widget.clicker.NflClickerView;
import com.dalnolin.databinding.ActivityClickerBinding;
import com.dalnolin.model.ClickerScoresWrap;
import com.dalnolin.model.entities.Team;
import com.dalnolin.model.entities.TeamDao;
import com.dalnolin.model.property.League;
import com.dalnolin.util.Prefs;
import com.dalnolin.util.Session;

public class ClickerGameActivity extends BaseActivity implements ClickerView {

	private static final String EXTRA_MATCH_ID = "match_id_extra";
	private static final String EXTRA_TEAM_RADAR_ID = "team_sport_radar_id_extra";

	/**
	 * Both ids travel as Intent extras under the keys above and are read back in
	 * provideClickerPresenter and onCreate.
	 */
	public static Intent intent(Context context, String matchSportRadarId, String teamSportRadarId) {
		Intent intent = new Intent(context, ClickerGameActivity.class);
		intent.putExtra(EXTRA_MATCH_ID, matchSportRadarId);
		intent.putExtra(EXTRA_TEAM_RADAR_ID, teamSportRadarId);
		return intent;
	}

	@ProvidePresenter
	protected ClickerPresenter provideClickerPresenter() {
		// These fields are also assigned in onCreate, as a retained presenter skips this method. The click listener and the team query in onCreate
		// read teamSportRadarId, so it is set before onCreate uses it.
		matchServerId = getIntent().getStringExtra(EXTRA_MATCH_ID);
		teamSportRadarId = getIntent().getStringExtra(EXTRA_TEAM_RADAR_ID);
		return new ClickerPresenter(matchServerId, teamSportRadarId);
	}

	@InjectPresenter
	ClickerPresenter clickerPresenter;
	protected String matchServerId;
	protected String teamSportRadarId;
	private ActivityClickerBinding binding;


	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		matchServerId = getIntent().getStringExtra(EXTRA_MATCH_ID);
		teamSportRadarId = getIntent().getStringExtra(EXTRA_TEAM_RADAR_ID);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_clicker);

		League league = Prefs.get().getCurrentLeague();
		GameClickerView clickerView = null;
		// Only NBA, NFL and MLB have a widget; any other league leaves clickerView null, and the
		// screen closes before anything else is set up.
		switch (league){
			case NBA:
				clickerView = new NbaClickerView(binding.rootLayout.getContext());
				break;
			case NFL:
				clickerView = new NflClickerView(binding.rootLayout.getContext());
				break;
			case MLB:
				clickerView = new MlbClickerView(binding.rootLayout.getContext());
				break;
		}
		if (clickerView == null) {
			finish();
			return;
		}
		binding.rootLayout.addView(clickerView);
		// The size is set after addView, because adding the view gives it layout params to change;
		// the widget then fills rootLayout.
		clickerView.getLayoutParams().width = FrameLayout.LayoutParams.MATCH_PARENT;
		clickerView.getLayoutParams().height = FrameLayout.LayoutParams.MATCH_PARENT;

		// Every click passes the team id from the launching Intent, which also names the Firebase
		// child whose counter is raised.
		clickerView.setListener(() -> {
			clickerPresenter.clicked(teamSportRadarId);
		});

		// The team is looked up by server id off the main thread, and the title is set in
		// onPostExecute on the main thread. If no stored team matches, the layout's own title
		// stays.
		new AsyncTask<Void, Void, Team>() {

			@Override
			protected Team doInBackground(Void... params) {
				return Session.get().getTeamDao().queryBuilder().where(TeamDao.Properties.ServerId.eq(teamSportRadarId)).unique();
			}

			@Override
			protected void onPostExecute(Team team) {
				if (team != null) {
					binding.title.setText(String.format(getString(R.string.your_team_score_teamplate), team.getName()));
				}
			}
		}.execute();
	}

	@Override
	public void updateClickerData(ClickerScoresWrap data) {

		Team awayTeam = data.match.getAwayTeam();
		Team homeTeam = data.match.getHomeTeam();

		long awayTeamScore = 0;
		long homeTeamScore = 0;

		// Any team whose id isn't the away team's is taken as home. For keys {away: 12, home: 30},
		// the message reads "<awayAlias> 12 X <homeAlias> 30"; a side with no key shows 0.
		for (Team team : data.scores.keySet()) {
			if (team.getId().equals(awayTeam.getId())) {
				awayTeamScore = data.scores.get(team);
			} else {
				homeTeamScore = data.scores.get(team);
			}
		}

		binding.message.setText(String.format("%s %d X %s %d", awayTeam.getAlias(), awayTeamScore, homeTeam.getAlias(), homeTeamScore));
	}

	@Override
	public void disableClicker() {
	}

	@Override
	public void enableClicker() {
	}

	@Override
	public void updateLocalCount(long localScore) {
		// Shows the user's own click count, not the team total.
		binding.score.setText(String.valueOf(localScore));
	}
}
