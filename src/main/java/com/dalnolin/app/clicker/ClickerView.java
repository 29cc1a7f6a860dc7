/*
 * Declares the four display calls a clicker view accepts. The annotation makes each method keep
 * only its latest call for replay.
 */
package com.dalnolin.app.clicker;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.dalnolin.model.ClickerScoresWrap;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface ClickerView extends MvpView {
    void updateClickerData(ClickerScoresWrap clickerScoresWrap);

    void updateLocalCount(long localClicked);

    void enableClicker();

    void disableClicker();
}
