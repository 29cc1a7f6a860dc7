/*
 * Shows one match as a scoreboard row with team short names, the game score in the center, and a
 * four-column grid of labels with away and home values. update reads the bound Match and calls
 * updateCenterSection, then updateTeamsFields. updateTeamsFields either fills the grid with season
 * records or hands off to fillScore for per-period points. The forMatchup flag is set only through
 * setForMatchup. It turns on a header with time and broadcast network and a team-colored
 * background, and forces the record layout whatever the match status. The child view fields are
 * assigned by the subclass before update can read them.
 */
package com.dalnolin.app.scores.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.widget.base.UpdatableView;
import com.dalnolin.model.dao.Match;
import com.dalnolin.model.dao.Score;
import com.dalnolin.model.property.MatchStatus;
import com.dalnolin.util.DalnolinUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_scores)
public class ItemScoresView extends UpdatableView<Match> {
	@ViewById(R.id.awayTeamScore)
	protected TextView awayTeamScoreView;
	@ViewById(R.id.awayTeamName)
	protected TextView awayTeamNameView;
	@ViewById(R.id.homeTeamScore)
	protected TextView homeTeamScoreView;
	@ViewById(R.id.homeTeamName)
	protected TextView homeTeamNameView;
	@ViewById(R.id.centerTitle)
	protected TextView centerTitleView;
	@ViewById(R.id.broadcast_title)
	protected TextView broadcastTitle;

	@ViewById(R.id.firstAwayValue)
	TextView firstAwayValue;
	@ViewById(R.id.secondAwayValue)
	TextView secondAwayValue;
	@ViewById(R.id.thirdAwayValue)
	TextView thirdAwayValue;
	@ViewById(R.id.fourthAwayValue)
	TextView fourthAwayValue;

	@ViewById(R.id.firstHomeValue)
	TextView firstHomeValue;
	@ViewById(R.id.secondHomeValue)
	TextView secondHomeValue;
	@ViewById(R.id.thirdHomeValue)
	TextView thirdHomeValue;
	@ViewById(R.id.fourthHomeValue)
	TextView fourthHomeValue;

	@ViewById(R.id.firstLabel)
	TextView firstLabel;
	@ViewById(R.id.secondLabel)
	TextView secondLabel;
	@ViewById(R.id.thirdLabel)
	TextView thirdLabel;
	@ViewById(R.id.fourthLabel)
	TextView fourthLabel;

	@ViewById(R.id.header)
	View header;

	@ViewById(R.id.time)
	TextView timeText;

	private boolean forMatchup = false;

	public ItemScoresView(Context context) {
		super(context);
	}

	public ItemScoresView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	@Override
	protected void update() {
		// A null item changes no child view, so a reused row keeps the text of the match it showed
		// before.
		Match match = getItem();
		if (match != null) {
			updateCenterSection(match);
			updateTeamsFields(match);
			if (forMatchup) {
				// The drawable is cleared first so the team color below is the only background; if
				// the home team is null, the background simply stays cleared.
				setBackgroundDrawable(null);
				header.setVisibility(View.VISIBLE);

				timeText.setText(DalnolinUtils.getTime(match));

				// A null or empty network hides the line instead of showing a bare prefix; a
				// network of "ABC" is shown as "@ ABC".
				if (TextUtils.isEmpty(match.getBroadcastNetwork())) {
					broadcastTitle.setVisibility(View.GONE);
				} else {
					broadcastTitle.setText(String.format("@ %s", match.getBroadcastNetwork()));
					broadcastTitle.setVisibility(View.VISIBLE);
				}

				if (match.getHomeTeam() != null) {
					setBackgroundColor(match.getHomeTeam().getAwayTeamColor());
				}
			} else {
				header.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * A name is written only when its team is present, so a missing side keeps whatever name was
	 * shown before.
	 */
	private void updateTeamsFields(Match match) {
		if (match.getAwayTeam() != null) {
			awayTeamNameView.setText(DalnolinUtils.getShortTeamName(match.getAwayTeam().getName(), getContext()));
		}
		if (match.getHomeTeam() != null) {
			homeTeamNameView.setText(DalnolinUtils.getShortTeamName(match.getHomeTeam().getName(), getContext()));
		}
		// SCHEDULED or TOBEDISCUSSED matches, and every matchup row, show wins, losses, last-ten
		// record and streak; any other status goes to fillScore. For example, last10wins 7 and
		// last10loses 3 are shown as "7-3".
		if (match.getStatus() == MatchStatus.SCHEDULED || match.getStatus() == MatchStatus.TOBEDISCUSSED || forMatchup) {
			firstLabel.setText(R.string.short_label_wins);
			secondLabel.setText(R.string.short_label_looses);
			thirdLabel.setText(R.string.short_label_last_10);
			fourthLabel.setText(R.string.short_label_streak);
			if (match.getAwayTeam() != null) {
				firstAwayValue.setText(String.valueOf(match.getAwayTeam().getWins()));
				secondAwayValue.setText(String.valueOf(match.getAwayTeam().getLoses()));
				thirdAwayValue.setText(String.format("%d-%d", match.getAwayTeam().getLast10wins(), match.getAwayTeam().getLast10loses()));
				fourthAwayValue.setText(DalnolinUtils.makeStreak(match.getAwayTeam().getStreak()));
			}
			if (match.getHomeTeam() != null) {
				firstHomeValue.setText(String.valueOf(match.getHomeTeam().getWins()));
				secondHomeValue.setText(String.valueOf(match.getHomeTeam().getLoses()));
				thirdHomeValue.setText(String.format("%d-%d", match.getHomeTeam().getLast10wins(), match.getHomeTeam().getLast10loses()));
				fourthHomeValue.setText(DalnolinUtils.makeStreak(match.getHomeTeam().getStreak()));
			}
		} else {
			fillScore(match);
		}
	}

	/**
	 * Chooses one of three layouts. With no scores, quarters 1 to 4 are shown with dashes. Once
	 * the current quarter passes 4, the four highest-numbered periods are shown. Otherwise
	 * quarters 1 to 4 are shown, with dashes for quarters not yet reached. The subclass override
	 * runs this body on the UI thread.
	 */
	@UiThread
	protected void fillScore(Match match) {
		if (match.getScoreList().size() == 0) {
			firstLabel.setText(DalnolinUtils.getQuarterName(1));
			secondLabel.setText(DalnolinUtils.getQuarterName(2));
			thirdLabel.setText(DalnolinUtils.getQuarterName(3));
			fourthLabel.setText(DalnolinUtils.getQuarterName(4));
			firstAwayValue.setText("- -");
			firstHomeValue.setText("- -");
			secondAwayValue.setText("- -");
			secondHomeValue.setText("- -");
			thirdAwayValue.setText("- -");
			thirdHomeValue.setText("- -");
			fourthAwayValue.setText("- -");
			fourthHomeValue.setText("- -");
		} else if (match.getQuarter() > 4) {
			// Overtime: sort periods descending and show the latest four
			List<Score> scores = new ArrayList<>();
			// The copy lets the selection sort below remove entries without touching the match's
			// own list.
			scores.addAll(match.getScoreList());
			List<Score> sortedList = new ArrayList<>();
			// Each pass takes the highest quarter left, so sortedList ends in descending order; on
			// equal quarters the earlier entry is kept, because only a strictly greater value
			// replaces it.
			while (scores.size() != 0) {
				Score maxQuarter = scores.get(0);
				for (Score s : scores) {
					if (s.getQuarter() > maxQuarter.getQuarter()) {
						maxQuarter = s;
					}
				}
				sortedList.add(maxQuarter);
				scores.remove(maxQuarter);
			}
			// The mapping gives in = 4 - i, so the latest period lands in column 4 and the columns
			// read oldest to newest from left to right. For example, quarters 6, 5, 4, 3 go to
			// columns 4, 3, 2, 1.
			for (int i = 0; i < 4; i++) {
				Score s = sortedList.get(i);
				int in = 0;
				if (i == 0)
					in = 4;
				if (i == 1)
					in = 3;
				if (i == 2)
					in = 2;
				if (i == 3)
					in = 1;
				switch (in) {
					case 1:
						firstLabel.setText(DalnolinUtils.getQuarterName(s.getQuarter()));
						break;
					case 2:
						secondLabel.setText(DalnolinUtils.getQuarterName(s.getQuarter()));
						break;
					case 3:
						thirdLabel.setText(DalnolinUtils.getQuarterName(s.getQuarter()));
						break;
					case 4:
						fourthLabel.setText(DalnolinUtils.getQuarterName(s.getQuarter()));
						break;
				}
				outputQuarters(s, in);
			}
		} else {
			firstLabel.setText(DalnolinUtils.getQuarterName(1));
			secondLabel.setText(DalnolinUtils.getQuarterName(2));
			thirdLabel.setText(DalnolinUtils.getQuarterName(3));
			fourthLabel.setText(DalnolinUtils.getQuarterName(4));

			// Each score fills its own quarter's column; a quarter outside 1 to 4 matches no case
			// in outputQuarters and is ignored.
			for (Score s : match.getScoreList()) {
				outputQuarters(s, s.getQuarter());
			}
			// The dashes are written after the scores, so any column past the current quarter is
			// blanked even if it has a score entry. For example, quarter 2 keeps columns 1 and 2
			// and dashes columns 3 and 4.
			if (match.getQuarter() < 1) {
				firstAwayValue.setText("- -");
				firstHomeValue.setText("- -");
			}
			if (match.getQuarter() < 2) {
				secondAwayValue.setText("- -");
				secondHomeValue.setText("- -");
			}
			if (match.getQuarter() < 3) {
				thirdAwayValue.setText("- -");
				thirdHomeValue.setText("- -");
			}
			if (match.getQuarter() < 4) {
				fourthAwayValue.setText("- -");
				fourthHomeValue.setText("- -");
			}
		}
	}

	/**
	 * Writes both teams' points from one score into column 1 to 4; any other index changes
	 * nothing.
	 */
	private void outputQuarters(Score s, int index) {
		switch (index) {
			case 1:
				firstAwayValue.setText(String.valueOf(s.getAwayTeamValue()));
				firstHomeValue.setText(String.valueOf(s.getHomeTeamValue()));
				break;
			case 2:
				secondAwayValue.setText(String.valueOf(s.getAwayTeamValue()));
				secondHomeValue.setText(String.valueOf(s.getHomeTeamValue()));
				break;
			case 3:
				thirdAwayValue.setText(String.valueOf(s.getAwayTeamValue()));
				thirdHomeValue.setText(String.valueOf(s.getHomeTeamValue()));
				break;
			case 4:
				fourthAwayValue.setText(String.valueOf(s.getAwayTeamValue()));
				fourthHomeValue.setText(String.valueOf(s.getHomeTeamValue()));
				break;
		}
	}

	/**
	 * Numbers appear only once the quarter is non-zero and either team has scored or the status is
	 * INPROGRESS, CREATED or HALFTIME; otherwise both sides show dashes. For example, quarter 1,
	 * INPROGRESS, 0 to 0 prints "0" and "0".
	 */
	private void updateCenterSection(Match match) {
		centerTitleView.setText(DalnolinUtils.getScoresTitle(match));
		MatchStatus status = match.getStatus();
		if (match.getQuarter() != 0 && match.getStatus() != MatchStatus.SCHEDULED) {
			switch (match.getStatus()) {
				default:
					break;
			}
		}
		if ((match.getQuarter() != 0) && ((match.getAwayTeamGameScore() != 0 || match.getHomeTeamGameScore() != 0) || status == MatchStatus.INPROGRESS || status == MatchStatus.CREATED || status == MatchStatus.HALFTIME)) {
			awayTeamScoreView.setText(String.format("%d", match.getAwayTeamGameScore()));
			homeTeamScoreView.setText(String.format("%d", match.getHomeTeamGameScore()));
		} else {
			awayTeamScoreView.setText("- -");
			homeTeamScoreView.setText("- -");
		}
	}

	/**
	 * The flag takes effect at the next update, and nothing in this class resets it.
	 */
	public void setForMatchup() {
		forMatchup = true;
	}
}
