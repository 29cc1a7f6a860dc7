/*
 * Hosts the team picker under a toolbar whose title is a custom TextView. init moves the toolbar
 * below the status bar on KitKat and later and sends navigation clicks to back. When showArrowNext
 * is set, it inflates a "next" menu that stays hidden until a team is chosen. It starts onboarding
 * when UserInfo's isWasFirstLaunch flag is false. The hosted fragment calls updateBackItem with
 * the current selection, which shows the next item or the back arrow only while at least one team
 * is selected.
 */
package com.dalnolin.app.teams;

import android.graphics.Typeface;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.MainActivity_;
import com.dalnolin.app.base.DelayContestActivity;
import com.dalnolin.app.onboarding.OnboardingActivity_;
import com.dalnolin.model.UserInfo;
import com.dalnolin.util.MeasureUtils;

import java.util.Set;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_teams)
public class TeamsActivity extends DelayContestActivity implements Toolbar.OnMenuItemClickListener {
    @ViewById(R.id.toolbar)
    protected Toolbar toolbar;
    @ViewById(R.id.tabLayout)
    protected TabLayout tabLayout;
    @ViewById(R.id.viewPager)
    protected ViewPager viewPager;
    @ViewById(R.id.progressView)
    protected View progressView;
    @ViewById(R.id.toolbar_title)
    protected TextView toolbarTitle;
    @Extra
    protected boolean firstAppLaunch;
    @Extra
    protected boolean showArrowNext;

    @AfterViews
    void init() {
        // Adds a top margin equal to the status bar height so the toolbar sits below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ((ViewGroup.MarginLayoutParams) toolbar.getLayoutParams())
                    .setMargins(0, MeasureUtils.getStatusBarHeight(this), 0, 0);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        toolbar.setOnMenuItemClickListener(this);
        toolbarTitle.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        // Goes through the overridden setTitle below, so the text lands in toolbarTitle.
        setTitle(R.string.title_choose_teams);
        if (showArrowNext) {
            toolbar.inflateMenu(R.menu.menu_next);
            // The next item starts hidden, and updateBackItem reveals it once a team is selected;
            // getItem(0) takes the first item of menu_next.
            toolbar.getMenu().getItem(0).setVisible(false);
        }
        if (!UserInfo.getInstance().isWasFirstLaunch()) {
            OnboardingActivity_.intent(this).start();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The next item only acts on first launch, opening the main screen and closing this one;
        // the method returns false in every case.
        if (item.getItemId() == R.id.next && firstAppLaunch) {
            MainActivity_.intent(this).start();
            finish();
        }
        return false;
    }

    @Override
    public void setTitle(int titleId) {
        // toolbarTitle stays null until views are injected, so any earlier call does nothing.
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

    /**
     * With {4} and showArrowNext true, the next item becomes visible; with an empty set and
     * showArrowNext false, the back arrow is removed so the user cannot leave without a team.
     */
    public void updateBackItem(Set<Long> selectedTeamsIds) {
        if (selectedTeamsIds.size() == 0) {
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
