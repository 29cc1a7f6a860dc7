/*
 * Feeds a mixed list of entities to a RecyclerView, mapping each to an instant-article, video,
 * photo or text row, and adds a progress-bar footer row while pagination is enabled. getItemCount,
 * getItemId and getItemViewType all treat the position equal to the superclass count as that
 * footer. Article rows are bound here and get articleListener; other rows go to the superclass
 * binding. setPaginationEnabled switches the footer on or off and moves the notifying call onto
 * the main looper.
 */
package com.dalnolin.app.teams.news

import android.os.Handler
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.dalnolin.app.base.BaseClickAction
import com.dalnolin.app.news.instantarticles.InstantArticleItemAction
import com.dalnolin.app.news.instantarticles.InstantArticleViewHolder
import com.dalnolin.app.news.widget.NewsNoContentViewHolder
import com.dalnolin.app.news.widget.NewsPhotoViewHolder
import com.dalnolin.app.news.widget.NewsVideoViewHolder
import com.dalnolin.app.widget.BaseViewHolder
import com.dalnolin.app.widget.UpdatableProgressBar
import com.dalnolin.app.widget.base.BaseListAdapter
import com.dalnolin.app.widget.base.EntityListAdapter
import com.dalnolin.model.base.Entity
import com.dalnolin.model.base.News
import com.dalnolin.model.entities.InstantArticle
import com.dalnolin.model.property.ContentType

internal class TeamNewsAdapter : EntityListAdapter<Entity, BaseClickAction>() {

    /**
     * Starts true, so even an empty list reports one row, the footer.
     */
    private var paginationEnabled = true

    var articleListener: BaseListAdapter.OnItemClickListener<InstantArticle, InstantArticleItemAction>? = null

    val isPaginationEnabled: Boolean
        get() = paginationEnabled

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return getViewHolderByType(parent, viewType)
    }

    override fun getItemId(position: Int): Long {
        // With 3 entities, position 3 is the footer and gets Long.MAX_VALUE as its id.
        return if (position == super.getItemCount()) {
            java.lang.Long.MAX_VALUE
        } else {
            val entity = getItem(position)
            // An entity with a null id falls back to its position as the id.
            entity.id ?: position.toLong()

        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == super.getItemCount()) {
            FOOTER_VIEW
        } else {
            val entity = getItem(position)
            getViewType(entity)
        }
    }

    /**
     * Null, GIF and UNKNOWN all map to the text type, while ANIMATED_GIF maps to the video type.
     */
    private fun getContentTypeView(type: ContentType?): Int {
        if (type == null) {
            return VIEW_TYPE_TWITTER_TEXT
        }

        return when(type) {
            ContentType.VINE, ContentType.VIDEO, ContentType.ANIMATED_GIF -> VIEW_TYPE_VIDEO
            ContentType.PHOTO -> VIEW_TYPE_TWITTER_PHOTO
            ContentType.GIF, ContentType.UNKNOWN -> VIEW_TYPE_TWITTER_TEXT
        }
    }

    private fun getViewType(entity: Entity): Int {
        return if (entity is InstantArticle) {
            VIEW_TYPE_ARTICLE

        } else {
            // An entity that is neither an article nor a News gets a null content type and so the
            // text type.
            val news = entity as? News

            getContentTypeView(news?.contentType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is InstantArticleViewHolder) {
            (holder as? BaseViewHolder<Any?, *, *>)?.setItem(getItem(position))
            holder.setOnItemClickListener(articleListener)

        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    private fun getViewHolderByType(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            FOOTER_VIEW -> object : RecyclerView.ViewHolder(UpdatableProgressBar(parent.context)) {}
            VIEW_TYPE_ARTICLE -> InstantArticleViewHolder(parent)
            VIEW_TYPE_VIDEO -> NewsVideoViewHolder(parent)
            // Any other type, including the text type, reaches the else branch and gets the
            // no-content holder.
            VIEW_TYPE_TWITTER_PHOTO -> NewsPhotoViewHolder(parent)
            else -> NewsNoContentViewHolder(parent)
        }
    }

    override fun getItemCount(): Int {
        return if (paginationEnabled) {
            // The extra row is the footer at index super.getItemCount().
            super.getItemCount() + 1
        } else {
            super.getItemCount()
        }
    }

    @JvmOverloads
    fun setPaginationEnabled(enabled: Boolean, notifyDataSetChanded: Boolean = true) {
        if (paginationEnabled != enabled) {
            // The whole call is re-posted and the flag stays unchanged until it runs, so the
            // inequality check is repeated on the main thread and a change reversed in the
            // meantime does nothing.
            if (notifyDataSetChanded && Looper.myLooper() != Looper.getMainLooper()) {
                // From any other thread, the flag change and its notifyDataSetChanged are posted
                // together to the main looper.
                Handler(Looper.getMainLooper()).post {
                    setPaginationEnabled(enabled, true)
                }
                return
            }

            // With notification off, the flag is set at once on the calling thread and nothing is
            // notified.
            paginationEnabled = enabled

            if (notifyDataSetChanded) {
                // notifyDataSetChanged runs directly on the main thread.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    notifyDataSetChanged()
                }
            }
        }
    }

    companion object {
        const val VIEW_TYPE_VIDEO = 2

        private const val VIEW_TYPE_ARTICLE = 1
        private const val VIEW_TYPE_TWITTER_PHOTO = 3
        private const val VIEW_TYPE_TWITTER_TEXT = 4
        /**
         * MAX_VALUE keeps the footer type apart from the content types 1 to 4.
         */
        private const val FOOTER_VIEW = Integer.MAX_VALUE
    }
}
