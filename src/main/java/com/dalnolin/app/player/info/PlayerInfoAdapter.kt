/*
 * Shows a list of PlayerValue rows, one title and value per row, and tells the divider decoration
 * which rows get a separator.
 */
package com.dalnolin.app.player.info

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.dalnolin.R
import com.dalnolin.app.base.BaseClickAction
import com.dalnolin.app.player.PlayerValue
import com.dalnolin.app.profile.history.bets.DividerAdapter
import com.dalnolin.app.widget.BaseViewHolder
import com.dalnolin.app.widget.base.BaseListAdapter
import com.dalnolin.databinding.ItemPlayerInfoBinding

class PlayerInfoAdapter : BaseListAdapter<PlayerValue, BaseClickAction>(), DividerAdapter {
    /**
     * Every row except the last gets a divider; with 3 items, positions 0 and 1 draw one and
     * position 2 does not.
     */
    override fun showDivider(position: Int) = data.size - 1 != position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PlayerInfoViewHolder(parent)
    }

    /**
     * All rows share one layout, so viewType is ignored.
     */
    private inner class PlayerInfoViewHolder(parent: ViewGroup) :
        BaseViewHolder<PlayerValue, ItemPlayerInfoBinding, BaseClickAction>(parent, R.layout.item_player_info) {

        /**
         * Both arguments are nullable; a null binding skips the update, and a null item passes
         * null text to both fields.
         */
        override fun update(binding: ItemPlayerInfoBinding?, item: PlayerValue?) {
            binding?.title?.setText(item?.title)
            binding?.value?.setText(item?.value)
        }

    }
}
