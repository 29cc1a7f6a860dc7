/*
 * Lists prediction answers and copies shared state onto each AnswerPredictionViewHolder before the
 * base binding runs. That state is the enabled flag, the user's own answer, the player count, the
 * answer in progress and the status. Setting answerIdProgress, status or setMyAnswerAndEnable
 * rebinds every row through notifyDataSetChanged. Changing currentPlayers alone refreshes nothing
 * until the next rebind.
 */
package com.dalnolin.app.widget.prediction

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.dalnolin.app.base.BaseClickAction
import com.dalnolin.app.widget.base.BaseListAdapter
import com.dalnolin.model.entities.MyAnswerPredictions
import com.dalnolin.model.entities.PredictionAnswer
import com.dalnolin.model.property.PredictionStatus

class AnswerAdapter(
    var currentPlayers: Int,
    var answerClickListener: ((Int) -> Unit)? = null
) : BaseListAdapter<PredictionAnswer, BaseClickAction>() {

    /**
     * Id of the answer whose progress indicator is shown. Null hides it on every row.
     */
    var answerIdProgress: Int? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var enableChoose = true

    private var myAnswerPredictions: MyAnswerPredictions? = null

    var status: PredictionStatus = PredictionStatus.AVAILABLE
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AnswerPredictionViewHolder(parent, answerClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // These fields are assigned before the super call so the holder already carries them when
        // the base class binds the item.
        if (holder is AnswerPredictionViewHolder) {
            holder.enable = enableChoose
            holder.myAnswerPredictions = myAnswerPredictions
            holder.currentPlayers = currentPlayers
            holder.answerIdProgress = answerIdProgress
            holder.status = status
        }
        super.onBindViewHolder(holder, position)
    }

    /**
     * Both values are set first so one full refresh covers both changes.
     */
    fun setMyAnswerAndEnable(myAnswerPredictions: MyAnswerPredictions?, enableChoose: Boolean) {
        this.myAnswerPredictions = myAnswerPredictions
        this.enableChoose = enableChoose
        notifyDataSetChanged()
    }
}
