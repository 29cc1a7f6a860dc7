/*
 * Tells Moxy how to create and inject the fragment's presenter. Its single field entry builds the
 * presenter through providePlayerHistoryPresenter and assigns it to the fragment's presenter
 * property. The LOCAL type ties the presenter to this fragment rather than sharing it globally.
 */
package com.dalnolin.app.player.stats

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `PlayerStatsFragment$$PresentersBinder` : PresenterBinder<PlayerStatsFragment>() {

    inner class presenterBinder : PresenterField<PlayerStatsFragment>(
            "presenter", PresenterType.LOCAL, null,
            PlayerStatsPresenter::class.java) {

        override fun bind(target: PlayerStatsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field declares PlayerStatsPresenter as its presenter
            // class.
            target.presenter = presenter as PlayerStatsPresenter
        }

        override fun providePresenter(delegated: PlayerStatsFragment): MvpPresenter<*> {
            return delegated.providePlayerHistoryPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<PlayerStatsFragment>> {
        val fields = mutableListOf<PresenterField<PlayerStatsFragment>>()
        fields.add(presenterBinder())
        return fields
    }
}
