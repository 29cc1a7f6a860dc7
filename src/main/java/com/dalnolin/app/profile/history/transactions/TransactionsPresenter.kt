/*
 * Loads the logged-in user's transaction history in pages and shows it as one flat list in which
 * each calendar day begins with a header item. onRefresh cancels any running load and restarts
 * from the current time. loadTransaction appends up to LIMIT older items to list, then sends the
 * pagination flag and the whole list to the view on the main thread.
 */
package com.dalnolin.app.profile.history.transactions

import com.arellomobile.mvp.InjectViewState
import com.dalnolin.app.base.mvp.BasePresenter
import com.dalnolin.app.profile.history.ItemWrap
import com.dalnolin.rest.RestProvider
import com.dalnolin.rest.TransactionData
import com.dalnolin.util.Prefs

import java.util.concurrent.atomic.AtomicBoolean

import org.joda.time.DateTime
import org.joda.time.LocalDate

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

@InjectViewState
class TransactionsPresenter : BasePresenter<TransactionsView>() {
    /**
     * Non-null while a request is running; loadTransaction ignores new calls until
     * doAfterTerminate clears it.
     */
    private var currentSubscription: Subscription? = null
    private val LIMIT = 20
    private val list = mutableListOf<ItemWrap<TransactionData>>()                                          //final result list
    /**
     * True only when the last page came back full, meaning older items may remain.
     */
    private var showPagination = AtomicBoolean()                              //if show pagination
    /**
     * Set by onRefresh and consumed by the first item of the next response, so the old list stays
     * shown until new data arrives.
     */
    private var isRefresh = AtomicBoolean()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        onRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        currentSubscription?.unsubscribe()
    }

    fun loadTransaction(dateTime: Long) {
        if (currentSubscription != null) {
            return
        }
        // The cursor is sent as dateTime - 1, so a call with 1000 sends 999, with a page size of
        // 20.
        currentSubscription = RestProvider.getRest()
                .getTransactionsHistory(Prefs.get().loggedUserObjectId, dateTime - 1, LIMIT)
                .toSingle()
                .map { transactionResponseResponse -> transactionResponseResponse.results }
                .doOnSuccess { transactionDatas -> showPagination.set(transactionDatas.size == LIMIT) }
                .flatMapObservable { transactionDatas -> Observable.from(transactionDatas) }
                .map { transactionData ->
                    if (isRefresh.get()) {
                        list.clear()
                        isRefresh.set(false)
                    }
                    // created_at is in seconds, so it is multiplied by 1000 for milliseconds. Days
                    // are matched by full calendar date, so the same calendar day in different years
                    // counts as different days.
                    if (!list.isEmpty() && LocalDate(list[list.size - 1].obj.created_at * 1000)
                            == LocalDate(transactionData.created_at * 1000)) {
                        // A new day gets a header wrap followed by the item itself, so days A, A,
                        // B yield header A, A, A, header B, B.
                        list.add(getItemWrap(transactionData, false))
                    } else {
                        list.add(getItemWrap(transactionData, true))
                        list.add(getItemWrap(transactionData, false))
                    }
                }
                .toCompletable()
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    // Runs after both success and error, so a failed request neither blocks later
                    // loads nor leaves progress showing.
                    currentSubscription = null
                    viewState.showProgress(false)
                }
                .subscribe({
                               viewState.showPagination(showPagination.get())
                               viewState.showHistoryList(list)
                           }) {
                    viewState.showPagination(false)
                }


    }

    private fun getItemWrap(transactionData: TransactionData, header: Boolean) =
            if (header) ItemWrap(transactionData, header) else ItemWrap(transactionData)

    fun onRefresh() {
        // Cancelling first lets a refresh replace an in-flight page load instead of being dropped
        // by the guard in loadTransaction.
        currentSubscription?.unsubscribe()
        currentSubscription = null
        isRefresh.set(true)
        loadTransaction(DateTime.now().millis / 1000)
    }

}
