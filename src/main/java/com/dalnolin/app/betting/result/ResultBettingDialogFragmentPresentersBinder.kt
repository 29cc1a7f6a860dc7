/*
 * Connects the fragment's presenter field to the MVP library. It reports one field, named
 * "presenter", with LOCAL type. When the library needs an instance, it builds the presenter
 * through the fragment's createResultBettingPresenter and assigns it back into that field.
 */
package com.dalnolin.app.betting.result

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ResultBettingDialogFragment$$PresentersBinder` : PresenterBinder<ResultBettingDialogFragment>() {

    override fun getPresenterFields(): List<PresenterField<ResultBettingDialogFragment>> {
        val presenters: MutableList<PresenterField<ResultBettingDialogFragment>> = ArrayList()

        presenters.add(presenterBinder())

        return presenters
    }


    inner class presenterBinder : PresenterField<ResultBettingDialogFragment>("presenter", PresenterType.LOCAL, null, ResultBettingPresenter::class.java) {
        override fun bind(target: ResultBettingDialogFragment, presenter: MvpPresenter<*>) {
            // The cast relies on the library handing back the presenter that providePresenter
            // created.
            target.presenter = presenter as ResultBettingPresenter
        }

        override fun providePresenter(delegateTarget: ResultBettingDialogFragment): MvpPresenter<*> {
            return delegateTarget.createResultBettingPresenter()
        }
    }
}
