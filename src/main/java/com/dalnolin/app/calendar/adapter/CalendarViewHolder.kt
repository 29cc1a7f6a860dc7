/*
 * Binds one game row: start time, team names with win-loss records, a background tint and, for NBA
 * games, team logos. The adapter sets nextDateTimeMillis and preDateTimeMillis before each bind. A
 * matching start time above hides the repeated time, and a matching one below shrinks the bottom
 * gap, so games at the same time read as a group.
 */
package com.dalnolin.app.calendar.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import com.dalnolin.R
import com.dalnolin.app.base.BaseClickAction
import com.dalnolin.app.widget.BaseViewHolder
import com.dalnolin.databinding.ItemCalendarBinding
import com.dalnolin.model.base.Calendar
import com.dalnolin.model.entities.NBACalendar
import com.dalnolin.model.entities.Team
import com.dalnolin.util.ColorUtils
import com.dalnolin.util.ImageUtils
import com.dalnolin.util.MeasureUtils
import com.squareup.picasso.Picasso
import org.joda.time.format.DateTimeFormat
import java.util.Locale

class CalendarViewHolder(parent: ViewGroup?) : BaseViewHolder<CalendarAdapter.ItemWrap, ItemCalendarBinding, BaseClickAction>(parent, R.layout.item_calendar) {

    /**
     * Start time in millis of the neighbouring game rows, or null when the neighbour is a header
     * or the list ends.
     */
    var nextDateTimeMillis: Long? = null
    var preDateTimeMillis: Long? = null

    // The time is hidden when the previous game starts at the same time
    private val hideDateTime: Boolean
        get() {
            val expectedDateTimeMillis = preDateTimeMillis
            val item = getItem()?.item as Calendar
            val dateTimeMillis = item.dateTime?.millis
            // For example, a previous game and this one both at 19:00 give equal millis, so the
            // result is true. A null time on this game always gives false.
            return dateTimeMillis != null && dateTimeMillis == expectedDateTimeMillis
        }

    // Grouped when the next game starts at the same time
    private val isGroup: Boolean
        get() {
            val expectedDateTimeMillis = nextDateTimeMillis
            val item = getItem()?.item as Calendar
            val dateTimeMillis = item.dateTime?.millis
            return dateTimeMillis != null && dateTimeMillis == expectedDateTimeMillis
        }

    override fun update(binding: ItemCalendarBinding?, item: CalendarAdapter.ItemWrap?) {

        if (binding == null || item == null) return

        val calendar = item.item as Calendar

        binding.background.setOnClickListener({ clickAction(BaseClickAction.CLICK) })

        // INVISIBLE rather than GONE keeps the space the time takes.
        binding.dateTime.visibility = if (hideDateTime) View.INVISIBLE else View.VISIBLE
        binding.dateTime.text = calendar.dateTime
                ?.toString(DateTimeFormat.forPattern("h:mm a").withLocale(Locale.US)).orEmpty()

        val homeTeam = calendar.homeTeam
        val awayTeam = calendar.awayTeam

        // The tint chosen here is the value of this branch, and it also sets the text colour
        // below.
        val backgroundColor = if (calendar is NBACalendar) {
            binding.awayIcon.visibility = View.VISIBLE
            binding.homeIcon.visibility = View.VISIBLE
            val picasso = Picasso.with(itemView.context)
            picasso.load(ImageUtils.getLogoTeamNbaPath(awayTeam?.alias.orEmpty())).into(binding.awayIcon)
            picasso.load(ImageUtils.getLogoTeamNbaPath(homeTeam?.alias.orEmpty())).into(binding.homeIcon)

            ColorUtils.getBackgroundForNBA(homeTeam)
        } else {
            binding.awayIcon.visibility = View.GONE
            binding.homeIcon.visibility = View.GONE

            // Non-NBA rows are tinted with the home team's awayTeamColor, or black when the team
            // or its colour is missing.
            homeTeam?.awayTeamColor ?: Color.BLACK
        }

        binding.background.background.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_OVER)

        binding.homeTeam.text = if (homeTeam == null) "" else getTeamName(homeTeam)
        binding.awayTeam.text = if (awayTeam == null) "" else getTeamName(awayTeam)

        // Only an exact white tint switches the names to black. Any other colour, near-white
        // included, gets white text.
        if (backgroundColor == Color.WHITE) {
            binding.homeTeam.setTextColor(Color.BLACK)
            binding.awayTeam.setTextColor(Color.BLACK)
        } else {
            binding.homeTeam.setTextColor(Color.WHITE)
            binding.awayTeam.setTextColor(Color.WHITE)
        }

        // A row followed by a game at the same time gets a bottom padding of 8 instead of 24
        // through MeasureUtils.px, which pulls the group together.
        val bottomPadding = if (isGroup) 8f else 24f
        itemView.setPadding(MeasureUtils.px(16f), MeasureUtils.px(0f), MeasureUtils.px(16f), MeasureUtils.px(bottomPadding))
    }

    private fun getTeamName(homeTeam: Team): String {
        // For example, wins 10 and loses 5 give the name followed by " (10-5)".
        return homeTeam.name + " (" + homeTeam.wins + "-" + homeTeam.loses + ")"
    }
}
