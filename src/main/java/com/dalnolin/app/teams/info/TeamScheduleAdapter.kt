/*
 * Adapts a team's schedule entries to a RecyclerView and can add one empty-state row. While
 * showEmptyView is true, the count grows by one and position 0 becomes an EmptyViewHolder row;
 * other types build a ScheduleViewHolder bound to the team's server id.
 */
package com.dalnolin.app.teams.info

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.dalnolin.app.base.BaseClickAction
import com.dalnolin.app.profile.history.bets.DividerAdapter
import com.dalnolin.app.widget.base.BaseListAdapter
import com.dalnolin.model.base.TeamCalendar

class TeamScheduleAdapter(private val teamServerId: String) : BaseListAdapter<TeamCalendar, BaseClickAction>(), DividerAdapter {

    /**
     * Every row except the last gets a divider; with a count of 3, positions 0 and 1 do.
     */
    override fun showDivider(position: Int): Boolean = position < itemCount - 1

    override fun getItemCount(): Int {
        return super.getItemCount() + if (showEmptyView) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0 && showEmptyView) {
            return EMPTY_VIEW
        }
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            EMPTY_VIEW -> EmptyViewHolder.create(parent)
            else -> ScheduleViewHolder(parent, teamServerId)
        }
    }

    var showEmptyView: Boolean = false
        set(showEmptyView) {
            // Setting the same value again skips notifyDataSetChanged, avoiding a full rebind.
            if (showEmptyView == field) return
            field = showEmptyView
            notifyDataSetChanged()
        }

    companion object {
        /**
         * onCreateViewHolder checks only this type; any other view type becomes a schedule row.
         */
        private const val EMPTY_VIEW = Int.MAX_VALUE
    }
}
