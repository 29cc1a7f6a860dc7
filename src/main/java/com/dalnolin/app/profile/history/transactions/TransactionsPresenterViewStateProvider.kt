/*
 * Supplies the view state for TransactionsPresenter, creating a new TransactionsView$$State on
 * each getViewState call.
 */
package com.dalnolin.app.profile.history.transactions

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `TransactionsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `TransactionsView$$State`()
    }
}
