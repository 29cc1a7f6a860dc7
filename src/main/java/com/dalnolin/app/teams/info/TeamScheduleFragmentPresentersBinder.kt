/*
 * Connects TeamScheduleFragment's presenter field to Moxy with one LOCAL presenter field named
 * "presenter". When Moxy needs a new presenter it calls providePresenter, which delegates to the
 * fragment's createTeamSchedulePresenter. bind then stores the presenter in the fragment's
 * presenter field.
 */
package com.dalnolin.app.teams.info

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `TeamScheduleFragment$$PresentersBinder` : PresenterBinder<TeamScheduleFragment>() {

    inner class presenterBinder : PresenterField<TeamScheduleFragment>("presenter", PresenterType.LOCAL, null, TeamSchedulePresenter::class.java) {

        override fun bind(target: TeamScheduleFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as TeamSchedulePresenter
        }

        override fun providePresenter(delegateProvider: TeamScheduleFragment): MvpPresenter<*> {
            return delegateProvider.createTeamSchedulePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<TeamScheduleFragment>> {
        // A fresh list is built on every call, holding exactly one field.
        val list = ArrayList<PresenterField<TeamScheduleFragment>>()
        list.add(presenterBinder())
        return list
    }
}
