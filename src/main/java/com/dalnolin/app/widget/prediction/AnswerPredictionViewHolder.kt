/*
 * Binds one prediction answer row from fields the adapter sets before each bind. Disabled rows are
 * dimmed and their result colour and count are cleared. While the status is AVAILABLE, only the
 * user's chosen answer gets a full-width highlight. For any other status, the row shows its vote
 * count and animates a bar to votes divided by currentPlayers of the card width, coloured by
 * correctness.
 */
package com.dalnolin.app.widget.prediction

import android.support.annotation.ColorRes
import android.support.v4.content.res.ResourcesCompat
import android.view.View
import android.view.ViewGroup
import com.dalnolin.R
import com.dalnolin.app.base.BaseClickAction
import com.dalnolin.app.widget.BaseViewHolder
import com.dalnolin.app.widget.ResizeWidthAnimation
import com.dalnolin.databinding.ItemAnswerPredictionBinding
import com.dalnolin.model.entities.MyAnswerPredictions
import com.dalnolin.model.entities.PredictionAnswer
import com.dalnolin.model.property.PredictionStatus

class AnswerPredictionViewHolder(
    view: ViewGroup,
    private val answerClickListener: ((Int) -> Unit)?
) : BaseViewHolder<PredictionAnswer, ItemAnswerPredictionBinding, BaseClickAction>(view, R.layout.item_answer_prediction) {

    var answerIdProgress: Int? = null
    var myAnswerPredictions: MyAnswerPredictions? = null
    var currentPlayers: Int = 1
    var enable = true
    var status: PredictionStatus = PredictionStatus.AVAILABLE

    override fun update(binding: ItemAnswerPredictionBinding?, item: PredictionAnswer) {

        binding?.let {
            // The indicator is visible only when answerIdProgress equals this item's answerId.
            if (answerIdProgress == null || answerIdProgress != item.answerId) {
                it.progress.visibility = View.GONE
            } else {
                it.progress.visibility = View.VISIBLE
            }

            // The listener is rebound on every bind for the current item. It reads enable when
            // clicked, so taps on a disabled row are ignored.
            it.root.setOnClickListener {
                if (answerClickListener != null && enable) {
                    answerClickListener.invoke(item.answerId)
                }
            }

            it.answer.text = item.description

            if (!enable) {
                if (it.root.alpha != .6f) it.root.alpha = .6f
                clearProgress(binding)
            } else {
                if (it.root.alpha != 1.0f) it.root.alpha = 1.0f
                if (status != PredictionStatus.AVAILABLE) {

                    it.count.text = item.votes.toString()
                    // Example: 3 votes with currentPlayers 10 gives 0.3, so the bar gets 30% of
                    // the card width.
                    var progress = item.votes.toDouble() / currentPlayers
                    // A correct answer with no votes still gets a full bar so it stays visible.
                    if (progress == 0.0 && item.isRight == true) {
                        progress = 1.0
                    }
                    // Target width is the card's measured width times the fraction, rounded. For
                    // example, 300 px times 0.3 gives 90 px. An unmeasured card has width 0, so
                    // the bar stays empty.
                    val resizeWidthAnimation = ResizeWidthAnimation(
                        it.progressView,
                        Math.round(it.cardView.measuredWidth * progress).toInt(),
                        0
                    )
                    resizeWidthAnimation.duration = 400
                    // fillAfter keeps the bar at its final width after the animation ends.
                    resizeWidthAnimation.fillAfter = true
                    binding.progressView.startAnimation(resizeWidthAnimation)

                    if (item.isRight == true) {
                        it.progressView.setBackgroundColor(getColor(R.color.prediction_live))
                    } else if (item.isRight == false) {
                        // Red marks only the wrong answer the user picked once the prediction is
                        // closed. Other wrong answers get the neutral colour.
                        if (showFailedBackground(item)) {
                            it.progressView.setBackgroundColor(getColor(R.color.red))
                        } else {
                            it.progressView.setBackgroundColor(getColor(R.color.white3))
                        }
                    }
                } else {
                    clearProgress(binding)
                    // In the AVAILABLE state the bar only marks the user's own pick at full width.
                    // Every other row's bar is collapsed to 0.
                    if (myAnswerPredictions != null && myAnswerPredictions?.answerId == item.answerId) {
                        setProgressWidth(binding, it.cardView.measuredWidth)
                        it.progressView.setBackgroundColor(getColor(R.color.white15))
                    } else {
                        setProgressWidth(binding, 0)
                    }
                }
            }
        }
    }

    private fun showFailedBackground(item: PredictionAnswer): Boolean {

        // True only when the user's answer id matches this item and the status is CLOSED.
        return ((myAnswerPredictions != null && myAnswerPredictions?.answerId == item.answerId) &&
                status == PredictionStatus.CLOSED)
    }

    private fun setProgressWidth(binding: ItemAnswerPredictionBinding, width: Int) {
        // Skips the layout request when the view already has this width.
        if (binding.progressView.width != width) {
            binding.progressView.layoutParams.width = width
            binding.progressView.requestLayout()
        }
    }

    /**
     * Resets colour and count but not the bar width, which setProgressWidth or the animation
     * controls.
     */
    private fun clearProgress(binding: ItemAnswerPredictionBinding) {
        binding.progressView.setBackgroundColor(getColor(android.R.color.transparent))
        binding.count.text = ""
    }

    private fun getColor(@ColorRes color: Int): Int {
        return ResourcesCompat.getColor(binding.root.resources, color, null)
    }
}
