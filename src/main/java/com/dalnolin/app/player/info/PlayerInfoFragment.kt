/*
 * Screen listing one player's info values. newInstance stores the player id and league in the
 * arguments; the MVP framework then asks providePlayerInfoPresenter for a presenter built from
 * them, and that presenter pushes rows back through showPlayerValues into the adapter.
 */
package com.dalnolin.app.player.info

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.res.ResourcesCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnolin.R
import com.dalnolin.app.base.BaseFragment
import com.dalnolin.app.player.PlayerValue
import com.dalnolin.app.player.getPlayerInfoProvider
import com.dalnolin.app.profile.history.bets.DividerItemDecoration
import com.dalnolin.model.property.League

class PlayerInfoFragment : BaseFragment(), PlayerInfoView {

    companion object {
        /**
         * Argument keys shared by newInstance and providePlayerInfoPresenter; both sides must use
         * the same keys.
         */
        private const val PLAYER_SERVER_ID_KEY = "player_server_id_key"
        private const val LEAGUE_KEY = "league_key"

        @JvmStatic
        fun newInstance(playerServerId: String, league: League): Fragment {
            return PlayerInfoFragment().apply {
                arguments = Bundle().apply {
                    putString(PLAYER_SERVER_ID_KEY, playerServerId)
                    putSerializable(LEAGUE_KEY, league)
                }
            }
        }
    }

    /**
     * One adapter instance is reused, so the data set before or after the view is recreated
     * reaches the same object.
     */
    private val infoAdapter: PlayerInfoAdapter by lazy {
        PlayerInfoAdapter()
    }

    @InjectPresenter
    lateinit var presenter: PlayerInfoPresenter

    /**
     * Throws NullPointerException if the fragment was built without newInstance, because either
     * argument would then be missing.
     */
    @ProvidePresenter
    fun providePlayerInfoPresenter(): PlayerInfoPresenter {
        val playerServerId =
            arguments?.getString(PLAYER_SERVER_ID_KEY) ?: throw NullPointerException("Need use newInstance method")
        val league = arguments?.getSerializable(LEAGUE_KEY) as? League
            ?: throw NullPointerException("Need use newInstance method")
        // The league picks the provider type; a league not handled by getPlayerInfoProvider throws
        // here.
        return PlayerInfoPresenter(league.getPlayerInfoProvider(playerServerId))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_player_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the drawable cannot be loaded the list is shown without dividers rather than failing.
        ResourcesCompat.getDrawable(resources, R.drawable.divider_decoration, null)?.let {
            val decorator = DividerItemDecoration(infoAdapter, it)
            view.findViewById<RecyclerView>(R.id.list).addItemDecoration(decorator)
        }

        view.findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(context)
        view.findViewById<RecyclerView>(R.id.list).adapter = infoAdapter
    }

    /**
     * Replacing the adapter's data is the only way rows reach the screen.
     */
    override fun showPlayerValues(values: List<PlayerValue>) {
        infoAdapter.data = values
    }

}
