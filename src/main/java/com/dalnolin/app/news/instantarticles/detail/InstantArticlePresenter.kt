/*
 * Runs the instant-article detail screen: it finds the article, shows it, and handles share, like,
 * dislike and read tracking. An article passed in is used directly. Otherwise it is looked up in
 * the local database by server id, and only if that finds nothing is it fetched over REST and
 * stored. Once an article is shown, a subscription keeps it and the app bar current as the entity
 * changes. Like and dislike need a logged-in user; without one the action is kept in savedAction
 * and run from onActivityResult after a successful login.
 */
package com.dalnolin.app.news.instantarticles.detail

import android.app.Activity
import android.text.TextUtils
import com.arellomobile.mvp.InjectViewState
import com.dalnolin.app.base.mvp.BasePresenter
import com.dalnolin.model.entities.DaoSession
import com.dalnolin.model.entities.InstantArticle
import com.dalnolin.model.entities.InstantArticleDao
import com.dalnolin.rest.RestProvider
import com.dalnolin.util.CCTrigger
import com.dalnolin.util.ClutchboardUtil
import com.dalnolin.util.Prefs
import com.dalnolin.util.Session
import com.dalnolin.util.events.EventBusObservable
import com.dalnolin.util.rx.ErrorHandler
import com.dalnolin.util.rx.SimpleSubscriber
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

@InjectViewState
class InstantArticlePresenter(private var article: InstantArticle?, private val articleId: String?) : BasePresenter<InstantArticleView>() {

    private var savedAction: (() -> Unit)? = null

    /**
     * Set from outside; checkReadArticle clears it when it fires, so the read trigger is sent at
     * most once each time this is set.
     */
    var needSendTrigger: Boolean = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // With neither an article nor an id there is nothing to show, so the screen closes.
        if (article == null && TextUtils.isEmpty(articleId)) {
            viewState.finishView()
            return
        }
        article = article ?: articleId?.let {
            Session.get().instantArticleDao.queryBuilder()
                    .where(InstantArticleDao.Properties.ServerId.eq(it))
                    .unique()
        }

        if (article != null) {
            viewState.showArticle(article!!)
            subscribeToArticleChange()
        } else {
            // articleId is non-empty here, because article was null and the first check returned
            // on an empty id.
            saveRxSubscription(loadArticle(Session.get(), articleId!!))
        }
    }

    fun onShareArticle(item: InstantArticle? = article) {
        item?.run {
            viewState.shareArticle(this)
        }
    }

    fun onLike(item: InstantArticle? = article) {
        item?.run {
            // Toggles the like: an article already liked (1) sends 0 to clear it, and any other
            // state sends 1.
            val action = {
                ClutchboardUtil.onLike(this.serverId, if (this.likeState == 1) 0 else 1, null)
            }
            if (Prefs.get().isLogged) {
                action()
            } else {
                savedAction = action
                viewState.showLoginActivity()
            }
        }
    }

    fun onDislike(item: InstantArticle? = article) {
        item?.run {
            // Same toggle for dislike: -1 goes to 0, and any other state goes to -1.
            val action = {
                ClutchboardUtil.onLike(this.serverId, if (this.likeState == -1) 0 else -1, null)
            }
            if (Prefs.get().isLogged) {
                action()
            } else {
                savedAction = action
                viewState.showLoginActivity()
            }
        }
    }

    fun checkReadArticle(offs: Float, heightArticle: Int) {
        // Example: offs 1200f with heightArticle 1000 fires the trigger and clears the flag, so
        // later scroll calls do nothing.
        if (offs >= heightArticle && needSendTrigger) {
            needSendTrigger = false
            article?.apply {
                CCTrigger.syncTrigger(CCTrigger.readArticle, this.serverId)
            }
        }
    }

    private fun loadArticle(session: DaoSession, articleServerId: String): Subscription = RestProvider.getRest().getArticle(articleServerId)
            .timeout(10, TimeUnit.SECONDS)
            .onErrorReturn(ErrorHandler())
            .doOnNext { article ->
                if (article != null) {
                    // Saved locally so that opening this id later finds it in the database without
                    // a network call.
                    session.insert(article)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showLoadArticle(true) }
            .doAfterTerminate { viewState.showLoadArticle(false) }
            .subscribe({ article ->
                if (article == null) {
                    viewState.finishView()
                } else {
                    this.article = article
                    viewState.showArticle(article)
                    subscribeToArticleChange()
                }
            }, {})

    fun onActivityResult(resultCode: Int) {
        // Only a successful login runs the kept action; any other result drops it so it cannot run
        // later.
        if (resultCode == Activity.RESULT_OK) {
            if (Prefs.get().isLogged) {
                savedAction?.invoke()
                savedAction = null
            }
        } else {
            savedAction = null
        }
    }

    private fun subscribeToArticleChange() {
        // The reload matches on the article's source rather than its server id, and null results
        // are filtered out before the article and the app bar are replaced.
        article?.let { article ->
            saveRxSubscription(EventBusObservable.forEntityWithLoad(InstantArticle::class.java,
                    Callable { Session.get().instantArticleDao.queryBuilder().where(InstantArticleDao.Properties.Source.eq(article.source)).unique() })
                    .filter { it != null }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SimpleSubscriber<InstantArticle>() {
                        override fun onNext(instantArticle: InstantArticle) {
                            this@InstantArticlePresenter.article = instantArticle
                            viewState.updateAppBar(instantArticle)
                        }
                    }))
        }
    }
}
