package com.dalnolin.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalnolin.app.onboarding.OnboardingActivity;
import com.dalnolin.app.teams.choose.TeamsChooseActivity;
import com.dalnolin.util.Prefs;

import io.branch.referral.Branch;

/**
 * Launcher: onboarding on the first launch, then team choice until a league and a team are set,
 * otherwise the main screen.
 */
public class SplashScreenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A referral link's sender is kept until a user logs in (CPApp.checkAndTriggeredReferralLink).
        Branch.getInstance().initSession((referringParams, error) -> {
            if (error == null && "referral".equals(referringParams.optString("type"))) {
                Prefs.get().setReferralUserId(referringParams.optString("user_id"));
                Prefs.get().setReferralMatchId(referringParams.optString("game_id", null));
            }
        }, getIntent().getData(), this);

        Intent intent;
        if (!Prefs.get().isOnboardingShowed()) {
            intent = OnboardingActivity.intent(this);
        } else if (Prefs.get().getCurrentLeague() == null || Prefs.get().getTeamsSize() == 0) {
            intent = TeamsChooseActivity.intent(this, Prefs.get().getCurrentLeague(), false, true);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        finish();
    }
}
