/*
 * Hosts the team picker for one league, which is added as a single pager fragment. The league
 * comes from saved state, then the launch intent, then the current league in Prefs. A Done toolbar
 * item either stays visible for the whole session (alwaysDone) or appears only once at least one
 * team is followed. That check runs in onResume and on every preference change whose key contains
 * "teams", while the listener is registered between onResume and onPause. Back is ignored until a
 * team is followed, unless alwaysDone was requested.
 */
package com.dalnolin.app.teams.choose;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.dalnolin.R;
import com.dalnolin.app.MainActivity;
import com.dalnolin.app.base.BaseActivity;
import com.dalnolin.app.base.activitymodules.OnlineStatusModule;
import com.dalnolin.databinding.ActivityTeamsBinding;
import com.dalnolin.model.property.League;
import com.dalnolin.util.Prefs;

public class TeamsChooseActivity extends BaseActivity
        implements SharedPreferences.OnSharedPreferenceChangeListener, Toolbar.OnMenuItemClickListener {
    private static final String EXTRA_LEAGUE = "league_extra";
    private static final String EXTRA_ALWAYS_DONE = "always_done_extra";
    private static final String EXTRA_OPEN_MAIN = "open_main_extra";

    private ActivityTeamsBinding binding;
    private boolean alwaysShowDone;
    private boolean openMainOnDone;
    private League league;

    /**
     * Short form: Done and Back follow the followed-team count, and finishing does not open the
     * main screen.
     */
    public static Intent intent(Context ctx, @Nullable League league) {
        return intent(ctx, league, false, false);
    }

    public static Intent intent(Context ctx, @Nullable League league, boolean alwaysDone, boolean openMain) {
        Intent intent = new Intent(ctx, TeamsChooseActivity.class);
        intent.putExtra(EXTRA_LEAGUE, league);
        intent.putExtra(EXTRA_ALWAYS_DONE, alwaysDone);
        intent.putExtra(EXTRA_OPEN_MAIN, openMain);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        registerLifecycleListener(new OnlineStatusModule());
        super.onCreate(savedInstanceState);

        // A null league extra is allowed, and the checks below fill it in.
        league = (League) getIntent().getSerializableExtra(EXTRA_LEAGUE);
        alwaysShowDone = getIntent().getBooleanExtra(EXTRA_ALWAYS_DONE, false);
        openMainOnDone = getIntent().getBooleanExtra(EXTRA_OPEN_MAIN, false);

        // Saved state replaces the intent's league. If it saved null, the Prefs fallback below
        // still applies.
        if (savedInstanceState != null) {
            league = (League) savedInstanceState.getSerializable(EXTRA_LEAGUE);
        }

        if (league == null) {
            league = Prefs.get().getCurrentLeague();
        }

        // The binding is set here, before setTitle and the menu calls, which both use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_teams);

        binding.appbarLayout.toolbar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.appbarLayout.toolbar.toolbar.setOnMenuItemClickListener(this);
        binding.appbarLayout.toolbar.toolbar.inflateMenu(R.menu.done);

        // Without alwaysDone, Done starts hidden and disabled until updateBackItem finds at least
        // one followed team.
        if (!alwaysShowDone) {
            binding.appbarLayout.toolbar.toolbar.getMenu().findItem(R.id.done).setVisible(false);
            binding.appbarLayout.toolbar.toolbar.getMenu().findItem(R.id.done).setEnabled(false);
        }

        setActivityBackground(league);
        setTitle(R.string.title_choose_teams);

        // When alwaysDone is set, this call does nothing, so the item stays as it was inflated.
        setNextEnabled(false);

        // After recreation the fragment manager restores the old pager, so a new one is added only
        // when the container is empty. This avoids stacking two pagers.
        if (getSupportFragmentManager().findFragmentById(R.id.mainLayout) == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.mainLayout, TeamsPagerFragment.newInstance(league))
                    .commit();
        }
    }

    @Override
    public void setTitle(@StringRes int titleResId) {
        binding.appbarLayout.toolbar.toolbarTitle.setText(titleResId);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the league is saved; the two flags are read again from the intent on recreation.
        outState.putSerializable(EXTRA_LEAGUE, league);

        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.done) {
            nextClick();
        }

        // Returns false even for Done, so the click is not marked as consumed.
        return false;
    }

    protected void setNextEnabled(boolean enabled) {
        if (alwaysShowDone) {
            return;
        }
        // Checks for the item first because the menu might not hold a Done item.
        if (binding.appbarLayout.toolbar.toolbar.getMenu().findItem(R.id.done) != null) {
            binding.appbarLayout.toolbar.toolbar.getMenu().findItem(R.id.done).setVisible(enabled);
            binding.appbarLayout.toolbar.toolbar.getMenu().findItem(R.id.done).setEnabled(enabled);
        }
    }

    private void nextClick() {
        // A MainActivity already in the stack is brought up, and the activities above it are
        // cleared. The activity finishes in both cases.
        if (openMainOnDone) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back does nothing until at least one team is followed. This keeps the user on the screen
        // until a team is chosen, unless alwaysDone is set.
        if (alwaysShowDone || Prefs.get().getTeamsSize() > 0) {
            super.onBackPressed();
        }
    }

    private void updateBackItem() {
        // With alwaysDone the item never changes, so it is not recalculated.
        if (!alwaysShowDone) {
            setNextEnabled(Prefs.get().getTeamsSize() > 0);
        }
    }

    @Override
    protected void onPause() {
        Prefs.get().unregisterOnChangeListener(this);

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Recalculated on resume because the followed teams may have changed while the listener
        // was unregistered.
        updateBackItem();
        Prefs.get().registerOnChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Matches any key containing "teams", not just one exact key.
        if (key.contains("teams")) {
            updateBackItem();
        }
    }
}
