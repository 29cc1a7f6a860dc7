/*
 * Shows the converter screen and turns user actions into presenter calls, while the presenter
 * pushes balances, hints, the currency label and progress back through ConverterView. onCreate
 * inflates the data-bound layout, sets up the toolbar, and wires pull-to-refresh, amount typing,
 * currency switching and the convert button to ConverterPresenter. The presenter field is written
 * by ConverterActivity$$PresentersBinder rather than by this class.
 */
package com.dalnolin.app.profile.converter;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;
import android.widget.Toast;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.dalnolin.R;
import com.dalnolin.app.base.BaseActivity;
import com.dalnolin.databinding.ActivityConverterBinding;

public class ConverterActivity extends BaseActivity implements ConverterView {

  /**
   * Package-private so the binder in this package can assign it directly.
   */
  @InjectPresenter ConverterPresenter presenter;

  private ActivityConverterBinding binding;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // setContentView both installs the layout and returns the binding whose fields name the views
    // used below.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_converter);

    Toolbar toolbar = findViewById(R.id.toolbar);
    TextView titleTextView = findViewById(R.id.title);

    titleTextView.setText(R.string.converter);
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
    toolbar.setNavigationOnClickListener(v -> onBackPressed());

    // Pull-to-refresh refetches balances and rate; the spinner stops only when the presenter calls
    // hideProgress.
    binding.refreshLayout.setOnRefreshListener(() -> presenter.update());

    binding.convertValue.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      // Every edit sends the whole field as one long. Empty text, and text Long.parseLong rejects,
      // both become 0. For example, a lone "-" or 9223372036854775808, which is past
      // Long.MAX_VALUE, becomes 0, and the presenter then treats it as nothing to convert.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() == 0) {
          presenter.convertValueChanged(0);
        } else {
          try {
            presenter.convertValueChanged(Long.parseLong(s.toString()));
          } catch (NumberFormatException e) {
            presenter.convertValueChanged(0);
          }
        }
      }

      @Override public void afterTextChanged(Editable s) {

      }
    });

    binding.changeCurrency.setOnClickListener(v -> presenter.switchCurrency());
    binding.convertButton.setOnClickListener(v -> presenter.transfer());

    // Focus starts on the amount field.
    binding.convertValue.requestFocus();
  }

  @Override public void showData(ConverterPresenter.ConvertWrap wrap) {
    // String.valueOf prints the numbers as they are, so the CC balance can show a fraction such as
    // 12.5.
    binding.dalnoLinValue.setText(String.valueOf(wrap.dalnoLin));
    binding.clutchCointsValue.setText(String.valueOf(wrap.clutchCoins));
  }

  @Override public void showProgress() {
    binding.refreshLayout.setRefreshing(true);
  }

  @Override public void toast(String message) {
    Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
  }

  @Override public void hideProgress() {
    binding.refreshLayout.setRefreshing(false);
  }

  @Override public void showCurrency(ConverterPresenter.Currency currency) {
    switch (currency) {
      case CC:
        binding.currency.setText(R.string.clutchcoints);
        break;
      case CP:
        binding.currency.setText(R.string.dalnolin);
        break;
    }
  }

  @Override public void showHint(ConverterPresenter.Currency currency, double actualRate, long willConvertCP,
      double willConvertCC) {
    // In CC mode the typed amount is in CC, so the hint shows the CP cost; in CP mode it shows the
    // CC received. Rate and CC use six decimals, e.g. a rate of 0.25 prints as 0.250000.
    switch (currency) {
      case CC:
        binding.hint.setText(String.format("You pay: %d CPs at the rate of %.6f", willConvertCP, actualRate));
        break;
      case CP:
        binding.hint.setText(String.format("You get: %.6f CC at the rate of %.6f", willConvertCC, actualRate));
        break;
    }
  }

  @Override public void enableTransferButton(boolean enable) {
    // Turns off click handling and dims the button to half opacity, leaving it visible.
    // setOnClickListener makes a view clickable again, so this only takes effect when called after
    // the listener is set in onCreate.
    binding.convertButton.setClickable(enable);
    binding.convertButton.setAlpha(enable ? 1 : .5f);
  }
}
