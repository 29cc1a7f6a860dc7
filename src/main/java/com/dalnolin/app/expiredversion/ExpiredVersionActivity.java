/*
 * Shows a screen whose only wired action is a button that calls DalnolinUtils.gotoMarket with this
 * activity.
 */
package com.dalnolin.app.expiredversion;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.dalnolin.R;
import com.dalnolin.databinding.ActivityExpiredVersionBinding;
import com.dalnolin.util.DalnolinUtils;

public class ExpiredVersionActivity extends AppCompatActivity {

    public static Intent intent(Context context) {
        Intent intent = new Intent(context, ExpiredVersionActivity.class);
        // NEW_TASK lets callers without an activity context start it. CLEAR_TOP finishes any
        // activities above an existing instance of this one in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityExpiredVersionBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_expired_version);

        binding.updateNow.setOnClickListener(v -> DalnolinUtils.gotoMarket(this));
    }
}
