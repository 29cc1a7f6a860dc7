/*
 * Lists the calls the profile presenter makes on its screen. The annotation gives every one of
 * them AddToEndSingleStrategy, so the generated ProfileView$$State keeps only the latest call of
 * each kind to replay to a view that attaches later.
 */
package com.dalnolin.app.profile;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.dalnolin.app.base.mvp.BaseMvpView;
import com.dalnolin.model.entities.Achievement;
import com.dalnolin.model.entities.CPUserValue;
import com.dalnolin.model.entities.User;

import java.util.List;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface ProfileView extends BaseMvpView {

    void showUser(User user);

    void updateAchievements(List<Achievement> achievements);

    void setRefreshing(boolean enable);

    void showChartInfo(List<CPUserValue> values);

    void updateDalnolinValue(long dalnolin);

    void showAuthorizedUser();

    void showCCValue(Double clutch_coins_amount);
}
