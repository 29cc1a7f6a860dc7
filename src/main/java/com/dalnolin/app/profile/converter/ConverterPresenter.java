/*
 * Drives the converter screen. It loads the wallet CC balance, the latest CP points value and the
 * conversion rate, recomputes the conversion for every typed amount, and sends the transfer
 * request. update fills actualCP and actualRate, which calc needs; convertValueChanged and
 * switchCurrency feed calc, and calc pushes the hint and the transfer button state.
 * transferInFlight is shared between transfer and calc so the button stays off while a request
 * runs. All view calls go through getViewState, so they are queued when no view is attached.
 */
package com.dalnolin.app.profile.converter;

import com.arellomobile.mvp.InjectViewState;
import com.dalnolin.app.base.mvp.BasePresenter;
import com.dalnolin.rest.RestProvider;
import com.dalnolin.util.Prefs;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

@InjectViewState
public class ConverterPresenter extends BasePresenter<ConverterView> {

  /**
   * CP is the unit of the points balance and of the amount sent in a transfer; CC is the unit of
   * the wallet coins.
   */
  enum Currency {
    CC, CP
  }

  private Currency currentCurrency = Currency.CP;

  /**
   * Last number typed, read in currentCurrency's unit.
   */
  private long convertValue;
  private long willConvertCP;
  private double willConvertCC;

  /**
   * actualCP and actualRate stay 0 until the first update succeeds, so before that any positive CP
   * amount fails calc's balance check.
   */
  private long actualCP;
  private double actualRate;
  private boolean transferInFlight;

  @Override protected void onFirstViewAttach() {
    super.onFirstViewAttach();
    getViewState().showCurrency(currentCurrency);
  }

  /**
   * update runs on every attach, not only the first, so the data is fetched again each time a view
   * comes back.
   */
  @Override public void attachView(ConverterView view) {
    super.attachView(view);
    update();
  }

  public void update() {
    getViewState().showProgress();
    String userId = Prefs.get().getLoggedUserObjectId();
    // Waits for all three requests: wallet balance, the points chart, and the rate. The chart and
    // rate requests cover the last seven days, with times in Unix seconds. The zip builds one
    // ConvertWrap from the coin amount, the value of the last chart entry and the rate. Nothing is
    // shown until all three succeed, and a failure of any one goes to onError.
    saveRxSubscription(
        Observable.zip(RestProvider.getRest().getWalletBalance(userId),
            RestProvider.getRest()
                .getPointsChart(userId, userId, RestProvider.createHash(userId),
                    DateTime.now().minusDays(7).getMillis() / 1000L, DateTime.now().getMillis() / 1000L),
            RestProvider.getRest()
                .getConversionRate(Prefs.get().getLoggedUserObjectId(), DateTime.now().minusDays(7).getMillis() / 1000L,
                    DateTime.now().getMillis() / 1000L),
            (walletBalance, pointsData, rateResponse) ->
                new ConvertWrap(((Double) walletBalance.get("clutch_coins_amount")), pointsData[pointsData.length
                    - 1].value, rateResponse.rate))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<ConvertWrap>() {
              @Override public void onCompleted() {

              }

              @Override public void onError(Throwable e) {
                getViewState().toast(e.getMessage());
                getViewState().hideProgress();
              }

              // Stores the numbers calc reads before calling it, so the hint and button use the
              // fresh balance and rate.
              @Override public void onNext(ConvertWrap convertWrap) {
                actualCP = convertWrap.dalnoLin;
                actualRate = convertWrap.rate;
                getViewState().hideProgress();
                getViewState().showData(convertWrap);
                calc();
              }
            })
    );
  }

  public void convertValueChanged(long convertValue) {
    this.convertValue = convertValue;
    calc();
  }

  /**
   * In CP mode, CP is the typed value and CC is rate times CP, e.g. 100 at 0.25 gives 25.0. In CC
   * mode, CP is round(CC / rate), e.g. 3 at 0.25 gives 12 and 1 at 0.3 gives 3. With rate 0 in CC
   * mode, 0/0 is NaN and rounds to 0, while a positive amount gives Infinity, which rounds to
   * Long.MAX_VALUE; both keep the button off.
   */
  private void calc() {
    if (currentCurrency == Currency.CP) {
      willConvertCP = convertValue;
      willConvertCC = actualRate * willConvertCP;
    } else {
      willConvertCC = convertValue;
      willConvertCP = Math.round(willConvertCC / actualRate);
    }
    getViewState().showHint(currentCurrency, actualRate, willConvertCP, willConvertCC);
    // The button is on only while no transfer runs and the CP amount is between 1 and the CP
    // balance.
    getViewState().enableTransferButton(!transferInFlight && willConvertCP <= actualCP && willConvertCP > 0);
  }

  /**
   * convertValue is kept, so the same typed number is read in the new currency.
   */
  public void switchCurrency() {
    if (currentCurrency == Currency.CP) {
      currentCurrency = Currency.CC;
      getViewState().showCurrency(currentCurrency);
    } else {
      currentCurrency = Currency.CP;
      getViewState().showCurrency(currentCurrency);
    }
    calc();
  }

  public void transfer() {
    // Re-checks the CP amount against the balance before sending.
    if (willConvertCP > actualCP) {
      return;
    }

    getViewState().showProgress();
    getViewState().enableTransferButton(false);
    // Set before the request so that calc, run again by new typing, keeps the button off
    // meanwhile.
    transferInFlight = true;

    Map<String, Object> body = new HashMap<>();

    body.put("user_id", Prefs.get().getLoggedUserObjectId());
    // The amount is always sent in CP, whichever currency was typed.
    body.put("points_change", willConvertCP);

    saveRxSubscription(
        RestProvider.getRest().conversion(body)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnUnsubscribe(() -> transferInFlight = false)
            .subscribe(new Subscriber<Map>() {
              @Override public void onCompleted() {

              }

              @Override public void onError(Throwable e) {
                getViewState().toast(e.getMessage());
                getViewState().hideProgress();
                transferInFlight = false;
                // Re-enables the button with calc's rule, leaving out the in-flight check because
                // the flag was just cleared.
                getViewState().enableTransferButton(
                    willConvertCP <= actualCP && willConvertCP > 0);
              }

              @Override public void onNext(Map map) {
                getViewState().hideProgress();
                // Success closes the screen; the response map is not read.
                getViewState().finish();
              }
            })
    );
  }

  /**
   * Unchanging result of update's zip: wallet coins, latest points value and rate.
   */
  static class ConvertWrap {
    public final double clutchCoins;
    public final long dalnoLin;
    public final double rate;

    ConvertWrap(double clutchCoins, long dalnoLin, double rate) {
      this.clutchCoins = clutchCoins;
      this.dalnoLin = dalnoLin;
      this.rate = rate;
    }
  }
}
