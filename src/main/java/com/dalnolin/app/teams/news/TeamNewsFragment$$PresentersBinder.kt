/*
 * Binds the single TeamNewsFragment field named presenter for the MVP framework.
 * getPresenterFields returns that one field; its providePresenter builds a TeamNewsPresenter
 * through the fragment's createTeamNewsPresenter, and bind stores the presenter it is given into
 * the fragment.
 */
package com.dalnolin.app.teams.news

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

@Suppress("UNCHECKED_CAST")
class `TeamNewsFragment$$PresentersBinder` : PresenterBinder<TeamNewsFragment>() {

        override fun getPresenterFields(): MutableList<PresenterField<TeamNewsFragment>> {
        val presenters = ArrayList<PresenterField<TeamNewsFragment>>()
        presenters.add(presenterBinder())
        return presenters
        }

        inner class presenterBinder : PresenterField<TeamNewsFragment>("presenter", PresenterType.LOCAL, null, TeamNewsPresenter::class.java) {

        override fun bind(target: TeamNewsFragment, presenter: MvpPresenter<*>?) {
        // The unchecked cast throws ClassCastException if anything other than a TeamNewsPresenter
        // is passed in.
        target.presenter = presenter as TeamNewsPresenter
        }

        override fun providePresenter(delegateTarget: TeamNewsFragment): MvpPresenter<*> {
        return delegateTarget.createTeamNewsPresenter()
        }
        }
}
