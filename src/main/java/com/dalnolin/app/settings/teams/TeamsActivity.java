/*
 * Hosts the team picker screen around a toolbar that has its own title view. setupToolbar wires
 * back navigation, the next menu and the title once the views are bound. updateNavigationIcon then
 * offers a way forward only while at least one team is selected. Which way depends on
 * showArrowNext: a next menu item when set, otherwise a back-arrow navigation icon.
 */
package com.dalnolin.app.settings.teams;

import android.graphics.Typeface;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.MainActivity_;
import com.dalnolin.util.StatusBarUtils;

import java.util.Set;

public class TeamsActivity extends FragmentActivity implements Toolbar.OnMenuItemClickListener {

    protected ViewPager viewPager;

    protected TabLayout tabLayout;

    protected TextView toolbarTitle;

    protected Toolbar toolbar;

    protected View progressView;

    protected boolean showArrowNext;

    protected boolean firstAppLaunch;

    void setupToolbar() {
        // From KitKat on, the toolbar gets a top margin equal to the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ((ViewGroup.MarginLayoutParams) toolbar.getLayoutParams()).setMargins(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        }
        toolbar.setNavigationOnClickListener(this::navigateBack);
        toolbar.setOnMenuItemClickListener(this);
        toolbarTitle.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        setTitle(R.string.title_choose_teams);
        // The next item starts hidden, and updateNavigationIcon reveals it once a team is
        // selected.
        if (showArrowNext) {
            toolbar.inflateMenu(R.menu.menu_next);
            toolbar.getMenu().getItem(0).setVisible(false);
        }
    }

    private void navigateBack(View view) {
        onBackPressed();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Next opens MainActivity_ and closes this screen only on first launch; false is returned
        // in every case.
        if (item.getItemId() == R.id.next && firstAppLaunch) {
            MainActivity_.intent(this).start();
            finish();
        }
        return false;
    }

    @Override
    public void setTitle(int titleId) {
        // toolbarTitle is null until the views are bound, so title calls made before then are
        // dropped.
        if (toolbarTitle != null) {
            toolbarTitle.setText(titleId);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        }
    }

    public void updateNavigationIcon(Set<Long> selectedTeamIds) {
        if (selectedTeamIds.size() == 0) {
            if (showArrowNext) {
                toolbar.getMenu().getItem(0).setVisible(false);
            } else {
                toolbar.setNavigationIcon(null);
            }
        } else {
            if (showArrowNext) {
                toolbar.getMenu().getItem(0).setVisible(true);
            } else {
                toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
            }
        }
    }
}
