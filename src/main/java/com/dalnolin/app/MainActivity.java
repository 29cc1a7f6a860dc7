/*
 * Runs the app's main screen, where a bottom navigation bar swaps the scores, leaders, standings
 * (or playoff and league stats), news and profile or login fragments in one content frame, and a
 * sliding-up blur panel holds either a league picker or a leaderboard time-period picker. onCreate
 * builds the pickers and switches, sends the user to the splash screen when no league is stored,
 * and then calls checkTeamsLoaded, whose background task waits for data and opens scores or news.
 * Every screen change goes openFragment → cleanUI → showFragment → customizationUI, which sets the
 * toolbar items, spinner, panel contents and layout behaviour for the chosen fragment class.
 * localLeague, currentFragment and profileAvatar are the shared state those steps read and
 * rewrite, and preference changes and activity results feed back into them. The screen also shows
 * a once-per-league review of notification settings and a recurring share or rate prompt.
 */
package com.dalnolin.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.base.ActivityResultProvider;
import com.dalnolin.app.base.ToolbarActivity;
import com.dalnolin.app.base.activitymodules.OnlineStatusModule;
import com.dalnolin.app.calendar.MLBCalendarActivity;
import com.dalnolin.app.calendar.NBACalendarActivity;
import com.dalnolin.app.calendar.NFLCalendarActivity;
import com.dalnolin.app.calendar.OlympicCalendarActivity;
import com.dalnolin.app.leaderboards.LeadersFragment;
import com.dalnolin.app.leaguestats.LeagueStatsFragment;
import com.dalnolin.app.login.LoginFragment;
import com.dalnolin.app.news.instantarticles.InstantArticlesNewsFragment;
import com.dalnolin.app.profile.ProfileFragment;
import com.dalnolin.app.referral.ReferralDialog;
import com.dalnolin.app.scores.ScoresFragment;
import com.dalnolin.app.settings.SettingsActivity;
import com.dalnolin.app.settings.SettingsFragment;
import com.dalnolin.app.standings.StandingsFragment;
import com.dalnolin.app.standings.playoff.PlayoffFragment;
import com.dalnolin.app.teams.choose.TeamsChooseActivity;
import com.dalnolin.databinding.ActivityMainBinding;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.entities.NBAMatchDao;
import com.dalnolin.model.entities.OlympicMatchDao;
import com.dalnolin.model.entities.User;
import com.dalnolin.model.entities.UserDao;
import com.dalnolin.model.property.LeaderPeriod;
import com.dalnolin.model.property.League;
import com.dalnolin.util.AnalyticsUtils;
import com.dalnolin.util.CCTrigger;
import com.dalnolin.util.DalnolinUtils;
import com.dalnolin.util.ImageUtils;
import com.dalnolin.util.MeasureUtils;
import com.dalnolin.util.Prefs;
import com.dalnolin.util.PushManager;
import com.dalnolin.util.Session;
import com.dalnolin.util.TwitterUtils;
import com.dalnolin.util.events.EventBusObservable;
import com.eightbitlab.supportrenderscriptblur.SupportRenderScriptBlur;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.github.mishindmitriy.feedbackhelper.FeedbackDialogConfig;
import com.github.mishindmitriy.feedbackhelper.FeedbackHelper;
import com.github.mishindmitriy.feedbackhelper.RateDialogConfig;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.Semaphore;

import org.joda.time.LocalDate;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;

public class MainActivity extends ToolbarActivity
        implements Toolbar.OnMenuItemClickListener,
        ActivityResultProvider {

    /**
     * Intent extra key under which a calendar screen returns its chosen LocalDate;
     * onActivityResult reads it for CODE_REQUEST_CALENDAR and passes it to the scores fragment.
     */
    public static final String EXTRA_START_DATE = "start_date";
    /**
     * Fragment-manager tag for the referral dialog, so a tap on the share button first looks for
     * an existing dialog before creating a new one.
     */
    public static final String SHARE_DIALOG_TAG = "share_dialog";
    /**
     * Request code for the tweet composer; onActivityResult treats RESULT_OK under this code as a
     * completed share and records it.
     */
    public static final int CODE_REQUEST_TWEET = 135;
    /**
     * Used by every league's calendar activity, so one branch in onActivityResult handles them
     * all.
     */
    private static final int CODE_REQUEST_CALENDAR = 14;
    /**
     * Id passed to the async task helper for the teams-loaded check that checkTeamsLoaded runs in
     * the background.
     */
    private static final int ASYNC_ID_CHECK_TEAMS_LOADED = 1;

    /**
     * Bundle key for localLeague, written in onSaveInstanceState and read back at the start of
     * onCreate.
     */
    private static final String EXTRA_LEAGUE = "extra_league_main";
    /**
     * Facebook share results arrive through onActivityResult, which forwards them here so the
     * callback registered in checkFollowShareAlert can fire.
     */
    final private CallbackManager callbackManager = CallbackManager.Factory.create();
    /**
     * Starts at ALL and replays the latest period to each new subscriber, but customizationUI
     * resets it to WEEK every time a fragment is set up, so ALL is seen only before the first
     * screen appears.
     */
    private final BehaviorSubject<LeaderPeriod> timePeriodSubject = BehaviorSubject.create(LeaderPeriod.ALL);
    /**
     * Read from Prefs when the activity object is built; onCreate overwrites it with the saved
     * value after recreation, and switchLeague keeps it and Prefs in step.
     */
    protected League localLeague = Prefs.get().getCurrentLeague();
    /**
     * The fragment most recently placed in content_frame by showFragment; cleanUI removes it and
     * sets this back to null, and many checks use instanceof on it.
     */
    private Fragment currentFragment;
    private ActivityMainBinding binding;
    private TwitterAuthClient twitterAuthClient;
    private View leaguePicker;
    /**
     * Kept so onDestroy can unsubscribe from the user stream started in onCreate.
     */
    private Subscription userSubscription;
    private View timePicker;
    /**
     * Avatar view shown in place of the profile tab's icon while a user is logged in; null while
     * logged out, which every method that touches it checks first.
     */
    private CircleImageView profileAvatar;
    /**
     * Registered in onCreate and unregistered in onDestroy; reacts to changes of three preference
     * keys and ignores all others.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener prefsListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            switch (key) {
                case "user_parse_object_id":
                    // A change in the logged user id means a login or logout. If the login screen
                    // is open, openProfile swaps it for the profile screen once the id is present.
                    updateProfileMenuItem();
                    if (currentFragment instanceof LoginFragment) {
                        openProfile();
                    }
                    break;
                case "highlights":
                    // The old listener is detached first because initHighlightsSwitcher calls
                    // setChecked, and a live listener would write the same value back to Prefs and
                    // trigger this change listener again.
                    binding.highlightSwitch.setOnCheckedChangeListener(null);
                    initHighlightsSwitcher();
                    break;
                case "myscores":
                    // Same reasoning as for the highlights switch. Here the old listener would
                    // also log a duplicate analytics event.
                    binding.leaguePicker.favoriteSwitch.setOnCheckedChangeListener(null);
                    initScoresSwitcher();
                    break;
            }
        }
    };

    /**
     * Public overload that uses the standard spinner_textview layout for the collapsed spinner.
     */
    public static <T> ArrayAdapter<T> createSpinnerAdapter(@NonNull Context context) {
        return createSpinnerAdapter(context, R.layout.spinner_textview);
    }

    private static <T> ArrayAdapter<T> createSpinnerAdapter(@NonNull Context context, @LayoutRes int textViewResourceId) {
        // Each collapsed view is forced to wrap its content and centre its text. The cast needs
        // the row layout's root to be a TextView.
        ArrayAdapter<T> adapter = new ArrayAdapter<T>(context, textViewResourceId) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT,
                        AbsListView.LayoutParams.WRAP_CONTENT));
                ((TextView) view).setGravity(Gravity.CENTER);
                return view;
            }
        };
        // Open drop-down rows use a separate item layout from the collapsed view.
        adapter.setDropDownViewResource(R.layout.item_spinner);
        return adapter;
    }

    /**
     * Logged out: the avatar is taken out and the profile tab gets its normal title and icon back.
     * Logged in: title and icon are cleared and the avatar container is put into the tab. The tab
     * is found as the last child of the menu view inside the bar's first child, so nav_profile has
     * to stay the last menu entry.
     */
    private void updateProfileMenuItem() {
        if (Prefs.get().getLoggedUserObjectId() == null) {
            if (profileAvatar != null) {
                BottomNavigationItemView profileItemView = (BottomNavigationItemView)
                        ((BottomNavigationMenuView) binding.bottomBar.getChildAt(0)).getChildAt(
                                ((BottomNavigationMenuView) binding.bottomBar.getChildAt(0)).getChildCount() - 1);
                // The view removed is the avatar's parent, the container inflated from
                // view_profile, because that container is what was added to the tab.
                profileItemView.removeView((View) profileAvatar.getParent());
            }
            profileAvatar = null;
            binding.bottomBar.getMenu().findItem(R.id.nav_profile).setTitle(R.string.profile);
            binding.bottomBar.getMenu().findItem(R.id.nav_profile).setIcon(R.drawable.menu_profile_icon);
        } else {
            binding.bottomBar.getMenu().findItem(R.id.nav_profile).setTitle("");
            binding.bottomBar.getMenu().findItem(R.id.nav_profile).setIcon(null);
            if (profileAvatar == null) {
                // Inflated with attachToRoot false, so the container is not placed anywhere yet;
                // it is added to the profile tab a few lines below.
                View profileContainer = LayoutInflater.from(this).inflate(R.layout.view_profile, (ViewGroup) binding.bottomBar.getChildAt(0), false);
                profileAvatar = profileContainer.findViewById(R.id.avatar);
            }
            BottomNavigationItemView profileItemView = (BottomNavigationItemView)
                    ((BottomNavigationMenuView) binding.bottomBar.getChildAt(0)).getChildAt(
                            ((BottomNavigationMenuView) binding.bottomBar.getChildAt(0)).getChildCount() - 1);
            if (profileAvatar != null) {
                // Removing before adding avoids adding a view that already has a parent, which
                // ViewGroup.addView rejects. Removing a view that is not a child does nothing, so
                // this is correct on the first pass too.
                profileItemView.removeView((View) profileAvatar.getParent());
                profileItemView.addView((View) profileAvatar.getParent());
                // Keeps the border highlight matching whether the profile tab is currently
                // selected.
                changeAvatarBorderColor(binding.bottomBar.getSelectedItemId() == R.id.nav_profile);
            }
        }
    }

    /**
     * Subscribers receive the current leaderboard period at once, then every later change from the
     * time picker or from customizationUI.
     */
    public BehaviorSubject<LeaderPeriod> getTimePeriodSubject() {
        return timePeriodSubject;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the league so the picker and fragments come back on the same league after
        // recreation.
        outState.putSerializable(EXTRA_LEAGUE, localLeague);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Stops preference callbacks and the user stream so they do not touch the binding after
        // the activity is gone.
        Prefs.get().unregisterOnChangeListener(prefsListener);
        if (userSubscription != null) {
            userSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Runs its body only once per install, because the flag is set first. For each of NBA and NFL
     * with zero followed teams, that league's clutchmoments preference is turned off. Example: 0
     * NBA teams and 3 NFL teams turns off only the NBA key. Push channels are then updated to
     * match.
     */
    public void checkSelectedTeamsForClutchmoments() {
        if (!Prefs.get().isClutchmomentsChecked()) {
            Prefs.get().setClutchmomentsChecked();
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            int nbaTeams = Prefs.get().getFollowingTeams(League.NBA).size();
            if (nbaTeams == 0)
                prefs.edit().putBoolean(getResources().getString(R.string.nba_preferences_clutchmoments), false).apply();
            int nflTeams = Prefs.get().getFollowingTeams(League.NFL).size();
            if (nflTeams == 0)
                prefs.edit().putBoolean(getResources().getString(R.string.nfl_preferences_clutchmoments), false).apply();
            PushManager.updateChannelsAsync(this);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Restored before super.onCreate and before the pickers are built, because
        // initLeaguePicker reads localLeague to check the right radio button.
        if (savedInstanceState != null) {
            localLeague = (League) savedInstanceState.getSerializable(EXTRA_LEAGUE);
        }
        registerLifecycleListener(new OnlineStatusModule());
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        initBlurView();
        initTimePicker();
        initLeaguePicker();
        // With no stored league the app goes to the splash screen. CLEAR_TOP with finish() keeps
        // this activity from staying on the back stack, and return skips all later setup.
        if (Prefs.get().getCurrentLeague() == null) {
            Intent intent = new Intent(this, SplashScreenActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return;
        }
        // The thumb is a vector drawable built with VectorDrawableCompat; the track comes from a
        // separate drawable resource.
        binding.highlightSwitch.setThumbDrawable(VectorDrawableCompat.create(getResources(),
                R.drawable.ic_knob, getTheme()));
        binding.highlightSwitch.setTrackDrawable(getResources().getDrawable(R.drawable.highlight_switch_track_drawable));

        initHighlightsSwitcher();

        binding.leaguePicker.favoriteSwitch.setThumbDrawable(
                VectorDrawableCompat.create(getResources(),
                        R.drawable.ic_stars_white_24dp, getTheme())
        );
        binding.leaguePicker.favoriteSwitch.setTrackDrawable(getResources().getDrawable(R.drawable.favorite_switch_track_drawable));

        initScoresSwitcher();

        final MainActivity activity = this;
        // Reuses a referral dialog already held under SHARE_DIALOG_TAG and creates one only when
        // none is found; the instanceof check guards the cast before show.
        binding.shareReferral.setOnClickListener(v -> {
            Fragment shareDialog = activity.getSupportFragmentManager().findFragmentByTag(SHARE_DIALOG_TAG);
            if (shareDialog == null) {
                shareDialog = new ReferralDialog();
            }
            if (shareDialog instanceof DialogFragment) {
                ((DialogFragment) shareDialog).show(activity.getSupportFragmentManager(), SHARE_DIALOG_TAG);
            }
        });
        // Runs before the first teams check so the push channels see the corrected clutchmoments
        // preferences.
        checkSelectedTeamsForClutchmoments();
        super.init();
        // cleanUI and customizationUI hide and show items of main_menu, so it must be inflated
        // before any fragment opens.
        toolbar.inflateMenu(R.menu.main_menu);
        toolbar.setOnMenuItemClickListener(this);
        // Registered after both switches are set up, so their first setChecked calls cannot reach
        // the change listener.
        Prefs.get().registerOnChangeListener(prefsListener);
        // true allows opening news instead of scores when the current league has no games today.
        checkTeamsLoaded(true);
        prepareBottomBar();
        prepareLeagueMenu();
        // The loader looks up the local User row that matches the stored logged-in object id. A
        // null result, when no row matches, is ignored, so the avatar is shown only for a known
        // user.
        userSubscription = EventBusObservable.forEntityWithLoad(User.class, () -> Session.get().getUserDao().queryBuilder().where(UserDao.Properties.ObjectId.eq(Prefs.get().getLoggedUserObjectId())).unique())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    if (user != null) {
                        activity.showAvatar(user.getAvatarUrl());
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open picker panel; only with the panel hidden does it leave the
        // activity.
        if (binding.slidingUpPanelLayout.getPanelState() != SlidingUpPanelLayout.PanelState.HIDDEN) {
            binding.slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The blur view blurs the window's content root, draws the window background behind it, and
     * uses a radius of 20.
     */
    private void initBlurView() {
        View windowBackground = getWindow().getDecorView();
        ViewGroup rootView = windowBackground.findViewById(android.R.id.content);
        Drawable windowBackgroundDrawable = windowBackground.getBackground();

        binding.blurView.setupWith(rootView)
                .windowBackground(windowBackgroundDrawable)
                .blurAlgorithm(new SupportRenderScriptBlur(this))
                .blurRadius(20f);
    }

    private void initTimePicker() {
        timePicker = binding.timePicker.getRoot();
        final MainActivity activity = this;
        // Maps each radio to a period. An unknown id maps to null, which switchTimePeriod turns
        // into WEEK. Any choice also closes the panel.
        binding.timePicker.timeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            LeaderPeriod period;
            switch (checkedId) {
                case R.id.allTimeRadio:
                    period = LeaderPeriod.ALL;
                    break;
                case R.id.pastDayRadio:
                    period = LeaderPeriod.DAY;
                    break;
                case R.id.pastWeekRadio:
                    period = LeaderPeriod.WEEK;
                    break;
                case R.id.pastMonthRadio:
                    period = LeaderPeriod.MONTH;
                    break;
                default:
                    period = null;
                    break;
            }
            activity.switchTimePeriod(period);
            activity.binding.slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        });
    }

    /**
     * null means reset: the week radio is checked and WEEK is emitted. If that radio was not
     * already checked, checking it fires the group listener, which itself emits WEEK and hides the
     * panel before this method emits WEEK again.
     */
    private void switchTimePeriod(@Nullable LeaderPeriod period) {
        if (period == null) {
            binding.timePicker.pastWeekRadio.setChecked(true);
            period = LeaderPeriod.WEEK;
        }
        timePeriodSubject.onNext(period);
    }

    /**
     * The radio-group listener is attached before the initial radio is checked, so that check
     * calls switchLeague with the current league, which returns at once and changes nothing.
     */
    private void initLeaguePicker() {
        leaguePicker = binding.leaguePicker.getRoot();
        // Touch starts enabled; the panel-state listener below turns it off again whenever the
        // panel settles anywhere but expanded.
        binding.slidingUpPanelLayout.setTouchEnabled(true);

        final MainActivity activity = this;
        binding.slidingUpPanelLayout.setFadeOnClickListener(view -> {
            activity.binding.slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        });
        binding.leaguePicker.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            League league;
            switch (checkedId) {
                case R.id.radioMlb:
                    league = League.MLB;
                    break;
                case R.id.radioNba:
                    league = League.NBA;
                    break;
                case R.id.radioNfl:
                    league = League.NFL;
                    break;
                default:
                    // Any id other than the three league radios falls back to NBA.
                    league = League.NBA;
                    break;
            }
            activity.switchLeague(league);
        });
        switch (localLeague) {
            case NBA:
                binding.leaguePicker.radioNba.setChecked(true);
                break;
            case MLB:
                binding.leaguePicker.radioMlb.setChecked(true);
                break;
            case NFL:
                binding.leaguePicker.radioNfl.setChecked(true);
                break;
        }
        // Only expanded and hidden are kept as resting states. Any other settled state, such as
        // collapsed or anchored, is forced to hidden with touch disabled, and the arrow icon shows
        // which of the two is current.
        binding.slidingUpPanelLayout.addPanelSlideListener(new SlidingUpPanelLayout.SimplePanelSlideListener() {
            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                super.onPanelStateChanged(panel, previousState, newState);
                if (newState == SlidingUpPanelLayout.PanelState.DRAGGING) {
                    binding.slidingUpPanelLayout.setTouchEnabled(true);
                } else if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    binding.slidingUpPanelLayout.setTouchEnabled(true);
                    binding.pickerIcon.setImageResource(R.drawable.arrow_up);
                } else {
                    binding.slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                    binding.slidingUpPanelLayout.setTouchEnabled(false);
                    binding.pickerIcon.setImageResource(R.drawable.arrow_down);
                }
            }
        });
    }

    /**
     * prepareLeagueMenu runs updateProfileMenuItem, so the avatar view exists and sits in the
     * profile tab before the image loader draws into it.
     */
    private void showAvatar(String avatarUrl) {
        prepareLeagueMenu();
        ImageLoader.getInstance().displayImage(avatarUrl, profileAvatar);
    }

    private void prepareBottomBar() {
        // An empty reselection listener keeps a tap on the already selected tab from reaching the
        // selection listener, so the current screen is not rebuilt.
        binding.bottomBar.setOnNavigationItemReselectedListener(item -> {
        });
        final MainActivity activity = this;
        binding.bottomBar.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.nav_scores:
                    activity.showScores();
                    break;
                case R.id.nav_leaders:
                    activity.showLeaders();
                    break;
                case R.id.nav_stats:
                    activity.showStandings();
                    break;
                case R.id.nav_news:
                    activity.showNews();
                    break;
                case R.id.nav_profile:
                    activity.openProfile();
                    break;
            }
            // Returning true marks the tapped item as selected; the avatar border follows whether
            // that item is the profile tab.
            changeAvatarBorderColor(item.getItemId() == R.id.nav_profile);
            return true;
        });
    }

    /**
     * White border when the profile tab is selected, white50 otherwise. The colour is only written
     * when it actually changes, and nothing happens without an avatar.
     */
    private void changeAvatarBorderColor(boolean selected) {
        if (selected) {
            if (profileAvatar != null && profileAvatar.getBorderColor() != Color.WHITE) {
                profileAvatar.setBorderColor(Color.WHITE);
            }
        } else {
            if (profileAvatar != null && profileAvatar.getBorderColor() == Color.WHITE) {
                profileAvatar.setBorderColor(ContextCompat.getColor(this, R.color.white50));
            }
        }
    }

    private void initScoresSwitcher() {
        // The stored value is applied before the listener is attached, so the initial state
        // neither writes back to Prefs nor logs an analytics event.
        binding.leaguePicker.favoriteSwitch.setChecked(Prefs.get().getMyScores());
        final MainActivity activity = this;
        binding.leaguePicker.favoriteSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Prefs.get().setMyScores(isChecked);
            // Logs the label of the new state, the "my scores" text when on and the "all scores"
            // text when off.
            AnalyticsUtils.uiAction("scores_switcher_changed", isChecked ? activity.getResources().getString(R.string.myscores) :
                    activity.getResources().getString(R.string.allscores));
        });
    }

    private void initHighlightsSwitcher() {
        // Same order as the scores switch: the value is set first, then the listener that persists
        // user changes.
        binding.highlightSwitch.setChecked(Prefs.get().getVisibleHighlights());
        binding.highlightSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                Prefs.get().setVisibleHighlights(isChecked));
    }

    private void openProfile() {
        // Logged-in users get the profile screen, others the login screen; openFragment does
        // nothing when that class is already shown.
        if (Prefs.get().isLogged()) {
            openFragment(ProfileFragment.class);
        } else {
            openFragment(LoginFragment.class);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shown at most once per league, because the flag is stored before the dialog opens.
        if (!Prefs.get().isNotificationsSettingsAlertShowed(localLeague)) {
            Prefs.get().setNotificationsSettingsAlertShowed(localLeague);
            showNotificationsAlert();
        }
        // Re-checks login state on return to the profile or login screen, so a login or logout
        // made elsewhere swaps one screen for the other; when they already match, openFragment
        // leaves things as they are.
        if (currentFragment instanceof LoginFragment) {
            openProfile();
        } else if (currentFragment instanceof ProfileFragment) {
            openProfile();
        }
        checkFollowShareAlert();
    }

    /**
     * Shown only when Prefs allows it. The timestamp is stored first, so the prompt does not
     * reopen on the next resume. "Later" just closes it, and "Never" stores a flag that disables
     * it.
     */
    private void checkFollowShareAlert() {
        if (Prefs.get().canShowShareAlert()) {
            Prefs.get().setShowedShareAlertTimestamp();
            final MainActivity activity = MainActivity.this;
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.earn_enough_points)
                    .setItems(R.array.share_alert, (dialog, which) -> {
                        // The item indexes follow the order of the share_alert array: 0 Facebook
                        // share, 1 tweet, 2 follow on Twitter, 3 rate the app.
                        switch (which) {
                            case 0: {// fb
                                ShareDialog shareDialog = new ShareDialog(activity);
                                ShareLinkContent content = new ShareLinkContent.Builder()
                                        .setContentUrl(Uri.parse("http://app.scoresapp.example")).build();
                                shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
                                // The callback is reached through callbackManager, which
                                // onActivityResult feeds. Only a successful share records the
                                // share time and fires the Facebook share trigger.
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
                            }
                            break;
                            case 1:// twitter
                                try {
                                    // Started for a result so that onActivityResult can record a
                                    // completed tweet under CODE_REQUEST_TWEET.
                                    startActivityForResult(new TweetComposer.Builder(MainActivity.this.getContext())
                                                    .url(new URL("http://app.scoresapp.example"))
                                                    .image(ImageUtils.resourceToUri(MainActivity.this.getContext(), R.drawable.logo))
                                                    .text(MainActivity.this.getString(R.string.share_app_text)).createIntent(),
                                            CODE_REQUEST_TWEET);
                                } catch (MalformedURLException e) {
                                    // the URL is a constant, so this is never reached
                                }
                                break;
                            case 2:// follow on twitter
                                TwitterUtils.followCPPage(activity);
                                break;
                            case 3:// Rate us
                                // The rate dialog has no "never" or "later" button and can be
                                // cancelled. Every rating is logged; the runnable set here fires
                                // the rate trigger and records the share time, and written
                                // feedback goes to DalnolinUtils along with its rating.
                                FeedbackHelper helper = FeedbackHelper.from(getContext())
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
                                            CCTrigger.syncTrigger(CCTrigger.rateApp);
                                            Prefs.get().setLastShareActionTimestamp();
                                        });
                                helper.showRatingFeedbackAlert((rating, feedback)
                                        -> DalnolinUtils.sendFeedbackToSlack(rating, feedback));
                                break;
                        }
                        // Closes the list after any choice, including one whose flow continues in
                        // another screen or dialog.
                        dialog.dismiss();
                    })
                    .setPositiveButton(R.string.later, null)
                    .setNegativeButton(R.string.never, (dialog, which) -> Prefs.get().setNeverShowShareAlert())
                    .show();
        }
    }

    /**
     * Builds a message listing which notifications are on for the current league and shows it only
     * when at least one line was added. Each league reads its team-notification setting, finds
     * that value in its values array and appends the summary at the same index, so the two arrays
     * must share order and length.
     */
    private void showNotificationsAlert() {
        StringBuilder builder = new StringBuilder();
        boolean showAlert = true;
        builder.append(getString(R.string.notifications_alert_message));
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        switch (localLeague) {
            case NBA:
                boolean isShowed = false;
                String leagueKey = getString(R.string.nba_preferences_team_notifications);
                // The default used when the preference is unset is "_all" for NBA and Olympic and
                // "_scoring_match_start_and_end" for NFL and MLB.
                String leagueSetup = preferences.getString(leagueKey, "_all");

                String[] stringArray = getResources().getStringArray(R.array.nba_settings_notifications_values);
                for (int i = 0; i < stringArray.length; i++) {
                    // "none" is skipped, so a disabled team setting neither adds a line nor counts
                    // toward showing the alert.
                    if (stringArray[i].equals("none")) {
                        continue;
                    }
                    if (stringArray[i].equals(leagueSetup)) {
                        isShowed = true;
                        builder.append("\n - ").append(getResources().getStringArray(R.array.nba_settings_notifications_summary)[i])
                                .append(" ").append(getString(R.string.of_followed_teams_games));
                        break;
                    }
                }

                // Clutchmoments and breaking-news alerts count as on when never set. Only NBA and
                // NFL check them; MLB and Olympic list the team setting alone.
                if (preferences.getBoolean(getString(R.string.nba_preferences_clutchmoments), true)) {
                    isShowed = true;
                    builder.append("\n - ").append(getString(R.string.clutchmoments));
                }

                if (preferences.getBoolean(getString(R.string.nba_preferences_news_alerts), true)) {
                    isShowed = true;
                    builder.append("\n - ").append(getString(R.string.league_breaking_news));
                }

                // Example: NBA with team notifications "none", clutchmoments on and news off gives
                // one line, so showAlert is true.
                showAlert = isShowed;
                break;
            case NFL:
                isShowed = false;
                leagueKey = getString(R.string.nfl_preferences_team_notifications);
                leagueSetup = preferences.getString(leagueKey, "_scoring_match_start_and_end");

                stringArray = getResources().getStringArray(R.array.nfl_settings_notifications_values);
                for (int i = 0; i < stringArray.length; i++) {
                    if (stringArray[i].equals("none")) {
                        continue;
                    }
                    if (stringArray[i].equals(leagueSetup)) {
                        isShowed = true;
                        builder.append("\n - ").append(getResources().getStringArray(R.array.nfl_settings_notifications_summary)[i])
                                .append(" ").append(getString(R.string.of_followed_teams_games));
                        break;
                    }
                }

                if (preferences.getBoolean(getString(R.string.nfl_preferences_clutchmoments), true)) {
                    isShowed = true;
                    builder.append("\n - ").append(getString(R.string.clutchmoments));
                }

                if (preferences.getBoolean(getString(R.string.nfl_preferences_news_alerts), true)) {
                    isShowed = true;
                    builder.append("\n - ").append(getString(R.string.league_breaking_news));
                }

                showAlert = isShowed;
                break;
            case MLB:
                isShowed = false;
                leagueKey = getString(R.string.mlb_preferences_team_notifications);
                leagueSetup = preferences.getString(leagueKey, "_scoring_match_start_and_end");

                stringArray = getResources().getStringArray(R.array.mlb_settings_notifications_values);
                for (int i = 0; i < stringArray.length; i++) {
                    if (stringArray[i].equals("none")) {
                        continue;
                    }
                    if (stringArray[i].equals(leagueSetup)) {
                        isShowed = true;
                        builder.append("\n - ").append(getResources().getStringArray(R.array.mlb_settings_notifications_summary)[i])
                                .append(" ").append(getString(R.string.of_followed_teams_games));
                        break;
                    }
                }

                showAlert = isShowed;
                break;
            case OLYMPIC:
                isShowed = false;
                leagueKey = getString(R.string.olympic_preferences_team_notifications);
                leagueSetup = preferences.getString(leagueKey, "_all");

                stringArray = getResources().getStringArray(R.array.olympic_settings_notifications_values);
                for (int i = 0; i < stringArray.length; i++) {
                    if (stringArray[i].equals("none")) {
                        continue;
                    }
                    if (stringArray[i].equals(leagueSetup)) {
                        isShowed = true;
                        builder.append("\n - ").append(getResources().getStringArray(R.array.olympic_settings_notifications_summary)[i])
                                .append(" ").append(getString(R.string.of_followed_teams_games));
                        break;
                    }
                }

                showAlert = isShowed;
                break;
            default:
                throw new IllegalArgumentException();
        }
        // Nothing is shown when no notification type is on.
        if (!showAlert) {
            return;
        }
        builder.append("\n\n").append(getString(R.string.notifications_alert_footer_message));
        final MainActivity activity = this;
        // Cannot be cancelled by tapping outside. The neutral button opens the settings screen on
        // its notifications page, and OK just closes the dialog.
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(R.string.review_notifications_settings)
                .setMessage(builder)
                .setNeutralButton(R.string.change_now, (dialog, which) -> {
                    activity.openNotificationsSettings();
                })
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /**
     * Takes the avatar out of the profile tab, sets the scores tab's icon for the league, shows
     * the news tab for every league except MLB, and then updateProfileMenuItem puts the avatar
     * back in or restores the plain tab.
     */
    private void prepareLeagueMenu() {
        if (profileAvatar != null) {
            BottomNavigationItemView profileItemView = (BottomNavigationItemView)
                    ((BottomNavigationMenuView) binding.bottomBar.getChildAt(0)).getChildAt(
                            ((BottomNavigationMenuView) binding.bottomBar.getChildAt(0)).getChildCount() - 1);
            profileItemView.removeView((View) profileAvatar.getParent());
        }
        switch (localLeague) {
            case NBA:
                setScoreItemIcon(R.drawable.menu_basketball_icon);
                break;
            case NFL:
                setScoreItemIcon(R.drawable.menu_football_icon);
                break;
            case MLB:
                setScoreItemIcon(R.drawable.menu_baseball_icon);
                // News is hidden only for MLB; the check after the switch shows it again for the
                // other leagues.
                if (binding.bottomBar.getMenu().findItem(R.id.nav_news).isVisible())
                    binding.bottomBar.getMenu().findItem(R.id.nav_news).setVisible(false);
                break;
            case OLYMPIC:
                setScoreItemIcon(R.drawable.menu_olympics_icon);
                break;
            default:
                throw new IllegalArgumentException();
        }
        if (localLeague != League.MLB && !binding.bottomBar.getMenu().findItem(R.id.nav_news).isVisible())
            binding.bottomBar.getMenu().findItem(R.id.nav_news).setVisible(true);
        updateProfileMenuItem();
    }

    private void setScoreItemIcon(@DrawableRes int id) {
        binding.bottomBar.getMenu().findItem(R.id.nav_scores).setIcon(id);
    }

    /**
     * Brings the toolbar and content back to a neutral state between screens; customizationUI then
     * shows what the next screen needs.
     */
    private void cleanUI() {
        setTitle("");
        binding.spinner.setVisibility(View.GONE);
        binding.shareReferral.setVisibility(View.GONE);
        // Both adapter and listener are cleared, so the old standings spinner cannot open a
        // fragment after the screen changes.
        binding.spinner.setAdapter(null);
        binding.spinner.setOnItemSelectedListener(null);
        // The fragment is removed only if the manager still holds it. commitAllowingStateLoss lets
        // this run even after instance state was saved, such as from a background task's callback.
        if (currentFragment != null &&
                getSupportFragmentManager().getFragments() != null &&
                getSupportFragmentManager().getFragments().indexOf(currentFragment) != -1
                ) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .remove(currentFragment)
                    .commitAllowingStateLoss();
            currentFragment = null;
        }
        toolbar.getMenu().findItem(R.id.menu_calendar).setVisible(false);
        toolbar.getMenu().findItem(R.id.menu_settings).setVisible(false);
        toolbar.getMenu().findItem(R.id.menu_notifications).setVisible(false);
    }

    private void showNews() {
        openFragment(InstantArticlesNewsFragment.class);
    }

    private void showLeaders() {
        openFragment(LeadersFragment.class);
    }

    private void showStandings() {
        if (DalnolinUtils.isNowPlayoff(localLeague)) {
            openFragment(PlayoffFragment.class);
        } else {
            openFragment(StandingsFragment.class);
        }
    }

    private void showScores() {
        openFragment(ScoresFragment.class);
    }

    private void showSettings() {
        AnalyticsUtils.uiAction("settings_button_clicked");
        startActivity(SettingsActivity.Companion.intent(this));
        overridePendingTransition(R.anim.slide_in_top, R.anim.little_alpha_out);
    }

    private void openNotificationsSettings() {
        AnalyticsUtils.uiAction("notifications_settings_button_clicked");
        startActivity(SettingsActivity.Companion.intent(this, true));
        overridePendingTransition(R.anim.slide_in_top, R.anim.little_alpha_out);
    }

    /**
     * A new class goes through cleanUI and then showFragment. When scores is already showing, only
     * customizationUI runs again, which refreshes the title, league picker and calendar item
     * without rebuilding the fragment.
     */
    private void openFragment(Class<? extends Fragment> fragmentClass) {
        if (!isCurrentFragment(fragmentClass)) {
            cleanUI();
            showFragment(fragmentClass);
        } else if (ScoresFragment.class.isInstance(currentFragment)) {
            customizationUI(ScoresFragment.class);
        }
    }

    private void showFragment(Class<? extends Fragment> fragmentClass) {
        // A null class falls back to the scores screen.
        if (fragmentClass == null) {
            showScores();
            return;
        }

        binding.teamsLoadProgress.setVisibility(View.GONE);

        // The toolbar and panel are set up before the transaction, so the screen matches the
        // fragment that is about to be added.
        customizationUI(fragmentClass);

        FragmentTransaction transaction = null;
        try {
            transaction = getSupportFragmentManager().beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            String name = fragmentClass.getSimpleName();
            // Tags use the class's simple name, so an instance already tagged for this class is
            // reused in preference to getFragment.
            currentFragment = getSupportFragmentManager().findFragmentByTag(name);
            if (currentFragment == null) {
                currentFragment = getFragment(fragmentClass);
            }
            transaction.replace(R.id.content_frame, currentFragment, name);
        } finally {
            // The commit sits in finally, so a transaction that was opened is committed even when
            // creating the fragment throws.
            if (transaction != null) {
                transaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Starts by clearing the title click handler, the panel contents and the leaderboard period,
     * then adds only what this fragment class uses.
     */
    private void customizationUI(Class<? extends Fragment> fragmentClass) {
        binding.toolbarTitleContainer.setOnClickListener(null);
        binding.blurView.removeAllViews();
        switchTimePeriod(null);

        if (fragmentClass == ScoresFragment.class) {
            // Scores puts the league picker into the panel, shows the highlights switch and
            // calendar item, and titles the toolbar with the league's enum name.
            binding.blurView.addView(leaguePicker);
            toolbarTitle.setVisibility(View.VISIBLE);
            binding.pickerIcon.setVisibility(View.VISIBLE);
            final MainActivity activity = this;
            // The title toggles the panel between expanded and hidden.
            binding.toolbarTitleContainer.setOnClickListener(v -> {
                if (activity.binding.slidingUpPanelLayout.getPanelState() != SlidingUpPanelLayout.PanelState.EXPANDED) {
                    activity.binding.slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                } else {
                    activity.binding.slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                }
            });
            setTitle(localLeague.name());
            toolbar.getMenu().findItem(R.id.menu_calendar).setVisible(true);
            binding.highlightSwitch.setVisibility(View.VISIBLE);
        } else {
            binding.pickerIcon.setVisibility(View.GONE);
            binding.highlightSwitch.setVisibility(View.GONE);
        }

        if (fragmentClass == LoginFragment.class || fragmentClass == ProfileFragment.class) {
            ((CoordinatorLayout.LayoutParams) binding.slidingUpPanelLayout.getLayoutParams()).setBehavior(null);
            toolbarTitle.setVisibility(View.GONE);
            binding.spinner.setVisibility(View.GONE);
            toolbar.getMenu().findItem(R.id.menu_settings).setVisible(true);
            toolbar.getMenu().findItem(R.id.menu_notifications).setVisible(true);
        } else {
            ((CoordinatorLayout.LayoutParams) binding.slidingUpPanelLayout.getLayoutParams())
                    .setBehavior(new AppBarLayout.ScrollingViewBehavior());
        }

        if (fragmentClass == ProfileFragment.class) {
            binding.shareReferral.setVisibility(View.VISIBLE);
        }
        // The standings family hides the title and calendar item and shows the spinner used to
        // move between those screens.
        if (fragmentClass == StandingsFragment.class
                || fragmentClass == PlayoffFragment.class
                || fragmentClass == LeagueStatsFragment.class) {
            toolbar.getMenu().findItem(R.id.menu_calendar).setVisible(false);
            binding.spinner.setVisibility(View.VISIBLE);
            toolbarTitle.setVisibility(View.GONE);
            initStandingsSpinner(fragmentClass);
        }

        if (fragmentClass == LeadersFragment.class) {
            // Leaders puts the time picker into the panel and wires the title to toggle it, the
            // same way the scores screen does with the league picker.
            binding.blurView.addView(timePicker);
            toolbarTitle.setVisibility(View.VISIBLE);
            binding.pickerIcon.setVisibility(View.VISIBLE);
            final MainActivity activity = this;
            binding.toolbarTitleContainer.setOnClickListener(v -> {
                if (activity.binding.slidingUpPanelLayout.getPanelState() != SlidingUpPanelLayout.PanelState.EXPANDED) {
                    activity.binding.slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                } else {
                    activity.binding.slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                }
            });
            binding.spinner.setVisibility(View.GONE);
        }

        if (fragmentClass == InstantArticlesNewsFragment.class) {
            toolbarTitle.setVisibility(View.VISIBLE);
            toolbar.getMenu().findItem(R.id.menu_calendar).setVisible(false);
            binding.spinner.setVisibility(View.GONE);
        }

        // Every screen starts with the panel hidden.
        if (binding.slidingUpPanelLayout.getPanelState() != SlidingUpPanelLayout.PanelState.HIDDEN) {
            binding.slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        }
    }

    private void initStandingsSpinner(Class<? extends Fragment> activeFragment) {
        ((ViewGroup.MarginLayoutParams) binding.spinner.getLayoutParams()).setMargins(0, 0, MeasureUtils.px(16.0F), 0);
        ArrayAdapter<String> adapter = createSpinnerAdapter(this);
        // Outside the playoffs the standings labels are used; during the playoffs the playoff
        // label array is used.
        if (!DalnolinUtils.isNowPlayoff(localLeague)) {
            adapter.addAll(getResources().getStringArray(R.array.Standings));
        } else {
            adapter.addAll(getResources().getStringArray(R.array.NBAStandingsPlayoff));
        }
        // The old listener is cleared before the new adapter is set so the adapter change cannot
        // trigger it.
        binding.spinner.setOnItemSelectedListener(null);
        binding.spinner.setAdapter(adapter);
        // Standings maps to position 0, league stats to 1, and any other class, in practice
        // PlayoffFragment, to 2.
        int position = activeFragment == StandingsFragment.class ? 0 :
                (activeFragment == LeagueStatsFragment.class ? 1 : 2);
        // The selection is set before the listener is attached, with no animation, so the initial
        // position does not open a fragment.
        binding.spinner.setSelection(position, false);
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Each position opens its screen unless that class is already the current
                // fragment, which stops the spinner from rebuilding the screen already shown.
                switch (position) {
                    case 0:
                        if (currentFragment instanceof StandingsFragment) {
                            return;
                        }
                        openFragment(StandingsFragment.class);
                        break;
                    case 1:
                        if (currentFragment instanceof LeagueStatsFragment) {
                            return;
                        }
                        openFragment(LeagueStatsFragment.class);
                        break;
                    case 2:
                        if (currentFragment instanceof PlayoffFragment) {
                            return;
                        }
                        openFragment(PlayoffFragment.class);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * A null class gives a ScoresFragment with no league argument. Otherwise any fragment of this
     * class already in the manager is reused; failing that, a new instance is built, passing
     * localLeague where the factory takes it, and an unknown class gets a scores fragment.
     */
    private Fragment getFragment(Class<? extends Fragment> fragmentClass) {
        if (fragmentClass == null) {
            return ScoresFragment.newInstance();
        }

        if (this.getSupportFragmentManager().getFragments() != null) {
            for (Fragment fragment : this.getSupportFragmentManager().getFragments()) {
                if (fragmentClass.isInstance(fragment)) {
                    return fragment;
                }
            }
        }

        if (fragmentClass == LoginFragment.class) {
            return LoginFragment.newInstance();
        } else if (fragmentClass == ProfileFragment.class) {
            return ProfileFragment.newInstance(Prefs.get().getLoggedUserObjectId());
        } else if (fragmentClass == ScoresFragment.class) {
            return ScoresFragment.newInstance(localLeague);
        } else if (fragmentClass == SettingsFragment.class) {
            return SettingsFragment.newInstance();
        } else if (fragmentClass == StandingsFragment.class) {
            return StandingsFragment.newInstance(localLeague);
        } else if (fragmentClass == LeagueStatsFragment.class) {
            return LeagueStatsFragment.newInstance(localLeague);
        } else if (fragmentClass == LeadersFragment.class) {
            return LeadersFragment.newInstance();
        } else if (fragmentClass == InstantArticlesNewsFragment.class) {
            return InstantArticlesNewsFragment.newInstance(localLeague);
        } else if (fragmentClass == PlayoffFragment.class) {
            return PlayoffFragment.newInstance(localLeague);
        }
        return ScoresFragment.newInstance(localLeague);
    }

    private boolean isCurrentFragment(Class<? extends Fragment> fragmentClass) {
        // isInstance also matches subclasses, and a null currentFragment never counts as current.
        return currentFragment != null && fragmentClass.isInstance(currentFragment);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_calendar:
                openCalendar();
                break;
            case R.id.menu_notifications:
                openNotificationsSettings();
                break;
            case R.id.menu_settings:
                showSettings();
                break;
        }
        // Every click is reported as handled, even for ids not listed above.
        return true;
    }

    /**
     * Opens the calendar for the current league under one shared request code, so the date it
     * returns is handled in one place.
     */
    private void openCalendar() {
        AnalyticsUtils.uiAction("calendar_button_click");
        switch (localLeague) {
            case NBA:
                startActivityForResult(NBACalendarActivity.intent(this), CODE_REQUEST_CALENDAR);
                break;
            case NFL:
                startActivityForResult(NFLCalendarActivity.intent(this), CODE_REQUEST_CALENDAR);
                break;
            case MLB:
                startActivityForResult(MLBCalendarActivity.intent(this), CODE_REQUEST_CALENDAR);
                break;
            case OLYMPIC:
                startActivityForResult(OlympicCalendarActivity.intent(this), CODE_REQUEST_CALENDAR);
                break;
        }
    }

    /**
     * Returns the first ScoresFragment the manager holds, or null when there is none or the
     * fragment list is null.
     */
    private ScoresFragment findScoresFragment() {
        if (this.getSupportFragmentManager().getFragments() == null) {
            return null;
        }
        for (Fragment fragment : this.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ScoresFragment) {
                return (ScoresFragment) fragment;
            }
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results go first to the Twitter auth client set through subscribeOnResult and to the
        // Facebook callback manager, then to this screen's own request codes.
        if (twitterAuthClient != null) {
            twitterAuthClient.onActivityResult(requestCode, resultCode, intent);
        }
        callbackManager.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case CODE_REQUEST_CALENDAR:
                // The scores fragment jumps to the date only when the calendar returned OK with a
                // non-null date and a scores fragment exists; otherwise the result is dropped.
                if (resultCode == RESULT_OK && intent != null) {
                    LocalDate startDate = (LocalDate) intent.getSerializableExtra(EXTRA_START_DATE);
                    if (startDate != null) {
                        ScoresFragment scoresFragment = findScoresFragment();
                        if (scoresFragment != null) {
                            scoresFragment.onDateSelected(startDate);
                        }
                    }
                }
                break;
            case CODE_REQUEST_TWEET:
                if (resultCode == RESULT_OK) {
                    Prefs.get().setLastShareActionTimestamp();
                    CCTrigger.syncTrigger(CCTrigger.shareTwitter);
                }
                break;
        }
    }

    /**
     * Does nothing when the league is unchanged. Otherwise the screen is cleared, the league is
     * stored, the progress view is shown and the menu is rebuilt for the new league.
     * checkTeamsLoaded(false) then always ends on the scores screen, and the notifications review
     * may follow.
     */
    private void switchLeague(@NonNull League newLeague) {
        if (localLeague == newLeague) return;
        cleanUI();
        localLeague = newLeague;
        Prefs.get().setCurrentLeague(newLeague);
        setActivityBackground(newLeague);
        toolbarTitle.setVisibility(View.GONE);
        binding.spinner.setVisibility(View.GONE);
        binding.teamsLoadProgress.setVisibility(View.VISIBLE);
        prepareLeagueMenu();
        checkTeamsLoaded(false);
        if (!Prefs.get().isNotificationsSettingsAlertShowed(localLeague)) {
            Prefs.get().setNotificationsSettingsAlertShowed(localLeague);
            showNotificationsAlert();
        }
    }

    public void checkTeamsLoaded(boolean openNewsIfNoGames) {
        // With no followed teams for the league, the team chooser opens, but the background check
        // below still starts.
        if (Prefs.get().getFollowingTeams(localLeague).size() == 0) {
            startActivity(TeamsChooseActivity.intent(this, localLeague));
        }

        getAsyncTasksHelper().newTask(ASYNC_ID_CHECK_TEAMS_LOADED, new AsyncTask<Void, Void, Boolean>() {

            long curTime;
            long nextTime;

            @Override
            protected Boolean doInBackground(Void... params) {
                LocalDate date = LocalDate.now();
                // The window runs from today's start to the start of the next day, both in
                // milliseconds.
                curTime = date.toDateTimeAtStartOfDay().getMillis();
                // Going through the current time and withTimeAtStartOfDay gives the next day's
                // real start, even on a day that is not exactly 24 hours long.
                nextTime = date.toDateTimeAtCurrentTime().plusDays(1).withTimeAtStartOfDay().getMillis();
                switch (localLeague) {
                    case NBA:
                        FirebaseHelper.NBA().waitTeamsLoading();
                        Semaphore semaphore = FirebaseHelper.NBA().startMatchesUpdates(date);
                        // Waiting for at least one update callback:
                        semaphore.acquireUninterruptibly();
                        // Releasing straight after the acquire puts the permit back, so this wait
                        // does not use it up.
                        semaphore.release();
                        FirebaseHelper.NBA().stopMatchesUpdates(date);
                        // No NBA match in today's window means a day without games, and true is
                        // returned.
                        if (Session.get().getNBAMatchDao().queryBuilder().where(NBAMatchDao.Properties.DateTime.between(
                                curTime, nextTime)).list().size() == 0) {
                            return true;
                        }
                        break;
                    case MLB:
                        // MLB and NFL only wait for team data and never report a day without
                        // games.
                        FirebaseHelper.getOrCreateHelper(localLeague).waitTeamsLoading();
                        break;
                    case NFL:
                        FirebaseHelper.getOrCreateHelper(localLeague).waitTeamsLoading();
                        break;
                    case OLYMPIC:
                        FirebaseHelper.OLYMPIC().waitTeamsLoading();
                        semaphore = FirebaseHelper.OLYMPIC().startMatchesUpdates(date);
                        semaphore.acquireUninterruptibly();
                        semaphore.release();
                        FirebaseHelper.OLYMPIC().stopMatchesUpdates(date);
                        if (Session.get().getOlympicMatchDao().queryBuilder().where(OlympicMatchDao.Properties.DateTime.between(
                                curTime, nextTime)).list().size() == 0) {
                            return true;
                        }
                        break;
                }

                // Reached for MLB and NFL, and for NBA or Olympic when today has games.
                return false;
            }

            @Override
            protected void onPostExecute(Boolean isTimeWithoutGames) {
                hideProgress();

                // Example: on first launch with no NBA games today, news opens. After a league
                // switch the flag is false, so scores opens whatever the result.
                if (openNewsIfNoGames && isTimeWithoutGames) {
                    showNews();
                } else {
                    showScores();
                }
            }
        });
    }

    /**
     * Public so that callers outside this class can also hide the teams-loading indicator.
     */
    public void hideProgress() {
        binding.teamsLoadProgress.setVisibility(View.GONE);
    }

    @Override
    public void subscribeOnResult(TwitterAuthClient client) {
        this.twitterAuthClient = client;
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
