/*
 * Declares the calls the betting screen accepts, each with a Moxy strategy that decides how
 * BettingView$$State keeps the call for views that attach later.
 */
package com.dalnolin.app.betting;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.dalnolin.app.base.mvp.BaseMvpView;

/**
 * AddToEndSingleStrategy is the default for any method without its own annotation, so the latest
 * call of each such method is kept for replay.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
interface BettingView extends BaseMvpView {
    void showAwayTeamPoints(String totalPoints);

    void showTeamTitle(BettingFragment.Team team, String title);

    void showTeamAlias(BettingFragment.Team team, String alias);

    void showHomeTeamPoints(String totalPoints);

    void showAwayTeamLogo(String awayLogoUrl);

    void showHomeTeamLogo(String alias);

    void showHomeButtonBackground(int background, boolean enable);

    void showAwayButtonBackground(int background, boolean enable);

    void showInputCps(String text);

    void showProgress();

    void hideProgress();

    void hideInputCps();

    void showTotalMode();

    void showWillWonPrize(int prize);

    void showWon(int bankPrize);

    void showLose();

    /**
     * SkipStrategy here and on the two methods below means messages and alerts are not queued,
     * only shown to views attached at the time.
     */
    @StateStrategyType(SkipStrategy.class)
    void showMessage(String errorMessage);

    @StateStrategyType(SkipStrategy.class)
    void showMessage(@StringRes int message);

    @StateStrategyType(SkipStrategy.class)
    void showAlertDialog(@StringRes int message, @StringRes int button);

    void sendUpdateBalance();

    void showSuccess(BettingFragment.Team team, int cps, String collectedPoints);

    /**
     * OneExecutionStateStrategy keeps this call only until a view has run it once.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showLoginActivity();
}
