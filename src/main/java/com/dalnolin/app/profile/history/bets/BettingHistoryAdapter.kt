/*
 * Feeds a RecyclerView of bets grouped under date headers, with an optional progress row at the
 * end for pagination. The footer sits just past the wrapped items and exists only while
 * paginationEnabled is true. View types separate header, bet and footer rows, and showDivider uses
 * those types to decide where the divider decoration draws.
 */
package com.dalnolin.app.profile.history.bets

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.dalnolin.app.base.BaseClickAction
import com.dalnolin.app.profile.history.ItemWrap
import com.dalnolin.app.widget.UpdatableProgressBar
import com.dalnolin.app.widget.base.BaseListAdapter
import com.dalnolin.app.widget.base.SectionHeaderViewHolder
import org.joda.time.DateTime

class BettingHistoryAdapter : BaseListAdapter<ItemWrap<BettingWrap>, BaseClickAction>(), DividerAdapter {

    companion object {
        const private val ITEM_VIEW = 1
        const private val HEADER_VIEW = 0
        /**
         * Int.MAX_VALUE keeps the footer type from colliding with the header and item codes.
         */
        const private val FOOTER_VIEW = Int.MAX_VALUE
    }

    var paginationEnabled: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    val betsCount: Int
        get() = super.getItemCount()

    /**
     * With pagination on, position betsCount is the footer. For example, 5 wrapped items take
     * positions 0 to 4 and the footer takes 5. With pagination off, no position reaches that
     * value.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == super.getItemCount()) {
            FOOTER_VIEW
        } else if (getItem(position).header) {
            HEADER_VIEW
        } else {
            ITEM_VIEW
        }
    }

    override fun getItemCount(): Int {
        return if (paginationEnabled) {
            super.getItemCount() + 1
        } else {
            super.getItemCount()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {

            HEADER_VIEW -> onCreateHeaderViewHolder(parent)
            FOOTER_VIEW -> object : RecyclerView.ViewHolder(UpdatableProgressBar(parent.context)) {}
            else -> BettingHistoryViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == HEADER_VIEW) {
            onBindHeaderViewHolder(holder, position)
            return
        }

        (holder as? BettingHistoryViewHolder)?.setItem(getItem(position).obj)

    }

    private fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SectionHeaderViewHolder.create(parent)
    }

    private fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        holder?.itemView?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT

        (holder as? SectionHeaderViewHolder)?.let {
            val item = getItem(position)!!
            // createdAt is multiplied by 1000 because Joda's DateTime takes milliseconds. The
            // pattern prints the day number followed by the full month name.
            val date = DateTime(item.obj.betEntity.createdAt * 1000).toString("d MMMMMM")
            it.update(date)
        }
    }

    /**
     * A divider goes under a row only if that row is not the last, is not a header, and is
     * followed by a bet. For example, in bet, bet, header only the first bet gets one.
     */
    override fun showDivider(position: Int): Boolean {
        return position != itemCount - 1 &&
                getItemViewType(position) != HEADER_VIEW &&
                getItemViewType(position + 1) == ITEM_VIEW
    }

}
