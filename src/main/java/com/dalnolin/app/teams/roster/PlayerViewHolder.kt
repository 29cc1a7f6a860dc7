/*
 * Binds one roster row for a PlayerProfile. A click on the row passes the bound profile to the
 * click callback, and update fills in the name, jersey number and position text.
 */
package com.dalnolin.app.teams.roster

import android.view.ViewGroup
import com.dalnolin.R
import com.dalnolin.app.base.BaseClickAction
import com.dalnolin.app.widget.BaseViewHolder
import com.dalnolin.databinding.ItemRosterBinding
import com.dalnolin.model.base.PlayerProfile

class PlayerViewHolder(view: ViewGroup, private val playerClickListener: (PlayerProfile) -> Unit, private val numberColor: () -> Int)
    : BaseViewHolder<PlayerProfile, ItemRosterBinding, BaseClickAction>(

        view, R.layout.item_roster) {

    init {

        // Does nothing when the holder has no item bound.
        itemView.setOnClickListener {
            getItem()?.let { playerClickListener.invoke(it) }
        }
    }

    override fun update(binding: ItemRosterBinding?, item: PlayerProfile?) {

        binding?.let {
            val name: String
            val number: String
            val position: String

            // A null item blanks all three fields, so a recycled row shows no leftover text.
            if (item != null) {
                // A negative number is hidden: a jerseyNumber of -1 shows an empty string, while 0
                // shows "0".
                number = if (item.jerseyNumber.toInt()>=0) item.jerseyNumber.toString() else ""
                name = item.fullName
                // A missing position shows as an empty string.
                position = item.position ?: ""
            } else {
                number = ""
                name = ""
                position = ""
            }
            it.playerName.text = name
            it.playerNumber.text = number
            // The adapter's current color is applied on every bind, not only when the holder is
            // created.
            it.playerNumber.setTextColor(numberColor())
            it.playerPosition.text = position

        }
    }
}
