/*
 * Shows a news feed for one league and a set of team ids in a swipe-to-refresh RecyclerView,
 * acting as the view for TeamNewsPresenter. newInstance puts the league and ids into the arguments
 * bundle, and createTeamNewsPresenter reads them back to build the presenter. The presenter sends
 * results through showNews, paginationEnable and hideRefresh. Refresh, paging and article actions
 * go back to the presenter, while clicks on news items are handled here: other videos are paused,
 * a photo opens in an ImageViewer, or a content URL opens in WebActivity. The
 * MediaPlayerNotifierManager built in onViewCreated is then driven by onResume, onPause and
 * onDestroyView.
 */
package com.dalnolin.app.teams.news

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.res.ResourcesCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnolin.R
import com.dalnolin.app.WebActivity
import com.dalnolin.app.base.BaseClickAction
import com.dalnolin.app.base.BaseFragment
import com.dalnolin.app.base.MediaPlayerNotifierManager
import com.dalnolin.app.login.LoginActivity
import com.dalnolin.app.news.instantarticles.InstantArticleItemAction
import com.dalnolin.app.news.instantarticles.detail.InstantArticleActivity
import com.dalnolin.app.news.widget.NewsNoContentViewHolder
import com.dalnolin.app.news.widget.NewsPhotoViewHolder
import com.dalnolin.app.stream.base.StreamActivity
import com.dalnolin.app.widget.base.BaseListAdapter
import com.dalnolin.app.widget.base.NewsEntityVideoV2ViewHolder
import com.dalnolin.app.widget.photo.ImageViewer
import com.dalnolin.databinding.FragmentTeamNewsBinding
import com.dalnolin.model.base.Entity
import com.dalnolin.model.base.EventEntity
import com.dalnolin.model.base.News
import com.dalnolin.model.entities.InstantArticle
import com.dalnolin.model.property.League
import com.dalnolin.util.AnalyticsUtils
import com.dalnolin.util.ClutchboardUtil

class TeamNewsFragment : BaseFragment(), TeamNewsView {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentTeamNewsBinding
    private lateinit var playerNotifierManager: MediaPlayerNotifierManager

    /**
     * Filled in by the presenter binder's bind call, so it can be used from onViewCreated onward.
     */
    @InjectPresenter
    lateinit var presenter : TeamNewsPresenter
    /**
     * Created on the first photo click and reused for every later one.
     */
    private var viewer: ImageViewer? = null

    /**
     * Belongs to the fragment rather than the view, so each new RecyclerView built in
     * onViewCreated is given this same adapter.
     */
    private val adapter = TeamNewsAdapter()

    /**
     * Read from the arguments on every access; throws if the arguments are missing or the stored
     * value is not a League.
     */
    private val league: League
        get() {
            val league = arguments?.getSerializable(LEAGUE_KEY) as? League
            return league ?: throw NullPointerException("League can't be null")
        }


    /**
     * If the team ids array is missing, an empty list is used, but a missing league throws from
     * the league getter. For example, arguments from newInstance(League.NBA, arrayOf("a")) give
     * TeamNewsPresenter(["a"], NBA).
     */
    @ProvidePresenter
    fun createTeamNewsPresenter(): TeamNewsPresenter {
        val teamsIds = arguments?.getStringArray(TEAMS_IDS_KEY)?.toList() ?: emptyList()
        return TeamNewsPresenter(teamsIds, league)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the returned root is added to the container by the
        // fragment machinery.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_team_news, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only hosts that are not a StreamActivity lose the list's bottom padding; the left, top
        // and right padding stay as they are.
        if (activity !is StreamActivity<*>) {
            binding.recyclerView.setPadding(binding.recyclerView.paddingLeft, binding.recyclerView.paddingTop,
                    binding.recyclerView.paddingRight, 0)
        }

        playerNotifierManager = MediaPlayerNotifierManager(binding.recyclerView, 2)

        // The spinner is only stopped when the presenter calls hideRefresh.
        binding.swipeLayout.setOnRefreshListener { presenter.onRefresh() }
        binding.recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Offset paging: with 20 real items, lastPosition is 19, so once row 19 is the
                // last visible one and paging is enabled, loadTeamsNews(20) asks for the rows
                // after it.
                val lastPosition = adapter.realItemCount - 1
                val lastVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                if (lastPosition == lastVisibleItemPosition && adapter.isPaginationEnabled) {
                    presenter.loadTeamsNews(adapter.realItemCount)
                }
            }
        })
        // Article actions go to the presenter unchanged, and it decides what to do with them.
        adapter.articleListener = (object : BaseListAdapter.OnItemClickListener<InstantArticle, InstantArticleItemAction> {
            override fun onAction(entity: InstantArticle, action: InstantArticleItemAction) {
                presenter.onArticleActionClicked(entity, action)
            }
        })
        adapter.setOnItemClickListener(object : BaseListAdapter.OnItemClickListener<Entity, BaseClickAction> {
            override fun onAction(entity: Entity, action: BaseClickAction?) {
                // Only News entities with a non-null action are handled; anything else returns
                // straight away.
                if (entity !is News) return
                when (action ?: return) {
                    BaseClickAction.CLICK -> {
                        // Only attached children are scanned, so the clicked item is matched among
                        // the rows currently laid out.
                        for (i in 0 until binding.recyclerView.childCount) {
                            val holder = binding.recyclerView.getChildViewHolder(binding.recyclerView.getChildAt(i))

                            if (holder is NewsEntityVideoV2ViewHolder<*, *>) {
                                // Every video row whose item is not the clicked news is paused,
                                // and the clicked one is left as it is.
                                if (holder.item as EventEntity != entity) {
                                    holder.pause(true)
                                }
                            }
                            if (holder is NewsPhotoViewHolder && holder.item as News == entity) {
                                // A photo whose drawable is still null ends the click without
                                // opening the viewer.
                                val drawable = holder.getDrawable() ?: return
                                if (viewer == null) {
                                    viewer = ImageViewer.createImageViewer(context!!)
                                }
                                //get device screen width and height
                                val metrics = DisplayMetrics()
                                // The screen size fills the metrics that are passed to the viewer
                                // just below.
                                activity?.windowManager?.defaultDisplay?.getMetrics(metrics)

                                viewer?.setImageDrawable(drawable)
                                viewer?.setBackground(ResourcesCompat.getColor(resources, R.color.fade_bg, null))
                                viewer?.setSizeScreen(metrics.widthPixels, metrics.heightPixels)
                                viewer?.show()
                                // Returning stops the scan at the first matching photo row.
                                return
                            }
                            // A row without content opens the web page only when contentUrl is
                            // non-empty, and the click is logged to analytics first.
                            if (holder is NewsNoContentViewHolder && holder.item as News == entity
                                    && !TextUtils.isEmpty(entity.contentUrl)) {

                                AnalyticsUtils.newsClicked()
                                startActivity(WebActivity.intent(context, entity.contentUrl))
                                return
                            }
                        }

                    }
                    BaseClickAction.SHARE -> {
                        // Sharing is skipped for news with an empty contentUrl.
                        if (!TextUtils.isEmpty(entity.contentUrl)) {
                            shareNews(entity)
                        }
                    }
                    else -> {
                    }
                }
            }

        })
    }

    override fun onResume() {
        super.onResume()
        playerNotifierManager.onResume()
    }

    override fun onPause() {
        super.onPause()
        playerNotifierManager.onPause()
    }

    override fun onDestroyView() {
        // The manager is released before super.onDestroyView, while the RecyclerView it was built
        // with still exists.
        playerNotifierManager.onDestroy()
        super.onDestroyView()
    }

    override fun showArticleScreen(article: InstantArticle) {
        context?.let { context -> startActivity(InstantArticleActivity.intent(context, article)) }
    }

    override fun showLoginScreen() {
        // context!! throws if the fragment is detached, and the result comes back with
        // LoginActivity.REQUEST_CODE_LOGIN.
        startActivityForResult(LoginActivity.intent(context!!), LoginActivity.REQUEST_CODE_LOGIN)
    }

    override fun hideRefresh() {
        binding.swipeLayout.isRefreshing = false
    }

    override fun showNews(list: List<Entity>) {
        // The fall-down layout animation is scheduled only when the adapter has no real items yet,
        // so later updates don't replay it.
        if (adapter.realItemCount == 0) {
            binding.recyclerView.scheduleLayoutAnimation()
        }
        adapter.setData(list)
    }

    override fun paginationEnable(enable: Boolean) {
        // Sets the flag that the scroll listener checks before asking for the next page.
        adapter.setPaginationEnabled(enable)
    }

    override fun shareArticle(article: InstantArticle) {
        ClutchboardUtil.shareArticle(context!!, article)
    }

    private fun shareNews(news: News) {
        // Uses the league from the arguments, and context!! throws if the fragment is detached.
        ClutchboardUtil.shareNews(context!!, news, league)
    }

    companion object {
        /**
         * Bundle keys shared by newInstance, the league getter and createTeamNewsPresenter.
         */
        private const val LEAGUE_KEY = "league_key"
        private const val TEAMS_IDS_KEY = "teams_ids_key"

        @JvmStatic
        fun newInstanceNBA(teamsIds: Array<String>): Fragment = newInstance(League.NBA, teamsIds)

        @JvmStatic
        fun newInstanceMLB(teamsIds: Array<String>): Fragment = newInstance(League.MLB, teamsIds)

        @JvmStatic
        fun newInstanceNFL(teamsIds: Array<String>): Fragment = newInstance(League.NFL, teamsIds)

        @JvmStatic
        fun newInstanceOlympic(teamsIds: Array<String>): Fragment = newInstance(League.OLYMPIC, teamsIds)

        /**
         * Every league-specific factory above ends up here, storing the league as a Serializable
         * and the ids as a String array.
         */
        @JvmStatic
        fun newInstance(league: League, strings: Array<String>): Fragment =
                TeamNewsFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(LEAGUE_KEY, league)
                        putStringArray(TEAMS_IDS_KEY, strings)
                    }
                }
    }
}
