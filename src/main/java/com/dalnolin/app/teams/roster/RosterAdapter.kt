/*
 * Lists roster players and can add one share footer row after them. The base adapter supplies the
 * player rows, while this class adds the footer to the count, the view type and the divider logic.
 * It also creates player holders that read numberColor on every bind.
 */
package com.dalnolin.app.teams.roster

import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalnolin.app.base.BaseClickAction
import com.dalnolin.app.profile.history.bets.DividerAdapter
import com.dalnolin.app.widget.base.BaseListAdapter
import com.dalnolin.databinding.LayoutShareTeamBinding
import com.dalnolin.model.base.PlayerProfile

class RosterAdapter(private val playerClickListener: (PlayerProfile) -> Unit,
                    private val shareClick: () -> Unit)
    : BaseListAdapter<PlayerProfile, BaseClickAction>(), DividerAdapter {

    /**
     * Setting a different color rebinds every row through notifyDataSetChanged; setting the same
     * color does nothing.
     */
    var numberColor: Int = Color.WHITE
        set(value) {

            if (value == field) return
            field = value

            notifyDataSetChanged()
        }

    private var footer = false

    override fun getItemCount(): Int {

        return super.getItemCount() + (if (footer) 1 else 0)
    }

    override fun getItemViewType(position: Int): Int {

        // When present, the footer is always the last position, after every player row.
        if (footer && position == itemCount - 1) return FOOTER

        return super.getItemViewType(position)
    }

    override fun showDivider(position: Int): Boolean {

        // No divider is drawn under the last player or the footer. With 3 players and a footer,
        // itemCount is 4, and only positions 0 and 1 get one.
        return position < itemCount - (if (footer) 2 else 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == FOOTER) {
            val binding = LayoutShareTeamBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.root.setOnClickListener { shareClick.invoke() }
            return object : RecyclerView.ViewHolder(binding.root) {}

        }

        return PlayerViewHolder(parent, playerClickListener, { numberColor })
    }

    companion object {

        /**
         * Must not equal any view type the base adapter returns for player rows.
         */
        private const val FOOTER = Int.MAX_VALUE
    }
}
