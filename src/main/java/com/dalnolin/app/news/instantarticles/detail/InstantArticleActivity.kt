package com.dalnolin.app.news.instantarticles.detail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.support.v4.content.res.ResourcesCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.FrameLayout
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnolin.R
import com.dalnolin.app.comments.BaseCommentsActivity
import com.dalnolin.app.comments.CommentsSourceType
import com.dalnolin.app.login.LoginActivity
import com.dalnolin.app.news.instantarticles.InstantArticleItemAction
import com.dalnolin.app.news.instantarticles.InstantArticleViewHolder
import com.dalnolin.app.widget.MaskImageView
import com.dalnolin.app.widget.base.BaseListAdapter
import com.dalnolin.databinding.ActivityInstantArticleBinding
import com.dalnolin.databinding.HeaderArticleCommentsBinding
import com.dalnolin.model.entities.Comment
import com.dalnolin.model.entities.InstantArticle
import com.dalnolin.util.ClutchboardUtil
import com.dalnolin.util.DalnolinUtils
import com.dalnolin.util.MeasureUtils
import com.dalnolin.util.Prefs
import com.dalnolin.util.TextUtils
import com.nostra13.universalimageloader.core.ImageLoader

class InstantArticleActivity : BaseCommentsActivity(), InstantArticleView {

    /**
     * Assigned in bindView; it holds the toolbar, app bar, list, comment input and progress views.
     */
    private lateinit var binding : ActivityInstantArticleBinding
    /**
     * Inflated in initViews and used as the adapter's header row, so the header scrolls with the
     * comments at adapter position 0.
     */
    private lateinit var headerBinding: HeaderArticleCommentsBinding

    @InjectPresenter
    lateinit var articlePresenter: InstantArticlePresenter

    /**
     * Reads article and articleServerId, so onCreate sets both from the intent before calling
     * super.onCreate.
     */
    @ProvidePresenter
    fun createInstantArticlePresenter(): InstantArticlePresenter {
        return InstantArticlePresenter(article, articleServerId)
    }



    /**
     * Comes from the "id_source_extra" intent extra; it is null when the intent was built without
     * a source id.
     */
    override fun getSourceId(): String? {
        return _sourceId
    }

    override fun getScrollCommentId(): String? {
        return _scrollCommentId
    }

    override fun getCommentImage() = binding.commentImage

    /**
     * Null when the screen was opened through an intent overload that passes no article, for
     * example by server id alone.
     */
    private var article: InstantArticle? = null
    private var articleServerId: String? = null
    private var _scrollCommentId: String? = null
    private var _sourceId: String? = null


    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Extras are read before super.onCreate so the fields are already set when the base setup
        // and the presenter factory read them.
        article = intent.getSerializableExtra(EXTRA_ARTICLE) as InstantArticle?
        articleServerId = intent.getStringExtra(EXTRA_ARTICLE_SERVER_ID)
        // These literal keys must match the ones written in intent() below, since no shared
        // constant exists for them.
        _sourceId = intent.getStringExtra("id_source_extra")
        _scrollCommentId = intent.getStringExtra("id_scroll_comment_extra")

        super.onCreate(savedInstanceState)
        headerBinding.backArrow.setOnClickListener({
            onBackPressed()
        })
        headerBinding.actionRefresh.setOnClickListener({
            onSwipeRefresh()
        })
        // Votes, comments and share stay hidden until Read more expands the WebView.
        headerBinding.upVoteButton.visibility = View.GONE
        headerBinding.downVoteButton.visibility = View.GONE
        headerBinding.comments.visibility = View.GONE
        headerBinding.share.visibility = View.GONE
        headerBinding.webView.isHorizontalScrollBarEnabled = false
        headerBinding.webView.isVerticalScrollBarEnabled = false
        // Read more turns off the WebView mask and lets it grow to its content height. It also
        // reveals the hidden controls and sets needSendTrigger on the presenter.
        headerBinding.readMoreButton.setOnClickListener({
            headerBinding.webView.setMaskEnabled(false)
            headerBinding.webView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            headerBinding.webView.requestLayout()
            headerBinding.readMoreButton.visibility = View.GONE
            headerBinding.upVoteButton.visibility = View.VISIBLE
            headerBinding.downVoteButton.visibility = View.VISIBLE
            headerBinding.comments.visibility = View.VISIBLE
            headerBinding.share.visibility = View.VISIBLE
            headerBinding.root.requestLayout()
            articlePresenter.needSendTrigger = true
        })
        // A tap replaces the WebView's layout params with match-width, wrap-height RecyclerView
        // params, which drops any fixed height.
        headerBinding.webView.setOnClickListener {
            it.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // Because the header takes position 0, scrollToComments jumps to position 1 for the first
        // comment.
        adapter.setHeaderViewHolder(object : RecyclerView.ViewHolder(headerBinding.root){})

        // The app bar colour follows the league currently stored in Prefs.
        binding.appbar.setBackgroundColor(ResourcesCompat.getColor(resources,
                DalnolinUtils.getColorToolbarLeague(Prefs.get().currentLeague), null))
        binding.toolbar.inflateMenu(R.menu.refresh_menu)
        // A refresh starts only while the item has no action view. onSwipeRefresh puts a progress
        // view there and hideRefreshing removes it, so repeated taps do not start a second
        // refresh. Other items return false and are not consumed.
        binding.toolbar.setOnMenuItemClickListener({ item: MenuItem ->
            when (item.itemId) {
                R.id.action_refresh -> {
                    if (item.actionView == null) {
                        onSwipeRefresh()
                    }
                    true
                }

                else -> return@setOnMenuItemClickListener false
            }
        })
        binding.toolbar. setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        binding.toolbar.setNavigationOnClickListener({
            // Back navigation from the toolbar is ignored while the activity is paused.
            if (!isPaused) {
                onBackPressed()
            }
        })
        headerBinding.webView.getSettings().setJavaScriptEnabled(true)
        headerBinding.webView.setWebViewClient(webViewClient)
        headerBinding.webView.clearCache(true)
        // Colour 0 is fully transparent, which matches the transparent body background injected
        // into the HTML in initData.
        headerBinding.webView.setBackgroundColor(0)
        // On API 20 and above, the toolbar title gets 8 units of top padding, converted by
        // MeasureUtils.px.
        if (Build.VERSION.SDK_INT >= 20) {
            binding.toolbarTitle.setPadding(0, MeasureUtils.px(8f), 0, 0)
        }
        startCheckingReadArticleCCTrigger()

    }

    override fun finishView() {
        finish()
    }

    /**
     * Every link navigation inside the WebView is handed to DalnolinUtils.openLink. Returning true
     * stops the WebView from loading the URL itself.
     */
    private val webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            DalnolinUtils.openLink(getPackageManager(), this@InstantArticleActivity, url, true)
            return true
        }
    }

    /**
     * Stores the same two values under the same keys that the intent uses.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(EXTRA_ARTICLE, article)
        outState.putString(EXTRA_ARTICLE_SERVER_ID, articleServerId)
        super.onSaveInstanceState(outState)
    }

    private fun startCheckingReadArticleCCTrigger() {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Bottom edge of the visible area in list scroll coordinates: a 1920 screen height
                // plus a 600 scroll offset gives 2520.
                val lastVisiblePosition = (MeasureUtils.getScreenHeight() + binding.recyclerView.computeVerticalScrollOffset()).toFloat()
                // Length of readable content, the WebView plus the article card. For example, 2000
                // + 400 = 2400, which the presenter compares with the visible bottom edge.
                val currentMightToRead = headerBinding.webView.getMeasuredHeight() + headerBinding.article.root.getMeasuredHeight()
                // Half of the article card height is the scroll offset at which the app bar
                // appears. For example, a 400 card shows the app bar from an offset of 200.
                val currentHeaderHeight = headerBinding.article.root.getMeasuredHeight() / 2
                articlePresenter.checkReadArticle(lastVisiblePosition, currentMightToRead)
                // The app bar only shows once the article header is half scrolled away
                if (binding.recyclerView.computeVerticalScrollOffset() >=currentHeaderHeight) {
                    binding.appbar.visibility = View.VISIBLE
                } else {
                    binding.appbar.visibility = View.GONE

                }
            }
        })
    }

    override fun initViews() {
        super.initViews()
        // Passing recyclerView as the parent gives the header the right layout params, and
        // attachToParent false leaves attaching to the adapter.
        val layoutInflater = LayoutInflater.from(context)
        headerBinding = DataBindingUtil.inflate(layoutInflater,
                R.layout.header_article_comments, recyclerView, false)
        headerBinding.comments.setOnClickListener({ scrollToComments() })
        headerBinding.share.setOnClickListener({ articlePresenter!!.onShareArticle() })
        headerBinding.upVoteButton.setOnClickListener({ articlePresenter!!.onLike() })
        headerBinding.downVoteButton.setOnClickListener({ articlePresenter!!.onDislike() })
        // Focusing the comment input while the header is the first visible row collapses the app
        // bar and jumps to the comments. At any other position, focus leaves the scroll as it is.
        binding.inputText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val manager = recyclerView.layoutManager as LinearLayoutManager
                val pos = manager.findFirstVisibleItemPosition()
                if (pos == 0) {
                    binding.appbar.setExpanded(false)
                    scrollToComments()
                }
            }
        }
    }

    private fun scrollToComments() {
        // Does nothing when the list has no real items. Position 1 is the first row after the
        // header.
        if (adapter!!.realItemCount > 0) {
            val manager = recyclerView.layoutManager as LinearLayoutManager
            val pos = 1
            manager.scrollToPositionWithOffset(pos, 0)
        }
    }

    override fun bindView() {
        binding = DataBindingUtil.setContentView<ActivityInstantArticleBinding>(this, R.layout.activity_instant_article)
    }

    override fun getToolbar(): Toolbar? {
        return binding.toolbar
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun getCommentInputTextView(): EditText {
        return binding.inputText
    }

    override fun getCommentImageFrame(): FrameLayout {
        return binding.imageFrame
    }

    override fun getCommentImageDivider(): View {
        return binding.divider
    }

    override fun getAddPhotoButton(): View {
        return binding.addPhoto
    }

    override fun getCommentImageDeleteButton(): View {
        return binding.delete
    }

    override fun getPostCommentButton(): View {
        return binding.postCommentTextView
    }

    override fun getToolbarTitle(): android.widget.TextView? {
        return binding.toolbarTitle
    }

    /**
     * No swipe layout is used; refresh progress is shown in the toolbar menu item instead.
     */
    override fun getSwipeLayout(): SwipeRefreshLayout? {
        return null
    }

    override fun getThreadType(): CommentsSourceType {
        return CommentsSourceType.NEWS
    }


    override fun setData(comments: List<Comment>) {
        super.setData(comments)
        // The count shows the size of the list passed in, so it reflects only the comments loaded.
        headerBinding.commentsCount.text = comments.size.toString()
    }

    private var appbarArticleHolder: InstantArticleViewHolder? = null
    override fun updateAppBar(article: InstantArticle) {
        // The holder is created in initData, so updates that arrive before showArticle are
        // dropped.
        if (appbarArticleHolder == null) {
            return
        }
        appbarArticleHolder!!.setItem(article)
        // likeState 1 selects thumbs-up, -1 selects thumbs-down, and any other value clears both.
        when (article.likeState) {
            1 -> {
                headerBinding.thumbUp.setSelected(true)
                headerBinding.thumbDown.setSelected(false)
            }
            -1 -> {
                headerBinding.thumbDown.setSelected(true)
                headerBinding.thumbUp.setSelected(false)
            }
            else -> {
                headerBinding.thumbUp.setSelected(false)
                headerBinding.thumbDown.setSelected(false)
            }
        }

        headerBinding.upVoteCount.text = article.upvotesCount.toString()
        headerBinding.downVotesCount.text = article.downvotesCount.toString()
    }

    override fun showArticle(article: InstantArticle) {
        if (article.isHasCover) {
            headerBinding.imageView.setMaskType(MaskImageView.MaskType.LINEAR)
            headerBinding.imageView.setSquare(false)
            // Integer division comes first: a width of 1080 gives 1080 / 3 = 360, then × 2 = 720.
            val imageViewHeight = MeasureUtils.getScreenWidth() / 3 * 2
            headerBinding.imageView.getLayoutParams().height = imageViewHeight
            val params = (headerBinding.article?.root?.getLayoutParams() as? ViewGroup.MarginLayoutParams)
            // The article card starts 30 units (converted by MeasureUtils.px) above the image
            // bottom, so it overlaps the cover. For example, a 720 image with a 90 px offset gives
            // a top margin of 630.
            params?.setMargins(0, imageViewHeight - MeasureUtils.px(30f), 0, 0)
            headerBinding.imageView.requestLayout()
        } else {
            headerBinding.imageView.setVisibility(View.GONE)
        }
        initData(article)
    }

    override fun shareArticle(article: InstantArticle) {
        ClutchboardUtil.shareArticle(context,article)
    }

    private fun initData(article: InstantArticle) {
        // The comments presenter gets the article's source, so the comment thread follows the
        // shown article.
        commentsPresenter!!.setSourceId(article.source)
        appbarArticleHolder = InstantArticleViewHolder.createHeaderItem(headerBinding.article?.root)
        binding.toolbarTitle.setText(TextUtils.fromHtml(article.description))
        binding.toolbarTitle.setText(TextUtils.prepareTweetText(this, article.description, binding.toolbarTitle, null))
        appbarArticleHolder?.setItem(article)
        // Card actions are routed to the same scroll and presenter calls as the header buttons,
        // with the clicked item passed along. Unknown actions are ignored.
        appbarArticleHolder?.setOnItemClickListener(object : BaseListAdapter.OnItemClickListener<InstantArticle, InstantArticleItemAction> {
            override fun onAction(item: InstantArticle?, action: InstantArticleItemAction?) {
                when (action) {
                    InstantArticleItemAction.COMMENTS_CLICK -> scrollToComments()
                    InstantArticleItemAction.SHARED_CLICK -> articlePresenter!!.onShareArticle(item)
                    InstantArticleItemAction.LIKE -> articlePresenter!!.onLike(item)
                    InstantArticleItemAction.DISLIKE -> articlePresenter!!.onDislike(item)
                    else -> {}
                }
            }
        })
        if (article.isHasCover) {
            ImageLoader.getInstance().displayImage(article.cover, headerBinding.imageView)
        }
        // Screen width in dp. For example, 1080 px at density 3.0 gives 360, so the content width
        // placeholder becomes 330px.
        val screenWidth = (MeasureUtils.getScreenWidth() / resources.displayMetrics.density).toInt()
        // Fill in the screen size placeholders and restyle the content for the transparent, light-on-dark view
        val contentHtml = article.contentHtml
                .replace("__SCREEN_SIZE_WIDTH__".toRegex(), screenWidth.toString() + "px")
                .replace("__SCREEN_CONTENT_SIZE_WIDTH__".toRegex(), (screenWidth - 30).toString() + "px")
                .replace("body \\{".toRegex(), "body { background: transparent;")
                .replace("#333333".toRegex(), "white")
                .replace("#0000FF".toRegex(), "white")
                .replace("text-decoration: none;".toRegex(), "text-decoration: underline;")
                .replace("border-left: 2px solid black;".toRegex(), "border-left: 2px solid white;")
                .replace("background-color: #EFEFEF;".toRegex(), "")
        log(contentHtml)
        // Relative URLs in the HTML resolve against the base URL. A null MIME type makes the
        // WebView treat the data as text/html.
        headerBinding.webView.loadDataWithBaseURL("https://twitter.com", contentHtml, null, "utf8", null)
        // Refreshes the list and returns to the top so the newly loaded header is shown from its
        // start.
        adapter!!.notifyDataSetChanged()
        recyclerView!!.scrollToPosition(0)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Login results go to the presenter; every other request code goes to the base class.
        if (requestCode == LoginActivity.REQUEST_CODE_LOGIN) {
            articlePresenter!!.onActivityResult(resultCode)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun showLoadArticle(show: Boolean) {
        // While loading, the list and comment input are hidden, and the progress view and app bar
        // are shown; the reverse happens once loading ends.
        binding.recyclerView.visibility = if (show) View.GONE else View.VISIBLE
        binding.comment.visibility = if (show) View.GONE else View.VISIBLE
        binding.progress.visibility = if (show) View.VISIBLE else View.GONE
        binding.appbar.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showLoginActivity() {
        startActivityForResult(LoginActivity.intent(context),
                LoginActivity.REQUEST_CODE_LOGIN)
    }

    override fun hideDeleteImageButton() {
        binding.delete.visibility = View.GONE
    }

    override fun onSwipeRefresh() {
        super.onSwipeRefresh()
        // The progress action view also blocks further menu refreshes until hideRefreshing clears
        // it.
        binding.toolbar.menu.findItem(R.id.action_refresh).setActionView(R.layout.layout_progress)
    }

    override fun hideRefreshing() {
        super.hideRefreshing()
        val item = binding.toolbar.menu.findItem(R.id.action_refresh)
        // The icon is restored only when a progress view is present, so calling this when no
        // refresh is running changes nothing.
        if (item.actionView != null) {
            item.setActionView(null)
            binding.toolbar.menu.findItem(R.id.action_refresh).setIcon(R.drawable.ic_refresh_white_24dp)
        }
    }

    companion object {

        private val EXTRA_ARTICLE = "extra_article"
        private val EXTRA_ARTICLE_SERVER_ID = "extra_article_server_id"

        /**
         * JvmOverloads gives Java callers overloads that drop trailing defaults. The article is
         * stored as a Serializable extra, and onCreate casts it back.
         */
        @JvmStatic @JvmOverloads
        fun intent(context: Context, article: InstantArticle?, sourceId :String? = null, scrollCommentId : String? = null, articleServerId: String? = null): Intent {
            val intent = Intent(context, InstantArticleActivity::class.java)
            intent.putExtra(EXTRA_ARTICLE, article)
            intent.putExtra("id_source_extra", sourceId)
            intent.putExtra("id_scroll_comment_extra", scrollCommentId)
            intent.putExtra(EXTRA_ARTICLE_SERVER_ID, articleServerId)
            return intent
        }

        /**
         * Opens the screen by server id alone, with no article, source or scroll comment.
         */
        @JvmStatic
        fun intent(context: Context, articleServerId: String?)
                = intent(context,null, null, null,articleServerId)

        /**
         * Opens the screen with a source id and a comment to scroll to, but no article or server
         * id.
         */
        @JvmStatic
        fun intent(context: Context, sourceId :String ?, scrollCommentId : String?)
                = intent(context,null, sourceId, scrollCommentId)

    }
}
