/*
 * Shows the ways to earn points as a list grouped under sticky category headers; the list is
 * loaded from the REST API and reloaded on swipe. Tapping a row whose alias matches a CCTrigger
 * starts the matching action: a Facebook link share, a Twitter share composer, following a Twitter
 * page, or a rating dialog. All four actions share one fifteen-day cooldown read from Prefs. A
 * successful Facebook share, a completed Twitter share, or opening the market from the rating
 * dialog resets that timestamp and syncs its trigger. Share results come back through
 * onActivityResult, which forwards them to the Facebook and Twitter clients.
 */
package com.dalnolin.app.profile.transactiontypes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import com.dalnolin.R;
import com.dalnolin.app.base.ActivityResultProvider;
import com.dalnolin.app.base.BaseActivity;
import com.dalnolin.databinding.ActivityTransactionTypesBinding;
import com.dalnolin.rest.RestProvider;
import com.dalnolin.util.AnalyticsUtils;
import com.dalnolin.util.CCTrigger;
import com.dalnolin.util.DalnolinUtils;
import com.dalnolin.util.ImageUtils;
import com.dalnolin.util.Prefs;
import com.dalnolin.util.TwitterUtils;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.github.mishindmitriy.feedbackhelper.FeedbackDialogConfig;
import com.github.mishindmitriy.feedbackhelper.FeedbackHelper;
import com.github.mishindmitriy.feedbackhelper.RateDialogConfig;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;

import org.joda.time.DateTime;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class TransactionsTypesActivity extends BaseActivity implements ActivityResultProvider {
    /**
     * Request code for the tweet composer, matched in onActivityResult to credit a completed
     * Twitter share.
     */
    private static final int REQUEST_TWITTER_SHARE = 135;

    private ActivityTransactionTypesBinding binding;
    /**
     * Receives Facebook share results forwarded from onActivityResult, so that the share callback
     * below can run.
     */
    private final CallbackManager callbackManager = CallbackManager.Factory.create();
    private final TransactionTypesAdapter adapter = new TransactionTypesAdapter();
    /**
     * Stays null until subscribeOnResult supplies a client, which is why onActivityResult checks
     * it first.
     */
    private TwitterAuthClient twitterAuthClient;
    /**
     * Holds the load requests so that onDestroy can cancel them.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public static Intent intent(Context context) {
        return new Intent(context, TransactionsTypesActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_transaction_types);
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(adapter);
        binding.recyclerView.addItemDecoration(headersDecor);
        binding.recyclerView.setAdapter(adapter);

        // The decoration caches sticky headers, so they are invalidated whenever the adapter
        // reports a full data change.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });

        adapter.setOnItemClickListener((data, action) -> {
            if (CCTrigger.shareFacebook.getAlias().equals(data.alias)) {
                // This cooldown check is shared by all four actions. If the last share was 10 days
                // ago, that time is after now minus 15 days, so the alert shows and nothing else
                // happens; if it was 20 days ago, the action goes ahead.
                if (Prefs.get().getLastShareActionDateTime().isAfter(DateTime.now().minusDays(15))) {
                    new AlertDialog.Builder(getContext())
                            .setMessage(R.string.sharing_alert)
                            .setPositiveButton(R.string.ok, null)
                            .show();
                    return;
                }
                ShareDialog shareDialog = new ShareDialog(this);
                shareDialog.show(new ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse("http://app.sharelink.example"))
                        .build(), ShareDialog.Mode.AUTOMATIC);
                // The callback credits the share only on success; cancel and error leave the
                // cooldown timestamp and the trigger untouched.
                shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                    @Override
                    public void onSuccess(Sharer.Result result) {
                        Prefs.get().setLastShareActionTimestamp();
                        CCTrigger.syncTrigger(CCTrigger.shareFacebook);
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(FacebookException error) {

                    }
                });
            } else if (CCTrigger.shareTwitter.getAlias().equals(data.alias)) {
                if (Prefs.get().getLastShareActionDateTime().isAfter(DateTime.now().minusDays(15))) {
                    new AlertDialog.Builder(getContext())
                            .setMessage(R.string.sharing_alert)
                            .setPositiveButton(R.string.ok, null)
                            .show();
                    return;
                }
                // The composer is started for a result so that onActivityResult can credit the
                // share under REQUEST_TWITTER_SHARE. If a MalformedURLException is thrown it is
                // ignored and no composer opens.
                try {
                    startActivityForResult(new TweetComposer.Builder(getContext())
                            .url(new URL("http://app.sharelink.example"))
                            .image(ImageUtils.resourceToUri(getContext(), R.drawable.logo))
                            .text(getString(R.string.share_app_text))
                            .createIntent(), REQUEST_TWITTER_SHARE);
                } catch (MalformedURLException ignored) {

                }
            } else if (CCTrigger.followTwitter.getAlias().equals(data.alias)) {
                if (Prefs.get().getLastShareActionDateTime().isAfter(DateTime.now().minusDays(15))) {
                    new AlertDialog.Builder(getContext())
                            .setMessage(R.string.sharing_alert)
                            .setPositiveButton(R.string.ok, null)
                            .show();
                    return;
                }
                // This branch neither updates the cooldown timestamp nor syncs a trigger.
                TwitterUtils.followCPPage(this);
            } else if (CCTrigger.rateApp.getAlias().equals(data.alias)) {
                if (Prefs.get().getLastShareActionDateTime().isAfter(DateTime.now().minusDays(15))) {
                    new AlertDialog.Builder(getContext())
                            .setMessage(R.string.sharing_alert)
                            .setPositiveButton(R.string.ok, null)
                            .show();
                    return;
                }
                // The rating dialog has no never or later button. A chosen rating is logged to
                // analytics, and the rating with any feedback text is passed to
                // sendFeedbackToSlack.
                FeedbackHelper.from(getContext())
                        .setRateDialogConfig(new RateDialogConfig()
                                .setShowNeverButton(false)
                                .setShowLaterButton(false)
                                .setCancelable(true)
                                .setTitle(R.string.rate_dialog_title))
                        .setFeedbackDialogConfig(new FeedbackDialogConfig()
                                .setTitle(R.string.feedback_dialog_title)
                                .setMessage(R.string.feedback_dialog_message))
                        .setRatingListener(rating -> AnalyticsUtils.uiAction("rating_set", String.valueOf(rating)))
                        .setBeforeOpenMarketRunnable(() -> {
                            // The rating is credited only when the market is about to open, and
                            // that moment also starts the cooldown.
                            CCTrigger.syncTrigger(CCTrigger.rateApp);
                            Prefs.get().setLastShareActionTimestamp();
                        })
                        .showRatingFeedbackAlert((rating, feedback) -> {
                            DalnolinUtils.sendFeedbackToSlack(rating, feedback);
                        });
            }
        });

        // Swipe-to-refresh and the first load both use loadTypes; each call adds a separate
        // subscription to subscriptions.
        binding.swipeLayout.setOnRefreshListener(() -> loadTypes());
        loadTypes();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsUtils.screenOnResume("How_to_earn_screen");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending loads so that no result reaches the destroyed views; a
        // CompositeSubscription also unsubscribes anything added to it after this.
        subscriptions.unsubscribe();
    }

    /**
     * Requests transaction types for the logged-in user, passing the package name and its hash,
     * then sorts the result, shows it and handles errors.
     */
    private void loadTypes() {
        subscriptions.add(RestProvider.getRest().getTransactionTypes(
                Prefs.get().getLoggedUserObjectId(),
                getPackageName(),
                RestProvider.createHash(getPackageName())
        )
                .doOnNext(transactionTypeData -> Collections.sort(transactionTypeData, (o1, o2) -> {
                    // Sorts by category title, then by pointsChange in ascending order: two
                    // "Bonus" rows with 5 and -2 come out as -2, then 5. The sort runs in doOnNext
                    // before observeOn, so it happens on the thread the request emits on.
                    int c = o1.category.title.compareTo(o2.category.title);
                    if (c == 0) {
                        return Double.compare(o1.pointsChange, o2.pointsChange);
                    }
                    return c;
                }))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
                    // Turns the spinner on when the request is subscribed, which happens on the
                    // thread that called loadTypes.
                    binding.swipeLayout.setRefreshing(true);
                })
                .doAfterTerminate(() -> {
                    // Runs after either completion or error, so the spinner is turned off in both
                    // cases.
                    binding.swipeLayout.setRefreshing(false);
                })
                .subscribe(transactionTypeData -> adapter.setData(transactionTypeData), throwable -> {
                    Log.e("TransactionsTypesActivity", "Failed to load transaction types", throwable);
                    Toast.makeText(getContext(), R.string.connection_error, Toast.LENGTH_LONG).show();
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the Twitter auth client, when one was supplied, and to the
        // Facebook callback manager before this activity checks its own request code.
        if (twitterAuthClient != null) {
            twitterAuthClient.onActivityResult(requestCode, resultCode, data);
        }
        callbackManager.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_TWITTER_SHARE) {
            // Only RESULT_OK from the composer counts as a share; it restarts the cooldown and
            // syncs the Twitter share trigger.
            if (resultCode == RESULT_OK) {
                Prefs.get().setLastShareActionTimestamp();
                CCTrigger.syncTrigger(CCTrigger.shareTwitter);
            }
        }
    }

    /**
     * Lets other code hand over the Twitter client whose results this activity then forwards.
     */
    @Override
    public void subscribeOnResult(TwitterAuthClient twitterAuthClient) {
        this.twitterAuthClient = twitterAuthClient;
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
