/*
 * Connects PlayerInfoFragment's presenter field to the MVP framework: it lists the one presenter
 * field, creates its value through the fragment's provider method and assigns it back.
 */
package com.dalnolin.app.player.info

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `PlayerInfoFragment$$PresentersBinder` : PresenterBinder<PlayerInfoFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<PlayerInfoFragment>> {
        val presenters = mutableListOf<PresenterField<PlayerInfoFragment>>()
        presenters.add(presenterBinder() as PresenterField<PlayerInfoFragment>)
        return presenters
    }

    /**
     * LOCAL type with a null tag; the presenter is created by providePresenter and stored through
     * bind.
     */
    inner class presenterBinder : PresenterField<PlayerInfoFragment>(
        "presenter", PresenterType.LOCAL, null, PlayerInfoPresenter::class.java
    ) {
        override fun bind(target: PlayerInfoFragment, presenter: MvpPresenter<*>) {
            // The cast assumes the framework passes the instance built by providePresenter.
            target.presenter = presenter as PlayerInfoPresenter
        }

        override fun providePresenter(delegateTarget: PlayerInfoFragment): MvpPresenter<*> {
            return delegateTarget.providePlayerInfoPresenter()
        }
    }
}
