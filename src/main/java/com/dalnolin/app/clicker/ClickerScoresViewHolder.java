/*
 * Shows the clicker score card for one match in a list. update() replaces the progress spinner
 * with the content, picks the message and vote buttons by whether the match is past, live or still
 * to come, and fills in each team's name and count. Taps on a team's button or count go to the
 * listener set with setListener, naming that team.
 */
package com.dalnolin.app.clicker;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnolin.R;
import com.dalnolin.app.comments.CommentsListAdapter;
import com.dalnolin.databinding.ClickerViewBinding;
import com.dalnolin.model.ClickerScoresWrap;
import com.dalnolin.model.entities.Team;
import com.dalnolin.util.DalnolinUtils;

import java.util.Locale;

public class ClickerScoresViewHolder extends RecyclerView.ViewHolder {

	private CommentsListAdapter.OnClickerScoreListener onClickerScoreListener;
	private final ClickerViewBinding binding;

	public ClickerScoresViewHolder(ViewGroup parent) {
		super(LayoutInflater.from(parent.getContext()).inflate(R.layout.clicker_view, parent, false));
		binding = DataBindingUtil.bind(itemView);
	}

	public void setListener(CommentsListAdapter.OnClickerScoreListener onClickerScoreListener) {
		this.onClickerScoreListener = onClickerScoreListener;
	}

	public void update(ClickerScoresWrap wrap) {

		// Only the first update swaps the spinner for the content; later calls find it already
		// gone.
		if (binding.progress.getVisibility() == View.VISIBLE) {
			binding.progress.setVisibility(View.GONE);
			binding.content.setVisibility(View.VISIBLE);
		}

		// Three cases: a past match shows the completed message; a match that is neither upcoming
		// nor rescheduled counts as live and shows the vote buttons; otherwise the message gives
		// the date, formatted with the US locale.
		if (DalnolinUtils.isPast(wrap.match)){
			binding.message.setVisibility(View.VISIBLE);
			binding.message.setText("\uD83D\uDC4D " + itemView.getResources().getString(R.string.fans_competiton_completed));

			binding.voteButtonsLayout.setVisibility(View.GONE);
		} else if (!DalnolinUtils.isFuture(wrap.match) && !DalnolinUtils.isRescheduled(wrap.match)){
			binding.message.setVisibility(View.GONE);

			binding.voteButtonsLayout.setVisibility(View.VISIBLE);
		} else {
			binding.message.setVisibility(View.VISIBLE);
			binding.message.setText(
					String.format("%s %s", "\uD83D\uDD25 " + itemView.getResources().getString(R.string.clicker_live_at), wrap.match.getDateTime().toString("d MMMMM", Locale.US))
			);

			binding.voteButtonsLayout.setVisibility(View.GONE);
		}


		for (Team team : wrap.scores.keySet()) {

			if (team == null)
				continue;

			// Keys are matched to the away or home team by server id; a key matching neither, or a
			// side whose team is null, changes no text.
			if (wrap.match.getAwayTeam() != null && team.getServerId().equals(wrap.match.getAwayTeam().getServerId())) {

				binding.awayTeamName.setText(team.getName());

				long score = wrap.scores.get(team);

				// Counts over 999 are shown in thousands with one decimal, so 1540 becomes "1.5K".
				// Commas are swapped for dots because some default locales use a decimal comma.
				if (score > 999){
					binding.awayCount.setText(String.format("%.1fK", score / 1000D).replace(",", "."));
				} else {
					binding.awayCount.setText(String.valueOf(score));
				}

			} else if (wrap.match.getHomeTeam() != null && team.getServerId().equals(wrap.match.getHomeTeam().getServerId())) {

				binding.homeTeamName.setText(team.getName());

				long score = wrap.scores.get(team);

				if (score > 999){
					binding.homeCount.setText(String.format("%.1fK", score / 1000D).replace(",", "."));
				} else {
					binding.homeCount.setText(String.valueOf(score));
				}

			}
		}

		// The listener field is read at tap time, so setListener still takes effect after update;
		// with no listener set, taps do nothing.
		View.OnClickListener awayListener = v -> {
			if (onClickerScoreListener != null){
				onClickerScoreListener.onTeamScoreClicked(wrap.match.getAwayTeam());
			}
		};

		// If a team is missing, the opps string is used in the button label instead of the team's
		// name.
		binding.awayButton.setText(
				String.format(itemView.getContext().getString(R.string.vote_for_template),
						wrap.match.getAwayTeam() != null ? wrap.match.getAwayTeam().getName() : itemView.getContext().getString(R.string.opps)));

		binding.homeButton.setText(
				String.format(itemView.getContext().getString(R.string.vote_for_template),
						wrap.match.getHomeTeam() != null ? wrap.match.getHomeTeam().getName() : itemView.getContext().getString(R.string.opps)));

		binding.awayCount.setOnClickListener(awayListener);
		binding.awayButton.setOnClickListener(awayListener);

		View.OnClickListener homeListener = v -> {
			if (onClickerScoreListener != null){
				onClickerScoreListener.onTeamScoreClicked(wrap.match.getHomeTeam());
			}
		};

		binding.homeCount.setOnClickListener(homeListener);
		binding.homeButton.setOnClickListener(homeListener);
	}
}
