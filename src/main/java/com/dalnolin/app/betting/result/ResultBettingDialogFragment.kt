/*
 * Shows the outcome of a finished bet inside a dialog. The presenter is built from the BetEntity
 * that newInstance stores in the arguments. It then sends back progress changes, a BettingWrap to
 * render, or a referral link to share. showResult sets colors, image, texts and the action
 * button's behavior from whether the prize is above zero. The binding is inflated in onCreateView,
 * so it must exist before any view command touches its fields.
 */
package com.dalnolin.app.betting.result

import android.app.Dialog
import android.databinding.DataBindingUtil
import android.graphics.PorterDuff
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.content.res.ResourcesCompat
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.arellomobile.mvp.MvpAppCompatDialogFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnolin.R
import com.dalnolin.app.profile.history.bets.BettingWrap
import com.dalnolin.app.widget.alert.CustomDialog
import com.dalnolin.databinding.DialogBettingResultBinding
import com.dalnolin.model.entities.BetEntity
import com.dalnolin.model.property.League
import com.dalnolin.util.DalnolinUtils
import com.dalnolin.util.TextUtils

class ResultBettingDialogFragment : MvpAppCompatDialogFragment(), ResultBettingView {

    private lateinit var binding: DialogBettingResultBinding

    @InjectPresenter
    lateinit var presenter: ResultBettingPresenter

    @ProvidePresenter
    fun createResultBettingPresenter(): ResultBettingPresenter {
        // Throws when the fragment was created without the bet argument, so instances must come
        // from newInstance; the presenter keeps that entity for its whole life.
        return arguments?.getParcelable<BetEntity>(BET_ENTITY_KEY)?.let { entity ->
            ResultBettingPresenter(entity)
        } ?: throw IllegalArgumentException("used newInstance method")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_betting_result, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The actual handler is set in showResult
        binding.shareBtn.setOnClickListener {
        }

        binding.okBtn.setOnClickListener {
            dismiss()
        }
    }

    /**
     * CustomDialog.create supplies only the dialog window; onCreateView supplies its content.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog
            = CustomDialog.create(context)

    /**
     * An empty message closes the dialog silently; any other text is shown first as a short toast.
     */
    override fun dismissDialog(message: String) {
        if (message.isNotEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
        dismiss()
    }

    override fun showProgress(visible: Boolean) {
        binding.progress.visibility = if (visible) View.VISIBLE else View.GONE
        // The content goes INVISIBLE rather than GONE, so it keeps its layout space while the
        // spinner is shown.
        binding.contentGroup.visibility = if (visible) View.INVISIBLE else View.VISIBLE
    }

    override fun showResult(wrap: BettingWrap) {
        binding.betType.text = getBetType(wrap.betEntity.betType)

        // A bet counts as won only when its prize is strictly positive, so a prize of zero is
        // shown as a loss.
        val isWon = wrap.betEntity.prize > 0
        with(binding.resultCount) {
            val colorRes = if (isWon) R.color.cpts_green else R.color.red
            setTextColor(ResourcesCompat.getColor(resources, colorRes, null))
            // A won bet shows its prize; a lost bet shows the staked points negated, so points of
            // 50 pass -50.0 to the formatter.
            val prize = if (isWon) wrap.betEntity.prize.toDouble() else -wrap.betEntity.points.toDouble()
            text = String.format("%s CPs", TextUtils.getFormatBettingCondition(prize, false))
        }

        binding.image.setImageResource(
            if (isWon) R.drawable.ic_betting_prize else R.drawable.ic_betting_lost)

        binding.resultStatus.setText(
            if (isWon) R.string.u_won else R.string.u_lost)

        binding.message.text = getMessage(isWon, wrap)

        with(binding.shareBtn) {
            setText(
                if (isWon) R.string.share_with_friends else R.string.get_a_refund)

            // This listener replaces the no-op one and captures isWon from this render: a win
            // shares a plain referral link, a loss asks before requesting a refund.
            setOnClickListener {
                if (isWon) {
                    presenter.onShareClicked()
                } else {
                    showAlert()
                }
            }
        }

        // Only a loss tints the root background, using SRC mode so the lost color replaces the
        // drawable's pixels.
        if (!isWon) {
            binding.root.background.setColorFilter(
                ResourcesCompat.getColor(resources, R.color.background_dialog_lost, null),
                PorterDuff.Mode.SRC)
        }
    }

    private fun getMessage(isWon: Boolean, wrap: BettingWrap): CharSequence {
        // A team that was not found, or had no id, appears as "--" in the message.
        val awayTeamName = wrap.awayTeam?.name ?: "--"
        val homeTeamName = wrap.homeTeam?.name ?: "--"
        return if (isWon) {
            getString(R.string.betting_won_message, awayTeamName, homeTeamName)
        } else {
            // The lost message follows the away team's league, then the home team's, and falls
            // back to NBA when neither team was found; any league other than NFL or MLB also gets
            // the NBA text.
            when(wrap.awayTeam?.league ?: wrap.homeTeam?.league ?: League.NBA) {
                League.NFL -> getString(R.string.betting_lost_nfl_message, awayTeamName, homeTeamName)
                League.MLB -> getString(R.string.betting_lost_mlb_message, awayTeamName, homeTeamName)
                else -> getString(R.string.betting_lost_nba_message, awayTeamName, homeTeamName)
            }
        }
    }

    internal fun showAlert() {
        // With no context, the refund goes straight to the presenter without a confirmation;
        // cancelling the alert closes the whole result dialog.
        context?.let {
            AlertDialog.Builder(it)
                .setMessage(R.string.alert_refund_message)
                .setPositiveButton(R.string.share) { _, _ ->
                    presenter.onGetRefundClicked()
                }
                .setNegativeButton(R.string.cancel) { _, _ ->
                    dismiss()
                }
                .show()
        } ?: presenter.onGetRefundClicked()
    }

    /**
     * A null type gives empty text; any value other than money_line or spread is shown as
     * over/under.
     */
    private fun getBetType(betType: String?): CharSequence =
        betType?.let { type ->
            when (type) {
                "money_line" -> getString(R.string.money_line)
                "spread" -> getString(R.string.spread)
                else -> getString(R.string.over_under)
            }
        } ?: ""

    override fun showReferralLink(userId: String, matchId: String?) {
        // matchId is null for a plain share and holds the bet's game id for a refund request.
        DalnolinUtils.shareReferralLink(userId, matchId, context)
    }

    companion object {
        private const val BET_ENTITY_KEY = "bet_entity"

        @JvmStatic
        fun newInstance(betEntity: BetEntity): DialogFragment {
            val fragment = ResultBettingDialogFragment()
            val bundle = Bundle()
            // createResultBettingPresenter reads the bet back from this key, and fragment
            // arguments survive recreation of the fragment.
            bundle.putParcelable(BET_ENTITY_KEY, betEntity)
            fragment.arguments = bundle
            return fragment
        }
    }

}
