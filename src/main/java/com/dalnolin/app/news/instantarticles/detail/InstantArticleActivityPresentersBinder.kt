/*
 * Connects the activity's articlePresenter field to the MVP library. It declares one LOCAL
 * presenter field with no tag, which is created by the activity's createInstantArticlePresenter
 * and assigned back to the field in bind.
 */
package com.dalnolin.app.news.instantarticles.detail

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class InstantArticleActivityPresentersBinder : PresenterBinder<InstantArticleActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<InstantArticleActivity>> {
        var presenters = mutableListOf<PresenterField<InstantArticleActivity>>()
        presenters.add(articlePresenterBinder())
        return presenters
    }

    inner class articlePresenterBinder : PresenterField<InstantArticleActivity>("articlePresenter", PresenterType.LOCAL, null,
            InstantArticlePresenter::class.java) {

        override fun providePresenter(delegateInstance: InstantArticleActivity): MvpPresenter<*> {

            return delegateInstance.createInstantArticlePresenter()

        }

        override
        fun bind(delegateInstance: InstantArticleActivity, presenter: MvpPresenter<*>) {
            // The cast assumes the library passes back the presenter produced by providePresenter.
            delegateInstance.articlePresenter = presenter as InstantArticlePresenter
        }
    }
}
