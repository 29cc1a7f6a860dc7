/*
 * Adds one to a single team's click counter in a Firebase transaction, treating a missing value as
 * zero. If the transaction fails, it takes that click back off the presenter's local count and
 * redraws it on the UI thread.
 */
package com.dalnolin.app.clicker;

import com.firebase.client.DataSnapshot;
import com.firebase.client.FirebaseError;
import com.firebase.client.MutableData;
import com.firebase.client.Transaction;

class ClickerClickTransactionHandler implements Transaction.Handler {
    final ClickerPresenter presenter;

    ClickerClickTransactionHandler(ClickerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Transaction.Result doTransaction(MutableData mutableData) {
        Long current = mutableData.getValue(Long.class);
        // A node with no value counts as 0, so the first click writes 1 and a stored 7 becomes 8.
        // Firebase may call this more than once if the node changes at the same time.
        mutableData.setValue((current == null ? 0L : current) + 1);
        return Transaction.success(mutableData);
    }

    @Override
    public void onComplete(FirebaseError firebaseError, boolean b, DataSnapshot dataSnapshot) {
        // On failure this reverses the increment that clicked() already made and showed, so the
        // local count matches what the server accepted.
        if (firebaseError != null) {
            presenter.localClickedScore--;
            presenter.runOnUiThread(() -> {
                presenter.getViewState().updateLocalCount(presenter.localClickedScore);
            });
        }

    }
}
