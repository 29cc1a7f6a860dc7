/*
 * Shows one team's page: a collapsing header with a venue cover, a league-specific logo avatar and
 * a record line, above a three-tab pager of info, news and roster fragments. The team arrives as a
 * serializable argument written by newInstance and read at the start of onViewCreated, so every
 * helper that uses the lateinit team must run after that read. Olympic teams finish the host
 * activity instead of building the page. The pager adapter is built once, kept in a field, and
 * opens on the news tab.
 */
package com.dalnolin.app.teams

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalnolin.R
import com.dalnolin.app.base.BaseFragment
import com.dalnolin.app.base.OnBackFragmentListener
import com.dalnolin.app.teams.info.TeamInfoFragment
import com.dalnolin.app.teams.news.TeamNewsFragment
import com.dalnolin.app.teams.roster.TeamRosterFragment
import com.dalnolin.databinding.FragmentTeamPagesBinding
import com.dalnolin.model.entities.Team
import com.dalnolin.model.property.League
import com.dalnolin.util.AnalyticsUtils
import com.dalnolin.util.ImageUtils
import com.dalnolin.util.MeasureUtils
import com.dalnolin.util.TextUtils
import com.dalnolin.util.ViewUtils
import com.squareup.picasso.Picasso

class TeamPagesFragment : BaseFragment(), OnBackFragmentListener {

    // NBA team aliases whose logos need extra inner padding in the avatar
    private val middlePadding = arrayListOf("PHX", "ORL", "OKC", "MIA", "MIL", "IND", "CLE", "NYK", "BOS")
    /**
     * Aliases in neither list get the smallest padding step in showLogoTeam.
     */
    private val largePadding = arrayListOf("SAS", "POR", "SAC", "MEM", "CHA", "CHI", "BKN")

    companion object {

        private const val TEAM_KEY = "team_key"

        @JvmStatic
        fun newInstance(team: Team): Fragment {
            val fragment = TeamPagesFragment()
            val args = Bundle()
            // onViewCreated reads the team back under this same key, so Team must be Serializable.
            args.putSerializable(TEAM_KEY, team)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentTeamPagesBinding

    private lateinit var team: Team
    private var adapter: FragmentStatePagerAdapter? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentTeamPagesBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing or non-Team argument throws here, so this fragment only works when created
        // through newInstance.
        team = arguments?.getSerializable(TEAM_KEY) as? Team ?: throw NullPointerException("need use newInstance method")

        // This returns before super.onViewCreated and before any toolbar, header or pager setup,
        // so none of those views are configured for Olympic teams.
        if (team.league == League.OLYMPIC) {
            activity?.finish()
            return
        }
        super.onViewCreated(view, savedInstanceState)

        initTeamInfoToolbar()
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp)
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        showVenueCover()
        showLogoTeam()

        binding.appbar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val visible = if (appBarLayout.totalScrollRange + verticalOffset == 0) View.VISIBLE else View.GONE
            ViewUtils.changeVisible(binding.content, visible)
            ViewUtils.changeVisible(binding.shadow, visible)
        }

        binding.collapseToolbar.setContentScrimColor(team.awayTeamColor)
        binding.collapseToolbar.setStatusBarScrimColor(team.awayTeamColor)
        initViewPager()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsUtils.screenOnResume("Team_page_screen")
    }

    private fun showVenueCover() {
        // With a blank cover URL nothing is loaded and the cover is shrunk to MeasureUtils.px(80f)
        // so the header does not keep an empty full-height image.
        if (!team.getVenueCoverUrl().isBlank()) {
            Picasso.with(binding.teamCover.context).load(team.getVenueCoverUrl()).into(binding.teamCover)
        } else {
            binding.teamCover.layoutParams.height = MeasureUtils.px(80f)
        }
    }

    private fun showLogoTeam() {
        when (team.league) {
            League.NBA -> {
                // NBA logos are read from an asset file chosen by the team alias, while MLB and
                // NFL use one shared drawable per league.
                val inputStream = activity?.assets?.open(ImageUtils.getLogoTeamNbaFile(team.alias))
                val logo = Drawable.createFromStream(inputStream, null)

                // The padding depends on the alias: "PHX" gives px(8f), "SAS" gives px(12f), and
                // "LAL", being in neither list, gives px(4f).
                val extraPadding = when {
                    middlePadding.contains(team.alias) -> MeasureUtils.px(8f)
                    largePadding.contains(team.alias) -> MeasureUtils.px(12f)
                    else -> MeasureUtils.px(4f)
                }

                binding.teamAvatar.setPadding(extraPadding, extraPadding, extraPadding, extraPadding)

                context?.let {
                    val background = ContextCompat.getDrawable(it, R.drawable.background_round_black)
                    if (background != null) {
                        // SRC_IN keeps the round shape but fills it with the team's away colour.
                        background.setColorFilter(team.awayTeamColor, PorterDuff.Mode.SRC_IN)
                        binding.teamAvatar.background = background
                    }
                }
                binding.teamAvatar.setImageDrawable(logo)
            }
            League.MLB -> {
                context?.let {
                    val background = ContextCompat.getDrawable(it, R.drawable.background_round_black)
                    background?.setColorFilter(team.awayTeamColor, PorterDuff.Mode.SRC_IN)

                    val logo = ContextCompat.getDrawable(it, R.drawable.ic_logo_mlb)
                    // The tinted background is the bottom layer and the logo sits on top; leagues
                    // other than NBA, MLB and NFL leave the avatar unchanged.
                    val image = LayerDrawable(arrayOf(background, logo))
                    binding.teamAvatar.setImageDrawable(image)
                }
            }
            League.NFL -> {
                context?.let {
                    val background = ContextCompat.getDrawable(it, R.drawable.ic_logo_background_nfl)
                    background?.setColorFilter(team.awayTeamColor, PorterDuff.Mode.SRC_IN)

                    val logo = ContextCompat.getDrawable(it, R.drawable.ic_logo_nfl)
                    val image = LayerDrawable(arrayOf(background, logo))
                    binding.teamAvatar.setImageDrawable(image)
                }
            }
            else -> {}
        }
    }

    private fun initTeamInfoToolbar() {
        val conference = if (team.conference != null) {
            // The first letter stays as is and the rest is lowercased, so "EASTERN" becomes
            // "Eastern"; a null conference leaves an empty suffix.
            team.conference.name[0] + team.conference.name.substring(1).toLowerCase()
        } else {
            ""
        }
        // With 30 wins, 12 losses and rank 3, this gives "30–12 · 3rd Eastern" if getOrdinalFor
        // returns "rd"; the same text fills both the expanded and collapsed headers.
        val infoText = "${team.wins}–${team.loses} · ${team.conferenceRank}${TextUtils.getOrdinalFor(team.conferenceRank)} $conference"
        binding.teamName.text = team.name
        binding.teamInfo.text = infoText
        binding.teamNameCollapse.text = team.name
        binding.teamInfoCollapse.text = infoText
    }

    private fun initViewPager() {
        // The check stops an adapter that is already attached from being replaced and its page
        // reset to the news tab at index 1.
        if (binding.viewPager.adapter == null) {
            createFragmentAdapter()
            binding.viewPager.currentItem = 1
        }
    }

    private fun createFragmentAdapter() {
        // The adapter field outlives the binding, so a recreated view reuses the existing adapter
        // instead of building a new one.
        adapter = adapter ?: getAdapter()
        binding.viewPager.adapter = adapter
        // A limit of 3 with only 3 pages keeps every tab's fragment alive while swiping.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.setPageMarginDrawable(R.drawable.divider_decoration)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    private fun getAdapter(): FragmentStatePagerAdapter {
        // Using childFragmentManager ties the page fragments to this fragment rather than to the
        // activity.
        return object : FragmentStatePagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return when (position) {
                    0 -> TeamInfoFragment.newInstance(team.serverId, team.league)
                    // The news tab takes an array of server ids; here it holds only this team's
                    // id.
                    1 -> TeamNewsFragment.newInstance(team.league, arrayOf(team.serverId))
                    2 -> TeamRosterFragment.newInstance(team.serverId, team.league)
                    else -> throw IllegalArgumentException("unknown position")
                }
            }

            override fun getPageTitle(position: Int): CharSequence {
                return when (position) {
                    0 -> getString(R.string.info)
                    1 -> getString(R.string.news)
                    2 -> getString(R.string.roster)
                    else -> throw IllegalArgumentException("unknown position")
                }
            }

            /**
             * The count must match the positions 0 to 2 handled in getItem and getPageTitle, since
             * any other position throws there.
             */
            override fun getCount(): Int = 3
        }
    }

    override fun onBackClick(): Boolean {
        return false
    }
}
