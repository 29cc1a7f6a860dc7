/*
 * Screen contract for transaction history: the presenter calls these to show the day-grouped list,
 * pagination and progress.
 */
package com.dalnolin.app.profile.history.transactions

import com.arellomobile.mvp.MvpView
import com.dalnolin.app.profile.history.ItemWrap
import com.dalnolin.rest.TransactionData

interface TransactionsView : MvpView {
    fun showHistoryList(list: List<ItemWrap<TransactionData>>)
    fun showPagination(pagination: Boolean)
    fun showProgress(visible: Boolean)
}
