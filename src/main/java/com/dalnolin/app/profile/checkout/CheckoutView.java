/*
 * Declares the checkout view calls and, through StateStrategyType, how each is kept for a view
 * that attaches later: unannotated methods use the interface-wide AddToEndSingleStrategy, while
 * the field-error and dialog methods use SkipStrategy.
 */
package com.dalnolin.app.profile.checkout;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.dalnolin.app.base.mvp.BaseMvpView;
import com.dalnolin.model.entities.User;

import java.util.List;

@StateStrategyType(AddToEndSingleStrategy.class)
interface CheckoutView extends BaseMvpView {

    void showUserInfo(User user);

    void showLoading();

    void hideLoading();

    /**
     * The parameter name additional differs from title in the state class; only the position
     * matters.
     */
    void showAdditionalField(String additional);

    void showPrice(double price);

    void showCountryName(String country);

    void showStateName(String state);

    void showPhoneDialCode(String phoneDialCode);

    void showState(boolean visible);

    /**
     * These SkipStrategy methods reach only views attached at call time and are never replayed.
     */
    @StateStrategyType(SkipStrategy.class)
    void showFieldError(@StringRes int field);

    @StateStrategyType(SkipStrategy.class)
    void showFieldError(String field);

    @StateStrategyType(SkipStrategy.class)
    void showSuccessDialog(@StringRes int message);

    @StateStrategyType(SkipStrategy.class)
    void showErrorDialog(@StringRes int stringError);

    @StateStrategyType(SkipStrategy.class)
    void showCountryDialog(List<Country> countries);

    @StateStrategyType(SkipStrategy.class)
    void showStateDialog(List<State> states);
}
