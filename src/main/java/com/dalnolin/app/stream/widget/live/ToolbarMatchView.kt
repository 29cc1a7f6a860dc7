/*
 * Shows a compact match summary in a toolbar: team aliases, a league icon, both scores and a time
 * or status title. setMatch stores the match and calls updateView, which fills the views inflated
 * from view_toolbar_match. Nothing is filled in until a match is set.
 */
package com.dalnolin.app.stream.widget.live

import android.content.Context
import android.support.annotation.DrawableRes
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dalnolin.R
import com.dalnolin.model.base.Match
import com.dalnolin.model.entities.MLBMatch
import com.dalnolin.model.entities.NFLMatch
import com.dalnolin.model.property.League
import com.dalnolin.util.DalnolinUtils

class ToolbarMatchView : FrameLayout {

	private var match: Match? = null
	/**
	 * Set from the away team on the first update that has one, then kept for later matches.
	 */
	private var teamId: Long? = null

	/**
	 * A future match shows its start time; otherwise the MLB, NFL or, for any other match type,
	 * NBA title is used.
	 */
	private val timeFormat: String
		get() = when {
			DalnolinUtils.isFuture(match) -> DalnolinUtils.getScoreMatchTime(match)
			match is MLBMatch -> DalnolinUtils.getMLBScoresTitle((match as MLBMatch?)!!).toUpperCase()
			match is NFLMatch -> DalnolinUtils.getNFLStreamMatchTitle(match as? NFLMatch)
			else -> DalnolinUtils.getNBAScoresTitle(match).toUpperCase()
		}

	constructor(context: Context) : super(context) {
		initView(context)
	}

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		initView(context)
	}

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
		initView(context)
	}

	private fun initView(context: Context) {
		this.background = null
		(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
				.inflate(R.layout.view_toolbar_match, this, true)
	}

	private fun updateView() {
		// Does nothing until setMatch has supplied a match.
		val match = this.match ?: return
		if (teamId == null) {
			teamId = match.awayTeam?.id
		}

		val awayTeam = match.awayTeam
		val homeTeam = match.homeTeam

		awayTeam?.apply {
			findViewById<TextView>(R.id.awayTeamName).text = awayTeam.alias

			findViewById<ImageView>(R.id.emoji).setImageResource(getEmojiLeague(awayTeam.league))
		}

		// The home icon appears only if no away team has set one, on this or an earlier update,
		// since the image is never cleared.
		if (homeTeam != null) {
			findViewById<TextView>(R.id.homeTeamName).text = homeTeam.alias

			// The away team's league icon takes precedence
			if (findViewById<ImageView>(R.id.emoji).drawable == null) {
				findViewById<ImageView>(R.id.emoji).setImageResource(getEmojiLeague(homeTeam.league))
			}
		}

		// A future match shows "--" for both scores; a missing score shows 0.
		findViewById<TextView>(R.id.awayTeamScore).text = getFormatScore(match.awayTeamGameScore)
		findViewById<TextView>(R.id.homeTeamScore).text = getFormatScore(match.homeTeamGameScore)
		findViewById<TextView>(R.id.timeTextView).text = timeFormat
	}

	@DrawableRes
	private fun getEmojiLeague(league: League): Int {
		// Any league other than NBA or MLB gets the NFL icon.
		return when (league) {
			League.NBA -> R.drawable.ic_nba
			League.MLB -> R.drawable.ic_mlb
			else -> R.drawable.ic_nfl
		}
	}

	private fun getFormatScore(score: Int?): String {
		return if (DalnolinUtils.isFuture(match)) {
			"--"
		} else {
			"${score ?: 0}"
		}
	}

	/**
	 * Each call replaces the match and redraws; a null team leaves its old name on screen.
	 */
	fun setMatch(match: Match) {
		this.match = match

		updateView()
	}
}
