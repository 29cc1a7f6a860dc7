/*
 * Shows the pages of one team. intent() puts the team's database id in an extra, and onCreate
 * looks that id up in the session's TeamDao. If no team matches, the activity finishes; on a fresh
 * start it places TeamPagesFragment in the container. Later pages go through navigateTo and onto
 * the back stack, so Back returns through them one by one. The window background takes the team's
 * away colour.
 */
package com.dalnolin.app.teams

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.graphics.ColorUtils
import com.dalnolin.R
import com.dalnolin.app.base.BaseActivity
import com.dalnolin.app.base.OnBackFragmentListener
import com.dalnolin.model.entities.Team
import com.dalnolin.model.entities.TeamDao
import com.dalnolin.util.ColorUtils.isLight
import com.dalnolin.util.Session

/**
 * Team pages for one team. It must be started through intent().
 */
class TeamInfoActivity : BaseActivity() {
    private var team: Team? = null

    companion object {
        private const val TEAM_ID_EXTRA = "com.dalnolin.app.teams.teamId.extra"

        @JvmStatic
        fun intent(context: Context, team: Team): Intent {
            val intent = Intent(context, TeamInfoActivity::class.java)
            intent.putExtra(TEAM_ID_EXTRA, team.id)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val teamId: Long = intent.getLongExtra(TEAM_ID_EXTRA, -1)
        // Read before super.onCreate, so setActivityBackground already has the team.
        team = Session.get().teamDao
            .queryBuilder()
            .where(TeamDao.Properties.Id.eq(teamId))
            .unique()

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team_info)
        // With no matching team the activity closes. On a restore the fragment manager brings back
        // the fragments that were already in the container, so the first page is added only when
        // savedInstanceState is null.
        if (team == null) finish()
        else if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, TeamPagesFragment.newInstance(team!!))
                .commit()
        }
    }

    /**
     * Each page replaces the current one and is recorded on the back stack, so
     * popBackStackImmediate in onBackPressed returns to the page before it.
     */
    fun navigateTo(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment)
            .addToBackStack(null)
            .commit()
    }

    override fun onBackPressed() {
        // A container fragment that is not an OnBackFragmentListener counts as not having consumed
        // Back.
        val onBackClick = (supportFragmentManager.findFragmentById(R.id.container) as? OnBackFragmentListener)?.onBackClick() ?: false
        // The current fragment first, then the back stack, then the activity.
        if (!onBackClick && !supportFragmentManager.popBackStackImmediate()) super.onBackPressed()
    }

    override fun setActivityBackground() {
        // With no team or no away colour, BaseActivity's background stays.
        team?.awayTeamColor?.let {
            // The page's text is the theme's light text: a light team colour is darkened until it reads.
            var color = it
            // Each pass mixes in 10% black and keeps the alpha. For example, white 0xFFFFFFFF
            // becomes 0xFFE5E5E5, and this repeats until isLight returns false.
            while (isLight(color)) color = ColorUtils.blendARGB(color, Color.BLACK, 0.1f)
            window.setBackgroundDrawable(ColorDrawable(color))
        } ?: super.setActivityBackground()
    }
}
