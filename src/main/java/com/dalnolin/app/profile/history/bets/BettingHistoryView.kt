/*
 * Receives the wrapped betting history rows, whether more pages can load, and the loading
 * indicator state.
 */
package com.dalnolin.app.profile.history.bets

import com.dalnolin.app.base.mvp.BaseMvpView
import com.dalnolin.app.profile.history.ItemWrap

interface BettingHistoryView : BaseMvpView {

    fun showHistoryList(list: List<ItemWrap<BettingWrap>>)

    fun showPagination(pagination: Boolean)

    fun showProgress(visible: Boolean)
}
