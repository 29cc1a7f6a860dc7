/*
 * Base screen for a single match, specialised per league by subclasses that supply the match
 * lookup, the Firebase helper and the page adapter. The static intent builders choose the subclass
 * for a league and pack the extras, which onCreate reads back before any setup. initActivity wires
 * the blur, the live match panel and the pager, then initLoadMatch finds the match on a background
 * thread. When that finishes, onMatchUpdate picks a news or stream pager. The prediction callbacks
 * redraw a PredictionsView that sits as header row 0 of the comments list.
 */
package com.dalnolin.app.stream.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.dalnolin.R;
import com.dalnolin.app.MainActivity;
import com.dalnolin.app.base.ActivityResultProvider;
import com.dalnolin.app.base.activitymodules.OnlineStatusModule;
import com.dalnolin.app.comments.BaseCommentsActivity;
import com.dalnolin.app.comments.CommentsSourceType;
import com.dalnolin.app.login.LoginActivity;
import com.dalnolin.app.predictions.PredictionsMvpView;
import com.dalnolin.app.predictions.PredictionsPresenter;
import com.dalnolin.app.stream.mlb.MLBStreamActivity;
import com.dalnolin.app.stream.nba.NBAStreamActivity;
import com.dalnolin.app.stream.nfl.NFLStreamActivity;
import com.dalnolin.app.stream.olympic.OlympicStreamActivity;
import com.dalnolin.app.stream.widget.live.LiveMatchView;
import com.dalnolin.app.widget.prediction.PredictionsView;
import com.dalnolin.databinding.ActivityStreamBinding;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.base.Match;
import com.dalnolin.model.entities.Prediction;
import com.dalnolin.model.property.League;
import com.dalnolin.util.AnalyticsUtils;
import com.dalnolin.util.CCTrigger;
import com.dalnolin.util.DalnolinUtils;
import com.dalnolin.util.ImageUtils;
import com.dalnolin.util.Prefs;
import com.dalnolin.util.Session;
import com.eightbitlab.supportrenderscriptblur.SupportRenderScriptBlur;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import java.util.concurrent.Semaphore;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public abstract class StreamActivity<T extends Match> extends BaseCommentsActivity implements ActivityResultProvider, PredictionsMvpView {

    /**
     * Id under which scheduleRefresh registers its refresh task with the async tasks helper.
     */
    private final static int TASK_ID_REFRESH = 1;

    /**
     * Keys for two of the extras; the other three use literal keys ("matchServerId", "prediction",
     * "fromPush") that onCreate must read with the same strings.
     */
    private static final String EXTRA_MATCH_ID = "extra_match_id";
    private static final String EXTRA_STREAM_ELEMENT_ID = "extra_stream_element_id";

    /**
     * Read from the intent with a default of 0L when the extra is missing or null, then
     * overwritten with the loaded match's id in onPostExecute.
     */
    protected Long matchId;
    protected String matchServerId;
    protected String streamElementId;

    private TwitterAuthClient twitterAuthClient;
    /**
     * When true, Back opens MainActivity instead of returning, and onDestroy may tear down the
     * Firebase helper.
     */
    protected boolean fromPush = false;
    /**
     * One-shot flag: the first onResume clears it after expanding the prediction panel, so later
     * resumes leave the panel alone.
     */
    protected boolean showPrediction;

    private ActivityStreamBinding binding;

    /**
     * The four league builders differ only in the target activity class; all of them share the
     * private intent() helper for the extras.
     */
    public static Intent intentNBA(Context context, String matchServerId, @Nullable Long matchId, @Nullable String streamElementId, boolean fromPush, boolean showPrediction) {
        return intent(new Intent(context, NBAStreamActivity.class), matchServerId, matchId, streamElementId, fromPush, showPrediction);
    }

    public static Intent intentMLB(Context context, String matchServerId, @Nullable Long matchId, @Nullable String streamElementId, boolean fromPush, boolean showPrediction) {
        return intent(new Intent(context, MLBStreamActivity.class), matchServerId, matchId, streamElementId, fromPush, showPrediction);
    }

    public static Intent intentNFL(Context context, String matchServerId, @Nullable Long matchId, @Nullable String streamElementId, boolean fromPush, boolean showPrediction) {
        return intent(new Intent(context, NFLStreamActivity.class), matchServerId, matchId, streamElementId, fromPush, showPrediction);
    }

    public static Intent intentOlympic(Context context, String matchServerId, @Nullable Long matchId, @Nullable String streamElementId, boolean fromPush, boolean showPrediction) {
        return intent(new Intent(context, OlympicStreamActivity.class), matchServerId, matchId, streamElementId, fromPush, showPrediction);
    }

    /**
     * The game screen of the league: NBA, MLB, NFL, and the Olympic one for any other.
     */
    public static Intent intent(Context context, League league, String matchServerId, @Nullable Long matchId, @Nullable String streamElementId, boolean fromPush, boolean showPrediction) {
        // Example: League.MLB opens MLBStreamActivity, and any league other than NBA, MLB or NFL
        // falls to OlympicStreamActivity. A null league throws NullPointerException at the switch.
        switch (league) {
            case NBA:
                return intentNBA(context, matchServerId, matchId, streamElementId, fromPush, showPrediction);
            case MLB:
                return intentMLB(context, matchServerId, matchId, streamElementId, fromPush, showPrediction);
            case NFL:
                return intentNFL(context, matchServerId, matchId, streamElementId, fromPush, showPrediction);
            default:
                return intentOlympic(context, matchServerId, matchId, streamElementId, fromPush, showPrediction);
        }
    }

    private static Intent intent(Intent intent, String matchServerId, @Nullable Long matchId, @Nullable String streamElementId, boolean fromPush, boolean showPrediction) {
        intent.putExtra("matchServerId", matchServerId);
        intent.putExtra(EXTRA_MATCH_ID, matchId);
        intent.putExtra(EXTRA_STREAM_ELEMENT_ID, streamElementId);
        intent.putExtra("prediction", showPrediction);
        intent.putExtra("fromPush", fromPush);
        return intent;
    }

    /**
     * Tab index selected each time the stream pager is set up. It defaults to the second tab, and
     * subclasses may override it.
     */
    protected int getInitStreamPage() {
        return 1;
    }

    protected T match = null;

    /**
     * Assigned by StreamActivity$$PresentersBinder with the instance that
     * providePredictionPresenter creates.
     */
    @InjectPresenter
    PredictionsPresenter predictionPresenter;

    @ProvidePresenter
    PredictionsPresenter providePredictionPresenter() {
        // getSourceId passes "" rather than null when the intent had no server id, and getHelper()
        // must already work when the presenter is created.
        return new PredictionsPresenter(getSourceId(), getHelper().getLeague());
    }

    private PredictionsView predictionsView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so overridden getters such as getSourceId return
        // the intent values during the parent's setup.
        matchServerId = getIntent().getStringExtra("matchServerId");
        matchId = getIntent().getLongExtra(EXTRA_MATCH_ID, 0L);
        streamElementId = getIntent().getStringExtra(EXTRA_STREAM_ELEMENT_ID);
        fromPush = getIntent().getBooleanExtra("fromPush", false);
        showPrediction = getIntent().getBooleanExtra("prediction", false);
        registerLifecycleListener(new OnlineStatusModule());
        super.onCreate(savedInstanceState);

        // The view is created after super.onCreate. Prediction callbacks that arrive earlier see
        // null and are skipped by their guards, and answer clicks go to the presenter.
        predictionsView = new PredictionsView(getContext());
        predictionsView.setAnswerClickListener(integer -> {
            predictionPresenter.onClickAnswer(integer);
            // The listener has a Kotlin function type, so the lambda must return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        // initActivity uses binding, so bindView must already have run by this point.
        initActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtils.screenOnResume("Match_Details_screen");
        if (showPrediction) {
            showPrediction = false;
            // A status of 1 is the same value onPanelSlide passes for a fully expanded panel, so
            // the live view matches the panel it is about to open.
            liveMatchView.setVisibilityStatus(1);
            binding.slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        }
    }

    protected abstract FragmentAdapter getAdapter(FragmentAdapter.State state);

    protected abstract T getMatch(String matchServerId);

    @Override
    public void onBackPressed() {
        // Priority order: an expanded panel is collapsed first; otherwise a push launch opens
        // MainActivity with a cleared task; otherwise normal Back runs only while not paused.
        if (binding.slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            binding.slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else if (fromPush) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else if (!isPaused()) {
            super.onBackPressed();
        }
    }

    @Override
    public String getSourceId() {
        // Never returns null; a missing server id becomes "".
        return matchServerId == null ? "" : matchServerId;
    }

    @Override
    protected ImageView getCommentImage() {
        return findViewById(R.id.commentImage);
    }

    @Override
    public void hideDeleteImageButton() {
    }

    protected abstract boolean isTeamsSpinnerEnabled();

    /**
     * Called on the main thread after the first load and after each refresh; it keeps the toolbar,
     * live view, panel and pager in step with the match.
     */
    protected void onMatchUpdate(Match match) {
        // A null viewPager means the layout isn't available, so nothing is updated.
        if (binding.viewPager == null) {
            return;
        }

        // The screen stays awake only while the match is live, and the flag is cleared again on
        // any update where it is not.
        if (DalnolinUtils.isLive(match))
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        else
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        binding.toolbarScore.setMatch(match);

        liveMatchView.setItem(match);

        // A hidden panel is brought back to collapsed so the live match strip becomes visible once
        // the match is known.
        if (binding.slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.HIDDEN)
            binding.slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

        binding.slidingUpPanelLayout.setPanelHeight((int) getResources().getDimension(R.dimen.liveMatchViewHeight));

        // A future match gets a news pager only if no adapter exists or it is empty. Any other
        // match rebuilds into the stream pager while the adapter has fewer than 4 pages. Example:
        // a started match with a 3-page adapter calls initStreamPager; with 4 pages nothing
        // changes.
        if (DalnolinUtils.isFuture(match)) {
            if (binding.viewPager.getAdapter() == null || binding.viewPager.getAdapter().getCount() == 0) {
                initNewsPager();
            }
        } else {
            if (binding.viewPager.getAdapter() == null || binding.viewPager.getAdapter().getCount() < 4) {
                initStreamPager();
            }
        }
    }

    protected void initNewsPager() {
        // Builds the news pager only when no adapter exists yet; an existing adapter is never
        // replaced here.
        if (adapter == null) {
            createPagerAdapter(FragmentAdapter.State.NEWS);
            binding.viewPager.setCurrentItem(0);
        }
    }

    protected void createPagerAdapter(FragmentAdapter.State state) {
        adapter = getAdapter(state);
        binding.viewPager.setAdapter(adapter);
        // The tabs are attached after the adapter is set, so they mirror the pages of the new
        // adapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    protected void initStreamPager() {
        // Needs the loaded match. An existing adapter is switched in place through initStream
        // instead of being recreated, and both paths then jump to getInitStreamPage().
        if (match == null) {
            return;
        }
        if (adapter == null) {
            createPagerAdapter(FragmentAdapter.State.STREAM);
        } else {
            adapter.initStream();
        }
        binding.viewPager.setCurrentItem(getInitStreamPage());
    }

    /**
     * Null until the first pager is built; initNewsPager and initStreamPager both check it to
     * decide between creating and reusing.
     */
    protected FragmentAdapter adapter;

    @Override
    protected void setActivityBackground(League league) {
        // The league argument is not used; the league background always goes on the sliding panel
        // layout.
        ImageUtils.setLeagueBackground(findViewById(R.id.slidingUpPanelLayout));
    }

    protected LiveMatchView liveMatchView;

    protected void initActivity() {

        View decorView = getWindow().getDecorView();
        ViewGroup rootView = decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();

        // The blur view blurs the activity's content root and uses the window background for areas
        // without content.
        binding.blurView.setupWith(rootView)
                .windowBackground(windowBackground)
                .blurAlgorithm(new SupportRenderScriptBlur(this))
                .blurRadius(20f);

        liveMatchView = createLiveMatchView();

        liveMatchView.addTouchListener(new LiveMatchView.OnTouchComment() {
            @Override
            public void showComment(boolean show) {
                // Visibility is set only when it changes, so repeated touches don't re-layout the
                // comments block.
                int visibility = show ? View.VISIBLE : View.GONE;
                if (binding.comments.commentsMainLayout.getVisibility() != visibility)
                    binding.comments.commentsMainLayout.setVisibility(visibility);
            }

            @Override
            public void openPanel() {
                // Tapping the live view toggles the panel: any state other than expanded expands
                // it, and expanded collapses it.
                if (binding.slidingUpPanelLayout.getPanelState() != SlidingUpPanelLayout.PanelState.EXPANDED)
                    binding.slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                else
                    binding.slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });

        binding.liveMatchContainer.addView(liveMatchView);

        // The panel can be dragged only by the live match container, not by its content.
        binding.slidingUpPanelLayout.setDragView(binding.liveMatchContainer);
        binding.slidingUpPanelLayout.setTouchEnabled(true);

        setActivityBackground(getHelper().getLeague());

        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        binding.toolbar.setNavigationOnClickListener(view -> finish());

        // Keeps up to three pages on each side of the current one alive, so swiping between tabs
        // doesn't recreate them.
        binding.viewPager.setOffscreenPageLimit(3);

        binding.slidingUpPanelLayout.addPanelSlideListener(new SlidingUpPanelLayout.SimplePanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                super.onPanelSlide(panel, slideOffset);
                // The slide offset (0 collapsed, 1 expanded) drives the live view's look while
                // dragging.
                liveMatchView.setVisibilityStatus(slideOffset);
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                if (newState != SlidingUpPanelLayout.PanelState.EXPANDED) {
                    // Any state other than expanded hides the keyboard, so typing in the panel
                    // ends when it closes.
                    hideKeyboard();
                }
            }
        });

        // Loading starts before the EventBus registration; the registration is undone in
        // onDestroy.
        initLoadMatch();
        EventBus.getDefault().register(this);
    }

    protected abstract FirebaseHelper getHelper();

    protected LiveMatchView createLiveMatchView() {
        LiveMatchView liveMatchView = new LiveMatchView(this);
        liveMatchView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return liveMatchView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (twitterAuthClient != null) {
            // Login results reach the Twitter client only after subscribeOnResult has stored it.
            twitterAuthClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Runs the match lookup off the main thread, because it blocks on team loading and possibly on
     * the first match update.
     */
    protected void initLoadMatch() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                getHelper().waitTeamsLoading();
                match = getMatch(matchServerId);

                // Match updates are started whether or not the first lookup succeeded; onDestroy
                // stops them with the same intent id.
                Semaphore semaphore = getHelper().startMatchUpdates(matchServerId);
                if (match == null) {
                    // wait until the first match update has arrived, then look the match up again
                    if (semaphore != null) {
                        try {
                            // Acquiring and then releasing at once only waits for a permit to
                            // become free, leaving the count as it was so other waiters can also
                            // pass.
                            semaphore.acquireUninterruptibly();
                        } finally {
                            semaphore.release();
                        }
                    }
                    // Second lookup after the wait; it may still return null, which onPostExecute
                    // handles by closing the screen.
                    match = getMatch(matchServerId);
                }

                if (match != null && DalnolinUtils.isLive(match)) {
                    CCTrigger.syncTrigger(CCTrigger.liveGame, matchServerId);
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // A null progress bar means the layout isn't available, so the result is dropped.
                if (binding.initProgressBar == null) {
                    return;
                }
                binding.initProgressBar.setVisibility(View.GONE);
                // With no match or no pager the screen can't show anything, so it closes itself.
                if (match == null || binding.viewPager == null) {
                    finish();
                    return;
                }

                matchId = match.getId();
                if (TextUtils.isEmpty(matchServerId)) {
                    // A screen opened without a server id takes the match's Sport Radar id, so
                    // later calls to getSourceId see it.
                    matchServerId = match.getSportRadarId();
                }
                onMatchUpdate(match);
            }

        }.execute();
    }

    @Override
    protected void onDestroy() {
        // Uses the intent extra rather than the field, because the field may have been filled from
        // the match, and updates were started with the intent's value.
        getHelper().stopMatchUpdates(getIntent().getStringExtra("matchServerId"));
        EventBus.getDefault().unregister(this);
        League league = Prefs.get().getCurrentLeague();
        // The helper is destroyed only for a push launch whose league differs from the saved
        // current league.
        if (fromPush && (league != null && league != getHelper().getLeague())) {
            FirebaseHelper.destroyHelper(getHelper());
        }
        super.onDestroy();
    }

    protected abstract void refreshMatch(T match);

    protected void scheduleRefresh() {
        // No-op until the match is loaded. Under TASK_ID_REFRESH, Session and the subclass refresh
        // the match in the background, then onMatchUpdate applies the same object on the main
        // thread.
        if (match != null) {
            getAsyncTasksHelper().newTask(TASK_ID_REFRESH, new AsyncTask<T, Void, T>() {
                @SafeVarargs
                @Override
                protected final T doInBackground(T... params) {
                    Match match = params[0];
                    Session.get().refresh(params[0]);
                    refreshMatch((T) match);
                    return (T) match;
                }

                @Override
                protected void onPostExecute(T match) {
                    onMatchUpdate(match);
                }
            }, match);
        }
    }

    @Override
    public void subscribeOnResult(TwitterAuthClient twitterAuthClient) {
        this.twitterAuthClient = twitterAuthClient;
    }

    @Override
    protected Toolbar getToolbar() {
        return null;
    }

    @Override
    protected TextView getToolbarTitle() {
        return null;
    }

    @Override
    public String getScrollCommentId() {
        return null;
    }

    @Override
    protected void bindView() {
        // Sets binding; initActivity and every comments getter below read views from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stream);
    }

    @Override
    protected CommentsSourceType getThreadType() {
        return CommentsSourceType.GAME;
    }

    @Override
    protected EditText getCommentInputTextView() {
        return binding.comments.inputText;
    }

    @Override
    protected FrameLayout getCommentImageFrame() {
        return binding.comments.imageFrame;
    }

    @Override
    protected View getCommentImageDivider() {
        return binding.comments.divider;
    }

    @Override
    protected View getAddPhotoButton() {
        return binding.comments.addPhoto;
    }

    @Override
    protected View getCommentImageDeleteButton() {
        return binding.comments.delete;
    }

    @Override
    protected View getPostCommentButton() {
        return binding.comments.postCommentTextView;
    }

    @Override
    protected SwipeRefreshLayout getSwipeLayout() {
        return binding.comments.swipeLayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return binding.comments.recyclerView;
    }

    @Override
    public void showStart(@Nullable Match match) {
        // predictionsView is header row 0 of the comments list, so each state change is followed
        // by notifyItemChanged(0) to redraw it.
        if (predictionsView != null) {
            predictionsView.showStart(match);
            getAdapter().notifyItemChanged(0);
        }
    }

    @Override
    public void showChoose(@NotNull Prediction prediction) {
        if (predictionsView != null) {
            predictionsView.showChoose(prediction);
            getAdapter().notifyItemChanged(0);
        }
    }


    @Override
    public void showSuccess(@NotNull Prediction prediction) {
        if (predictionsView != null) {
            predictionsView.showSuccess(prediction);
            getAdapter().notifyItemChanged(0);
        }
    }

    @Override
    public void showMessage(@NotNull String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int messageResId) {
        Toast.makeText(getContext(), messageResId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showFailed() {
        if (predictionsView != null) {
            predictionsView.showFailed();
            getAdapter().notifyItemChanged(0);
        }
    }

    @Override
    public void changeVisibility(boolean show) {
        // Returns early when the header's presence already equals show; otherwise predictionsView
        // is wrapped in a new holder to show it, or the holder is set to null to hide it.
        if ((getAdapter().getHeaderViewHolder() != null) == show) {
            return;
        }
        getAdapter().setHeaderViewHolder(show ? new RecyclerView.ViewHolder(predictionsView) {
        } : null);
    }

    @Override
    public void showSendProgress(@Nullable Integer answerId) {
        if (predictionsView != null) {
            predictionsView.showProgress(answerId);
            getAdapter().notifyItemChanged(0);
        }
    }

    @Override
    protected void onSwipeRefresh() {
        super.onSwipeRefresh();
        // Pulling to refresh also reloads the user's prediction answers.
        predictionPresenter.updateMyAnswers();
    }

    @Override
    public void showLoginScreen() {
        startActivity(LoginActivity.intent(this));
    }

    @Override
    public Activity getActivity() {
        // Returns the activity itself for callers that need an Activity through this interface.
        return this;
    }
}
