/*
 * Binds one Game into a score row. onItemChanged fills the team images, then the center title,
 * action button, scores and broadcast line, then each team's record, name and market. All view
 * fields must be assigned before any of this runs, and before applyTypeface or hideStreamButton is
 * called. The button's look comes from the game's period and status, through three style methods
 * that each set text, text color and background together.
 */
package com.dalnolin.app.scores.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a.a.b.a.e;
import com.a.a.b.f_2;
import com.a.a.b.g_2;
import com.dalnolin.R;
import com.dalnolin.app.widget.UpdatableView;
import com.dalnolin.model.dao.Game;
import com.dalnolin.model.dao.Team;
import com.dalnolin.model.types.GameStatus;
import com.dalnolin.util.GameTitleFormatter;
import com.dalnolin.util.ImageOptionsFactory;

public class ScoresItemView extends UpdatableView<Game> {

	protected ImageView awayPlayerImage;
	
	protected TextView broadcastTitle;
	
	protected ImageView homePlayerImage;
	
	protected LinearLayout homeContainer;
	
	protected TextView awayMarket;
	
	protected TextView awayRecord;
	
	protected TextView awayName;
	
	protected TextView homeRecord;

	protected TextView homeScore;
	
	TextView seeStreamButton;
	
	protected TextView centerTitle;

	protected LinearLayout awayContainer;
	
	protected TextView homeName;
	
	protected TextView homeMarket;
	
	protected TextView awayScore;

    private long gameId;

	/**
	 * Each call creates a sans-serif-light typeface and sets it on the button and on the market
	 * and record texts; names and scores are left unchanged.
	 */
	public void applyTypeface() {
		seeStreamButton.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
		awayMarket.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
		homeMarket.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
		awayRecord.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
		homeRecord.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
	}

    public void hideStreamButton() {
		seeStreamButton.setVisibility(View.GONE);
	}

    public ScoresItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScoresItemView(Context context) {
		super(context);
	}

	@Override
	protected void onItemChanged() {
        if (getItem().getId() != gameId) {
            gameId = getItem().getId();
        }
		bindPlayerImages();
		bindScores();
		bindTeams();
	}

	private void bindTeams() {
		Game game = getItem();

		// Wins and losses read, for example, "12-3". A missing team makes its container INVISIBLE
		// rather than GONE, so the row keeps its layout space.
		if (game.getAwayTeam() != null) {
			awayRecord.setText(String.format("%d-%d", game.getAwayTeam().getWins(), game.getAwayTeam().getLosses()));
			awayName.setText(game.getAwayTeam().getName());
			awayMarket.setText(game.getAwayTeam().getMarket());
			awayContainer.setVisibility(View.VISIBLE);
		} else {
			awayContainer.setVisibility(View.INVISIBLE);
		}

		if (game.getHomeTeam() != null) {
			homeRecord.setText(String.format("%d-%d", game.getHomeTeam().getWins(), game.getHomeTeam().getLosses()));
			homeName.setText(game.getHomeTeam().getName());
			homeMarket.setText(game.getHomeTeam().getMarket());
			homeContainer.setVisibility(View.VISIBLE);
		} else {
			homeContainer.setVisibility(View.INVISIBLE);
		}
	}

	private void bindScores() {
		Game game = getItem();

		centerTitle.setText(GameTitleFormatter.format(game));
		GameStatus gameStatus = game.getStatus();

		// A period of 0 or a SCHEDULED status gives the see-later style before the status is
		// checked further. Live statuses get the follow-live style and finished ones the
		// see-stream style. Any other status leaves the button as it was last styled.
		if (game.getPeriod() == 0 || game.getStatus() == GameStatus.SCHEDULED) {
			styleSeeLaterButton();
		} else {
			switch (game.getStatus()) {
				case CREATED:
				case HALFTIME:
				case INPROGRESS:
					styleFollowLiveButton();
					break;
				case CLOSED:
				case COMPLETE:
					styleSeeStreamButton();
					break;
			}
		}

		// Scores stay hidden when the period is 0, or when both scores are 0 and the game is not
		// CREATED, HALFTIME or INPROGRESS. Example: CLOSED at 0-0 in period 4 hides them, while
		// INPROGRESS at 0-0 in period 1 shows "0" and "0".
		if (game.getPeriod() == 0 || (game.getAwayScore() == 0 && game.getHomeScore() == 0 && gameStatus != GameStatus.INPROGRESS && gameStatus != GameStatus.CREATED && gameStatus != GameStatus.HALFTIME)) {
			awayScore.setVisibility(View.GONE);
			homeScore.setVisibility(View.GONE);

		} else {
			awayScore.setVisibility(View.VISIBLE);
			homeScore.setVisibility(View.VISIBLE);
			awayScore.setText(String.format("%d", game.getAwayScore()));
			homeScore.setText(String.format("%d", game.getHomeScore()));
		}
		if (TextUtils.isEmpty(game.getBroadcast())) {
			broadcastTitle.setVisibility(View.GONE);

		} else {
			broadcastTitle.setText(game.getBroadcast());
			broadcastTitle.setVisibility(View.VISIBLE);
		}
	}

	private void styleSeeStreamButton() {
		seeStreamButton.setText(R.string.laber_see_stream);
        seeStreamButton.setTextColor(0xFFFFFFFF);
		seeStreamButton.setBackgroundResource(R.drawable.background_button_stream_see_stream);
	}

	private void styleFollowLiveButton() {
		seeStreamButton.setText(R.string.laber_follow_live);
        seeStreamButton.setTextColor(0xFFFFFFFF);
		seeStreamButton.setBackgroundResource(R.drawable.background_button_stream_follow_live);
	}

	/**
	 * Unlike the other two styles, this one takes its text color from the blue color resource
	 * instead of opaque white.
	 */
	private void styleSeeLaterButton() {
		seeStreamButton.setText(R.string.laber_see_later);
		seeStreamButton.setTextColor(getResources().getColor(R.color.blue));
		seeStreamButton.setBackgroundResource(R.drawable.background_button_stream_see_later);
	}

	/**
	 * Both images are cleared before the new requests. The away side uses the away team's away
	 * image URL and the home side the home team's home image URL; a missing team passes an empty
	 * string.
	 */
	private void bindPlayerImages() {
		Game game = getItem();

		awayPlayerImage.setImageDrawable(null);
		homePlayerImage.setImageDrawable(null);
		Team awayTeam = game.getAwayTeam();
		loadPlayerImage(awayTeam != null ? awayTeam.getAwayImageUrl() : "", awayPlayerImage);
		loadPlayerImage((game.getHomeTeam() != null) ? game.getHomeTeam().getHomeImageUrl() : "", homePlayerImage);
	}

	/**
	 * A fresh option set is built on each call from the ImageOptionsFactory defaults, e.EXACTLY
	 * and the nouniform_away drawable. It is passed with the URL and target view to the object
	 * that g_2.a() returns.
	 */
	private void loadPlayerImage(String url, ImageView imagePlayer) {
		f_2 opt = new f_2();
		opt.a(ImageOptionsFactory.getDefaultOptions());
		opt.a(e.EXACTLY);
		opt.a(R.drawable.nouniform_away);
		opt.b(R.drawable.nouniform_away);
		g_2.a().a(url, imagePlayer, opt.a());
	}

}
