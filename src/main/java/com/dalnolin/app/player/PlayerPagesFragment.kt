/*
 * Shows a player's profile screen: a collapsing header with name, team line, avatar and team logo,
 * above tabbed child pages. The fragment is built through newInstance, whose arguments the
 * presenter factory reads, so the presenter knows which player and league to load. The presenter
 * then drives the view through PlayerPagesView: showProgress toggles a loading state and
 * initFragment fills the header and builds the pager. The pager adapter is created once, so later
 * initFragment calls refresh only the header.
 */
package com.dalnolin.app.player

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnolin.R
import com.dalnolin.app.base.BaseFragment
import com.dalnolin.app.base.OnBackFragmentListener
import com.dalnolin.app.player.info.PlayerInfoFragment
import com.dalnolin.app.player.stats.PlayerStatsFragment
import com.dalnolin.app.teams.news.TeamNewsFragment
import com.dalnolin.databinding.FragmentPlayerPagesBinding
import com.dalnolin.model.base.PlayerProfile
import com.dalnolin.model.property.League
import com.dalnolin.util.AnalyticsUtils
import com.dalnolin.util.ImageUtils
import com.dalnolin.util.MeasureUtils
import com.dalnolin.util.ViewUtils
import com.squareup.picasso.Picasso

class PlayerPagesFragment : BaseFragment(), OnBackFragmentListener, PlayerPagesView {

    companion object {
        private const val PLAYER_ID_KEY = "player_server_id_key"
        private const val LEAGUE_KEY = "league_key"

        /**
         * Stores the id and league in the arguments bundle, so they survive fragment re-creation
         * and the presenter factory can read them back.
         */
        @JvmStatic
        fun newInstance(playerServerId: String, league: League): Fragment {
            val fragment = PlayerPagesFragment()
            val args = Bundle()
            args.putString(PLAYER_ID_KEY, playerServerId)
            args.putSerializable(LEAGUE_KEY, league)
            fragment.arguments = args
            return fragment
        }
    }

    @InjectPresenter
    lateinit var presenter: PlayerPagesPresenter

    @ProvidePresenter
    fun providePlayerPagesPresenter(): PlayerPagesPresenter {
        // Both arguments are required; if the fragment was not created through newInstance,
        // building the presenter throws instead of loading an empty profile.
        val league = arguments?.getSerializable(LEAGUE_KEY) as? League ?: throw NullPointerException("Need use newInstance method")
        return PlayerPagesPresenter(arguments?.getString(PLAYER_ID_KEY) ?: throw NullPointerException("Need use newInstance method"), league)
    }

    private lateinit var binding: FragmentPlayerPagesBinding
    /**
     * Kept across calls so createFragmentAdapter reuses the first adapter instead of building a
     * new one.
     */
    private var adapter: FragmentStatePagerAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPlayerPagesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The close icon is used when hosted by PlayerInfoActivity, and the back arrow otherwise;
        // both just forward to the activity's back handling.
        binding.toolbar.setNavigationIcon(if (activity is PlayerInfoActivity) R.drawable.ic_close_black_24dp else R.drawable.ic_arrow_back_white_24dp)
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            // collapsed content is shown only when the app bar is fully collapsed
            val visible = if (appBarLayout.totalScrollRange + verticalOffset == 0) View.VISIBLE else View.GONE
            // Example: with a scroll range of 300 px, an offset of -300 gives 0, so the content
            // shows; at -299 the sum is 1 and it hides.
            ViewUtils.changeVisible(binding.content, visible)
            ViewUtils.changeVisible(binding.shadow, visible)
        })
    }

    override fun onResume() {
        super.onResume()

        AnalyticsUtils.screenOnResume("Player_page_screen")
    }

    override fun showProgress(visible: Boolean) {
        // Tabs and pager are hidden while loading and the spinner is shown, and the reverse when
        // loading ends.
        binding.tabLayout.visibility = if (visible) View.GONE else View.VISIBLE
        binding.viewPager.visibility = if (visible) View.GONE else View.VISIBLE
        binding.progress.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun initFragment(playerProfile: PlayerProfile, loadedSeason: Boolean) {
        initTeamInfoToolbar(playerProfile)
        showLogoTeam(playerProfile)

        // Tints the collapsed toolbar and status bar with the team's away color, so the pinned
        // header matches the logo tint.
        binding.collapseToolbar.setContentScrimColor(playerProfile.team.awayTeamColor)
        binding.collapseToolbar.setStatusBarScrimColor(playerProfile.team.awayTeamColor)

        initViewPager(playerProfile, loadedSeason)
    }

    private fun initTeamInfoToolbar(playerProfile: PlayerProfile) {
        // A null or -1 jersey number drops the number segment. For example, jersey 23 gives "ALIAS
        // · #23 · POS", while -1 gives "ALIAS · POS".
        val jerseyNumberLabel = if (playerProfile.jerseyNumber == null || playerProfile.jerseyNumber == -1) "" else " · #${playerProfile.jerseyNumber}"
        val teamPositionText = "${playerProfile.team.alias}$jerseyNumberLabel · ${playerProfile.position}"
        val fullName = playerProfile.fullName

        binding.playerName.text = fullName
        binding.playerInfo.text = teamPositionText

        binding.playerNameCollapse.text = fullName
        binding.playerInfoCollapse.text = teamPositionText
    }

    /**
     * Team aliases in these lists get a different inner padding around their logo image, chosen in
     * showLogoTeam.
     */
    private val largePadding = arrayListOf("SAS", "POR", "SAC", "MEM", "CHA", "CHI", "BKN")
    private val middlePadding = arrayListOf("PHX", "ORL", "OKC", "MIA", "MIL", "IND", "CLE", "NYK", "BOS")

    private fun showLogoTeam(playerProfile: PlayerProfile) {
        val team = playerProfile.team

        // Resets to the placeholder first, so an avatar from an earlier profile is not left
        // showing for leagues that load none.
        binding.playerAvatar.setImageResource(R.drawable.ic_player_placeholder)

        when (team.league) {
            League.NBA -> {
                Picasso.with(context)
                        .load("https://nba-players.herokuapp.com/players/${playerProfile.lastName}/${playerProfile.firstName}")
                        .error(R.drawable.ic_player_placeholder)
                        .placeholder(R.drawable.ic_player_placeholder)
                        .into(binding.playerAvatar)

                // NBA logos come from app assets, with the file name given by ImageUtils for the
                // team alias.
                val ims = activity?.assets?.open(ImageUtils.getLogoTeamNbaFile(team.alias))
                val d = Drawable.createFromStream(ims, null)
                // Aliases in middlePadding and unlisted aliases both get the px value for 4f,
                // while largePadding aliases get the value for 6f.
                val padding = when {
                    middlePadding.contains(team.alias) -> MeasureUtils.px(4f)
                    largePadding.contains(team.alias) -> MeasureUtils.px(6f)
                    else -> {
                        MeasureUtils.px(4f)
                    }
                }
                binding.teamLogo.setPadding(padding, padding, padding, padding)

                // The tinted round background is applied only when the fragment still has a
                // context.
                context?.let {
                    ContextCompat.getDrawable(it, R.drawable.background_round_black)?.apply {
                        setColorFilter(team.awayTeamColor, PorterDuff.Mode.SRC_IN)
                    }
                }?.let { d1 ->
                    binding.teamLogo.background = d1
                }

                binding.teamLogo.setImageDrawable(d)
            }
            League.MLB -> {
                context?.let { context ->
                    val scaleDrawable = ContextCompat.getDrawable(context, R.drawable.background_round_black)
                    scaleDrawable?.setColorFilter(team.awayTeamColor, PorterDuff.Mode.SRC_IN)
                    // Layers are drawn in array order, so the tinted circle sits beneath the
                    // league logo.
                    val layerDraw = LayerDrawable(arrayOf(scaleDrawable, ContextCompat.getDrawable(context, R.drawable.ic_logo_mlb)))
                    binding.teamLogo.setImageDrawable(layerDraw)
                }
            }
            League.NFL -> {
                context?.let { context ->
                    val scaleDrawable = ContextCompat.getDrawable(context, R.drawable.ic_logo_background_nfl)
                    scaleDrawable?.setColorFilter(team.awayTeamColor, PorterDuff.Mode.SRC_IN)
                    val layerDraw = LayerDrawable(arrayOf(scaleDrawable, ContextCompat.getDrawable(context, R.drawable.ic_logo_nfl)))
                    binding.teamLogo.setImageDrawable(layerDraw)
                }
            }
            else -> {}
        }
    }

    private fun initViewPager(playerProfile: PlayerProfile, loadedSeason: Boolean) {
        // Only the first call builds the pager; later calls keep the existing pages and ignore the
        // new loadedSeason value.
        if (binding.viewPager.adapter == null) {
            createFragmentAdapter(playerProfile, loadedSeason)
            binding.viewPager.currentItem = 0
        }
    }

    private fun createFragmentAdapter(playerProfile: PlayerProfile, loadedSeason: Boolean) {
        adapter = adapter ?: getAdapter(playerProfile, loadedSeason)

        binding.viewPager.adapter = adapter
        // The offscreen limit is set to the page count, so all 2 or 3 pages stay alive when
        // switching tabs instead of being rebuilt.
        binding.viewPager.offscreenPageLimit = adapter?.count ?: 1
        binding.viewPager.setPageMarginDrawable(R.drawable.divider_decoration)

        // Tab titles come from the adapter's getPageTitle, so both must stay in the same order.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    private fun getAdapter(playerProfile: PlayerProfile, loadedSeason: Boolean): FragmentStatePagerAdapter {
        val team = playerProfile.team
        return object : FragmentStatePagerAdapter(childFragmentManager) {
            /**
             * Only NBA players get the third page (stats). Positions 0 and 1 exist for every
             * league.
             */
            override fun getCount(): Int = if (playerProfile.team.league == League.NBA) 3 else 2

            /**
             * The profile and flag are captured from the call that built the adapter, so every
             * page uses those first values.
             */
            override fun getItem(position: Int): Fragment {
                return when (position) {
                    0 -> PlayerInfoFragment.newInstance(playerProfile.serverId, team.league)
                    1 -> TeamNewsFragment.newInstance(team.league, arrayOf(team.serverId))
                    2 -> PlayerStatsFragment.newInstance(playerProfile.serverId, loadedSeason, team.league)
                    else -> throw IllegalArgumentException("unknown position")
                }
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return when (position) {
                    0 -> getString(R.string.info)
                    1 -> getString(R.string.news)
                    2 -> getString(R.string.stats)
                    else -> throw IllegalArgumentException("unknown position")
                }
            }
        }
    }

    /**
     * Returns false on every back press.
     */
    override fun onBackClick(): Boolean {
        return false
    }
}
