/*
 * Looks up the home and away teams for one bet and hands the view a BettingWrap to render.
 * onFirstViewAttach starts this lookup and shows progress until it ends. If the lookup fails, the
 * view still gets the bet, with both teams null. The share and refund actions both ask the view to
 * share the logged user's referral link, and the refund adds the bet's game id.
 */
package com.dalnolin.app.betting.result

import com.arellomobile.mvp.InjectViewState
import com.dalnolin.app.base.mvp.BasePresenter
import com.dalnolin.app.profile.history.bets.BettingWrap
import com.dalnolin.model.entities.BetEntity
import com.dalnolin.model.entities.Team
import com.dalnolin.model.entities.TeamDao
import com.dalnolin.util.Prefs
import com.dalnolin.util.Session
import android.util.Log
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@InjectViewState
class ResultBettingPresenter(private val betEntity: BetEntity) : BasePresenter<ResultBettingView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Both team queries run on the computation scheduler, and the results reach the view on
        // the main thread; the progress shown on subscribe is hidden in both the success and the
        // error branch.
        saveRxSubscription(
            Single.just(betEntity)
                .map { entity ->
                    BettingWrap(entity, getTeam(entity.awayTeamId), getTeam(entity.homeTeamId))
                }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showProgress(true) }
                .subscribe({ wrap ->
                    viewState.showResult(wrap)
                    viewState.showProgress(false)
                }, { error ->
                    Log.e("ResultBettingPresenter", "Team lookup failed", error)
                    viewState.showResult(BettingWrap(betEntity, null, null))
                    viewState.showProgress(false)
                })
        )
    }

    /**
     * A null id returns null without querying; unique() gives null when no team has that server id
     * and throws when several match, which sends the load into its error branch.
     */
    fun getTeam(teamId: String?) : Team? =
        teamId?.let { teamServerId ->
            Session.get().teamDao
                .queryBuilder()
                .where(TeamDao.Properties.ServerId.eq(teamServerId))
                .unique()
        }

    fun onShareClicked() {
        viewState.showReferralLink(Prefs.get().loggedUserObjectId, null)
    }

    fun onGetRefundClicked() {
        viewState.showReferralLink(Prefs.get().loggedUserObjectId, betEntity.gameId)
    }

}
