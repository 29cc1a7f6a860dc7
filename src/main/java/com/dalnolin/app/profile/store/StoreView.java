/*
 * Declares the calls a store screen receives beyond BaseMvpView: showing a list of store items and
 * stopping the refresh indicator, each kept once per tag for replay.
 */
package com.dalnolin.app.profile.store;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.dalnolin.app.base.mvp.BaseMvpView;
import com.dalnolin.rest.StoreItemData;

import java.util.List;

@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface StoreView extends BaseMvpView {
    void showItems(List<StoreItemData> storeItemDataList);

    void hideRefreshing();
}
