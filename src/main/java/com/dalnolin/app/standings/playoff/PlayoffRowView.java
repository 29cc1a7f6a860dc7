/*
 * Shows one playoff series as a row with two team labels, each paired with either an NBA logo or a
 * tinted colour swatch, followed by a horizontally scrolling strip with one column per game. The
 * adapter calls setItem with the games and then setSeries with the series. setSeries stores the
 * series, and both the per-game binding in onBindViewHolder and the team click handlers read that
 * stored series. Taps on a team name go to the optional OnTeamClickListener.
 */
package com.dalnolin.app.standings.playoff;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.stream.widget.base.BaseScrollRowView;
import com.dalnolin.model.base.PlayoffSeriesEntity;
import com.dalnolin.model.base.SeriesGameEntity;
import com.dalnolin.model.entities.Team;
import com.dalnolin.model.property.League;
import com.dalnolin.util.DalnolinUtils;
import com.dalnolin.util.ImageUtils;
import com.squareup.picasso.Picasso;

public class PlayoffRowView extends BaseScrollRowView<PlayoffSeriesEntity> {
	protected TextView firstTeam;
	protected View firstTeamColor;
	protected ImageView firstTeamLogo;
	protected TextView secondTeam;
	protected View secondTeamColor;
	protected ImageView secondTeamLogo;

	/**
	 * Optional; when it is null, taps on team names do nothing.
	 */
	private OnTeamClickListener listener;

	/**
	 * Last series passed to setSeries, used to match game scores to the first or second team and
	 * to pick the tapped team.
	 */
	private PlayoffSeriesEntity series;

	public PlayoffRowView(Context context, @Nullable OnTeamClickListener listener) {
		super(context);
		this.listener = listener;
		initView(context);
	}

	public PlayoffRowView(Context context, AttributeSet attrs, @Nullable OnTeamClickListener listener) {
		super(context, attrs);
		this.listener = listener;
		initView(context);
	}

	@Override
	protected void initView(Context context) {
		super.initView(context);
		firstTeam = getRootView().findViewById(R.id.firstTeam);
		firstTeamColor = getRootView().findViewById(R.id.firstTeamColor);
		firstTeamLogo = getRootView().findViewById(R.id.firstTeamLogo);
		secondTeam = getRootView().findViewById(R.id.secondTeam);
		secondTeamColor = getRootView().findViewById(R.id.secondTeamColor);
		secondTeamLogo = getRootView().findViewById(R.id.secondTeamLogo);

		// The lambda reads the series field at tap time, so it reports the team of the series last
		// passed to setSeries.
		firstTeam.setOnClickListener(v -> {
			if (listener != null) {
				listener.onTeamClick(series.getFirstTeam());
			}
		});

		secondTeam.setOnClickListener(v -> {
			if (listener != null) {
				listener.onTeamClick(series.getSecondTeam());
			}
		});
	}

	public void setSeries(@NonNull PlayoffSeriesEntity series) {
		this.series = series;

		// Logos appear only when both teams are NBA, since the logo path comes from an
		// NBA-specific helper; any other pairing shows colour swatches instead.
		if (series.getFirstTeam().getLeague() == League.NBA
				&& series.getSecondTeam().getLeague() == League.NBA) {
			firstTeamLogo.setVisibility(View.VISIBLE);
			secondTeamLogo.setVisibility(View.VISIBLE);
			firstTeamColor.setVisibility(View.GONE);
			secondTeamColor.setVisibility(View.GONE);

			loadImage(series.getFirstTeam().getAlias(), firstTeamLogo);
			loadImage(series.getSecondTeam().getAlias(), secondTeamLogo);
		} else {
			firstTeamLogo.setVisibility(View.GONE);
			secondTeamLogo.setVisibility(View.GONE);
			firstTeamColor.setVisibility(View.VISIBLE);
			secondTeamColor.setVisibility(View.VISIBLE);

			// SRC_ATOP tints the swatch background with the team's away colour while keeping the
			// drawable's own shape and transparency.
			firstTeamColor.getBackground().setColorFilter(series.getFirstTeam().getAwayTeamColor(), PorterDuff.Mode.SRC_ATOP);
			secondTeamColor.getBackground().setColorFilter(series.getSecondTeam().getAwayTeamColor(), PorterDuff.Mode.SRC_ATOP);
		}

		// The label is the short team name followed by the wins in brackets, so a record of 3
		// reads "Name (3)".
		firstTeam.setText(String.format("%s (%d)", DalnolinUtils.getShortTeamName(series.getFirstTeam().getName(), getContext()), series.getFirstTeamRecord()));
		secondTeam.setText(String.format("%s (%d)", DalnolinUtils.getShortTeamName(series.getSecondTeam().getName(), getContext()), series.getSecondTeamRecord()));
		// Dim the team that the opponent has already beaten in the series
		int winsNeeded = (series.getMatches().size() + 1) / 2;
		// winsNeeded is half the game count rounded up: 7 games give (7 + 1) / 2 = 4, so a
		// first-team record of 4 dims the second team.
		if (series.getFirstTeamRecord() != null && series.getFirstTeamRecord() >= winsNeeded) {
			secondTeam.setAlpha(0.65F);
		} else {
			// Alpha is reset explicitly because the adapter reuses this view for other series, and
			// a dimmed label would otherwise carry over.
			secondTeam.setAlpha(1F);
		}

		if (series.getSecondTeamRecord() != null && series.getSecondTeamRecord() >= winsNeeded) {
			firstTeam.setAlpha(0.65F);
		} else {
			firstTeam.setAlpha(1F);
		}
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.item_playoff_series;
	}

	@Override
	protected int getOnScreenColumnCount() {
		return 0;
	}

	@Override
	protected boolean boldItems() {
		return false;
	}

	@Override
	protected <T> void onBindViewHolder(RecyclerView.ViewHolder holder, T object) {
		TextView firstTeamRecord = holder.itemView.findViewById(R.id.firstTeamRecord);
		TextView secondTeamRecord = holder.itemView.findViewById(R.id.secondTeamRecord);

		SeriesGameEntity match = (SeriesGameEntity) object;
		Integer firstTeamPoint, secondTeamPoint;
		if (series.getFirstTeamId().equals(match.getAwayTeamId())) {
			firstTeamPoint = match.getAwayPoints();
			secondTeamPoint = match.getHomePoints();
		} else {
			firstTeamPoint = match.getHomePoints();
			secondTeamPoint = match.getAwayPoints();
		}

		// A missing point value shows "- -" instead of a number.
		firstTeamRecord.setText(firstTeamPoint == null ? "- -" : String.valueOf(firstTeamPoint));
		secondTeamRecord.setText(secondTeamPoint == null ? "- -" : String.valueOf(secondTeamPoint));

		// The lower score is dimmed to 0.65, while ties and missing scores keep both at full
		// opacity. Every branch sets both alphas, so columns reused from another game are reset.
		if (firstTeamPoint == null || secondTeamPoint == null || firstTeamPoint.equals(secondTeamPoint)) {
			firstTeamRecord.setAlpha(1F);
			secondTeamRecord.setAlpha(1F);
		} else if (firstTeamPoint > secondTeamPoint) {
			firstTeamRecord.setAlpha(1F);
			secondTeamRecord.setAlpha(0.65F);
		} else {
			firstTeamRecord.setAlpha(0.65F);
			secondTeamRecord.setAlpha(1F);
		}
	}

	@Override
	protected View createColumnItemView(Context context) {
		return LayoutInflater.from(context).inflate(R.layout.item_playoff_series_game, null);
	}

	private void loadImage(String alias, ImageView imageView) {
		// Picasso loads the logo asynchronously into the image view, using a path built from the
		// team alias.
		Picasso.with(getContext()).load(ImageUtils.getLogoTeamNbaPath(alias)).into(imageView);
	}

	/**
	 * Callback for taps on a team name, receiving the Team on that side of the series.
	 */
	interface OnTeamClickListener {

		void onTeamClick(Team team);
	}
}
