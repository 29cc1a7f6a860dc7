/*
 * Shows one player's statistics table in a list, with a progress indicator and an empty-state
 * view, all driven by a presenter that the Moxy library injects. newInstance stores the player id,
 * a loaded-season flag and the League in the arguments Bundle. providePlayerHistoryPresenter reads
 * those values back to build the presenter and its stats provider. The presenter then calls
 * showProgress, showPlayersStatistics and showEmptyView, which forward to the progress view, the
 * list adapter and the empty view.
 */
package com.dalnolin.app.player.stats

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnolin.R
import com.dalnolin.app.base.BaseFragment
import com.dalnolin.app.player.getPlayerStatsProvider
import com.dalnolin.model.property.League
import com.dalnolin.util.ViewUtils
import kotlinx.android.synthetic.main.fragment_player_history.*

class PlayerStatsFragment : BaseFragment(), PlayerStatsView {

    companion object {
        private const val PLAYER_SERVER_ID_KEY = "player_server_id_key"
        private const val LOADED_SEASONS_KEY = "loaded_seasons_key"
        private const val LEAGUE_KEY = "league_key"

        @JvmStatic
        fun newInstance(playerServerId: String, loadedSeason: Boolean, league: League): Fragment {
            return PlayerStatsFragment().apply {
                arguments = Bundle().apply {
                    putString(PLAYER_SERVER_ID_KEY, playerServerId)
                    putBoolean(LOADED_SEASONS_KEY, loadedSeason)
                    putSerializable(LEAGUE_KEY, league)
                }
            }
        }
    }

    // Lazy, so one adapter lives as long as the fragment and is attached to each new list view in
    // onViewCreated.
    private val adapter by lazy { PlayerStatsAdapter() }

    @InjectPresenter
    lateinit var presenter: PlayerStatsPresenter

    @ProvidePresenter
    fun providePlayerHistoryPresenter(): PlayerStatsPresenter {
        // Fails fast when the fragment was created without newInstance, since the stats provider
        // cannot be built without a player id.
        val playerServerId = arguments?.getString(PLAYER_SERVER_ID_KEY)
                ?: throw NullPointerException("Need use newInstance method")

        val league: League = arguments?.getSerializable(LEAGUE_KEY) as? League
                ?: throw NullPointerException("Need use newInstance method")

        return PlayerStatsPresenter(
                league.getPlayerStatsProvider(playerServerId),
                arguments?.getBoolean(LOADED_SEASONS_KEY, false) ?: false,
                league
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_player_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The synthetic list view exists only after inflation, so the layout manager and adapter
        // are set here.
        listHistory.layoutManager = LinearLayoutManager(context)
        listHistory.adapter = adapter
    }

    override fun showProgress(visible: Boolean) {
        ViewUtils.changeVisible(progress, if (visible) View.VISIBLE else View.GONE)
    }

    override fun showPlayersStatistics(list: List<RowStatTable>) {
        adapter.setData(list)
    }

    override fun showEmptyView(visible: Boolean) {
        ViewUtils.changeVisible(emptyView, if (visible) View.VISIBLE else View.GONE)
    }


}
