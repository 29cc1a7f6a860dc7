/*
 * An onboarding screen with three swipeable pages, an underlined skip link, a next button and a
 * Facebook login button. Login goes through LoginPresenter, which this activity serves as its
 * LoginView. Every resume marks onboarding as shown. skip sends the user to the main screen when a
 * league is stored, or to team selection otherwise. It clears the task and finishes this screen.
 * next moves through the pages and calls skip after the last one. A loaded user has its object id
 * saved before the same skip path runs. The progress dialog is created on first use and reused
 * after that.
 */
package com.dalnolin.app.onboarding;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.dalnolin.R;
import com.dalnolin.app.MainActivity;
import com.dalnolin.app.base.BaseActivity;
import com.dalnolin.app.login.LoginPresenter;
import com.dalnolin.app.login.LoginView;
import com.dalnolin.app.teams.choose.TeamsChooseActivity;
import com.dalnolin.databinding.ActivityOnboardingBinding;
import com.dalnolin.model.entities.User;
import com.dalnolin.util.AnalyticsUtils;
import com.dalnolin.util.DialogUtil;
import com.dalnolin.util.Prefs;

import java.util.Collections;

public class OnboardingActivity extends BaseActivity implements LoginView {

    private ActivityOnboardingBinding binding;

    /**
     * Filled in by the generated presenter binder, which assigns this field directly, so it stays
     * package-private.
     */
    @InjectPresenter
    LoginPresenter loginPresenter;

    private AlertDialog progressDialog;

    public static Intent intent(Context context) {
        return new Intent(context, OnboardingActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding);

        // The button's current text is copied into a spannable so the whole label can be
        // underlined.
        SpannableString content = new SpannableString(binding.skip.getText());
        content.setSpan(new UnderlineSpan(), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.skip.setText(content);

        binding.skip.setOnClickListener(v -> skip());
        binding.next.setOnClickListener(v -> next());
        // A new page fragment is built for each position. The count of 3 must match the last index
        // 2 in next() and the cases 0–2 in the page fragment.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return OnboardingPageFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return 3;
            }
        });
        binding.indicator.setViewPager(binding.viewPager);
        // The Facebook login asks only for the email permission.
        binding.facebookButton.setReadPermissions(Collections.singletonList("email"));

        // The overlay fades to fully transparent over 2000 ms after the layout is shown.
        binding.overlay.animate()
                .alpha(0f)
                .setDuration(2000)
                .start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsUtils.screenOnResume("Onboarding_screen");
        // This runs on every resume, so the first display already counts as shown.
        Prefs.get().setOnboardingShowed();
    }

    private void skip() {
        // A stored league leads to the main screen; without one, the team chooser opens with a
        // null argument.
        if (Prefs.get().getCurrentLeague() != null) {
            Intent intent = new Intent(OnboardingActivity.this, MainActivity.class);
            // CLEAR_TOP with NEW_TASK starts the target at the top of a task, and finish() below
            // removes onboarding from the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            Intent intent = TeamsChooseActivity.intent(OnboardingActivity.this, null);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }

    private void next() {
        // Pages are indexed 0–2. From page 1, next goes to page 2; from page 2, it behaves like
        // skip.
        if (binding.viewPager.getCurrentItem() < 2) {
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
        } else {
            skip();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the presenter so the login flow can receive it.
        loginPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showProgressDialog() {
        // The dialog is built on first use and reused on later calls.
        if (progressDialog == null) {
            progressDialog = DialogUtil.createProgressDialog(this);
        }

        // The isShowing check stops a second show() on a dialog that is already visible.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void progressDismiss() {
        // It is safe to call before any dialog exists or after one is dismissed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onUserCreatedOrLoaded(User user) {
        // A null user is ignored and the screen stays open.
        if (user != null) {
            // The object id is stored before navigating away.
            Prefs.get().setLoggedObjectId(this, user.getObjectId());
            skip();
        }
    }
}
