/*
 * Registers the fragment's single presenter field with Moxy: local scope, no tag, an instance
 * created by the fragment's provideLeaderListPresenter, and bind writing it into the fragment's
 * presenter property.
 */
package com.dalnolin.app.leaderboards.page

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `LeadersPageFragment$$PresentersBinder` : PresenterBinder<LeadersPageFragment>() {
	inner class presenterBinder : PresenterField<LeadersPageFragment>(
			"presenter",
			PresenterType.LOCAL,
			null,
			LeadersPagePresenter::class.java) {

		override fun bind(target: LeadersPageFragment, presenter: MvpPresenter<*>) {
			// Throws ClassCastException if handed any presenter that is not a
			// LeadersPagePresenter.
			target.presenter = presenter as LeadersPagePresenter
		}

		override fun providePresenter(delegateTarget: LeadersPageFragment) = delegateTarget.provideLeaderListPresenter()
	}

	override fun getPresenterFields(): MutableList<PresenterField<LeadersPageFragment>> {
		val presenters = ArrayList<PresenterField<LeadersPageFragment>>()
		// Builds a new list on each call, with this one entry.
		presenters.add(presenterBinder())
		return presenters
	}
}
