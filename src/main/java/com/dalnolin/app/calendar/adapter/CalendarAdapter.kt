/*
 * Lists games under date headers. Each ItemWrap holds either a DateTime for a header row or a
 * Calendar for a game row. Header rows are inflated here, and game rows use CalendarViewHolder.
 * Each game row is told the start times of the game rows directly above and below it.
 */
package com.dalnolin.app.calendar.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.support.v7.widget.RecyclerView
import com.dalnolin.R
import com.dalnolin.app.base.BaseClickAction
import com.dalnolin.app.widget.base.BaseListAdapter
import com.dalnolin.model.base.Calendar
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import java.util.Locale

class CalendarAdapter : BaseListAdapter<CalendarAdapter.ItemWrap, BaseClickAction>() {

    companion object {
        const val HEADER = 0
        const val NORMAL = 1
    }

    /**
     * header sets the row type. When it is true, item must be a DateTime, otherwise a Calendar, or
     * the casts in onBindViewHolder fail.
     */
    data class ItemWrap(val item: Any, val header: Boolean)

    override fun getItemViewType(position: Int): Int {
        val item = data[position]
        return if (item.header) HEADER else NORMAL
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun update(localDate: LocalDate) {
            val viewById = itemView.findViewById<TextView>(R.id.textView)
            viewById.text = localDate.toString(DateTimeFormat.forPattern("EEE  MMM d").withLocale(Locale.US))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == HEADER) {
            val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = layoutInflater.inflate(R.layout.header_calendar, parent, false)
            HeaderViewHolder(view)
        } else {
            CalendarViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (getItemViewType(position) == HEADER && holder is HeaderViewHolder) {
            val localDate = (data[position].item as DateTime).toLocalDate()
            holder.update(localDate)
            return
        }

        if (holder is CalendarViewHolder) {
            // A neighbour counts only if it exists and is a game row. For example, with rows
            // [header, game A, game B], binding A at position 1 gives B's millis as next and null
            // as previous.
            holder.nextDateTimeMillis = if (data.size - 1 > position &&
                    data[position + 1].header.not()) (data[position + 1].item as Calendar).dateTime.millis else null
            holder.preDateTimeMillis = if (position != 0 &&
                    data[position - 1].header.not()) (data[position - 1].item as Calendar).dateTime.millis else null
        }
        // Neighbour times are set before the base bind, so they are already in place if update
        // reads them.
        super.onBindViewHolder(holder, position)
    }
}
