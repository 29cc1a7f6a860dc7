/*
 * Connects the fragment's presenter property to the MVP library. The library gets one field
 * description of local type, asks it to create the presenter through the fragment's
 * providePlayerPagesPresenter factory, then assigns the result back into the fragment's presenter
 * property.
 */
package com.dalnolin.app.player

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `PlayerPagesFragment$$PresentersBinder` : PresenterBinder<PlayerPagesFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<PlayerPagesFragment>> {
        val presenterFields = ArrayList<PresenterField<PlayerPagesFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<PlayerPagesFragment>("presenter", PresenterType.LOCAL, null,
            PlayerPagesPresenter::class.java) {
        override fun bind(target: PlayerPagesFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below always returns a PlayerPagesPresenter.
            target.presenter = presenter as PlayerPagesPresenter
        }

        override fun providePresenter(delegateTarget: PlayerPagesFragment): MvpPresenter<*> {
            return delegateTarget.providePlayerPagesPresenter()
        }
    }
}
