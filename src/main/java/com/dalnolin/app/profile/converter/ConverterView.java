/*
 * Lists the screen operations the presenter issues for the converter. The type-level
 * AddToEndSingleStrategy makes each method's queued command replace the previous one with the same
 * name, and each queued command is replayed to a newly attached view.
 */
package com.dalnolin.app.profile.converter;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.dalnolin.app.base.mvp.BaseMvpView;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface ConverterView extends BaseMvpView {
  void showData(ConverterPresenter.ConvertWrap convertWrap);

  void showProgress();

  void toast(String message);

  void hideProgress();

  void showCurrency(ConverterPresenter.Currency currentCurrency);

  void showHint(ConverterPresenter.Currency currentCurrency, double actualRate, long willConvertCP, double willConvertCC);

  void enableTransferButton(boolean enable);

  void finish();
}
