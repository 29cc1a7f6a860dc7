/*
 * Shows the current contest from locally cached Parse data and lets the user enter it by sharing a
 * link on Facebook or a tweet with an image. After the views are bound, init sets fonts, the
 * Facebook login and share callbacks and the Twitter auth client, then loadContest searches the
 * cache off the UI thread and hands a matching record to loadFile, which ends in showContest or
 * setNoContest on the UI thread. A successful share on either network saves a Participants row,
 * marks the contest SHARED in UserInfo and switches the screen to its entered state. The contest
 * field is shared by all these paths, and each one checks it for null before use.
 */
package com.dalnolin.app.contests;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnolin.R;
import com.dalnolin.app.AnalyticsTracker;
import com.dalnolin.data.Contest;
import com.dalnolin.model.UserInfo;
import com.dalnolin.util.FontUtil;
import com.dalnolin.util.MeasureUtils;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import me.grantland.widget.AutofitTextView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_contest)
public class ContestActivity extends AppCompatActivity {
    /**
     * Runs once the annotated views are bound, so every view field below is non-null from here on.
     */
    @AfterViews
    void init() {
        // The SDK is initialized before LoginManager and ShareDialog are touched further down in
        // this method.
        FacebookSdk.sdkInitialize(getApplicationContext());
        // From KitKat up, the main layout gets a top margin equal to the status bar height so its
        // content starts below the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mainLayout.getLayoutParams();
            params.setMargins(0, MeasureUtils.getStatusBarHeight(),0,0);
        }
        // Stops any running UserInfo timer as soon as the screen opens; finish runs the same check
        // again.
        checkTimer();
        FontUtil.setVinyl(title);
        FontUtil.setVinyl(buttonClose);
        FontUtil.setVinyl(text);
        FontUtil.setVinyl(buttonEnter);
        FontUtil.setVinyl(twitterTextView);
        FontUtil.setVinyl(facebookTextView);
        // A successful login goes straight on to sharing, so a user without a token who taps
        // Facebook logs in and then sees the share dialog; cancel and error do nothing.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                shareWithFacebook();
            }
            @Override
            public void onCancel() {
            }
            @Override
            public void onError(FacebookException exception) {
            }
        });
        shareDialog = new ShareDialog(this);
        // A share counts as an entry only when it returns a post id while a token exists, and the
        // Facebook user id is then saved as the social id.
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                if (result.getPostId() != null && AccessToken.getCurrentAccessToken() != null) {
                    sendUserDataToParse("Facebook", AccessToken.getCurrentAccessToken().getUserId());
                }
            }
            @Override
            public void onCancel() {
            }
            @Override
            public void onError(FacebookException error) {
            }
        });
        // The auth client is also given the forwarded activity results in onActivityResult.
        authClient = new TwitterAuthClient();
        // loadContest is a background method, so the Parse query does not block the UI thread.
        loadContest();
    }
    private void checkTimer() {
        if (UserInfo.getInstance().isTimerStart()) UserInfo.getInstance().stopTimer();
    }
    /**
     * Records an entry: with no contest or object id the screen closes and nothing is saved. The
     * save is not awaited, so the UI and local state change whether or not it succeeds.
     */
    private void sendUserDataToParse(String socialName, String socialId) {
        if (contest == null || contest.getObjectId() == null) {
            finish();
            return;
        }
        ParseObject gameScore = new ParseObject("Participants");
        gameScore.put("socialName", socialName);
        gameScore.put("socialId", socialId);
        gameScore.put("contestId", contest.getObjectId());
        gameScore.saveInBackground();
        setContestEntered();
        // SHARED is persisted so that showContest reopens this contest straight in its entered
        // state.
        UserInfo.getInstance().setContestState(contest.getObjectId(),ContestState.SHARED);
        AnalyticsTracker.getInstance().send(new HitBuilders.EventBuilder()
                .setCategory("action")
                .setAction("contests_sharing_success").build());
    }
    /**
     * Hides the share buttons with zero alpha and makes them unclickable, so they keep their
     * layout space, and swaps the enter button for the close button.
     */
    private void setContestEntered() {
        if (contest == null) {
            finish();
            return;
        }
        facebook.setClickable(false);
        facebook.setAlpha(0f);
        twitter.setClickable(false);
        twitter.setAlpha(0f);
        // The contest_entered string is formatted with a Calendar for the end date, so its format
        // specifiers must accept a Calendar argument.
        text.setText(String.format(getResources().getString(R.string.contest_entered),
                contest.getDateEnd().toCalendar(Locale.getDefault())));
        buttonEnter.setVisibility(View.INVISIBLE);
        buttonClose.setVisibility(View.VISIBLE);
        text.setGravity(Gravity.CENTER);
    }
    /**
     * Builds link content from the contest's share fields; if the dialog cannot show link content,
     * or is not set yet, nothing happens.
     */
    private void shareWithFacebook() {
        if (contest == null) {
            finish();
            return;
        }
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setImageUrl(Uri.parse(contest.getShareImageUrl()))
                .setContentUrl(Uri.parse(contest.getShareLink()))
                .setContentTitle(contest.getShareTitle())
                .setContentDescription(contest.getShareDescription()).build();
        if (ShareDialog.canShow(ShareLinkContent.class) && shareDialog != null) {
            shareDialog.show(content);
        }
    }
    /**
     * Loads the share image through ImageLoader, caches it as a JPEG and opens the tweet composer
     * with it and the share message.
     */
    private void shareWithTwitter() {
        if (contest == null) {
            finish();
            return;
        }
        ImageLoader.getInstance().loadImage(contest.getShareImageUrl(), new ImageLoadingListener() {
            // One progress dialog per load, shown when loading starts and dismissed in each of the
            // three end callbacks.
            ProgressDialog pd = new ProgressDialog(ContestActivity.this);
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                // show can throw BadTokenException when the activity window is gone; it is ignored
                // and the setup below still runs.
                try {
                    pd.show();
                } catch (WindowManager.BadTokenException e) {
                    // Ignore
                }
                pd.setCancelable(false);
                pd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The custom layout is set after show, since setContentView here replaces the
                // shown dialog's content.
                pd.setContentView(R.layout.progressdialog);
            }
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                pd.dismiss();
                Toast.makeText(ContestActivity.this, getResources().getString(R.string.connection_error), Toast.LENGTH_LONG).show();
            }
            // Writes the bitmap as a quality 100 JPEG named after the given filename, deleting any
            // older file first; a null bitmap gives a null result. For object id abc, the file is
            // abc.jpg in the external cache directory.
            public File saveBitmapToExternalCache(Bitmap bitmap, String filename) {
                File f = null;
                if (bitmap != null) {
                    getExternalCacheDir().mkdirs();
                    f = new File(getExternalCacheDir(), filename + ".jpg");
                    if (f.exists()) {
                        f.delete();
                    }
                    try {
                        FileOutputStream out = null;
                        try {
                            out = new FileOutputStream(f);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        } finally {
                            if (out != null) {
                                // Closing in finally releases the stream even when compress
                                // throws.
                                out.close();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return f;
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (contest == null) {
                    pd.dismiss();
                    finish();
                    return;
                }
                pd.dismiss();
                // The image file is named after the contest's object id, so sharing the same
                // contest again overwrites the same file.
                Uri bmpUri = Uri.fromFile(saveBitmapToExternalCache(loadedImage, contest.getObjectId()));
                TweetComposer.Builder builder = new TweetComposer.Builder(ContestActivity.this)
                        .image(bmpUri)
                        .text(contest.getShareMessage().replace("%share_link", contest.getShareLink()));
                Intent i = builder.createIntent();
                // The composer's result comes back to onActivityResult under TWEETER_REQ_CODE,
                // where the entry is recorded.
                startActivityForResult(i, TWEETER_REQ_CODE);
            }
            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                pd.dismiss();
                Toast.makeText(ContestActivity.this, getResources().getString(R.string.connection_error), Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * CACHE_ONLY reads only locally cached results, never the network. The first record that
     * parses and reports itself current is loaded; an error, an empty or null list, or no current
     * contest all end in setNoContest.
     */
    @Background void loadContest() {
        ParseQuery<ParseObject> query = ParseQuery
                .getQuery(getResources().getString(R.string.pin_contests));
        query.setCachePolicy(ParseQuery.CachePolicy.CACHE_ONLY);
        query.findInBackground(new FindCallback<ParseObject>() {
            public void done(List<ParseObject> dataList, ParseException e) {
                if (e == null) {
                    if (dataList != null) {
                        for (ParseObject parseObj : dataList) {
                            // Parsing without the bitmap keeps the scan light; the full parse with
                            // the cover happens in loadFile.
                            Contest contest = Contest.fromParseObjectWithoutBitmap(parseObj);
                            if (contest != null) {
                                if (contest.isCurrent()) {
                                    loadFile(parseObj);
                                    return;
                                }
                            }
                        }
                    }
                }
                setNoContest();
            }
        });
    }
    /**
     * Parses the record with its cover; a missing file or running out of memory is caught and
     * leaves contest unchanged, null on first load. The date range is then checked again: a start
     * after now or an end before now means no contest.
     */
    private void loadFile(ParseObject parseObject) {
        try {
            contest = Contest.fromParseObject(parseObject);
        } catch (FileNotFoundException | OutOfMemoryError e) {
            e.printStackTrace();
        }
        if (contest == null || contest.getDateStart().isAfterNow() || contest.getDateEnd().isBeforeNow()) {
            setNoContest();
        } else showContest();
    }
    /**
     * Runs on the UI thread because loadContest's callback may call it; only buttonClose stays
     * visible, and the corner close view is hidden too.
     */
    @UiThread void setNoContest() {
        title.setText(R.string.contest_not_available);
        facebook.setVisibility(View.GONE);
        twitter.setVisibility(View.GONE);
        buttonEnter.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        text.setVisibility(View.GONE);
        buttonClose.setVisibility(View.VISIBLE);
        close.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }
    /**
     * Runs on the UI thread; the title is forced to the autofit helper's maximum size, and a
     * contest already marked SHARED goes straight to the entered state.
     */
    @UiThread void showContest() {
        progressBar.setVisibility(View.GONE);
        if (contest != null) {
            imageView.setImageBitmap(contest.getCover());
            title.setText(contest.getTitle());
            title.setTextSize(title.getAutofitHelper().getMaxTextSize());
            if (UserInfo.getInstance().getContestState(contest.getObjectId()) == ContestState.SHARED) {
                setContestEntered();
            }
        }
    }
    @Click(R.id.button_close) void buttonCloseClick() {
        finish();
    }
    /**
     * Fades the enter button out over 200 ms and then fades both share buttons in over 200 ms;
     * fill-after keeps each final alpha in place.
     */
    @Click(R.id.button_enter) void buttonClick() {
        AnalyticsTracker.getInstance().send(new HitBuilders.EventBuilder()
                .setCategory("ui_action")
                .setAction("enter_contests_click").build());
        Animation anim = new AlphaAnimation(1f, 0f);
        anim.setDuration(200);
        anim.setFillAfter(true);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // The finished animation is cleared before the button is made GONE so its held
                // fill-after state no longer applies to it.
                buttonEnter.clearAnimation();
                buttonEnter.setVisibility(View.GONE);
                Animation anim = new AlphaAnimation(0f, 1f);
                anim.setDuration(200);
                anim.setFillAfter(true);
                // Both share buttons get one shared animation, so they fade in together.
                facebook.setAnimation(anim);
                twitter.setAnimation(anim);
                anim.startNow();
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        buttonEnter.startAnimation(anim);
    }
    /**
     * Without a token this only starts a login with public_profile; the login callback set in init
     * then shares.
     */
    @Click(R.id.facebook) void facebookClick() {
        AnalyticsTracker.getInstance().send(new HitBuilders.EventBuilder()
                .setCategory("ui_action")
                .setAction("contests_facebook_share_click").build());
        if (AccessToken.getCurrentAccessToken() == null) {
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile"));
        } else shareWithFacebook();
    }
    /**
     * If any state is already stored for the contest, NEVER or SHARED, the screen closes at once;
     * otherwise a dialog offers Never, which stores NEVER, Later, which closes without storing so
     * the prompt returns next time, and Cancel, which stays on the screen.
     */
    @Click(R.id.close) void close() {
        if (contest != null && UserInfo.getInstance().getContestState(contest.getObjectId()) != null) {
            finish();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.contest_close_title)
                    .setMessage(R.string.contest_close_message)
                    .setPositiveButton("Never", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            if (contest != null) {
                                UserInfo.getInstance().setContestState(contest.getObjectId(), ContestState.NEVER);
                            }
                            finish();
                        }
                    })
                    .setNegativeButton("Later", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finish();
                        }
                    })
                    .setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }
    /**
     * Sharing needs the Twitter app; without it only a one-button dialog appears. With it, a
     * successful login stores the user name and starts shareWithTwitter; a failure just prints the
     * stack trace.
     */
    @Click(R.id.twitter) void twitterClick() {
        AnalyticsTracker.getInstance().send(new HitBuilders.EventBuilder()
                .setCategory("ui_action")
                .setAction("contests_twitter_share_click").build());
        if (!twitterInstalled()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("You need Twitter app for sharing")
                    .setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        } else {
            Twitter.logIn(this, new Callback<TwitterSession>() {
                @Override
                public void success(Result<TwitterSession> twitterSessionResult) {
                    // The user name, not a numeric id, is what later goes to Parse as the Twitter
                    // social id.
                    twitterUserId = String.valueOf(twitterSessionResult.data.getUserName());
                    shareWithTwitter();
                }
                @Override
                public void failure(TwitterException e) {
                    e.printStackTrace();
                }
            });
        }
    }
    /**
     * A missing package gives false; if it is found, the result is false only when the
     * PackageInfo's string form equals the package name.
     */
    private boolean twitterInstalled() {
        boolean twitterInstalledOrNot;
        PackageManager pm = getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(twitterPackageName, 0);
            if (info.toString().equals(twitterPackageName)) {
                twitterInstalledOrNot = false;
            } else {
                twitterInstalledOrNot = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            twitterInstalledOrNot = false;
        }
        return twitterInstalledOrNot;
    }
    /**
     * Only the tweet composer's code is handled here, and any non-null result data counts as a
     * tweet. All other codes go to super, the Twitter auth client and the Facebook callback
     * manager, which the login and share callbacks need in order to fire.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == TWEETER_REQ_CODE) {
            if (data != null) {
                sendUserDataToParse("Twitter", String.valueOf(twitterUserId));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            authClient.onActivityResult(requestCode, resultCode, data);
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
    /**
     * Back uses the same close logic, so it can show the Never/Later/Cancel prompt too.
     */
    @Override public void onBackPressed() {
        close();
    }
    @ViewById(R.id.main_layout) RelativeLayout mainLayout;
    @ViewById(R.id.button_close) TextView buttonClose;
    @ViewById(R.id.button_enter) TextView buttonEnter;
    @ViewById(R.id.progressBar) ProgressBar progressBar;
    @ViewById(R.id.image) ImageView imageView;
    @ViewById(R.id.title) AutofitTextView title;
    @ViewById(R.id.close) View close;
    @ViewById(R.id.text) TextView text;
    @ViewById(R.id.facebook) View facebook;
    @ViewById(R.id.facebook_textview) TextView facebookTextView;
    @ViewById(R.id.twitter_textview) TextView twitterTextView;
    @ViewById(R.id.twitter) View twitter;
    /**
     * Created when the field is initialized, before init runs, and shared by the login and share
     * callbacks.
     */
    CallbackManager callbackManager = CallbackManager.Factory.create();
    ShareDialog shareDialog;
    TwitterAuthClient authClient;
    /**
     * Stays null until loadFile parses a record; every method that reads it checks for null first.
     */
    Contest contest;
    /**
     * Empty until a Twitter login succeeds.
     */
    String twitterUserId = "";
    /**
     * Request code the tweet composer intent is started with and matched against in
     * onActivityResult.
     */
    final static int TWEETER_REQ_CODE = 55;
    final static String twitterPackageName = "com.twitter.android";
    /**
     * Sends a screen view each time the screen resumes, not only on first open.
     */
    @Override protected void onResume() {
        super.onResume();
        Tracker tracker = AnalyticsTracker.getInstance();
        tracker.setScreenName("Contest_screen");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
    /**
     * Runs checkTimer after super.finish once the activity is marked finishing, so leaving through
     * any path stops a running timer.
     */
    @Override public void finish() {
        super.finish();
        if (isFinishing()) checkTimer();
    }
}
