/*
 * Holds the sticky section header row for the transaction type list; it inflates its own layout,
 * and update sets the header text.
 */
package com.dalnolin.app.profile.transactiontypes;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalnolin.R;
import com.dalnolin.app.widget.TextView;

public class TransactionHeaderViewHolder extends RecyclerView.ViewHolder {
    private final TextView title;

    public TransactionHeaderViewHolder(ViewGroup parent) {
        // attachToRoot is false so that RecyclerView can add the view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.header_transactions, parent, false));
        title = itemView.findViewById(R.id.title);
    }

    public void update(String t) {
        title.setText(t);
    }
}
