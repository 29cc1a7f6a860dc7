/*
 * Hosts ProfileFragment for the user id passed in the intent. When that id matches the logged-in
 * user, the toolbar also gets settings and notification-settings items. A SharedPreferences
 * listener, registered in init and removed in onDestroy, shows or hides the first menu item
 * whenever the stored logged-in id changes. An intent without an id closes the screen before init
 * runs.
 */
package com.dalnolin.app.profile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalnolin.R;
import com.dalnolin.app.base.BaseActivity;
import com.dalnolin.app.settings.SettingsActivity;
import com.dalnolin.databinding.ActivityProfileBinding;
import com.dalnolin.util.AnalyticsUtils;
import com.dalnolin.util.Prefs;

public class ProfileActivity extends BaseActivity {

	private static final String EXTRA_USER_ID = "user_id_extra";

	private ActivityProfileBinding binding;
	private String userObjectId;

	private SharedPreferences.OnSharedPreferenceChangeListener listener = new SharedPreferences.OnSharedPreferenceChangeListener() {
		@Override
		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
			// Reacts only to the stored logged-in object id; other preference keys are ignored.
			if (key.equals("user_parse_object_id")) {
				String objectId = Prefs.get().getLoggedUserObjectId();
				// The menu is empty when the viewed profile was not the logged-in user at
				// creation, so there is nothing to toggle; only the first item is shown or hidden.
				if (binding.toolbar.toolbar.getMenu().size() > 0) {
					binding.toolbar.toolbar.getMenu().getItem(0)
							.setVisible(userObjectId.equals(objectId));
				}
			}
		}
	};


	/**
	 * userId is required; onCreate finishes at once when the extra is missing.
	 */
	public static Intent intent(Context context, @NonNull String userId) {
		Intent intent = new Intent(context, ProfileActivity.class);
		intent.putExtra(EXTRA_USER_ID, userId);
		return intent;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_profile);

		userObjectId = getIntent().getStringExtra(EXTRA_USER_ID);
		// Returning here skips init, so no menu, listener or fragment is set up.
		if (userObjectId == null) {
			finish();
			return;
		}

		init();
	}

	@Override
	protected void onDestroy() {
		Prefs.get().unregisterOnChangeListener(listener);
		super.onDestroy();
	}

	protected void init() {
		binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp);
		binding.toolbar.toolbar.setNavigationOnClickListener(view -> finish());

		if (userObjectId.equals(Prefs.get().getLoggedUserObjectId())) {
			binding.toolbar.toolbar.inflateMenu(R.menu.settings);
			binding.toolbar.toolbar.setOnMenuItemClickListener(item -> {
				// Handled items return true; any other item returns false.
				switch (item.getItemId()) {
					case R.id.menu_settings:
						AnalyticsUtils.uiAction("settings_button_clicked");
						startActivity(SettingsActivity.Companion.intent(ProfileActivity.this));
						break;
					case R.id.menu_notifications:
						AnalyticsUtils.uiAction("notifications_settings_button_clicked");
						// The notifications item opens the same settings intent factory with an
						// extra true argument.
						startActivity(SettingsActivity.Companion.intent(ProfileActivity.this, true));
						break;
					default:
						return false;
				}
				return true;
			});
		}

		Prefs.get().registerOnChangeListener(listener);

		// The fragment is added only when the frame is empty, so a screen recreated with its
		// restored fragment does not get a second copy.
		if (getSupportFragmentManager().findFragmentById(R.id.frame) == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.frame, ProfileFragment.newInstance(userObjectId))
					.commit();
		}
	}
}
