/*
 * Declares the view that the player pages presenter drives: initFragment shows a loaded profile
 * once, without replay on reattach, and showProgress toggles the loading indicator.
 */
package com.dalnolin.app.player

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.dalnolin.app.base.mvp.BaseMvpView
import com.dalnolin.model.base.PlayerProfile

interface PlayerPagesView : BaseMvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun initFragment(playerProfile: PlayerProfile, loadedSeason: Boolean = false)

    fun showProgress(visible: Boolean)
}
