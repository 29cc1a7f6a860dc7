/*
 * Hosts the player pages for one player inside a single container. The intent carries the player
 * server id, team id and league; onCreate loads the team, closes the screen unless the team exists
 * and is NBA, and otherwise adds the pages fragment once. Later screens are pushed onto the back
 * stack, and back presses go first to the visible fragment, then to that stack.
 */
package com.dalnolin.app.player

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.Fragment
import com.dalnolin.R
import com.dalnolin.app.base.BaseActivity
import com.dalnolin.app.base.OnBackFragmentListener
import com.dalnolin.model.entities.Team
import com.dalnolin.model.entities.TeamDao
import com.dalnolin.model.property.League
import com.dalnolin.util.AnalyticsUtils
import com.dalnolin.util.Prefs
import com.dalnolin.util.Session

class PlayerInfoActivity : BaseActivity() {
  private var team: Team? = null

  companion object {
    private const val PLAYER_EXTRA = "com.dalnolin.app.news.teams.player.extra"
    private const val TEAM_ID_EXTRA = "com.dalnolin.app.news.teams.teamId.extra"
    private const val LEAGUE_EXTRA = "com.dalnolin.app.news.teams.league.extra"

    /**
     * Use this to start the screen, since onCreate throws when the league extra is absent; the
     * league defaults to the current league in Prefs.
     */
    @JvmOverloads
    @JvmStatic
    fun intent(context: Context, playerServerId: String, teamId: Long, league: League = Prefs.get().currentLeague): Intent {
      val intent = Intent(context, PlayerInfoActivity::class.java)
      intent.putExtra(LEAGUE_EXTRA, league)
      intent.putExtra(TEAM_ID_EXTRA, teamId)
      intent.putExtra(PLAYER_EXTRA, playerServerId)
      return intent
    }
  }

  private lateinit var league: League

  @SuppressLint("MissingSuperCall")
  override fun onCreate(savedInstanceState: Bundle?) {
    val playerServerId = intent.getStringExtra(PLAYER_EXTRA)
    // A missing team id falls back to -1, which normally matches no team and so closes the screen
    // below.
    val teamId: Long = intent.getLongExtra(TEAM_ID_EXTRA, -1)
    league = intent.getSerializableExtra(LEAGUE_EXTRA) as? League ?: throw NullPointerException("need use intent method")

    team = Session.get().teamDao
      .queryBuilder()
      .where(TeamDao.Properties.Id.eq(teamId))
      .unique()

    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_team_info)
    if(team == null || team!!.league != League.NBA) finish()
    else if (savedInstanceState == null) {
      initFragment(playerServerId)
    }
  }

  private fun initFragment(playerServerId: String) {
    supportFragmentManager
      .beginTransaction()
      .replace(R.id.container, PlayerPagesFragment.newInstance(playerServerId, league))
      .commit()
  }

  fun navigateTo(fragment: Fragment) {
    supportFragmentManager
      .beginTransaction()
      .replace(R.id.container, fragment)
      .addToBackStack(null)
      .commit()
  }

  override fun onResume() {
    super.onResume()
    AnalyticsUtils.screenOnResume("Player_pages_screen")
  }

  /**
   * The visible fragment can consume the press; otherwise a pushed screen is popped, and only with
   * an empty stack does the activity handle it.
   */
  override fun onBackPressed() {
    val onBackClick = (supportFragmentManager.findFragmentById(R.id
        .container) as? OnBackFragmentListener)?.onBackClick() ?: false
    if (!onBackClick && !supportFragmentManager.popBackStackImmediate()) super.onBackPressed()
  }

  override fun setActivityBackground() {
    // The stored away color is used as an ARGB int; with no team or no color the window background
    // stays as it is.
    team?.awayTeamColor?.let {
      window.setBackgroundDrawable(ColorDrawable(it.toInt()))
    }
  }
}
