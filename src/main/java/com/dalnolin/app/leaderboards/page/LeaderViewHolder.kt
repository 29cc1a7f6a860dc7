/*
 * Binds one User into a leaderboard row and shows an emoji level badge picked from the achievement
 * list. The adapter binds the user through the base holder, then calls showAchievement with its
 * current achievements. A click on the row passes the bound user to the supplied callback.
 */
package com.dalnolin.app.leaderboards.page

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import com.dalnolin.R
import com.dalnolin.app.base.BaseClickAction
import com.dalnolin.app.widget.BaseViewHolder
import com.dalnolin.databinding.ItemLeadersListBinding
import com.dalnolin.model.entities.Achievement
import com.dalnolin.model.entities.User
import com.dalnolin.util.MeasureUtils
import com.squareup.picasso.Picasso

class LeaderViewHolder(parent: ViewGroup?, private val myUserId: String, private val clickUser: (User) -> Unit) : BaseViewHolder<User, ItemLeadersListBinding, BaseClickAction>(parent, R.layout.item_leaders_list) {

    init {
        itemView.setOnClickListener {
            // Clicks are ignored while no user is bound.
            getItem()?.let { item -> clickUser.invoke(item) }
        }
    }

    /**
     * Returns true for every pair, so each bound user is treated as different from the last.
     */
    override fun isNewItem(item: User, other: User): Boolean = true

    @SuppressLint("SetTextI18n")
    override fun update(binding: ItemLeadersListBinding?, item: User?) {
        if (binding == null || item == null) return
        binding.level.setEmojiSize(MeasureUtils.px(20F))
        // An empty myUserId never matches, so every row then shows the real full name.
        binding.userName.text = if (myUserId.isNotEmpty() && item.objectId == myUserId) "You" else item.fullName
        binding.nickName.text = if (TextUtils.isEmpty(item.username)) "" else "@${item.username}"
        binding.position.text = item.place.toString()
        binding.karmaPoints.text = "${item.karmaPoints} CPs"
        // The first character of the first name serves as the avatar initial. It is blank when
        // there is no first name.
        binding.authorInitial.text = if (TextUtils.isEmpty(item.firstName)) "" else item.firstName.substring(0, 1)

        if (!TextUtils.isEmpty(item.avatarUrl)) {
            Picasso.with(itemView.context).load(item.avatarUrl).into(binding.avatar)
        } else {
            // Cancelling the pending load stops a recycled view from later receiving the previous
            // user's avatar.
            Picasso.with(itemView.context).cancelRequest(binding.avatar)
            binding.avatar.setImageDrawable(null)
        }
    }

    fun showAchievement(achievements: List<Achievement>?) {
        if (item == null || achievements == null || achievements.isEmpty()) {
            binding.level.visibility = View.GONE
            return
        }
        binding.level.visibility = View.VISIBLE
        var emojies = achievements[0].emoji
        // Takes the first achievement after index 0 whose karmaPoints exceed the user's, or else
        // the last one. With thresholds 0, 100 and 500, karma 150 gives the emoji for 500 and
        // karma 50 gives the one for 100. A single-entry list keeps the first emoji.
        for (i in 1 until achievements.size) {
            if (achievements[i].karmaPoints > item.karmaPoints || i == achievements.size - 1) {
                emojies = achievements[i].emoji
                break
            }
        }
        binding.level.text = emojies
    }

}
