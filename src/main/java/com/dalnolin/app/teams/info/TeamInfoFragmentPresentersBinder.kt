/*
 * Tells Moxy which TeamInfoFragment fields hold presenters, how to create each one and how to
 * assign it. getPresenterFields returns the schedule entry first and then the profile entry. Each
 * entry gives the field name, the LOCAL type, a null tag and the presenter class. providePresenter
 * hands off to the fragment's @ProvidePresenter factory, and bind casts the result and writes it
 * into the matching lateinit field.
 */
package com.dalnolin.app.teams.info

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `TeamInfoFragment$$PresentersBinder` : PresenterBinder<TeamInfoFragment>() {

    override fun getPresenterFields(): List<PresenterField<TeamInfoFragment>> {
        val presentersList = ArrayList<PresenterField<TeamInfoFragment>>()

        presentersList.add(schedulePresenterBinder())
        presentersList.add(profilePresenterBinder())

        return presentersList
    }


    inner class schedulePresenterBinder : PresenterField<TeamInfoFragment>(
            "schedulePresenter",
            PresenterType.LOCAL,
            null,
            TeamSchedulePresenter::class.java) {

        override fun bind(fragment: TeamInfoFragment, presenter: MvpPresenter<*>) {
            // The cast relies on the presenter being of the class declared above; any other class
            // throws ClassCastException.
            fragment.schedulePresenter = presenter as TeamSchedulePresenter
        }

        override fun providePresenter(fragment: TeamInfoFragment): MvpPresenter<*> {
            // Goes through the fragment's factory, so the ShortSchedule strategy and the argument
            // values are applied.
            return fragment.createTeamSchedulePresenter()
        }
    }


    inner class profilePresenterBinder : PresenterField<TeamInfoFragment>(
            "profilePresenter",
            PresenterType.LOCAL,
            null,
            TeamInfoPresenter::class.java) {

        override fun bind(fragment: TeamInfoFragment, presenter: MvpPresenter<*>) {
            fragment.profilePresenter = presenter as TeamInfoPresenter
        }

        override fun providePresenter(fragment: TeamInfoFragment): MvpPresenter<*> {
            // Builds the presenter from the same team id and league arguments that newInstance
            // stored.
            return fragment.createTeamInfoPresenter()
        }
    }
}
