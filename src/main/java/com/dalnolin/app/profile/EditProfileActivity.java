/*
 * Lets the logged-in user edit their first name, last name and username and replace their avatar.
 * Each change is posted as a multipart request, and the returned user data is mapped into the
 * local database. The user record is read from the local DAO by the logged-in object id in two
 * ways: through an event-bus stream set up in onCreate, and through an async task on every resume.
 * Each result refills the form through showUser. Name saves and avatar uploads share
 * createUpdateUserObservable and one task id. A success clears the flag that would otherwise make
 * onDestroy log the user out.
 */
package com.dalnolin.app.profile;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.dalnolin.R;
import com.dalnolin.app.base.BaseActivity;
import com.dalnolin.app.base.activitymodules.ContentManagerModule;
import com.dalnolin.databinding.ActivityProfileEditBinding;
import com.dalnolin.mapping.parse.UserDataMapper;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.User;
import com.dalnolin.model.entities.UserDao;
import com.dalnolin.rest.RestProvider;
import com.dalnolin.util.AnalyticsUtils;
import com.dalnolin.util.DialogUtil;
import com.dalnolin.util.Prefs;
import com.dalnolin.util.Session;
import com.dalnolin.util.events.DataChangedEvent;
import com.dalnolin.util.events.EventBusObservable;
import com.dalnolin.util.rx.SimpleSubscriber;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.net.URI;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class EditProfileActivity extends BaseActivity {

	/**
	 * Intent extra keys read once in onCreate; intent(...) writes them.
	 */
	private static final String EXTRA_CHANGE_IMAGE = "image_change_extra";
	private static final String EXTRA_LOGOUT = "logout_facebook_extra";
	/**
	 * Task ids for the async-task and subscription helpers; the name save and the avatar upload
	 * both use TASK_ID_USER_SAVE.
	 */
	private static final int TASK_ID_USER_LOAD = 1;
	private static final int TASK_ID_USER_SAVE = 2;

	/**
	 * Read once when the activity is built and used for both loads; createUpdateUserObservable
	 * rereads the id from Prefs when it posts.
	 */
	protected final String objectId = Prefs.get().getLoggedUserObjectId();

	private ActivityProfileEditBinding binding;
	private User user;
	private Subscription userSubscription;
	// whether the user should be logged out when the activity is destroyed
	// before a successful save
	private boolean logoutFromFacebookIfCancel = false;
	private boolean changeImage = false;

	/**
	 * Registered as a lifecycle listener in onCreate. A picked image's uri goes straight to
	 * uploadNewAvatar, while a cancel or an error does nothing.
	 */
	private final ContentManagerModule contentManagerModule
			= new ContentManagerModule(new ContentManagerModule.OnPictureLoadedListener() {
		@Override
		public void onPictureLoaded(Uri uri) {
			uploadNewAvatar(uri);
		}

		@Override
		public void onCanceled() {

		}

		@Override
		public void onError(String message) {

		}
	}, true);

	/**
	 * Posts the image together with the current values of the user's fields, so user must already
	 * be set. Unlike a name save, success keeps the screen open and ignores the emitted value; a
	 * failure shows the error message in a toast.
	 */
	private void uploadNewAvatar(Uri filePath) {
		Dialog pd = DialogUtil.createProgressDialog(EditProfileActivity.this);
		pd.show();
		addSubscription(TASK_ID_USER_SAVE, createUpdateUserObservable(Session.get(), filePath)
						.subscribe(new SimpleSubscriber<Boolean>() {
							@Override
							public void onNext(Boolean aBoolean) {
								logoutFromFacebookIfCancel = false;
								pd.dismiss();
							}

							@Override
							public void onError(Throwable e) {
								Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
								pd.dismiss();
							}
						})
		);
	}

	/**
	 * Opens the screen without the picker and without the logout-on-cancel rule.
	 */
	public static Intent intent(Context context) {
		return intent(context, false, false);
	}

	/**
	 * With logoutFrom true, leaving the screen before any successful save or upload logs the user
	 * out in onDestroy.
	 */
	public static Intent intent(Context context, boolean changeImage, boolean logoutFrom) {
		Intent intent = new Intent(context, EditProfileActivity.class);
		intent.putExtra(EXTRA_CHANGE_IMAGE, changeImage);
		intent.putExtra(EXTRA_LOGOUT, logoutFrom);
		return intent;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		registerLifecycleListener(contentManagerModule);
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_edit);

		logoutFromFacebookIfCancel = getIntent().getBooleanExtra(EXTRA_LOGOUT, false);
		changeImage = getIntent().getBooleanExtra(EXTRA_CHANGE_IMAGE, false);

		init();

		// Each user this stream emits replaces the field and refills the form. A save posts
		// DataChangedEvent for User.class, the same entity class this stream is built for. The
		// subscription is released in onDestroy.
		userSubscription = EventBusObservable
				.forEntityWithLoad(User.class, () -> Session.get().getUserDao().queryBuilder()
						.where(UserDao.Properties.ObjectId.eq(objectId)).unique())
				.subscribe(new SimpleSubscriber<User>() {
					@Override
					public void onNext(User user) {
						EditProfileActivity.this.user = user;
						showUser();
					}
				});

		// With the extra set, the image picker opens as soon as the screen is created.
		if (changeImage) {
			contentManagerModule.addImage(this);
		}
	}

	protected void init() {
		binding.appbarLayout.appbar.setBackground(null);

		setTitle(R.string.edit_profile);

		binding.appbarLayout.toolbar.toolbar.inflateMenu(R.menu.save);
		// Save is the only item handled; the listener returns false for every item, including
		// save.
		binding.appbarLayout.toolbar.toolbar.setOnMenuItemClickListener(item -> {
			if (item.getItemId() == R.id.menu_save) {
				onSaveClicked();
			}
			return false;
		});

		binding.appbarLayout.toolbar.toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp);
		binding.appbarLayout.toolbar.toolbar.setNavigationOnClickListener(view -> onBackPressed());

		binding.avatarButton.setOnClickListener(view -> {
			AnalyticsUtils.uiAction("edit_profile_change_photo_clicked");
			contentManagerModule.addImage(this);
		});

		// Clearing the error in beforeTextChanged hides the message set by onSaveClicked as soon
		// as the user starts typing.
		binding.username.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				binding.usernameInputLayout.setErrorEnabled(false);
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	@Override
	protected void onResume() {
		AnalyticsUtils.screenOnResume("Edit_Profile_screen");
		super.onResume();
		// Reloads on every resume, so values stored while the screen was hidden appear. Text typed
		// but not saved is overwritten whenever a user is found.
		loadUserAndShow();
	}

	private void loadUserAndShow() {
		// Skips the load when there is no application.
		if (getApplication() == null) {
			return;
		}
		getAsyncTasksHelper().newTask(TASK_ID_USER_LOAD, new AsyncTask<String, Void, User>() {
			@Override
			protected User doInBackground(String... strings) {
				// A null id gives a null result, and onPostExecute then keeps the current user and
				// form.
				return strings[0] == null
						? null
						: Session.get().getUserDao().queryBuilder()
						.where(UserDao.Properties.ObjectId.eq(strings[0])).unique();
			}

			@Override
			protected void onPostExecute(User u) {
				if (u != null) {
					user = u;
					showUser();
				}
			}
		}, new String[] { objectId });
	}

	/**
	 * Only the username is required; empty first and last names are accepted. The fields are
	 * copied into the user object before the request, so the local object holds the new values
	 * even if the post fails.
	 */
	private void onSaveClicked() {
		AnalyticsUtils.uiAction("edit_profile_save_button_clicked");

		if (binding.username.getText().length() == 0) {
			binding.usernameInputLayout.setErrorEnabled(true);
			binding.usernameInputLayout.setError(getResources().getString(R.string.enter_username));
			return;
		}

		user.setFirstName(binding.firstName.getText().toString());
		user.setLastName(binding.lastName.getText().toString());
		user.setUsername(binding.username.getText().toString());

		Dialog pd = DialogUtil.createProgressDialog(this);
		pd.show();

		addSubscription(TASK_ID_USER_SAVE, createUpdateUserObservable(Session.get(), null)
						.subscribe(new SimpleSubscriber<Boolean>() {
							@Override
							public void onNext(Boolean aBoolean) {
								logoutFromFacebookIfCancel = false;
								pd.dismiss();
								// The observable maps every response to true, so any successful
								// post sets RESULT_OK and closes the screen.
								if (aBoolean) {
									setResult(RESULT_OK);
									finish();
								}
							}

							@Override
							public void onError(Throwable e) {
								pd.dismiss();
								// An error message containing 407 is shown as a
								// username-not-unique error under the field; any other error goes
								// to a toast.
								if (e.getMessage().contains("407")) {
									binding.usernameInputLayout.setErrorEnabled(true);
									binding.usernameInputLayout.setError(getResources().getString(R.string.username_not_unique));
								} else {
									Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
								}
							}
						})
		);
	}

	/**
	 * The avatar part is built only for a non-null uri. java.io.File(URI) accepts only file: URIs,
	 * so any other scheme throws here. The four text/plain parts are the object id, first name,
	 * last name and username. doOnNext stores the response through UserDataMapper and posts a
	 * DataChangedEvent when mapping gives a user. observeOn moves the callbacks to the main
	 * thread, where they touch views.
	 */
	private Observable<Boolean> createUpdateUserObservable(final @NonNull DaoSession session, final Uri filePath) {
		MultipartBody.Part avatarBody = null;
		if (filePath != null) {
			File file = new File(URI.create(filePath.toString()));
			RequestBody avatarBytes = RequestBody.create(MediaType.parse("image/*"), file);
			avatarBody = MultipartBody.Part.createFormData("avatar", file.getName(), avatarBytes);
		}

		return RestProvider.getRest().postUser(
				RequestBody.create(MediaType.parse("text/plain"), Prefs.get().getLoggedUserObjectId()),
				RequestBody.create(MediaType.parse("text/plain"), user.getFirstName()),
				RequestBody.create(MediaType.parse("text/plain"), user.getLastName()),
				RequestBody.create(MediaType.parse("text/plain"), user.getUsername()),
				avatarBody
		)
				.doOnNext(userData -> {
					User u = new UserDataMapper().mapEntity(session, userData, true);
					if (u != null) {
						EventBus.getDefault().post(new DataChangedEvent(User.class));
					}
				})
				.map(u -> true)
				.observeOn(AndroidSchedulers.mainThread());
	}

	private void showUser() {
		// The initial is the first character of the first name; an empty first name leaves it
		// blank.
		if (user.getFirstName().length() > 0) {
			binding.userInitial.setText(user.getFirstName().substring(0, 1));
		} else {
			binding.userInitial.setText("");
		}
		binding.firstName.setText(user.getFirstName());
		// Moves the cursor to the end of the restored first name.
		binding.firstName.setSelection(binding.firstName.getText().length());
		binding.lastName.setText(user.getLastName());
		// String.format with %s writes a null username as the text null.
		binding.username.setText(String.format("%s", user.getUsername()));

		// The initial is visible while the avatar loads and is hidden only on success, so it stays
		// visible when loading fails.
		ImageLoader.getInstance().displayImage(user.getAvatarUrl(), binding.avatar, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {
				binding.userInitial.setVisibility(View.VISIBLE);
			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				binding.userInitial.setVisibility(View.GONE);
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Cleared by any successful save or upload. Otherwise, leaving the screen logs the user
		// out; a screen recreated for a rotation is not left.
		if (logoutFromFacebookIfCancel && !isChangingConfigurations()) {
			Prefs.get().logout(getApplicationContext());
		}
		// Stops the event-bus stream so it no longer writes into a destroyed screen.
		if (userSubscription != null) {
			userSubscription.unsubscribe();
		}
		super.onDestroy();
	}
}
