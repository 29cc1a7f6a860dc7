/*
 * Tells Moxy how to fill BettingHistoryFragment's presenter field through one local-scoped field
 * entry named "presenter" with no tag. Its bind casts the supplied presenter and assigns it to the
 * fragment. Its providePresenter builds a fresh BettingHistoryPresenter whenever the library asks
 * for one.
 */
package com.dalnolin.app.profile.history.bets

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

 class `BettingHistoryFragment$$PresentersBinder`: PresenterBinder<BettingHistoryFragment>() {
    override fun getPresenterFields(): List<PresenterField<BettingHistoryFragment>> {
        val result = ArrayList<PresenterField<BettingHistoryFragment>>()
        result.add(presenterBinder())
        return result
    }
    
    inner class presenterBinder: PresenterField<BettingHistoryFragment>("presenter",
    PresenterType.LOCAL, null,
    BettingHistoryPresenter::class.java) {
        override fun bind(delegated: BettingHistoryFragment, presenter: MvpPresenter<*>) {
            // The cast throws if the library passes any presenter class other than
            // BettingHistoryPresenter.
            delegated.presenter = presenter as BettingHistoryPresenter
        }
    
        override fun providePresenter(delegated: BettingHistoryFragment): MvpPresenter<*> {
            return BettingHistoryPresenter()
        }
    
    }
}
