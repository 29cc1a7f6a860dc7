/*
 * Supplies the RecyclerView row shown when a team has no games. `create` inflates `view_empty` for
 * a parent, and the constructor makes the empty container visible, sets the no-games label and
 * picks an icon for the league currently stored in `Prefs`.
 */
package com.dalnolin.app.teams.info

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dalnolin.R
import com.dalnolin.model.property.League
import com.dalnolin.util.Prefs

class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    init {
        val emptyView = itemView.findViewById<LinearLayout>(R.id.empty_view)
        emptyView.visibility = View.VISIBLE

        val textView = itemView.findViewById<TextView>(R.id.textView)
        textView.text = itemView.resources.getString(R.string.label_no_games_calendar)

        val leagueImageView = itemView.findViewById<ImageView>(R.id.leagueIcon)
        // MLB and NFL get their own icons. Every other league, NBA and OLYMPIC included, falls
        // back to the NBA icon.
        leagueImageView.setImageResource(when (Prefs.get().currentLeague) {
            League.MLB -> R.drawable.ic_mlb
            League.NFL -> R.drawable.ic_nfl
            else -> R.drawable.ic_nba
        })
    }

    companion object {
        @JvmStatic
        fun create(viewGroup: ViewGroup): EmptyViewHolder {
            // Passing false for attachToRoot leaves attaching the row to RecyclerView.
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.view_empty, viewGroup, false)
            return EmptyViewHolder(view)
        }
    }
}
