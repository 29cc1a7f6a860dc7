/*
 * Shows the transaction history as a vertical list with pull-to-refresh and scroll-driven paging.
 * The view only forwards input to the presenter and renders what the presenter pushes back. A
 * refresh swipe calls onRefresh, and reaching the last loaded transaction calls loadTransaction
 * with that entry's timestamp. The presenter answers through showHistoryList, showPagination and
 * showProgress, and the adapter's footer state gates further page requests.
 */
package com.dalnolin.app.profile.history.transactions;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.dalnolin.R;
import com.dalnolin.app.base.BaseFragment;
import com.dalnolin.app.profile.history.ItemWrap;
import com.dalnolin.databinding.FragmentTransactionHistoryBinding;
import com.dalnolin.rest.TransactionData;
import com.dalnolin.util.AnalyticsUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TransactionsFragment extends BaseFragment implements TransactionsView {

    @InjectPresenter
    TransactionsPresenter presenter;

    private FragmentTransactionHistoryBinding binding;
    /**
     * Created with the fragment rather than the view, so the adapter and its data outlive a
     * re-inflated binding.
     */
    private final TransactionsAdapter adapter = new TransactionsAdapter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transaction_history, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.swipeLayout.setOnRefreshListener(() -> presenter.onRefresh());
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int messagesCount = adapter.getTransactionCount();
                // Paging fires when the last visible position equals the last data index: with 20
                // entries that is position 19, just before the footer at 20. No request is made
                // once the presenter has turned pagination off.
                if (messagesCount - 1 == ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition()
                        && adapter.isPaginationEnabled()) {
                    presenter.loadTransaction(adapter.getLastItemTimestamp());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtils.screenOnResume("Transactions_history_screen");
    }

    @Override
    public void showHistoryList(@NotNull List<ItemWrap<TransactionData>> historyList) {
        // Replaces the adapter's whole list with the one the presenter sends.
        adapter.setData(historyList);
    }

    @Override
    public void showPagination(boolean visible) {
        adapter.setPaginationEnabled(visible);
    }

    @Override
    public void showProgress(boolean visible) {
        binding.swipeLayout.setRefreshing(visible);
    }
}
