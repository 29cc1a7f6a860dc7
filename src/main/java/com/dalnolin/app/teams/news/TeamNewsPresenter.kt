/*
 * Shows a paged list of team news by loading pages from the REST API, mapping each result into
 * TeamNewsWrap rows, and then reading those rows back from the local database. Network loads and
 * database reads are separate subscriptions, and the view is only ever filled from the database
 * query, so each successful load ends by calling updateList. Article actions open screens, share,
 * or send like and dislike calls that reload the list afterwards.
 */
package com.dalnolin.app.teams.news

import android.net.Uri
import com.arellomobile.mvp.InjectViewState
import com.dalnolin.app.base.mvp.BasePresenter
import com.dalnolin.app.news.instantarticles.InstantArticleItemAction
import com.dalnolin.mapping.base.TeamNewsDataMapper
import com.dalnolin.model.base.Entity
import com.dalnolin.model.entities.InstantArticle
import com.dalnolin.model.entities.TeamNewsWrap
import com.dalnolin.model.entities.TeamNewsWrapDao
import com.dalnolin.model.property.League
import com.dalnolin.rest.RestProvider
import com.dalnolin.util.AnalyticsUtils
import com.dalnolin.util.ClutchboardUtil
import com.dalnolin.util.Prefs
import com.dalnolin.util.Session
import com.dalnolin.util.rx.SimpleSubscriber
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Page size sent with every news request.
 */
private val LIMIT = 20

@InjectViewState
class TeamNewsPresenter(
        private val teamsIds: List<String>,
        private val league: League
) : BasePresenter<TeamNewsView>() {

    /**
     * The same joined string is sent to the API and used in updateList to match stored rows, so
     * both must stay identical.
     */
    private val teamsIdsFormat = formatTeamsIds()

    private var newsSubscription: Subscription? = null
    private var dbSubscription: Subscription? = null

    internal val newsTeamMapper: TeamNewsDataMapper = TeamNewsDataMapper(teamsIdsFormat, league)

    private var paginationEnable = true

    private fun formatTeamsIds(): String {
        val builder = StringBuilder()
        teamsIds.forEach { builder.append(it).append(",") }

        // Removes the trailing comma, e.g. ids ["4","9"] build "4,9," and become "4,9"; an empty
        // list gives an empty string.
        return builder.substring(0, if (builder.length > 1) builder.length - 1 else 0)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Cached rows are shown first, then a fresh first page is requested.
        updateList()
        onRefresh()
    }

    fun onRefresh() {
        // Clearing the pending load is what lets the in-flight guard in loadTeamsNews pass for the
        // refresh.
        newsSubscription?.unsubscribe()
        newsSubscription = null
        loadTeamsNews(0, true)
    }

    fun loadTeamsNews(offset: Int, isRefresh: Boolean = false) {
        // Only one load runs at a time; a pagination call made while another load is active is
        // dropped, not queued.
        if (newsSubscription != null) return

        newsSubscription = RestProvider.getRest().getTeamsNews(LIMIT, offset, teamsIdsFormat)
                .map {
                    if (isRefresh) { newsTeamMapper.refresh(Session.get()) }
                    val data = it["results"] as? List<Map<String, Any>> ?: emptyList()

                    // An empty page turns pagination off; the value reaches the view in
                    // doAfterTerminate.
                    paginationEnable = data.isNotEmpty()

                    return@map data
                }
                .concatMap {
                    // Each result is mapped one by one on the io scheduler, and concatMap keeps
                    // their order.
                    Observable.from(it)
                            .map { newsTeamMapper.mapEntity(Session.get(), it, false) }
                            .cast(TeamNewsWrap::class.java)
                            .subscribeOn(Schedulers.io())
                }
                .toCompletable()
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    // Runs after success or error; resetting newsSubscription here re-opens
                    // loading for the next page or refresh.
                    viewState.paginationEnable(paginationEnable)
                    viewState.hideRefresh()
                    newsSubscription = null
                }
                .subscribe(
                        { updateList() },
                        { paginationEnable = false; viewState.paginationEnable(false); it.printStackTrace() }
                )
    }

    fun updateList() {
        dbSubscription?.unsubscribe()
        // Only rows whose league name and joined id string match exactly are read, in ascending
        // Order. Rows with neither article nor news are skipped, and article wins when both are
        // set.
        dbSubscription = Session.get().teamNewsWrapDao.queryBuilder()
                .where(TeamNewsWrapDao.Properties.League.eq(league.name))
                .where(TeamNewsWrapDao.Properties.TeamIds.eq(teamsIdsFormat))
                .orderAsc(TeamNewsWrapDao.Properties.Order)
                .rxPlain().list()
                .flatMap { Observable.from(it) }
                .filter { it.article != null || it.news != null }
                .map { (if (it.article != null) it.article else it.news) as Entity }
                .toList()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            viewState.showNews(it)
                        },
                        { it.printStackTrace() }
                )
    }

    fun onArticleActionClicked(article: InstantArticle, action: InstantArticleItemAction) {
        when (action) {
            InstantArticleItemAction.CLICK, InstantArticleItemAction.COMMENTS_CLICK -> {

                // analytics
                val source = article.source
                val path = Uri.parse(source).path
                // The analytics label is the source URL path with every slash removed, e.g. path
                // "/r/nba" gives "rnba".
                AnalyticsUtils.uiAction("open_article_thread_click", path.replace("/", ""))

                viewState.showArticleScreen(article)
            }
            InstantArticleItemAction.SHARED_CLICK -> viewState.shareArticle(article)
            InstantArticleItemAction.LIKE ->
                if (Prefs.get().isLogged()) {
                    // Works as a toggle: a current likeState of 1 sends 0 to clear the like, any
                    // other state sends 1.
                    ClutchboardUtil.onLike(article.serverId, if (article.likeState == 1) 0 else 1, object: SimpleSubscriber<Map<*, *>>(){
                        override fun onNext(t: Map<*, *>) {
                            updateList()
                        }

                    })
                } else viewState.showLoginScreen()
            InstantArticleItemAction.DISLIKE ->
                if (Prefs.get().isLogged()) {
                    // Mirrors the like toggle with -1: an existing dislike is cleared by sending
                    // 0.
                    ClutchboardUtil.onLike(article.serverId, if (article.likeState == -1) 0 else -1, object: SimpleSubscriber<Map<*, *>>(){
                        override fun onNext(t: Map<*, *>) {
                            updateList()
                        }

                    })
                } else viewState.showLoginScreen()

        }
    }

}
