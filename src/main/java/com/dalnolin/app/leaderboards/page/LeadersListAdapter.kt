/*
 * Adapts a list of users for a RecyclerView of LeaderViewHolder rows, adding a progress-spinner
 * footer while paginationEnable is true. It also hands each row the achievement list. Achievements
 * come from EventBusObservable, loaded from the DAO in ascending karma order. The subscription
 * opens at construction and on attach, and closes when the adapter leaves its RecyclerView or the
 * view leaves the window. Each delivered list replaces the stored one and rebinds all rows.
 */
package com.dalnolin.app.leaderboards.page

import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

import com.dalnolin.app.base.BaseClickAction
import com.dalnolin.app.widget.base.BaseListAdapter
import com.dalnolin.model.entities.Achievement
import com.dalnolin.model.entities.AchievementDao
import com.dalnolin.model.entities.User
import com.dalnolin.util.MeasureUtils
import com.dalnolin.util.Session
import com.dalnolin.util.events.EventBusObservable

import java.util.concurrent.Callable

import rx.Subscription
import rx.functions.Action1

class LeadersListAdapter(private val myUserId: String, private val clickUser: (User) -> Unit) : BaseListAdapter<User, BaseClickAction>() {

    companion object {
        private const val ITEM_VIEW = 0
        private const val FOOTER_VIEW = 1
    }

    private var achievements: List<Achievement>? = null

    private var subscription: Subscription? = null

    /**
     * Reattaching the RecyclerView's window resubscribes and detaching unsubscribes, so
     * achievements are delivered only while the list is on screen.
     */
    private val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = subscribeAchievements()
        override fun onViewDetachedFromWindow(v: View) { subscription?.unsubscribe() }
    }

    /**
     * Toggling adds or removes the footer row, which changes the item count, so everything is
     * rebound.
     */
    var paginationEnable = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        subscribeAchievements()
    }

    private fun subscribeAchievements() {
        // A live subscription causes an early return, so init, attach and window callbacks do not
        // stack subscriptions. A null subscription falls through, because null == false is false.
        if (subscription?.isUnsubscribed == false) return
        subscription = EventBusObservable.forEntityWithLoad(Achievement::class.java, Callable<List<Achievement>> {
            val session = Session.get()
            session.achievementDao
                    .queryBuilder()
                    .orderAsc(AchievementDao.Properties.KarmaPoints)
                    .list()
        })
            .subscribe(Action1 { it -> setAchievements(it) })
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnAttachStateChangeListener(attachListener)
        subscribeAchievements()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnAttachStateChangeListener(attachListener)
        subscription?.unsubscribe()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    private fun setAchievements(value: List<Achievement>) {
        achievements = value
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW -> LeaderViewHolder(parent, myUserId, clickUser)
            // The footer is built in code: a full-width FrameLayout holding a centred ProgressBar
            // with MeasureUtils.px(10F) margin above and below.
            FOOTER_VIEW -> object : RecyclerView.ViewHolder(FrameLayout(parent.context).apply {
                val progress = ProgressBar(context)
                val margin = MeasureUtils.px(10F)
                val progressLp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                progressLp.gravity = Gravity.CENTER
                progressLp.setMargins(0, margin, 0, margin)
                progress.layoutParams = progressLp
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                addView(progress)
            }) {}
            else -> throw IllegalArgumentException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as? LeaderViewHolder)?.showAchievement(achievements)
    }

    /**
     * For example, 20 users with pagination on give 21 items, and the footer sits at position 20.
     */
    override fun getItemCount(): Int = if (paginationEnable) super.getItemCount() + 1 else super.getItemCount()

    override fun getItemViewType(position: Int): Int {
        // The footer is the position equal to the user count, which is one past the last user.
        return if (paginationEnable && (position == super.getItemCount())) FOOTER_VIEW else ITEM_VIEW
    }

    override fun getItemId(position: Int): Long {
        // With pagination on, the last position is the footer and gets Long.MAX_VALUE as its id.
        // User rows derive their id from the hash of objectId.
        val id = if (paginationEnable && ((position + 1) == itemCount) || (!paginationEnable && position == itemCount)) {
            Long.MAX_VALUE
        } else {
            Math.abs(getItem(position).objectId.hashCode()).toLong()
        }
        return id
    }

}
