/*
 * Shows the betting screen for one match. It reads a MatchInfo from its launching intent, hosts
 * three betting fragments (money line, spread, total) and acts as the view for a presenter that
 * drives loading, pull-to-refresh and the balance. The presenter's view calls hand odds and
 * placed-bet results on to each fragment. initFragments must run in onCreate, because the view
 * methods and back handling all use the fragment fields and list it sets.
 */
package com.dalnolin.app.betting;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.dalnolin.R;
import com.dalnolin.app.base.BaseActivity;
import com.dalnolin.app.base.OnBackFragmentListener;
import com.dalnolin.databinding.ActivityBettingBinding;
import com.dalnolin.model.entities.BetEntity;
import com.dalnolin.model.entities.Betting;
import com.dalnolin.util.AnalyticsUtils;

import java.util.ArrayList;
import java.util.List;

public class BettingListActivity extends BaseActivity
        implements Toolbar.OnMenuItemClickListener, BettingFragment.OnClickSubmitListener, BettingListView {

    /**
     * Key under which the MatchInfo parcelable is stored; newIntent and both readers of the extra
     * must use the same key.
     */
    private static final String EXTRA = "game_id";

    private ActivityBettingBinding binding;

    /**
     * Set in initFragments, either to the instance restored by the fragment manager or to a new
     * one; the later casts to BettingFragment and OnBackFragmentListener assume each container
     * holds only that type.
     */
    private Fragment moneyLineFragment, spreadFragment, totalFragment;
    private MatchInfo matchInfo;
    private List<OnBackFragmentListener> fragments;

    @InjectPresenter
    BettingLIstPresenter presenter;

    /**
     * Called through the presenter binder when the library needs a new presenter, so the presenter
     * gets its MatchInfo straight from the intent extra; this read is separate from the one in
     * onCreate.
     */
    @ProvidePresenter
    BettingLIstPresenter provideBettingListPresenter() {
        return new BettingLIstPresenter((MatchInfo) getIntent().getParcelableExtra(EXTRA));
    }

    /**
     * Start the screen through this so the MatchInfo extra is present; without it both readers of
     * the extra get null.
     */
    public static Intent newIntent(Context context, MatchInfo matchInfo) {
        Intent intent = new Intent(context, BettingListActivity.class);
        intent.putExtra(EXTRA, matchInfo);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_betting);
        binding.balanceCps.setAlpha(0.9F);
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        binding.toolbar.setNavigationOnClickListener(view -> finish());
        binding.toolbar.inflateMenu(R.menu.faq_menu);
        binding.toolbar.setOnMenuItemClickListener(this);

        matchInfo = getIntent().getParcelableExtra(EXTRA);
        // Pull-to-refresh is handed to the presenter rather than handled here.
        binding.swipeLayout.setOnRefreshListener(() -> presenter.onSwipeRefresh());

        initFragments();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsUtils.screenOnResume("Bettings_screen");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each container is looked up first so that after recreation the fragments the manager
     * restored are reused instead of a second copy being added; only missing ones are created and
     * committed. The back-handler list is rebuilt on every call in money line, spread, total
     * order.
     */
    private void initFragments() {
        moneyLineFragment = getSupportFragmentManager().findFragmentById(R.id.moneyLineContainer);
        if (moneyLineFragment == null) {
            moneyLineFragment = BettingFragment.moneyLineInstance(matchInfo);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.moneyLineContainer, moneyLineFragment)
                    .commit();
        }

        spreadFragment = getSupportFragmentManager().findFragmentById(R.id.spreadContainer);
        if (spreadFragment == null) {
            spreadFragment = BettingFragment.spreadInstance(matchInfo);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.spreadContainer, spreadFragment)
                    .commit();
        }

        totalFragment = getSupportFragmentManager().findFragmentById(R.id.totalContainer);
        if (totalFragment == null) {
            totalFragment = BettingFragment.totalInstance(matchInfo);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.totalContainer, totalFragment)
                    .commit();
        }

        fragments = new ArrayList<>();
        fragments.add(((OnBackFragmentListener) moneyLineFragment));
        fragments.add(((OnBackFragmentListener) spreadFragment));
        fragments.add((OnBackFragmentListener) totalFragment);
    }

    @Override
    public void onBackPressed() {
        // every fragment gets the back event; it is consumed if any of them handled it
        boolean flag = false;
        // Example: results false, true, false leave flag true, so the activity stays open; all
        // three fragments still receive the event because the loop never breaks.
        for (OnBackFragmentListener fragment : fragments) {
            if (flag != fragment.onBackClick()) flag = true;
        }
        if (flag) return;
        super.onBackPressed();
    }

    @Override
    public void updateBalance() {
        presenter.updateBalance();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the FAQ item is handled; returning false for any other item leaves it to default
        // handling.
        switch (item.getItemId()) {
            case R.id.faq_item:
                startActivity(new Intent(BettingListActivity.this, BettingFaqActivity.class));
                return true;
        }
        return false;
    }

    @Override
    public void showSwipeProgress() {
        binding.swipeLayout.setRefreshing(true);
    }

    @Override
    public void hideSwipeProgress() {
        binding.swipeLayout.setRefreshing(false);
    }

    /**
     * showProgress and hideProgress swap the full-screen progress bar and the betting container,
     * so only one of them is visible at a time.
     */
    @Override
    public void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.bettingContainer.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
        binding.bettingContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBalance(String points) {
        // The balance view is made visible on the first value; the text comes from a format string
        // that takes the points.
        binding.balanceCps.setVisibility(View.VISIBLE);
        binding.balanceCps.setText(getString(R.string.u_have_cps, points));
    }

    @Override
    public void updateFragments(Betting data) {
        // Null data is ignored and the fragments keep their last values. The total fragment gets
        // the same total for both sides, while the other two get the away value first and the home
        // value second.
        if (data == null) return;
        ((BettingFragment) moneyLineFragment).updatePoints(data.getAwayMl(), data.getHomeMl());
        ((BettingFragment) spreadFragment).updatePoints(data.getAwaySpread(), data.getHomeSpread());
        ((BettingFragment) totalFragment).updatePoints(data.getTotal(), data.getTotal());
    }

    /**
     * The same list goes to all three fragments, with no filtering or null check here.
     */
    @Override
    public void successFragments(List<BetEntity> entity) {
        ((BettingFragment) moneyLineFragment).updateSuccess(entity);
        ((BettingFragment) spreadFragment).updateSuccess(entity);
        ((BettingFragment) totalFragment).updateSuccess(entity);
    }

}
