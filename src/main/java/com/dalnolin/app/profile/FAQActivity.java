/*
 * Shows FAQ text fetched from the server, with a button that opens the transaction types screen.
 * load runs once in onCreate, and its subscription is held in a CompositeSubscription. onDestroy
 * unsubscribes that composite so late responses no longer update the views.
 */
package com.dalnolin.app.profile;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import com.dalnolin.R;
import com.dalnolin.app.base.BaseActivity;
import com.dalnolin.app.profile.transactiontypes.TransactionsTypesActivity;
import com.dalnolin.databinding.ActivityFaqBinding;
import com.dalnolin.rest.RestProvider;
import com.dalnolin.util.AnalyticsUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class FAQActivity extends BaseActivity {

	private ActivityFaqBinding binding;

	/**
	 * In RxJava 1, once a CompositeSubscription is unsubscribed it also unsubscribes anything
	 * added to it afterwards.
	 */
	private final CompositeSubscription compositeSubscription = new CompositeSubscription();

	public static Intent intent(Context context) {
		return new Intent(context, FAQActivity.class);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_faq);

		binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
		binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());

		// Logs the tap, then opens the transaction types list.
		binding.howToEarn.setOnClickListener(view -> {
			AnalyticsUtils.uiAction("how_to_earn_from_FAQ_button_clicked");
			startActivity(TransactionsTypesActivity.intent(this));
		});

		load();
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsUtils.screenOnResume("FAQ_screen");
	}

	@Override
	protected void onDestroy() {
		// Unsubscribing before super.onDestroy stops pending success or error callbacks from
		// touching the binding or showing a toast.
		compositeSubscription.unsubscribe();
		super.onDestroy();
	}

	private void load() {
		// Requests the FAQ with the package name and a hash made from it. The progress bar shows
		// on subscribe and hides after success or failure.
		compositeSubscription.add(
				RestProvider.getRest().getFaq(getContext().getPackageName(), RestProvider.createHash(getContext().getPackageName()))
						.map(response -> response.faq)
						.observeOn(AndroidSchedulers.mainThread())
						.doOnSubscribe(() -> binding.progress.setVisibility(View.VISIBLE))
						.doAfterTerminate(() -> binding.progress.setVisibility(View.GONE))
						.subscribe(
								s -> binding.faq.setText(s),
								e -> Toast.makeText(this, R.string.connection_error, Toast.LENGTH_LONG).show()
						)
		);
	}
}
