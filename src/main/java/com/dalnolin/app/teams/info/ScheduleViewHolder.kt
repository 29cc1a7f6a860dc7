/*
 * Binds one TeamCalendar game to a schedule row, deciding home or away by comparing the home
 * team's server id with the given team's; a tap reports CLICK through the holder's click action.
 */
package com.dalnolin.app.teams.info

import android.view.ViewGroup
import com.dalnolin.R
import com.dalnolin.app.base.BaseClickAction
import com.dalnolin.app.widget.BaseViewHolder
import com.dalnolin.databinding.ItemScheduleBinding
import com.dalnolin.model.base.TeamCalendar
import com.dalnolin.util.ImageUtils
import com.squareup.picasso.Picasso
import org.joda.time.format.DateTimeFormat
import java.util.Locale

/**
 * One game of a team's schedule, seen from the team teamServerId: the opponent, and the result once
 * played or the start time before.
 */
class ScheduleViewHolder(parent: ViewGroup, private val teamServerId: String)
    : BaseViewHolder<TeamCalendar, ItemScheduleBinding, BaseClickAction>(parent, R.layout.item_schedule) {

    init {
        itemView.setOnClickListener { clickAction(BaseClickAction.CLICK) }
    }

    override fun update(binding: ItemScheduleBinding, item: TeamCalendar) {
        // A missing home team counts as away, so the opponent is then read from homeTeam and is
        // null.
        val isHome = item.homeTeam?.serverId == teamServerId
        val opponent = if (isHome) item.awayTeam else item.homeTeam

        binding.date.text = item.dateTime?.toString(DateTimeFormat.forPattern("EEE, MMM d").withLocale(Locale.US)).orEmpty()
        binding.opponentName.text = if (opponent == null) "" else (if (isHome) "vs " else "@ ") + opponent.name
        if (opponent != null) Picasso.with(itemView.context).load(ImageUtils.getLogoTeamPath(opponent)).into(binding.opponentLogo)
        else {
            // The row is recycled, so a pending load for a previous game would otherwise fill the
            // logo late.
            Picasso.with(itemView.context).cancelRequest(binding.opponentLogo)
            binding.opponentLogo.setImageDrawable(null)
        }

        // A missing date or a future game shows the start time, which is empty for a missing date;
        // only a past game shows the score.
        binding.result.text = if (item.dateTime?.isAfterNow != false) {
            item.dateTime?.toString(DateTimeFormat.forPattern("h:mm a").withLocale(Locale.US)).orEmpty()
        } else {
            val points = if (isHome) item.homePoints else item.awayPoints
            val opponentPoints = if (isHome) item.awayPoints else item.homePoints
            // A tie counts as a loss; e.g. a home team with 3 against 5 shows the loss text and
            // 3-5.
            getString(if (points > opponentPoints) R.string.win else R.string.loss) + " $points-$opponentPoints"
        }
    }
}
