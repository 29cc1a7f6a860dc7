/*
 * Registers the fragment's presenter field with the MVP library. The library gets the field list
 * from getPresenterFields and creates the presenter through providePresenter. It then hands the
 * instance to bind, which assigns it to the fragment. There is a single local presenter entry.
 */
package com.dalnolin.app.teams.roster

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `TeamRosterFragment$$PresentersBinder` :PresenterBinder<TeamRosterFragment>(){

    override fun getPresenterFields(): MutableList<PresenterField<TeamRosterFragment>> {
        val list = mutableListOf<PresenterField<TeamRosterFragment>>()
        list.add(rosterPresenterBinder())
        return list
    }

    /**
     * The field name must match the fragment's rosterPresenter property, and the tag is null.
     */
    inner class rosterPresenterBinder : PresenterField<TeamRosterFragment> ( "rosterPresenter", PresenterType.LOCAL, null, TeamRosterPresenter::class.java){

        /**
         * Binds the created presenter to the fragment
         */
        override fun bind(target: TeamRosterFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the presenter for this field is created by providePresenter
            // below.
            target.rosterPresenter = presenter as TeamRosterPresenter
        }

        /**
         * Creates the presenter through the fragment's provider method.
         */
        override fun providePresenter(delegated: TeamRosterFragment): MvpPresenter<*> {
            // This defers to the fragment's @ProvidePresenter method, so the team id and league
            // from the fragment's arguments reach the presenter.
            return delegated.createTeamRosterPresenter()
        }

    }

}
