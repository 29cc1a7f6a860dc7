/*
 * Shows a user's profile: name, avatar, achievements, a points chart, a coin balance and up to six
 * store items, with buttons that open related screens. The user id travels in the fragment
 * arguments set by newInstance. createPresenter reads it to build ProfilePresenter, and
 * onViewCreated reads it again to decide whether this is the logged-in user's own profile.
 * ProfilePresenter and StorePresenter push data back through the ProfileView and StoreView
 * callbacks, which write into the data-binding object created in onCreateView. That binding is
 * nulled in onDestroyView, so callbacks that can arrive later check it before use.
 */
package com.dalnolin.app.profile;

import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.dalnolin.R;
import com.dalnolin.app.MainActivity;
import com.dalnolin.app.base.BaseFragment;
import com.dalnolin.app.profile.converter.ConverterActivity;
import com.dalnolin.app.profile.history.HistoryActivity;
import com.dalnolin.app.profile.store.StoreActivity;
import com.dalnolin.app.profile.store.StoreAdapter;
import com.dalnolin.app.profile.store.StoreItemActivity;
import com.dalnolin.app.profile.store.StorePresenter;
import com.dalnolin.app.profile.store.StoreView;
import com.dalnolin.app.profile.transactiontypes.TransactionsTypesActivity;
import com.dalnolin.databinding.CcRateBinding;
import com.dalnolin.databinding.FragmentProfileBinding;
import com.dalnolin.model.entities.Achievement;
import com.dalnolin.model.entities.CPUserValue;
import com.dalnolin.model.entities.User;
import com.dalnolin.rest.CCRateChartResponse;
import com.dalnolin.rest.CCValue;
import com.dalnolin.rest.RestProvider;
import com.dalnolin.rest.StoreItemData;
import com.dalnolin.util.AnalyticsUtils;
import com.dalnolin.util.MeasureUtils;
import com.dalnolin.util.Prefs;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ProfileFragment extends BaseFragment implements ProfileView, StoreView {
	/**
	 * Argument key under which newInstance stores the user id that createPresenter and
	 * onViewCreated read back.
	 */
	private static final String KEY_USER_ID = "user_id_key";
	/**
	 * Assigned by the presenter binder with the presenter returned from createPresenter; the
	 * spinner and swipe listeners call into it.
	 */
	@InjectPresenter
	ProfilePresenter presenter;
	@InjectPresenter
	StorePresenter storePresenter;
	/**
	 * Assigned in createPresenter and again in onViewCreated, because a retained presenter skips
	 * createPresenter; compared in onViewCreated and showUser.
	 */
	@NonNull
	protected String userObjectId;
	/**
	 * Null before onCreateView and after onDestroyView; code that can run outside that window
	 * checks it first.
	 */
	private FragmentProfileBinding binding;
	/**
	 * Both adapters are created once per fragment and outlive each view, so the observer
	 * registered on the achievements adapter in onViewCreated has to be removed in onDestroyView.
	 */
	private final AchievementsAdapter achievementAdapter = new AchievementsAdapter();
	private final StoreAdapter storeAdapter = new StoreAdapter();
	/**
	 * Latest balance from showCCValue, passed to the store screens; it stays 0.0 until the first
	 * call.
	 */
	private double balanceCC;
	/**
	 * Request started by the rate button; unsubscribed in onDestroyView so its callback stops with
	 * the view.
	 */
	private Subscription rateSubscription;
	/**
	 * On a full data-set change, scrolls the horizontal achievements list so that the position
	 * reported by getLastActivePosition is in view.
	 */
	private final RecyclerView.AdapterDataObserver adapterObservable = new RecyclerView.AdapterDataObserver() {
		@Override
		public void onChanged() {
			super.onChanged();
			binding.achievements.getLayoutManager().scrollToPosition(achievementAdapter.getLastActivePosition());
		}
	};

	public ProfileFragment() {
	}

	/**
	 * Factory the caller must use, because createPresenter throws when the arguments bundle is
	 * absent.
	 */
	public static Fragment newInstance(String user_id) {
		final Fragment fragment = new ProfileFragment();
		final Bundle args = new Bundle();
		args.putString(KEY_USER_ID, user_id);
		fragment.setArguments(args);
		return fragment;
	}

	@ProvidePresenter
	StorePresenter createStorePresenter() {
		return new StorePresenter(true);
	}

	@ProvidePresenter
	ProfilePresenter createPresenter() {
		// Guards against construction without newInstance; a bundle lacking the key yields an
		// empty id rather than null, so userObjectId stays non-null.
		if (getArguments() == null) {
			throw new NullPointerException("Need use newInstance method");
		}
		userObjectId = getArguments().getString(KEY_USER_ID, "");
		return new ProfilePresenter(userObjectId);
	}

	@Override
	public void onPause() {
		// binding is null once the view is destroyed; otherwise this stops the refresh indicator
		// and its animation before pausing.
		if (binding != null) {
			binding.swipeLayout.setRefreshing(false);
			binding.swipeLayout.destroyDrawingCache();
			binding.swipeLayout.clearAnimation();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		// The analytics screen name depends on the login state, not on whose profile is shown.
		if(Prefs.get().isLogged()) {
			AnalyticsUtils.screenOnResume("Profile_screen");
		}else{
			AnalyticsUtils.screenOnResume("Not_Logged_In_User_screen");
		}
		super.onResume();
	}

	@Override
	public void updateAchievements(List<Achievement> userAchievements) {
		achievementAdapter.setData(userAchievements);
	}

	@Override
	public void showAuthorizedUser(){
		binding.coinsGroup.setVisibility(View.VISIBLE);
		binding.authorityHeader.setVisibility(View.VISIBLE);
		binding.authority.setVisibility(View.VISIBLE);
		binding.viewStore.setVisibility(View.VISIBLE);
		binding.divider2.setVisibility(View.VISIBLE);
		binding.buttons.setVisibility(View.VISIBLE);
	}

	@Nullable
	@Override
	public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
		return binding.getRoot();
	}

	@Override
	public void onDestroyView() {
		// The binding is released and nulled first, which the null checks in listeners, image
		// callbacks and posted runnables rely on. The observer is then unregistered because the
		// adapter survives, and registering the same observer again in the next onViewCreated
		// would throw.
		binding.unbind();
		binding = null;
		achievementAdapter.unregisterAdapterDataObserver(adapterObservable);
		if (rateSubscription != null) {
			rateSubscription.unsubscribe();
		}
		super.onDestroyView();
	}

	@Override
	public void updateDalnolinValue(final long userKarmaPoints) {
		binding.dalnoLinValue.setText(String.valueOf(userKarmaPoints));
	}

	@Override
	public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Forces the store grid to the full screen width before its first layout.
		binding.authority.getLayoutParams().width = MeasureUtils.getScreenWidth();
		binding.authority.requestLayout();
		userObjectId = getArguments().getString(KEY_USER_ID, "");
		// Enables the change-photo click only when the shown profile belongs to the logged-in
		// user.
		if (userObjectId.equals(Prefs.get().getLoggedUserObjectId())) {
			binding.avatar.setOnClickListener(v -> {
				AnalyticsUtils.uiAction("profile_change_photo_clicked");
				startActivity(EditProfileActivity.intent(getContext(), true, false));
			});
		}
		final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		binding.achievements.setLayoutManager(layoutManager);
		binding.achievements.setAdapter(achievementAdapter);
		achievementAdapter.registerAdapterDataObserver(adapterObservable);
		// The spinner items are the ChartPeriod constants in declaration order, so a position maps
		// back to a period; showChartInfo relies on this through fromPosition.
		final ArrayAdapter adapter = MainActivity.createSpinnerAdapter(getContext());
		adapter.addAll(ProfilePresenter.ChartPeriod.values());
		binding.dalnolinSpinner.setAdapter(adapter);
		binding.dalnolinSpinner.setSelection(0);
		binding.dalnolinSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
				AnalyticsUtils.uiAction("cp_chart_range_change_button_clicked");
				// The item is read from the adapter rather than derived from the position, so the
				// cast matches the ChartPeriod values added above.
				ProfilePresenter.ChartPeriod period = (ProfilePresenter.ChartPeriod) parent.getAdapter().getItem(position);
				presenter.setChartPeriod(period);
			}

			@Override
			public void onNothingSelected(final AdapterView<?> parent) {
				// Falls back to the first period when the selection is cleared.
				binding.dalnolinSpinner.setSelection(0);
			}
		});
		binding.swipeLayout.setOnRefreshListener(() -> presenter.update());
		binding.achievements.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
			@Override
			public boolean onInterceptTouchEvent(final RecyclerView rv, final MotionEvent e) {
				// Disable pull-to-refresh while the achievements list is being touched
				switch (e.getAction()) {
					case MotionEvent.ACTION_DOWN:
						if (binding != null) {
							binding.swipeLayout.setEnabled(false);
						}
						break;
					case MotionEvent.ACTION_CANCEL:
					case MotionEvent.ACTION_UP:
						if (binding != null) {
							binding.swipeLayout.setEnabled(true);
						}
						break;
				}
				// Returning the default result leaves the gesture with the list; only the swipe
				// layout's enabled state changes.
				return super.onInterceptTouchEvent(rv, e);
			}
		});
		// One toggle is shared by the header, title and value. The chart's current visibility
		// decides which way it flips, and the spacer takes the chart's place when it is collapsed.
		final View.OnClickListener showHideChartsClickListener = v -> {
			if (binding != null) {
				if (binding.chart.getVisibility() == View.GONE) {
					AnalyticsUtils.uiAction("cp_chart_expand_button_clicked");
					binding.chart.setVisibility(View.VISIBLE);
					binding.spacer.setVisibility(View.GONE);
					binding.dalnolinSpinner.setVisibility(View.VISIBLE);
					binding.arrow.setImageResource(R.drawable.arrow_up);
				} else {
					AnalyticsUtils.uiAction("cp_chart_collapse_button_clicked");
					binding.chart.setVisibility(View.GONE);
					binding.spacer.setVisibility(View.VISIBLE);
					binding.dalnolinSpinner.setVisibility(View.GONE);
					binding.arrow.setImageResource(R.drawable.arrow_down);
				}
			}
		};
		binding.chartHeader.setOnClickListener(showHideChartsClickListener);
		binding.dalnoLinTitle.setOnClickListener(showHideChartsClickListener);
		binding.dalnoLinValue.setOnClickListener(showHideChartsClickListener);
		binding.howToEarnIcon.setOnClickListener(v->{
			AnalyticsUtils.uiAction("how_to_earn_icon_clicked");
			startActivity(FAQActivity.intent(getContext()));
		});
		binding.howToEarn.setOnClickListener(v -> {
			AnalyticsUtils.uiAction("how_to_earn_button_clicked");
			startActivity(TransactionsTypesActivity.intent(getContext()));
		});

		binding.viewStore.setOnClickListener(v -> {
			AnalyticsUtils.uiAction("view_store_button_clicked");
			// Passes the balance last set by showCCValue, or 0.0 if none has arrived.
			startActivity(StoreActivity.intent(getContext(),balanceCC));
		});
		// Three-column grid that never scrolls itself; because showItems caps the data at six, it
		// shows at most two rows.
		binding.authority.setLayoutManager(new GridLayoutManager(getContext(), 3) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		});
		binding.authority.setAdapter(storeAdapter);
		// Only CLICK opens the item screen; all other actions are ignored.
		storeAdapter.setOnItemClickListener((model, action) -> {
			switch (action) {
				case CLICK:
					startActivity(StoreItemActivity.intent(getContext(), model,balanceCC));
					break;
				default:
					break;
			}
		});
		binding.buttonConvert.setOnClickListener(v -> {
			AnalyticsUtils.uiAction("conversion_button_clicked");
			startActivity(new Intent(getContext(), ConverterActivity.class));
		});
		binding.buttonHistory.setOnClickListener(v -> {
			AnalyticsUtils.uiAction("transactions_history_button_clicked");
			startActivity(HistoryActivity.intent(getContext()));
		});
		binding.buttonRate.setOnClickListener(v->{
			// This local binding shadows the fragment's field, so onNext below writes to the
			// dialog's views, and the field's null checks do not apply to it.
			final CcRateBinding binding= DataBindingUtil
					.bind(LayoutInflater
							.from(getContext())
							.inflate(R.layout.cc_rate,null));
			// Request window in epoch seconds. Both bounds are milliseconds divided by 1000 with
			// truncation, so 1,700,000,000,123 ms becomes 1,700,000,000 s. The start lies six
			// calendar months before now.
			final long sixMonthsAgo=DateTime.now().toDateTime().minusMonths(6).getMillis()/1000;
			final long now=DateTime.now().getMillis()/1000;
			// Fetches the rate for the logged-in user, not for the profile being shown. Results
			// are observed on the main thread because onNext touches views. The dialog below opens
			// at once and fills in when the response arrives.
			rateSubscription = RestProvider.getRest().getConversionRate(Prefs.get().getLoggedUserObjectId(),sixMonthsAgo,now)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Subscriber<CCRateChartResponse>() {
						@Override
						public void onCompleted() {

						}

						@Override
						public void onError(final Throwable e) {

						}

						@Override
						public void onNext(final CCRateChartResponse ccRateChartResponse) {
							// Six decimals in the default locale, so a rate of 0.0123456 shows as
							// 0.012346, or with a comma in locales that use one.
							binding.ccValue.setText(String.format("%.6f",ccRateChartResponse.rate));
							final List<Entry> chartEntries = new ArrayList<>();
							for (CCValue value : ccRateChartResponse.chart_infos) {
								// The x value is created_at as received, with no unit conversion,
								// and y is the rate value narrowed to float.
								chartEntries.add(new Entry(value.created_at, (float) value.value));
							}
							final LineDataSet dateSet = createLineDataSet(chartEntries);
							dateSet.setColor(ContextCompat.getColor(getContext(), R.color.orange));
							dateSet.setFillColor(Color.parseColor("#28FF7F11"));
							// The rate chart is always drawn with the six-month period, matching
							// the request window above.
							binding.rateChart.setData(new LineData(dateSet), ProfilePresenter.ChartPeriod.SIX_MONTH);
						}
					});
			new AlertDialog.Builder(getContext())
					.setView(binding.getRoot())
					.setNegativeButton(R.string.cancel,null)
					.show();
		});
	}

	@Override
	public void showCCValue(final Double balance) {
		// Stored for the store screens and shown through String.valueOf after unboxing, so 12.5
		// displays as 12.5 and 3 as 3.0.
		this.balanceCC=balance;
		binding.clutchCointsValue.setText(String.valueOf(balanceCC));
	}

	@NonNull
	final LineDataSet createLineDataSet(final List<Entry> entries) {
		final LineDataSet dataSet = new LineDataSet(entries, "");
		dataSet.setDrawCircles(false);
		dataSet.setDrawValues(false);
		dataSet.setLineWidth(2f);
		dataSet.setDrawFilled(true);
		dataSet.setMode(LineDataSet.Mode.STEPPED);
		return dataSet;
	}

	@Override
	public void showChartInfo(final List<CPUserValue> data) {
		// Null or empty data clears the chart instead of plotting an empty set.
		if (data == null || data.size() == 0) {
			binding.chart.reset();
			return;
		}
		final List<Entry> chartEntries = new ArrayList<>();
		for (CPUserValue value : data) {
			// x is the timestamp in milliseconds and y is the point value, with one entry per item
			// in list order.
			chartEntries.add(new Entry(value.getCreatedAt().getMillis(), value.getValue()));
		}
		final LineDataSet dateSet = createLineDataSet(chartEntries);
		dateSet.setColor(ContextCompat.getColor(getContext(), R.color.cpts_green));
		dateSet.setFillColor(Color.parseColor("#963fe27a"));
		// The period comes from the spinner's current position, which relies on the spinner
		// holding the ChartPeriod values in order.
		binding.chart.setData(new LineData(dateSet), ProfilePresenter.ChartPeriod.fromPosition(binding.dalnolinSpinner.getSelectedItemPosition()));
	}

	@Override
	public void hideRefreshing() {

	}

	@Override
	public void setRefreshing(final boolean refreshing) {
		if (binding != null) {
			// Posting defers the change to the swipe layout's message queue; binding is checked
			// again because the view can be destroyed before the runnable runs.
			binding.swipeLayout.post(() -> {
				if (binding != null) {
					binding.swipeLayout.setRefreshing(refreshing);
				}
			});
		}
	}

	@Override
	public void showUser(final User user) {
		// Does nothing without a view or a user.
		if (binding == null) return;
		if (user == null) {
			return;
		}
		achievementAdapter.setUserKarmaPoints(user.getKarmaPoints());
		binding.name.setVisibility(View.VISIBLE);
		binding.name.setText(user.getFirstName() + " " + user.getLastName());
		if (user.getUsername() != null) {
			binding.username.setVisibility(View.VISIBLE);
			// A username of abc is shown as @abc; a null username hides the row.
			binding.username.setText(String.format("@%s", user.getUsername()));
		} else {
			binding.username.setVisibility(View.GONE);
		}
		// On the user's own profile with no avatar, this shows the photo prompt and skips loading.
		// In every other case it hides the prompt and loads the avatar URL.
		if (userObjectId.equals(Prefs.get().getLoggedUserObjectId()) && TextUtils.isEmpty(user.getAvatarUrl())) {
			binding.choosePhoto.setVisibility(View.VISIBLE);
		} else {
			binding.choosePhoto.setVisibility(View.GONE);
			// The avatar is hidden while loading and shown again on every outcome: success,
			// failure or cancel. Each callback checks binding because loading can finish after the
			// view is gone.
			ImageLoader.getInstance().displayImage(user.getAvatarUrl(), binding.avatar, new ImageLoadingListener() {
				@Override
				public void onLoadingStarted(final String imageUri, final View view) {
					if (binding != null) {
						binding.avatar.setVisibility(View.INVISIBLE);
					}
				}

				@Override
				public void onLoadingFailed(final String imageUri, final View view, final FailReason failReason) {
					if (binding != null) {
						binding.avatar.setVisibility(View.VISIBLE);
					}
				}

				@Override
				public void onLoadingComplete(final String imageUri, final View view, final Bitmap loadedImage) {
					if (binding != null) {
						binding.avatar.setVisibility(View.VISIBLE);
					}
				}

				@Override
				public void onLoadingCancelled(final String imageUri, final View view) {
					if (binding != null) {
						binding.avatar.setVisibility(View.VISIBLE);
					}
				}
			});
		}
	}

	@Override
	public void showItems(final List<StoreItemData> data) {
		// At most six items reach the grid: 10 items give subList(0,6), while 4 items pass
		// unchanged. data must be non-null, and subList is a view over it rather than a copy.
		if(data.size()>6) {
			storeAdapter.setData(data.subList(0,6));
		}else{
			storeAdapter.setData(data);
		}
	}
}
