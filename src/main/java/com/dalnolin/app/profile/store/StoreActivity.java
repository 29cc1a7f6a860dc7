/*
 * Lists store items in a three-column grid with pull-to-refresh and opens the detail screen for a
 * tapped item. The caller's balance arrives as an intent extra and is handed unchanged to each
 * detail screen, which uses it to decide whether buying is allowed. The presenter loads the items
 * and calls back through showItems and hideRefreshing.
 */
package com.dalnolin.app.profile.store;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.dalnolin.R;
import com.dalnolin.app.base.BaseActivity;
import com.dalnolin.databinding.ActivityStoreBinding;
import com.dalnolin.rest.StoreItemData;
import com.dalnolin.util.AnalyticsUtils;

import java.util.List;

public class StoreActivity extends BaseActivity implements StoreView {

    private static final String EXTRA_BALANCE = "balance_extra";

    /**
     * Builds the launch intent. onCreate reads the balance back and uses 0 when the extra is
     * absent.
     */
    public static Intent intent(Context context, double balanceCC) {
        Intent intent = new Intent(context, StoreActivity.class);
        intent.putExtra(EXTRA_BALANCE, balanceCC);
        return intent;
    }

    @InjectPresenter
    StorePresenter presenter;

    private ActivityStoreBinding binding;
    private final StoreAdapter adapter = new StoreAdapter();

    private double balanceCC;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_store);
        balanceCC = getIntent().getDoubleExtra(EXTRA_BALANCE, 0);

        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());

        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // A swipe reloads through the presenter, whose callbacks end the refresh indicator.
        binding.swipeLayout.setOnRefreshListener(() -> presenter.update());
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((data, action) -> {
            // Only CLICK opens the detail screen; any other action does nothing.
            switch (action) {
                case CLICK:
                    startActivity(StoreItemActivity.intent(getContext(), data, balanceCC));
                    break;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsUtils.screenOnResume("Store_screen");
    }

    @Override
    public void showItems(List<StoreItemData> items) {
        adapter.setData(items);
    }

    @Override
    public void hideRefreshing() {
        binding.swipeLayout.setRefreshing(false);
    }
}
