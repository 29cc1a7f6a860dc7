/*
 * Declares the calls the betting screen's presenter can make on its view; the class-level strategy
 * keeps the latest call of each kind for replay to a view that attaches later.
 */
package com.dalnolin.app.betting;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.dalnolin.app.base.mvp.BaseMvpView;
import com.dalnolin.model.entities.BetEntity;
import com.dalnolin.model.entities.Betting;

import java.util.List;

@StateStrategyType(AddToEndSingleStrategy.class)
interface BettingListView extends BaseMvpView {

    void showProgress();

    void showSwipeProgress();

    void hideProgress();

    void hideSwipeProgress();

    void showBalance(String points);

    /**
     * Overrides the default so the odds are delivered once and not replayed on re-attach.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void updateFragments(Betting data);

    void successFragments(List<BetEntity> entity);

}
