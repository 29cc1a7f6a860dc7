/*
 * Drives the checkout screen. It fills the form when the view first attaches, tracks the country
 * and state choices, validates an order and posts it. It reaches the view only through
 * getViewState(). USA is both the default country and the only one that shows and requires a
 * state. Background work is registered with saveRxSubscription.
 */
package com.dalnolin.app.profile.checkout;

import android.support.annotation.NonNull;

import com.arellomobile.mvp.InjectViewState;
import com.dalnolin.R;
import com.dalnolin.app.base.mvp.BasePresenter;
import com.dalnolin.model.entities.User;
import com.dalnolin.model.entities.UserDao;
import com.dalnolin.rest.RestProvider;
import com.dalnolin.rest.StoreItemData;
import com.dalnolin.util.CountryUtil;
import com.dalnolin.util.events.EventBusObservable;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

@InjectViewState
public class CheckoutPresenter extends BasePresenter<CheckoutView> {

    /**
     * Compared by name in onSelectedCountry and onClickedPlaceOrder; only this name shows the
     * state field and makes a state required.
     */
    private final Country USA = new Country("United States", "+1", "US");

    private StoreItemData item;
    private String userId;

    CheckoutPresenter(String userId, StoreItemData item) {
        this.userId = userId;
        this.item = item;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        // Without a logged-in user id, the name and email fields are left for the user to fill.
        // Otherwise, each user emitted for the ObjectId query fills them.
        if (userId != null) {
            saveRxSubscription(EventBusObservable.forEntityWithLoad(User.class, () ->
                    getSession().getUserDao().queryBuilder()
                            .where(UserDao.Properties.ObjectId.eq(userId)).unique())
                    .subscribe(user -> getViewState().showUserInfo(user), Throwable::printStackTrace));
        }

        getViewState().showPrice(item.price);
        // Selecting USA at the start sets the country text, shows the state field and puts "+1"
        // into the phone field.
        onSelectedCountry(USA);

        if (haveAdditionalField()) {
            getViewState().showAdditionalField(item.additional_field_placeholder);
        }
    }

    void onClickedCountry() {
        getViewState().showCountryDialog(getCountries());
    }

    void onClickedState() {
        getViewState().showStateDialog(getStates());
    }

    /**
     * Clears the state on every call, since states apply only to USA. For any other country the
     * state field is hidden, and the empty value leaves "state" out of the posted map.
     */
    void onSelectedCountry(Country country) {
        getViewState().showCountryName(country.getName());
        getViewState().showStateName("");
        getViewState().showState(country.getName().equals(USA.getName()));
        getViewState().showPhoneDialCode(country.getDialCode());
    }

    void onSelectedState(State state) {
        getViewState().showStateName(state.getName());
    }

    /**
     * Checks fields in form order and stops at the first invalid one, so each tap shows at most
     * one error dialog. Apartment is never checked, and state is checked only when the country
     * text equals USA's name.
     */
    void onClickedPlaceOrder(Order order) {
        if (!order.validEmail()) {
            getViewState().showFieldError(R.string.hint_email);
            return;
        }

        if (!order.validFirstName()) {
            getViewState().showFieldError(R.string.hint_first_name);
            return;
        }

        if (!order.validLastName()) {
            getViewState().showFieldError(R.string.hint_last_name);
            return;
        }

        if (!order.validAddress()) {
            getViewState().showFieldError(R.string.address);
            return;
        }

        if (!order.validCountry()) {
            getViewState().showFieldError(R.string.hint_country);
            return;
        }

        if (order.getCountry().equals(USA.getName()) && !order.validState()) {
            getViewState().showFieldError(R.string.hint_state);
            return;
        }

        if (!order.validCity()) {
            getViewState().showFieldError(R.string.hint_city);
            return;
        }

        if (!order.validZipCode()) {
            getViewState().showFieldError(R.string.hint_zip_code);
            return;
        }

        if (!order.validPhone()) {
            getViewState().showFieldError(R.string.hint_phone);
            return;
        }

        if (haveAdditionalField() && !order.validAdditional()) {
            // The placeholder text itself labels the error, through the String overload of
            // showFieldError.
            getViewState().showFieldError(item.additional_field_placeholder);
            return;
        }

        // A valid order is posted only when userId is set. Loading shows on subscribe and hides
        // whether the post succeeds or fails, and results are observed on the main thread before
        // they touch the view.
        if (userId != null) {
            saveRxSubscription(RestProvider.getRest().postOrder(createMap(order))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(subscription -> getViewState().showLoading())
                    .doOnTerminate(() -> getViewState().hideLoading())
                    .subscribe(() -> getViewState().showSuccessDialog(R.string.success_order),
                            e -> getViewState().showErrorDialog(R.string.unknown_error)));
        }
    }

    /**
     * True when the item has any placeholder text, even whitespace, since isEmpty does not trim.
     */
    private boolean haveAdditionalField() {
        return !item.additional_field_placeholder.isEmpty();
    }

    /**
     * Required keys are always set. Apartment and the additional value are added only when they
     * are non-blank after trimming, and state only when it is non-empty, so an apartment of "  "
     * is left out but a state of " " would be sent.
     */
    private Map createMap(Order order) {
        Map params = new HashMap();
        params.put("user_id", userId);
        params.put("item_id", String.valueOf(item.id));
        params.put("email", order.getEmail());
        params.put("first_name", order.getFirstName());
        params.put("last_name", order.getLastName());
        params.put("address", order.getAddress());
        params.put("country", order.getCountry());
        params.put("city", order.getCity());
        params.put("zip_code", order.getZip());
        params.put("phone", order.getPhone());

        if (!order.getApartment().trim().isEmpty()) {
            params.put("apartments", order.getApartment());
        }

        if (!order.getState().isEmpty()) {
            params.put("state", order.getState());
        }

        if (!order.getAdditional().trim().isEmpty()) {
            params.put("additional_field_value", order.getAdditional());
        }

        return params;
    }

    @NonNull
    private List<Country> getCountries() {
        // Parses the country JSON on each call; if Jackson throws, the error is printed and an
        // empty list goes to the dialog.
        ObjectMapper mapper = new ObjectMapper();
        Country[] objects = new Country[0];
        try {
            objects = mapper.readValue(CountryUtil.jsonCountries, Country[].class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Arrays.asList(objects);
    }

    @NonNull
    private List<State> getStates() {
        // Same parsing as getCountries, for the USA state list.
        ObjectMapper mapper = new ObjectMapper();
        State[] objects = new State[0];
        try {
            objects = mapper.readValue(CountryUtil.jsonUsaStates, State[].class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Arrays.asList(objects);
    }
}
