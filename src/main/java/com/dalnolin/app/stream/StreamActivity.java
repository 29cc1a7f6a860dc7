/*
 * Hosts a match screen with four tabs (box score, stream, match-up and play-by-play) under a
 * toolbar title and a live match view. The match ids come from intent extras or, for a deep link,
 * from the intent data's query parameters. A background method starts match updates and re-reads
 * the database each time a permit arrives on the returned semaphore, until the match row exists or
 * the activity is destroyed. It then fills in both ids and posts the title update and pager setup
 * to the UI thread. onDestroy sets the destroyed flag and releases the semaphore to end that wait,
 * and the activity can also retweet an event through the Twitter SDK.
 */
package com.dalnolin.app.stream;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.AnalyticsTracker;
import com.dalnolin.app.DalnoLinApplication;
import com.dalnolin.app.MainActivity_;
import com.dalnolin.app.base.LoaderFragment;
import com.dalnolin.app.base.OnlineStatusActivity;
import com.dalnolin.app.stream.widget.LiveMatchView;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.dao.Event;
import com.dalnolin.model.dao.Match;
import com.dalnolin.model.dao.MatchDao;
import com.dalnolin.util.MeasureUtils;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.models.Tweet;

import java.util.concurrent.Semaphore;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_stream)
public class StreamActivity extends OnlineStatusActivity {

    /**
     * A Boolean rather than a boolean, so it is null when the extra is absent; onBackPressed
     * treats null as false.
     */
    @Extra
    Boolean backToMainScreen;

    @Extra
    protected Long matchId;

    @Extra
    protected String matchServerId;

    @Extra
    protected String streamElementId;

    @ViewById(R.id.toolbar)
    protected Toolbar toolbar;

    @ViewById(R.id.toolbar_title)
    protected TextView toolbarTitle;

    @ViewById(R.id.viewPager)
    protected ViewPager viewPager;

    @ViewById(R.id.tabLayout)
    protected TabLayout tabLayout;

    @ViewById(R.id.liveMatchView)
    protected LiveMatchView liveMatchView;

    /**
     * Receives activity results forwarded from onActivityResult.
     */
    TwitterAuthClient authClient = new TwitterAuthClient();

    /**
     * Written by loadMatch on the background thread and null until a matching row is found.
     */
    private Match match = null;

    /**
     * Volatile because onDestroy writes it on the UI thread while the loop in initLoadMatch reads
     * it on a background thread.
     */
    private volatile boolean destroyed = false;

    /**
     * Published so onDestroy can release a permit and wake the loop blocked on this semaphore.
     */
    private volatile Semaphore matchSemaphore;

    /**
     * The id that match updates were started with, kept apart from matchServerId, which
     * initLoadMatch may reassign before onDestroy calls stopMatchUpdates.
     */
    private volatile String updatesServerId;

    @Override
    protected void onResume(){
        super.onResume();
        // A screen view is sent on every resume, not only on creation.
        Tracker t = AnalyticsTracker.getInstance();
        t.setScreenName("Match_Details_screen");
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public void retweet(Event item) {
        if (item != null) {
            try {
                // The event's server id is parsed as a tweet id. A non-numeric id throws
                // NumberFormatException, which is caught, so nothing happens.
                final long id = Long.valueOf(item.getServerId());
                // Logs in first and retweets only on success. On failure the callback only reads
                // the exception message.
                Twitter.logIn(this, new Callback<TwitterSession>() {
                    @Override
                    public void success(Result<TwitterSession> result) {
                        retweet(id);
                    }

                    @Override
                    public void failure(TwitterException e) {
                        e.getMessage();
                    }
                });
            } catch (NumberFormatException e) {
            }
        }
    }

    private void retweet(long id) {
        // The false argument is the trim-user flag of the statuses retweet call, and both
        // callbacks are empty.
        TwitterCore.getInstance().getApiClient().getStatusesService().retweet(id, false, new Callback<Tweet>() {
            @Override
            public void success(Result<Tweet> result) {
            }

            @Override
            public void failure(TwitterException exception) {
            }
        });
    }

    @AfterViews
    protected void init() {
        // From API 19 the toolbar's top margin is set to the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
            mlp.setMargins(0,MeasureUtils.getStatusBarHeight(this),0,0);
        }

        toolbarTitle.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // With a limit of 3, every one of the four pages lies within range of any selected page,
        // so no tab fragment is released while another tab is shown.
        viewPager.setOffscreenPageLimit(3);

        // Opened from a deep link: take the ids from the intent data
        if ((matchId == null) && (matchServerId == null)) {
            // Without extras the ids come from the "matchId" and "streamId" query parameters. A
            // missing data URI makes getData return null, and the caught NullPointerException
            // leaves the ids as they were.
            try {
                matchServerId = getIntent().getData().getQueryParameter("matchId");
                streamElementId = getIntent().getData().getQueryParameter("streamId");
            } catch (NullPointerException e) {
            }
        }

        // Annotated @Background, so this returns at once and the lookup runs off the UI thread.
        initLoadMatch(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        authClient.onActivityResult(requestCode, resultCode, data);
    }

    private void loadMatch(Activity activity) {
        DalnoLinApplication app = (DalnoLinApplication) activity.getApplication();
        try {
            // The local id is used only when no server id is known. Any other case looks the match
            // up by its SportRadarId.
            if (matchServerId == null && matchId != null) {
                match = app.getDaoSession().getMatchDao().load(matchId);
            } else {
                match = app.getDaoSession().getMatchDao().queryBuilder()
                        .where(MatchDao.Properties.SportRadarId.eq(matchServerId))
                        .unique();
            }
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from the query counts as "not found", so initLoadMatch
            // keeps waiting.
            match = null;
        }
    }

    /**
     * Each semaphore permit from the match updates triggers another lookup, with a 100 ms pause
     * between attempts. The loop ends once the match row exists or the activity is destroyed.
     */
    @Background
    protected void initLoadMatch(Activity activity) {
        // Recorded before starting so that onDestroy stops updates for the same id even if
        // matchServerId changes later.
        updatesServerId = matchServerId;
        Semaphore semaphore = FirebaseHelper.getInstance().startMatchUpdates(updatesServerId);
        matchSemaphore = semaphore;
        loadMatch(activity);
        // Wait for match updates until the match is in the database or the activity is destroyed
        while (match == null && !destroyed) {
            // Blocks until match updates release a permit or onDestroy releases one. After that
            // release, destroyed is already true and the loop ends.
            semaphore.acquireUninterruptibly();
            loadMatch(activity);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Reached with no match only when the activity was destroyed first. Nothing is shown in
        // that case.
        if (match == null) {
            return;
        }
        // Both ids are taken from the row so every tab fragment receives both, whichever one the
        // activity was opened with.
        matchId = match.getId();
        if(TextUtils.isEmpty(matchServerId)) {
            matchServerId = match.getSportRadarId();
        }

        Crashlytics.getInstance().core.log(1, "Opened match sportradar id", matchServerId);
        Crashlytics.getInstance().core.setString("matchserverId", matchServerId);

        // Both calls are @UiThread methods, so they are posted to the main thread from this
        // background thread.
        updateViews(match);
        initPager();
    }

    @UiThread
    void initPager(){

        // Positions 0 to 3 map to the four tab fragments, and getCount and getPageTitle use the
        // same order.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                LoaderFragment fragment;
                switch (position) {
                    case 0:
                        fragment = BoxScoreFragment_.builder().matchId(matchId).matchServerId(matchServerId).build();
                        break;
                    case 1:
                        fragment = StreamFragment_.builder().matchServerId(matchServerId).matchId(matchId).streamIdFromDeeplink(streamElementId).build();
                        break;
                    case 2:
                        fragment = MatchUpFragment_.builder().matchId(matchId).matchServerId(matchServerId).build();
                        break;
                    case 3:
                        fragment = PlayByPlayFragment_.builder().matchId(matchId).matchServerId(matchServerId).build();
                        break;
                    default:
                        // getCount returns 4, so the pager never requests another position.
                        throw new IllegalArgumentException();
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return 4;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                String title = null;
                switch (position) {
                    case 0:
                        title = getString(R.string.title_boxscore);
                        break;
                    case 1:
                        title = getString(R.string.title_stream);
                        break;
                    case 2:
                        title = getString(R.string.title_matchup);
                        break;
                    case 3:
                        title = getString(R.string.title_play_by_play);
                        break;
                }
                return title;
            }
        });

        // The pager opens on the stream tab at index 1.
        viewPager.setCurrentItem(1);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Builds the title as "away vs. home". A missing team shows the R.string.opps text.
     */
    private void setAliasesTitle(Match match) {
        if (match != null) {

            String aAliasUp;
            if (match.getAwayTeam() == null) {
                aAliasUp = getResources().getString(R.string.opps);
            } else {
                aAliasUp = match.getAwayTeam().getAlias();
            }

            String aAliasDown;
            if (match.getHomeTeam() == null) {
                aAliasDown = getResources().getString(R.string.opps);
            } else {
                aAliasDown = match.getHomeTeam().getAlias();
            }

            String title = String.format("%s vs. %s", aAliasUp, aAliasDown);
            setTitle(title);
        }
    }

    /**
     * Both setTitle overloads write to the custom toolbar TextView.
     */
    @Override
    public void setTitle(int titleId) {
        toolbarTitle.setText(titleId);
    }

    @Override
    public void setTitle(CharSequence title) {
        toolbarTitle.setText(title);
    }

    @Override
    protected void onDestroy() {
        // The flag is set before the permit is released. Otherwise the woken loop could read
        // false, block on the semaphore again and never end.
        destroyed = true;
        if (matchSemaphore != null) {
            matchSemaphore.release();
        }
        FirebaseHelper.getInstance().stopMatchUpdates(updatesServerId);
        super.onDestroy();
    }

    @UiThread
    void updateViews(final Match match) {
        setAliasesTitle(match);
        liveMatchView.setItem(match);
    }

    @Override
    public void onBackPressed() {
        Crashlytics.getInstance().core.log(1, "StreamActivity", "onBackPressed");
        // The null check comes before the comparison, because comparing a null Boolean to true
        // would unbox it and throw. When true, back opens the main activity with NEW_TASK and
        // CLEAR_TOP and finishes this one.
        if ((backToMainScreen != null) && (backToMainScreen == true)) {
            MainActivity_.intent(this).flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).start();
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
