/*
 * Fills one betting-history list row from a BettingWrap with scores, team aliases, stake, status,
 * prize and a bet description. update is the only entry point. It reads the wrapped BetEntity and
 * teams, and each private helper maps that bet to one shown string or color. The status, prize and
 * color helpers share the same three states (open, positive prize, everything else), so they
 * always agree. Missing teams or scores fall back to the "--" placeholder.
 */
package com.dalnolin.app.profile.history.bets

import android.graphics.Color
import android.graphics.PorterDuff
import android.support.annotation.ColorRes
import android.support.v4.content.res.ResourcesCompat
import android.view.ViewGroup
import com.dalnolin.R
import com.dalnolin.app.base.BaseClickAction
import com.dalnolin.app.widget.BaseViewHolder
import com.dalnolin.databinding.ItemBettingHistoryBinding
import com.dalnolin.model.entities.BetEntity
import com.dalnolin.model.entities.Team
import com.dalnolin.util.TextUtils

class BettingHistoryViewHolder(parent: ViewGroup?) : BaseViewHolder<BettingWrap, ItemBettingHistoryBinding, BaseClickAction>
(parent, R.layout.item_betting_history) {

    private val emptyField = "--"

    override fun update(binding: ItemBettingHistoryBinding?, item: BettingWrap?) {
        // Only a missing binding stops here; a null item still runs every assignment below and
        // writes placeholders, empty text or defaults.
        binding ?: return

        val betEntity = item?.betEntity

        binding.bettingAwayTeamScore.text = betEntity?.awayTeamScore?.toString() ?: emptyField
        binding.bettingHomeTeamScore.text = betEntity?.homeTeamScore?.toString() ?: emptyField

        // The stake line joins points with the formatted condition; the isTotalMode flag tells the
        // formatter whether this is an over/under bet.
        binding.bettingAmount.text = betEntity?.let {
            binding.root.context.getString(R.string.betting_cps,
                    it.points,
                    TextUtils.getFormatBettingCondition(it.condition, isTotalMode(it)))
        } ?: ""

        binding.bettingStatus.text = getBetStatus(betEntity)
        binding.bettingPrize.text = getBetPrize(betEntity)
        binding.bettingPrize.setTextColor(getBetPrizeColor(betEntity))
        binding.bettingInfo.text = getBetType(betEntity, getSelectedTeam(item))

        binding.bettingAwayTeam.text = item?.awayTeam?.alias ?: emptyField
        binding.bettingHomeTeam.text = item?.homeTeam?.alias ?: emptyField

        // SRC mode replaces the background's own pixels with this solid color; black is used when
        // the home team or its color is missing.
        binding.bettingCard.background.setColorFilter(item?.homeTeam?.awayTeamColor ?: Color.BLACK,
                PorterDuff.Mode.SRC)

    }

    // Over/under bets have no picked team, so the home team is shown for them.
    private fun getSelectedTeam(item: BettingWrap?): Team? {
        if (item != null) {
            val awayTeam = item.awayTeam
            // Away is tested first, so it wins when both teams carry the bet's teamId.
            if (awayTeam != null && awayTeam.serverId == item.betEntity.teamId) return awayTeam
            val homeTeam = item.homeTeam
            if (homeTeam != null && (homeTeam.serverId == item.betEntity.teamId
                            || isTotalMode(item.betEntity))) return homeTeam
        }
        return null
    }

    private fun isTotalMode(item: BetEntity): Boolean {
        return item.betType == "over_under"
    }

    private fun getColor(@ColorRes colorRes: Int): Int = ResourcesCompat.getColor(binding.root.resources, colorRes, null)

    private fun getBetStatus(item: BetEntity?): String = when {
        item == null -> ""
        item.isOpen -> binding.root.context.getString(R.string.pending)
        // A settled bet with zero or negative prize counts as a loss, matching getBetPrize and
        // getBetPrizeColor.
        item.prize > 0 -> binding.root.context.getString(R.string.win)
        else -> binding.root.context.getString(R.string.loss)
    }

    /**
     * Open bets show the stake, wins show the prize, and losses show the stake negated: a lost
     * 50-point bet passes -50.0 to the formatter.
     */
    private fun getBetPrize(item: BetEntity?): String = when {
        item == null -> ""
        item.isOpen -> "${TextUtils.getFormatBettingCondition(item.points.toDouble(), true)} CPs"
        item.prize > 0 -> "${TextUtils.getFormatBettingCondition(item.prize.toDouble(), false)} CPs"
        else -> "${TextUtils.getFormatBettingCondition((-item.points).toDouble(), false)} CPs"
    }

    private fun getBetPrizeColor(item: BetEntity?): Int = when {
        item == null || item.isOpen -> getColor(R.color.white90)
        item.prize > 0 -> getColor(R.color.cpts_green)
        else -> getColor(R.color.red)
    }

    private fun getBetType(item: BetEntity?, selectedTeam: Team?): String {
        if (item == null) return ""
        // Unknown bet types yield empty text; for over/under a negative condition reads as under,
        // and zero or positive as over.
        return when (item.betType) {
            "money_line" -> getString(R.string.betting_history_info, getString(R.string.money_line),
                    selectedTeam?.alias ?: emptyField)
            "over_under" -> getString(R.string.betting_history_info, getString(R.string.over_under),
                    getString(if (item.condition < 0) R.string.under else R.string.over).toLowerCase())
            "spread" -> getString(R.string.betting_history_info, getString(R.string.spread),
                    selectedTeam?.alias ?: emptyField)
            else -> ""
        }
    }

}
