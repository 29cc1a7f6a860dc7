/*
 * Drives the prediction widget for one match: it reads the stored Prediction and Match rows for
 * matchServerId, picks which screen the view shows, and posts the user's answers to the REST API.
 * Work arrives from several threads: local reads on Rx computation threads, Firebase start-up on a
 * private HandlerThread, and EventBus events, so view calls are wrapped in runOnUiThread. Changes
 * to the prediction or the match lead into handlePredictions, which re-renders from the latest
 * prediction and currentMatch. The EventBus registration, both Firebase feeds and the thread are
 * released in onDestroy.
 */
package com.dalnolin.app.predictions

import android.os.Handler
import android.os.HandlerThread
import com.arellomobile.mvp.InjectViewState
import com.dalnolin.R
import com.dalnolin.app.base.mvp.BasePresenter
import com.dalnolin.firebase.FirebaseHelper
import com.dalnolin.model.base.Match
import com.dalnolin.model.converters.AnswerTypeConverter
import com.dalnolin.model.entities.MLBMatchDao
import com.dalnolin.model.entities.MyAnswerPredictions
import com.dalnolin.model.entities.MyAnswerPredictionsDao
import com.dalnolin.model.entities.NBAMatchDao
import com.dalnolin.model.entities.NFLMatchDao
import com.dalnolin.model.entities.OlympicMatchDao
import com.dalnolin.model.entities.Prediction
import com.dalnolin.model.entities.PredictionDao
import com.dalnolin.model.property.AnswerType
import com.dalnolin.model.property.League
import com.dalnolin.model.property.PredictionStatus
import com.dalnolin.rest.AnswerEntity
import com.dalnolin.rest.RestProvider
import com.dalnolin.rest.body.AnswerPredictionBody
import com.dalnolin.util.DalnolinUtils
import com.dalnolin.util.Prefs
import com.dalnolin.util.Session
import com.dalnolin.util.events.DataChangedEvent
import com.dalnolin.util.events.MatchSportradarIdChangedEvent
import com.dalnolin.util.events.PredictionsWithMatchIdChangeEvent
import com.google.gson.Gson
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import retrofit2.HttpException
import rx.Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@InjectViewState
class PredictionsPresenter @JvmOverloads constructor(val matchServerId: String, val league: League = Prefs.get().currentLeague) :
        BasePresenter<PredictionsMvpView>() {
    /**
     * Single background thread, so runnables posted through runInBackground run one after another
     * in post order, and a blocked semaphore wait delays the next one.
     */
    private val handlerThread = HandlerThread("prediction_presenter_thread")
    private val firebaseHelper: FirebaseHelper?
    private val threadHandler: Handler
    /**
     * Id of the answer being posted, or null when no post is in flight; onClickAnswer refuses a
     * second tap while it is set.
     */
    private var sendAnswer: Int? = null
    /**
     * Set by getCurrentMatch and stays null when no row matches, which makes gameStartOrEnd false.
     */
    private var currentMatch: Match? = null
    /**
     * Gate checked by onFirstViewAttach and handlePredictions; while it is false the view is
     * hidden and nothing else renders.
     */
    private var isPredictionEnable = false
    /**
     * Last prediction read from the database for matchServerId; reloads replace it with a new
     * object rather than editing it.
     */
    var prediction: Prediction? = null

    init {
        firebaseHelper = FirebaseHelper.getHelper(league)
        // The thread must be started before its looper is taken for the Handler.
        handlerThread.start()
        threadHandler = Handler(handlerThread.looper)
        // Registration lets onEvent receive data change events until onDestroy unregisters.
        EventBus.getDefault().register(this)
    }

    private fun setSendAnswer(value: Int?) {
        sendAnswer = value
        // Called from Rx callbacks on worker threads, so the view update is posted to the UI
        // thread; the view gets the answer id while sending and null when done.
        runOnUiThread { viewState.showSendProgress(sendAnswer) }
    }

    /**
     * True once the match is no longer in the future, meaning started or finished; false while no
     * match is loaded.
     */
    private val gameStartOrEnd: Boolean
        get() = if (currentMatch != null) {
            !DalnolinUtils.isFuture(currentMatch)
        } else false

    private fun setCurrentMatch(value: Match?) {
        currentMatch = value
        // Re-renders with the cached prediction because the hide and start-screen rules depend on
        // the match.
        handlePredictions(prediction)
    }

    private val userId: String?
        get() {
            val prefs = Prefs.get()
            return prefs.loggedUserObjectId

        }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (!isPredictionEnable) {
            viewState.changeVisibility(false)
            return
        }
        // Single.just evaluates getPredictions on the calling thread when the chain is built, and
        // subscribeOn only moves delivery to a computation thread. The Firebase prediction feed
        // starts after this ends, on success or error.
        val subscription = Single.just(getPredictions(matchServerId))
                .subscribeOn(Schedulers.computation())
                .doAfterTerminate { subscribePredictionFirebase() }
                .subscribe({
                    prediction = it
                    handlePredictions(prediction)
                }) {
                }
        untilDestroy(subscription)
        // Before kickoff the live match feed is followed; once the match has started or finished,
        // the user's answers are fetched from the server instead.
        getCurrentMatch {
            if (!gameStartOrEnd) {
                subscribeMatchFireBase()
            } else updateMyAnswers()
        }
    }

    private fun subscribePredictionFirebase() {
        runInBackground(Runnable {
            val semaphore = firebaseHelper?.startPredictionsUpdates(matchServerId)
            if (semaphore != null) {
                // Holds the background thread until the helper signals the updates have started
                try {
                    semaphore.acquire()
                } catch (ex: InterruptedException) {
                } finally {
                    semaphore.release()
                }
            }
        })
    }

    private fun subscribeMatchFireBase() {
        runInBackground(Runnable {
            val semaphore = firebaseHelper?.startMatchUpdates(matchServerId)
            if (semaphore != null) {
                try {
                    semaphore.acquire()
                } catch (ex: InterruptedException) {
                } finally {
                    semaphore.release()
                }
            }
        })
    }

    override fun onDestroy() {
        // Unregistering first stops events from reloading data while the feeds and thread are torn
        // down.
        EventBus.getDefault().unregister(this)
        firebaseHelper?.stopPredictionsUpdates(matchServerId)
        firebaseHelper?.stopMatchUpdates(matchServerId)
        // quit drops any runnables still queued on the thread.
        handlerThread.quit()
        super.onDestroy()
    }

    fun onClickAnswer(answerId: Int) {
        if (userId == null) {
            viewState.showLoginScreen()
            return
        }
        val prediction = prediction
        // An answer is sent only for an open prediction, only when every earlier question has an
        // answer, and only with no other post pending. With two stored answers, indexQuestion 3
        // passes and indexQuestion 4 does not.
        if (prediction != null && prediction.status == PredictionStatus.AVAILABLE && prediction.myAnwers.size + 1 == prediction.indexQuestion && sendAnswer == null) {
            sendMyAnswer(answerId)
        }
    }

    private fun sendMyAnswer(answerId: Int) {
        val userId = this.userId
        if (userId != null) {
            // doOnSubscribe marks the post as pending, and doOnSuccess stores the server's answer
            // and re-renders from a fresh database read. doAfterTerminate clears the pending mark
            // after success or error.
            val subscription = RestProvider.getRest().postMyAnswerPrediction(AnswerPredictionBody(userId, answerId))
                    .doOnSubscribe { setSendAnswer(answerId) }
                    .doOnSuccess { entity ->
                        saveMyAnswer(entity)
                        prediction?.resetMyAnwers()
                        prediction = getPredictions(matchServerId)
                        handlePredictions(prediction)
                    }
                    .doAfterTerminate { setSendAnswer(null) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({}, { e ->
                        var message: String? = null
                        // Server errors come back as a JSON map; "non_field_errors" holds the user-facing text
                        try {
                            // A non-HTTP error fails this cast, so the catch leaves message null
                            // and the generic error is shown.
                            val responseBody = (e as HttpException).response().errorBody()
                            if (responseBody != null) {
                                val errorBody = responseBody.string()
                                val bodyMap = Gson().fromJson(errorBody, HashMap<String, Any>().javaClass)
                                if (bodyMap != null && bodyMap.containsKey("non_field_errors")) {
                                    // The field holds a list whose string form looks like [Too
                                    // late]; stripping the brackets leaves Too late.
                                    message = java.lang.String.valueOf(bodyMap["non_field_errors"]).replace("[", "").replace("]", "")
                                }
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }

                        if (message != null) {
                            viewState.showMessage(message)
                        } else {
                            viewState.showMessage(R.string.unknown_error)
                        }
                    })
            untilDestroy(subscription)
        }
    }

    fun updateMyAnswers() {
        val userId = this.userId
        if (userId != null) {
            // Replaces the locally stored answers for this match with the server's copy.
            // doAfterTerminate then reloads and renders the prediction, and it also runs when the
            // request fails.
            val subscription = RestProvider.getRest().getMyPredictions(userId, matchServerId)
                    .doAfterTerminate {
                        prediction = getPredictions(matchServerId)
                        handlePredictions(prediction)
                    }
                    .subscribe({ answers ->
                        if (prediction != null) {
                            // Old rows are deleted before the server's answers are saved, so
                            // answers the server no longer returns are not kept.
                            if (prediction!!.myAnwers != null) {
                                for (predictions in prediction!!.myAnwers) {
                                    Session.get().delete(predictions)
                                }
                            }
                        }
                        for (entity in answers) {
                            saveMyAnswer(entity)
                        }
                        if (prediction != null) prediction!!.resetMyAnwers()
                    }) { }

            untilDestroy(subscription)
        }
    }

    @Subscribe
    fun onEvent(event: DataChangedEvent?) {
        if (event == null) return

        // Both checks run on every event, and each reacts only to events for this match.
        if (event is PredictionsWithMatchIdChangeEvent && event.matchServerId == matchServerId) {
            prediction = getPredictions(matchServerId)
            handlePredictions(prediction)
        }
        // After kickoff this event no longer reloads the stored match.
        if (event is MatchSportradarIdChangedEvent && event.matchSportRadarId == matchServerId && !gameStartOrEnd) {
            getCurrentMatch()
        }
    }

    private fun runInBackground(runnable: Runnable) {
        threadHandler.post(runnable)
    }

    private fun getCurrentMatch(doAfterTerminate: (() -> Unit)? = null) {
        // As in onFirstViewAttach, loadMatch runs when the chain is built, and the callback runs
        // after success or error.
        val subscription = Single.just(loadMatch())
                .doAfterTerminate { doAfterTerminate?.invoke() }
                .subscribeOn(Schedulers.computation())
                .subscribe({ match -> setCurrentMatch(match) }) {}
        untilDestroy(subscription)
    }

    private fun loadMatch(): Match? {
        try {
            // NBA, NFL and MLB use their own match tables, and any other league falls back to the
            // Olympic table; unique() yields null when no row has this SportRadarId.
            return when (league) {
                League.NBA -> session.nbaMatchDao.queryBuilder()
                        .where(NBAMatchDao.Properties.SportRadarId.eq(matchServerId)).unique()
                League.NFL -> session.nflMatchDao.queryBuilder()
                        .where(NFLMatchDao.Properties.SportRadarId.eq(matchServerId)).unique()
                League.MLB -> session.mlbMatchDao.queryBuilder()
                        .where(MLBMatchDao.Properties.SportRadarId.eq(matchServerId)).unique()
                else -> session.olympicMatchDao.queryBuilder()
                        .where(OlympicMatchDao.Properties.SportRadarId.eq(matchServerId)).unique()
            }
        } catch (ignore: java.lang.IllegalArgumentException) { }
        return null
    }

    /**
     * For a closed prediction that has no answer stored as wrong for this game yet, marks the
     * first new answer whose chosen option has isRight false as wrong and saves it. Answer types
     * are matched as lowercase enum names.
     */
    private fun checkWrongMyAnswer(prediction: Prediction?) {
        if (prediction != null && prediction.status == PredictionStatus.CLOSED) {
            var myAnswers: List<MyAnswerPredictions>? = null
            var myWrongAnswers: List<MyAnswerPredictions>? = null
            try {
                myWrongAnswers = Session.get().myAnswerPredictionsDao.queryBuilder()
                        .where(MyAnswerPredictionsDao.Properties.GameId.eq(prediction.matchServerId))
                        .where(MyAnswerPredictionsDao.Properties.Type.eq(AnswerType.WRONG.name.toLowerCase()))
                        .list()
            } catch (ignore: java.lang.IllegalArgumentException) { }

            if (myWrongAnswers == null || myWrongAnswers!!.isEmpty()) {
                try {
                    myAnswers = Session.get().myAnswerPredictionsDao.queryBuilder()
                            .where(MyAnswerPredictionsDao.Properties.GameId.eq(prediction.matchServerId))
                            .where(MyAnswerPredictionsDao.Properties.Type.eq(AnswerType.NEW.name.toLowerCase()))
                            .list()
                } catch (ignore: java.lang.IllegalArgumentException) { }

                if (myAnswers != null) {
                    for (predictions in myAnswers) {
                        for (answer in prediction.answers) {
                            if (answer.answerId == predictions.answerId && answer.isRight == false) {
                                predictions.type = AnswerType.WRONG
                                Session.get().myAnswerPredictionsDao.update(predictions)
                                // Returning here means at most one answer is marked wrong per
                                // call.
                                return
                            }
                        }
                    }
                }
            }
        }
    }

    private fun handlePredictions(prediction: Prediction?) {
        if (!isPredictionEnable) return

        // Hidden for every league except NBA, and also after kickoff when no prediction exists.
        if ((gameStartOrEnd && prediction == null) || league != League.NBA) {
            runOnUiThread { viewState.changeVisibility(false) }
            return
        }
        runOnUiThread { viewState.changeVisibility(true) }
        if (prediction != null && !prediction.answers.isEmpty()) {
            // The result screen appears only once the last question is closed. With totalQuestions
            // 3 and indexQuestion 3, three stored answers with none wrong show success, while two
            // answers show failure.
            if (prediction.status == PredictionStatus.CLOSED && prediction.indexQuestion == prediction.totalQuestions) {
                if (prediction.myAnwers.size == prediction.totalQuestions) {
                    for (myAnswers in prediction.myAnwers) {
                        if (myAnswers.type == AnswerType.WRONG) {
                            runOnUiThread { viewState.showFailed() }
                            return
                        }
                    }

                    runOnUiThread { viewState.showSuccess(prediction) }
                } else {
                    runOnUiThread { viewState.showFailed() }
                }
            } else {
                // Any other state, including closed earlier questions, first flags a wrong answer
                // and then shows the choose screen.
                checkWrongMyAnswer(prediction)
                runOnUiThread { viewState.showChoose(prediction) }
            }
        } else {
            // With no prediction or no answer options yet, the start screen is shown, and
            // currentMatch may still be null.
            runOnUiThread { viewState.showStart(currentMatch) }
        }
    }

    /**
     * Upserts one answer keyed by game id and answer id: a matching row is overwritten, otherwise
     * a new row is built, and a null id decides insert over update.
     */
    private fun saveMyAnswer(answer: AnswerEntity) {
        var predictions: MyAnswerPredictions? = null
        try {
            predictions = Session.get().myAnswerPredictionsDao.queryBuilder()
                    .where(MyAnswerPredictionsDao.Properties.GameId.eq(answer.gameId))
                    .where(MyAnswerPredictionsDao.Properties.AnswerId.eq(answer.answerId)).unique()
        } catch (ignore: java.lang.IllegalArgumentException) { }

        if (predictions == null) {
            predictions = MyAnswerPredictions()
        }
        predictions!!.predictionId = answer.predictionId
        predictions.answerId = answer.answerId
        predictions.gameId = answer.gameId
        predictions.userId = answer.userId
        predictions.type = AnswerTypeConverter().convertToEntityProperty(answer.type)

        if (predictions.id == null) {
            Session.get().myAnswerPredictionsDao.insert(predictions)
        } else {
            Session.get().myAnswerPredictionsDao.update(predictions)
        }
    }

    /**
     * Returns null when no prediction row exists for the match or the query throws
     * IllegalArgumentException.
     */
    private fun getPredictions(matchServerId: String): Prediction? {
        var prediction: Prediction? = null
        try {
            prediction = Session.get().predictionDao.queryBuilder()
                    .where(PredictionDao.Properties.MatchServerId.eq(matchServerId)).unique()
        } catch (ignore: java.lang.IllegalArgumentException) { }
        return prediction
    }

    private fun untilDestroy(subscription: Subscription) {
        saveRxSubscription(subscription)
    }
}
