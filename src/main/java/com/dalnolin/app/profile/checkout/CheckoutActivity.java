/*
 * Shows the checkout form for one store item and passes user actions to CheckoutPresenter, which
 * answers through the CheckoutView methods here. The item arrives as an intent extra set by
 * startActivity, and the provider method builds the presenter from it and the logged-in user id.
 * Taps on country, state and place-order go to the presenter. The country and state pickers are
 * list dialogs whose choices go back to the presenter, and the order is read from the text fields
 * only when place-order is tapped.
 */
package com.dalnolin.app.profile.checkout;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.dalnolin.R;
import com.dalnolin.app.base.BaseActivity;
import com.dalnolin.databinding.ActivityCheckoutBinding;
import com.dalnolin.model.entities.User;
import com.dalnolin.rest.StoreItemData;
import com.dalnolin.util.AnalyticsUtils;
import com.dalnolin.util.Prefs;

import java.text.DecimalFormat;
import java.util.List;

public class CheckoutActivity extends BaseActivity implements CheckoutView {


    /**
     * Intent key shared by startActivity, which writes the item, and provideCheckoutPresenter,
     * which reads it back.
     */
    private static final String EXTRA_ITEM = "item";

    private ActivityCheckoutBinding binding;

    @InjectPresenter
    CheckoutPresenter presenter;

    public static void startActivity(Context context, StoreItemData data) {
        Intent intent = new Intent(context, CheckoutActivity.class);
        intent.putExtra(EXTRA_ITEM, data);
        context.startActivity(intent);
    }

    @ProvidePresenter
    CheckoutPresenter provideCheckoutPresenter() {
        // Requires the item extra: a missing one gives a null item, which the presenter reads as
        // soon as the view first attaches.
        return new CheckoutPresenter(Prefs.get().getLoggedUserObjectId(), (StoreItemData) getIntent().getSerializableExtra(EXTRA_ITEM));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_checkout);

        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());

        binding.countryNameInput.setOnClickListener(view -> presenter.onClickedCountry());
        binding.stateNameInput.setOnClickListener(view -> presenter.onClickedState());

        // The Order is built from whatever the fields hold at tap time. Validation and sending
        // happen in the presenter, and the keyboard is hidden after the presenter has the order.
        binding.placeOrder.setOnClickListener(view -> {
            presenter.onClickedPlaceOrder(Order.OrderBuilder.anOrder()
                    .withEmail(binding.emailInput.getText().toString())
                    .withFirstName(binding.firstNameInput.getText().toString())
                    .withLastName(binding.lastNameInput.getText().toString())
                    .withAddress(binding.addressInput.getText().toString())
                    .withApartment(binding.apartmentInput.getText().toString())
                    .withCountry(binding.countryNameInput.getText().toString())
                    .withState(binding.stateNameInput.getText().toString())
                    .withCity(binding.cityNameInput.getText().toString())
                    .withZip(binding.zipCodeInput.getText().toString())
                    .withPhone(binding.phoneInput.getText().toString())
                    .withAddictional(binding.additionalInput.getText().toString())
                    .build());
            hideKeyboard();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsUtils.screenOnResume("Checkout_screen");
    }

    @Override
    public void showPrice(double price) {
        // Up to three fraction digits followed by the literal " CC" suffix, so 12.5 shows as "12.5
        // CC" and 3.14159 as "3.142 CC".
        DecimalFormat df = new DecimalFormat("#.### CC");
        binding.price.setText(df.format(price));
    }

    @Override
    public void showCountryName(String country) {
        binding.countryNameInput.setText(country);
    }

    @Override
    public void showStateName(String state) {
        binding.stateNameInput.setText(state);
    }

    @Override
    public void showState(boolean show) {
        binding.stateInputLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPhoneDialCode(String dialCode) {
        binding.phoneInput.setText(dialCode);
        // Moves the cursor after the dial code so typing continues the number; for example, "+1"
        // leaves the cursor at index 2.
        binding.phoneInput.setSelection(dialCode.length());
    }

    @Override
    public void showAdditionalField(String field) {
        binding.additionalInputLayout.setVisibility(View.VISIBLE);
        binding.additionalInputLayout.setHint(field);
    }

    @Override
    public void showUserInfo(User user) {
        binding.firstNameInput.setText(user.getFirstName());
        binding.lastNameInput.setText(user.getLastName());
        binding.emailInput.setText(user.getEmail());
        // Only the email field gets its cursor placed at the end of the filled text.
        binding.emailInput.setSelection(binding.emailInput.getText().length());
    }

    @Override
    public void showLoading() {
        // Swapping the button for the progress bar means place-order can't be tapped again while a
        // request is running.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.placeOrder.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
        binding.placeOrder.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFieldError(int errorStringRes) {
        // The field label is lowercased and inserted into the please_input string; the dialog's OK
        // button has no click action.
        showAlertDialog(getString(R.string.please_input, getString(errorStringRes).toLowerCase()), null);
    }

    @Override
    public void showFieldError(String errorString) {
        showAlertDialog(getString(R.string.please_input, errorString.toLowerCase()), null);
    }

    @Override
    public void showSuccessDialog(int message) {
        // Pressing OK leaves the screen through onBackPressed.
        showAlertDialog(getString(message), (dialog, which) -> onBackPressed());
    }

    @Override
    public void showErrorDialog(int message) {
        showAlertDialog(getString(message), null);
    }

    @Override
    public void showCountryDialog(List<Country> countries) {
        ArrayAdapter<Country> adapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_item);
        adapter.addAll(countries);
        // The dialog reports the tapped row index, which adapter.getItem turns back into the
        // Country passed to the presenter.
        showArrayDialog(adapter, (dialog, which) -> presenter.onSelectedCountry(adapter.getItem(which)));
    }

    @Override
    public void showStateDialog(List<State> states) {
        ArrayAdapter<State> adapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_item);
        adapter.addAll(states);
        showArrayDialog(adapter, (dialog, which) -> presenter.onSelectedState(adapter.getItem(which)));
    }

    /**
     * Shows a plain list dialog; the listener runs when a row is tapped.
     */
    private void showArrayDialog(ArrayAdapter adapter, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(getContext())
                .setAdapter(adapter, listener)
                .show();
    }

    private void showAlertDialog(String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setPositiveButton(R.string.ok, listener)
                .show();
    }

    /**
     * Empty override, so pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}
