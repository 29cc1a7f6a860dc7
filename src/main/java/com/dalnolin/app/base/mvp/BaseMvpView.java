package com.dalnolin.app.base.mvp;

import android.view.View;

import com.arellomobile.mvp.MvpView;

/**
 * Base view contract: progress alert and keyboard control shared by the screens.
 */
public interface BaseMvpView extends MvpView {
    /**
     * show progress alert
     */
    void showProgressAlert();

    /**
     * hide progress alert
     */
    void hideProgressAlert();

    /**
     * show keyboard
     */
    void showKeyboard(View view);

    /**
     * hide keyboard
     */
    void hideKeyboard();
}
