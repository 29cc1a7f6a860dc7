/*
 * Fragment counterpart of BaseActivity's helpers: Rx subscriptions keyed by id that are all
 * unsubscribed in onPause, one reusable progress dialog, keyboard show and hide, and an
 * AsyncTasksHelper. Unlike the activity, this class never resumes or cancels the helper itself. It
 * dispatches no lifecycle modules and sets no background.
 */
package com.dalnolin.app.base;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.dalnolin.app.base.mvp.BaseMvpView;
import com.dalnolin.util.AsyncTasksHelper;
import com.dalnolin.util.DialogUtil;

import rx.Subscription;

public abstract class BaseFragment extends MvpAppCompatFragment implements BaseMvpView {

    /**
     * One subscription per id; addSubscription replaces and unsubscribes an earlier one with the
     * same id.
     */
    private final SparseArray<Subscription> subscriptions = new SparseArray<>();
    private final AsyncTasksHelper asyncTasksHelper = new AsyncTasksHelper();

    protected AsyncTasksHelper getAsyncTasksHelper() {
        return this.asyncTasksHelper;
    }

    @Override
    public void onPause() {
        // Runs before super.onPause so subscribers stop before the fragment pauses.
        clearSubscriptions();
        super.onPause();
    }

    private void clearSubscriptions() {
        // Removes index 0 each time until empty, so each stored subscription is unsubscribed once.
        while (subscriptions.size() > 0) {
            Subscription subscription = subscriptions.get(subscriptions.keyAt(0));
            subscription.unsubscribe();
            subscriptions.removeAt(0);
        }
    }

    /**
     * Calling this twice with id 7 leaves only the second subscription live.
     */
    protected void addSubscription(int id, Subscription subscription) {
        Subscription prevSubscription = this.subscriptions.get(id);
        if (prevSubscription != null) {
            prevSubscription.unsubscribe();
            subscriptions.remove(id);
        }
        this.subscriptions.put(id, subscription);
    }

    /**
     * Built lazily from the fragment's context and set back to null on hide.
     */
    private AlertDialog progressDialog;

    @Override
    public void showProgressAlert() {
        // A show while already visible does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = DialogUtil.createProgressDialog(getContext());
        }
        progressDialog.show();
    }

    @Override
    public void hideProgressAlert() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Nulling here forces a fresh dialog on the next show.
        progressDialog = null;
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        if (getActivity().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    public void showKeyboard(View focusView) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The focused view is only checked for null; the keyboard is requested for focusView.
        if (getActivity().getCurrentFocus() != null) {
            imm.showSoftInput(focusView, 0);
        }
    }

    protected void log(String message) {
    }

}
