/*
 * A card that shows a match prediction in one of three panels: a start panel with the kick-off
 * time, a choose panel with an answer list and a countdown, and a decision panel with a win or
 * loss message. Each public show method first calls showLayout, which records the current state
 * and shows only its own panel; setFormatTime later reads that state to pick the countdown label.
 * One CountDownTimer is shared by showChoose, clearTimer and the attach and detach callbacks, and
 * timerEndMillis keeps its absolute end so that a reattached view can resume the remaining time.
 * The answer adapter is built on the first showChoose and only updated after that, so
 * answerClickListener has to be set before that first call.
 */
package com.dalnolin.app.widget.prediction

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.CountDownTimer
import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import android.support.v4.content.ContextCompat
import android.support.v4.content.res.ResourcesCompat
import android.support.v7.widget.CardView
import android.support.v7.widget.LinearLayoutManager
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.dalnolin.R
import com.dalnolin.model.base.Match
import com.dalnolin.model.entities.MyAnswerPredictions
import com.dalnolin.model.entities.Prediction
import com.dalnolin.model.property.AnswerType
import com.dalnolin.model.property.PredictionStatus
import com.dalnolin.util.DalnolinUtils
import com.dalnolin.util.MeasureUtils

import java.util.Locale

import kotlinx.android.synthetic.main.view_predictions.view.*

import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

class PredictionsView : CardView {

    /**
     * Null means no countdown is running; onAttachedToWindow and showChoose use that to decide
     * whether to start one.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Wall-clock millis at which the countdown ends, or 0 when there is none; startTimer sets it,
     * and onFinish and clearTimer reset it.
     */
    private var timerEndMillis: Long = 0L
    /**
     * One of START, DECISION or CHOOSE, as set by the latest showLayout; the initial 0 equals
     * START.
     */
    private var state: Int = 0
    /**
     * showChoose passes this to AnswerAdapter only when it creates the adapter, so assigning a new
     * listener later does not reach an adapter that already exists.
     */
    var answerClickListener: ((Int) -> Unit)? = null

    /**
     * Every constructor inflates the layout into this card, then sets a 32 corner radius, no
     * elevation and the black_40 background; the layout manager is set only after inflation
     * because recyclerView comes from the inflated layout.
     */
    constructor(context: Context) : super(context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_predictions, this, true)
        radius = 32f
        cardElevation = 0f
        setCardBackgroundColor(ResourcesCompat.getColor(resources, R.color.black_40, null))

        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_predictions, this, true)
        radius = 32f
        cardElevation = 0f
        setCardBackgroundColor(ResourcesCompat.getColor(resources, R.color.black_40, null))

        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_predictions, this, true)
        radius = 32f
        cardElevation = 0f
        setCardBackgroundColor(ResourcesCompat.getColor(resources, R.color.black_40, null))

        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (timerEndMillis > 0L && countDownTimer == null) {
            // Resumes from the stored end time, e.g. an end 30 000 ms after detaching and a
            // reattach 10 000 ms later gives 20 000; if the end has already passed, startIn is not
            // positive and startTimer just clears the timer.
            startTimer(timerEndMillis - DateTime.now().millis)
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the ticks while the view is off screen but keeps timerEndMillis, so
        // onAttachedToWindow can restart from the same end time.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Every measure pass forces margins of MeasureUtils.px(16), px(8), px(16) and px(0), full
        // width and wrapped height, whatever the parent set.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            (layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                MeasureUtils.px(16f),
                MeasureUtils.px(8f),
                MeasureUtils.px(16f),
                MeasureUtils.px(0f)
            )
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            requestLayout()
        }
    }

    fun showChoose(prediction: Prediction) {
        showLayout(CHOOSE)
        // The adapter is created once and then reused, so later calls only update its fields.
        var adapter = recyclerView.adapter
        if (adapter == null) {
            adapter = AnswerAdapter(prediction.currentPlayers, answerClickListener)
            recyclerView.adapter = adapter
        }
        val myAnswer = getMyAnswer(prediction)
        val stateChoose = getStateChoose(prediction)
        if (adapter is AnswerAdapter) {
            adapter.apply {
                currentPlayers = prediction.currentPlayers
                setMyAnswerAndEnable(myAnswer, stateChoose.enable)
                setData(prediction.answers)
                status = prediction.status
            }
        }
        // Only an AVAILABLE prediction counts down; any other status clears the timer and its
        // text.
        if (prediction.status == PredictionStatus.AVAILABLE) {
            if (countDownTimer == null) {
                //nếu đang có count down thì bỏ qua, thời gian dự đoán không cập nhật
                val startIn =
                    prediction.dateTime.millis + prediction.duration * 1000 - DateTime.now().millis
                startTimer(startIn)
            }
        } else {
            clearTimer()
        }

        question.text = prediction.description
        // Dims the question when getStateChoose disables answering.
        question.alpha = if (stateChoose.enable) 1f else 0.6f
        message.text = stateChoose.message
        playersCount.text = prediction.currentPlayers.toString()
        questionCurrent.text = "${prediction.indexQuestion}/${prediction.totalQuestions}"
        prizeCount.text = prediction.prize.toString()
    }

    /**
     * The text is blanked first, so a null match or an empty time string leaves no stale value on
     * screen.
     */
    fun showStart(match: Match?) {
        showLayout(START)
        dateTime.text = ""
        if (match != null) {
            // On the match day the text comes from DalnolinUtils.getScoreMatchTime; on other days
            // it is the month abbreviation and day, formatted in the US locale.
            val text = if (match.dateTime.toLocalDate() == LocalDate.now()) {
                DalnolinUtils.getScoreMatchTime(match)
            } else {
                match.dateTime.toString(DateTimeFormat.forPattern("MMM d").withLocale(Locale.US))
            }
            if (TextUtils.isEmpty(text)) return
            dateTime.text = resources.getString(R.string.start_at, text)
        }
    }

    /**
     * Clears any running timer before making a new one, so at most one timer ticks at a time; a
     * non-positive startIn only clears.
     */
    private fun startTimer(startIn: Long) {
        if (startIn > 0) {
            clearTimer()
            timerEndMillis = DateTime.now().millis + startIn
            countDownTimer = object : CountDownTimer(startIn, SECOND) {
                // Resetting both fields lets a later showChoose start a fresh countdown, because
                // that call skips starting when countDownTimer is not null.
                override fun onFinish() {
                    dateTime.text = ""
                    countDownTimer = null
                    timerEndMillis = 0L
                }

                override fun onTick(mills: Long) {
                    setFormatTime(mills)
                }
            }.start()
        } else {
            clearTimer()
        }
    }

    private fun clearTimer() {
        timerEndMillis = 0L
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
        dateTime.text = ""
    }

    /**
     * Does nothing until showChoose has installed an AnswerAdapter.
     */
    fun showProgress(answerIdProgress: Int?) {
        val adapter = recyclerView.adapter
        if (adapter != null && adapter is AnswerAdapter) {
            adapter.answerIdProgress = answerIdProgress
        }
    }

    private fun setFormatTime(mills: Long) {
        // Integer division floors, e.g. 125 400 ms gives 125 s, which shows as 02:05, and 999 ms
        // shows 00:00; minutes are not capped, so 3 600 000 ms shows 60:00.
        val secondsTotal = mills / SECOND
        val minutes = (secondsTotal / 60)
        val seconds = (secondsTotal % 60)
        val time = String.format("%02d", minutes) + ":" + String.format("%02d", seconds)
        // The label is end_in while the choose panel is shown and start_at in every other state.
        dateTime.text = resources.getString(
            if (state == CHOOSE) R.string.end_in
            else R.string.start_at
            , time
        )
    }

    fun showSuccess(prediction: Prediction) {
        showLayout(DECISION)
        iconDecision.setImageResource(R.drawable.drawable_success_prediction)

        titleDecision.setText(R.string.congratulations)

        //câu trả lời chiến thắng và số người chiến thắng
        var countWinner = prediction.currentPlayers
        // countWinner starts at currentPlayers and is replaced by the votes of each answer with
        // isRight true; with several such answers the last one wins.
        val answers = prediction.answers
        for (answer in answers) {
            if (answer.isRight == true) {
                countWinner = answer.votes
            }
        }
        //trừ người dùng hiện tại
        val otherWinner = countWinner - 1
        // The zero check avoids dividing by zero; integer division drops the rest, e.g. prize 100
        // over 3 winners gives 33.
        val prizePreUser = if (countWinner == 0) prediction.prize else prediction.prize / countWinner
        // With zero or one winner the message uses the whole prize, which then equals
        // prizePreUser, so the bold search below still finds it.
        val description = if (countWinner <= 1) {
            resources.getString(R.string.congratulations_message_only_you_won, prediction.prize)
        } else {
            //số người thắng không tính bạn
            val players = resources.getQuantityString(
                R.plurals.players,
                otherWinner,
                otherWinner
            )
            val substring =
                resources.getString(R.string.congratulations_message, prizePreUser)
            "$substring $players"
        }
        // Bolds the first place where the per-user prize appears, plus up to 4 more characters,
        // clamped to the text length, e.g. 33 at index 10 gives the span 10 to 16; if the number
        // is not found, no span is set.
        val substring = description.indexOf(prizePreUser.toString())
        val builder = SpannableStringBuilder(description)
        if (substring >= 0) {
            builder.setSpan(
                StyleSpan(Typeface.BOLD),
                substring,
                minOf(substring + prizePreUser.toString().length + 4, description.length),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        descriptionDecision.text = builder
    }

    /**
     * Uses fixed texts and an icon; it needs no prediction data.
     */
    fun showFailed() {
        showLayout(DECISION)
        iconDecision.setImageResource(R.drawable.drawable_failed_prediction)
        titleDecision.setText(R.string.unfortunately)
        descriptionDecision.setText(R.string.unfortunately_message)
    }

    /**
     * The parameter shadows the property, hence this.state; each branch also tints the title's
     * status dot, live for CHOOSE and ended otherwise, and only DECISION stops the countdown.
     */
    private fun showLayout(state: Int) {
        when (state) {
            //hiện bắt đầu
            START -> {
                this.state = START
                titlePredictions.addLeftDrawable(
                    getDrawable(R.drawable.status_match_oval, R.color.status_ended)
                )
                decisionLayout.visible(View.GONE)
                startLayout.visible(View.VISIBLE)
                chooseLayout.visible(View.GONE)
            }
            CHOOSE -> {
                this.state = CHOOSE
                titlePredictions.addLeftDrawable(
                    getDrawable(R.drawable.status_match_oval, R.color.prediction_live)
                )
                decisionLayout.visible(View.GONE)
                startLayout.visible(View.GONE)
                chooseLayout.visible(View.VISIBLE)
            }
            DECISION -> {
                this.state = DECISION
                titlePredictions.addLeftDrawable(
                    getDrawable(R.drawable.status_match_oval, R.color.status_ended)
                )
                // A decision has no deadline, so any running countdown is cancelled and its text cleared.
                clearTimer()
                decisionLayout.visible(View.VISIBLE)
                startLayout.visible(View.GONE)
                chooseLayout.visible(View.GONE)
            }
        }
    }

    /**
     * Writes the visibility only when it differs from the current value.
     */
    private fun View.visible(visibility: Int) {
        if (this.visibility != visibility) this.visibility = visibility
    }

    private fun TextView.addLeftDrawable(drawable: Drawable?) {
        // From API 17 the icon goes on the start side, which is the right side in right-to-left
        // layouts; older versions always put it on the left.
        if (Build.VERSION.SDK_INT >= 17) {
            setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
        } else {
            setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
    }

    /**
     * A tint of 0 or a missing drawable returns the drawable untinted; SRC_ATOP paints the tint
     * over the drawable's opaque pixels.
     */
    private fun getDrawable(
        @DrawableRes drawableId: Int,
        @ColorRes tintColor: Int
    ): Drawable? {
        val drawable = ContextCompat.getDrawable(context, drawableId)
        if (tintColor != 0 && drawable != null) {
            drawable.setColorFilter(
                ResourcesCompat.getColor(resources, tintColor, null),
                PorterDuff.Mode.SRC_ATOP
            )
        }
        return drawable
    }

    /**
     * Branches on the question index minus the number of answers given: 0, e.g. index 3 with 3
     * answers, keeps answering enabled; 1, e.g. index 3 with 2 answers, depends on status; any
     * other value, larger or negative, disables it with missed_last_answer.
     */
    private fun getStateChoose(prediction: Prediction): StateChoose {
        //câu hỏi hiện tại trừ đã trả lời qs mới nhất
        return when (prediction.indexQuestion - prediction.myAnwers.size) {
            0 -> {
                //câu hỏi mới nhất hoặc có thể đây là câu hỏi đầu
                when (prediction.status) {
                    //chưa mở
                    PredictionStatus.PENDING -> StateChoose(
                        resources.getString(R.string.follow_and_check), true
                    )
                    //đang mở
                    PredictionStatus.AVAILABLE ->
                        StateChoose(
                            resources.getString(R.string.follow_and_check),
                            true
                        )
                    //đã kết thúc
                    PredictionStatus.CLOSED -> {
                        //kiểm tra có string sai => sai, ngược lại
                        return prediction.myAnwers.firstOrNull { ans ->
                            ans.type == AnswerType.WRONG
                        }?.let {
                            // While closed, any WRONG answer shows the follow message and
                            // otherwise the congratulation percentage; answering stays enabled
                            // either way.
                            StateChoose(
                                resources.getString(
                                    R.string.follow_and_check
                                ), true
                            )
                        }
                            ?: StateChoose(getCongratsMessage(prediction), true)
                    }
                    else -> StateChoose(
                        resources.getString(R.string.follow_and_check), true
                    )
                }
            }
            1 -> {
                when (prediction.status) {
                    //chưa mở
                    PredictionStatus.PENDING -> {
                        StateChoose(
                            resources.getString(R.string.missed_last_answer), false
                        )
                    }
                    PredictionStatus.CLOSED -> {
                        StateChoose(
                            resources.getString(R.string.missed_last_answer),
                            false
                        )
                    }
                    PredictionStatus.AVAILABLE -> {
                        // While open, any WRONG answer disables answering with
                        // incorrect_last_answer; otherwise answering stays enabled and asks for a
                        // prediction.
                        prediction.myAnwers.firstOrNull { ans ->
                            ans.type == AnswerType.WRONG
                        }?.let {
                            StateChoose(
                                resources.getString(R.string.incorrect_last_answer),
                                false
                            )
                        }
                            ?: StateChoose(
                                resources.getString(R.string.you_must_make_prediction),
                                true
                            )
                    }
                    else -> StateChoose(
                        resources.getString(R.string.follow_and_check),
                        true
                    )
                }
            }
            else -> {
                //khoá các câu trả lời
                StateChoose(
                    resources.getString(R.string.missed_last_answer), false
                )
            }
        }
    }

    /**
     * Truncated percentage of currentPlayers in totalPlayers, e.g. 37 of 120 gives 30.83, which
     * becomes 30; with totalPlayers 0 the double division gives Infinity or NaN, which toInt turns
     * into Int.MAX_VALUE or 0.
     */
    private fun getCongratsMessage(prediction: Prediction): String {
        return resources.getString(
            R.string.congrats_correctly_prediction,
            (prediction.currentPlayers / prediction.totalPlayers.toDouble() * 100).toInt()
        )
    }

    /**
     * Returns the first of myAnwers, in list order, whose answerId matches one of the current
     * answers; the labelled break leaves both loops at once, and null comes back when nothing
     * matches or either list is empty.
     */
    private fun getMyAnswer(prediction: Prediction): MyAnswerPredictions? {
        var myAnswner: MyAnswerPredictions? = null
        loop@ for (myAnwer in prediction.myAnwers) {
            for (answer in prediction.answers) {
                if (answer.answerId == myAnwer.answerId) {
                    myAnswner = myAnwer
                    break@loop
                }
            }
        }
        return myAnswner
    }

    /**
     * message fills the message view; enable drives the adapter's enabled flag and the question's
     * alpha.
     */
    data class StateChoose(val message: String, val enable: Boolean)

    /**
     * SECOND is both the tick interval of the countdown and the divisor that turns its
     * milliseconds into seconds.
     */
    companion object {
        private const val START = 0
        private const val DECISION = 1
        private const val CHOOSE = 2
        private const val SECOND = 1000L
    }
}
