/*
 * Shows one day's matches for one league in a scrolling list fed by loader 0, with results
 * arriving in onLoadFinished. Subclasses supply the row view holder, the league and the actions
 * that open streams. The adapter built in the constructor sends every non-advertising row to
 * getViewHolder. init wires the adapter, loader, preference listener, clicks and scroll shadow,
 * reading views through the binding that onCreateView creates. The lifecycle methods switch the
 * scroll notifier on and off screen and hold a highlights list that each load keeps in step. The
 * first non-empty load also fetches comment counts, saves them to the database and posts an event.
 */
package com.dalnolin.app.scores;

import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnolin.R;
import com.dalnolin.app.base.BaseAdvertisingListAdapter;
import com.dalnolin.app.base.RecyclerVideoFragment;
import com.dalnolin.app.betting.BettingListActivity;
import com.dalnolin.app.betting.MatchInfo;
import com.dalnolin.app.comments.CommentsSourceType;
import com.dalnolin.app.comments.GameCommentsActivity;
import com.dalnolin.app.stream.widget.AdvertisingViewHolder;
import com.dalnolin.app.widget.BaseViewHolder;
import com.dalnolin.app.widget.OnScrollViewsNotifier;
import com.dalnolin.app.widget.base.NewsEntityVideoViewHolder;
import com.dalnolin.databinding.FragmentScoresPageBinding;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.MatchWrap;
import com.dalnolin.model.base.Event;
import com.dalnolin.model.base.Match;
import com.dalnolin.model.property.League;
import com.dalnolin.rest.RestProvider;
import com.dalnolin.rest.ThreadCommentsCountResponse;
import com.dalnolin.util.AnalyticsUtils;
import com.dalnolin.util.DalnolinUtils;
import com.dalnolin.util.MeasureUtils;
import com.dalnolin.util.Prefs;
import com.dalnolin.util.Session;
import com.dalnolin.util.ViewUtils;
import com.dalnolin.util.events.MatchWithLocalDateChangedEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.WhereCondition;
import org.joda.time.LocalDate;

public abstract class ScoresPageFragment<T extends Match> extends RecyclerVideoFragment<MatchWrap<T>> implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Set in onCreateView; the progress bar, shadow and empty view are all reached through it.
     */
    protected FragmentScoresPageBinding binding;

    /**
     * Built in the constructor, so it exists before init attaches it to the list.
     */
    protected ScoresListAdapter<T> adapter;

    protected OnScrollViewsNotifier listViewsNotifier;

    /**
     * Null while paused. onResume fills it for the current league and localDate, onPause clears
     * and nulls it, and updateListeningHighlights does nothing while it is null.
     */
    protected List<Match> highlightsListenMatches = null;

    /**
     * Fixed to today when the fragment is constructed; also used to stop the Firebase match
     * updates in onDestroy.
     */
    protected LocalDate localDate = LocalDate.now();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scores_page, container, false);
        return binding.getRoot();
    }

    public ScoresPageFragment() {
        // Anonymous subclass, so the only thing each league supplies for non-advertising rows is
        // its own holder.
        adapter = new ScoresListAdapter<T>() {
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup inflater, int viewType) {
                // 999 is the advertising item view type
                if (viewType == BaseAdvertisingListAdapter.VIEW_TYPE_ADVERTISING) {
                    return new AdvertisingViewHolder(inflater);
                }
                return getViewHolder(inflater);
            }
        };
    }

    @Override
    public void init() {
        super.init();

        // Applies the stored preference before the adapter is attached; later changes arrive
        // through onSharedPreferenceChanged with the key "highlights".
        adapter.setVisibleHighlights(Prefs.get().getVisibleHighlights());

        recyclerView.setAdapter(adapter);

        // Id 0 must match the id that onSharedPreferenceChanged restarts.
        getLoaderManager().initLoader(0, null, this);

        binding.emptyViewLayout.textView.setText(getResources().getString(R.string.label_no_games));

        // Exists only after init, which is why onPause, onResume, setUserVisibleHint and
        // onLoadFinished all null-check it.
        listViewsNotifier = new OnScrollViewsNotifier(recyclerView, MeasureUtils.px(50), MeasureUtils.px(180));

        // The progress view stays up until onLoadFinished swaps in the list or the empty view.
        ViewUtils.showProgressView(getActivity(), binding.progressBar, recyclerView);

        // Paired with the unregister call in onDestroy.
        Prefs.get().registerOnChangeListener(this);

        adapter.setOnItemClickListener((item, click) -> {
            switch (click) {
                case MATCH_CLICKED:
                    openStream(item.match.getSportRadarId(), item.match.getId());
                    AnalyticsUtils.matchClickWithStatus(item.match.getStatus().toString());
                    break;
                case GAME_CLICKED:
                    openStream(item.match, true);
                    break;
                case GAME_THREAD:
                    startActivity(GameCommentsActivity.intent(getContext(), item.match.getSportRadarId()));
                    break;
                case BETTING:
                    AnalyticsUtils.uiAction("open_bettings_button_click");
                    openBettings(getLeague(), (T) item.match);
                    break;
            }
        });

        adapter.setOnEventClickListener(event -> openStream(event));

        // The shadow is off only when row 0 sits exactly at the top. If row 0 has top -12 px, or
        // the first visible position is 3, the shadow is on; a null view for row 0 also counts as
        // scrolled.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
                if(linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                    final View child = linearLayoutManager.findViewByPosition(0);
                    if (child == null || child.getTop() < 0) {
                        shadowEnable(true);
                    } else {
                        shadowEnable(false);
                    }
                } else {
                    shadowEnable(true);
                }
            }
        });
    }

    private void openBettings(League league, T match) {
        MatchInfo matchInfo = null;
        // NBA games build their betting info with createForNBA, and every other league uses
        // createOtherLeague.
        if (league == League.NBA) {
            matchInfo = MatchInfo.createForNBA(match);
        } else {
            matchInfo = MatchInfo.createOtherLeague(match);
        }
        startActivity(BettingListActivity.newIntent(getContext(), matchInfo));
    }

    private void shadowEnable(boolean enable) {
        if (enable) {
            binding.shadow.setVisibility(View.VISIBLE);
        } else {
            binding.shadow.setVisibility(View.GONE);
        }
    }


    protected abstract BaseViewHolder<T, ? extends ViewDataBinding, ? extends Enum> getViewHolder(ViewGroup inflater);

    protected abstract <E extends Event> void openStream(E event);

    protected abstract <M extends Match> void openStream(M event, boolean isPlayback);

    protected abstract void openStream(String sportRadarId, Long matchId);

    protected abstract League getLeague();

    @Override
    public void onPause() {
        super.onPause();
        if (listViewsNotifier != null) {
            listViewsNotifier.setOnScreen(false);
        }
        // Dropping the list makes loads that finish while paused skip the highlights sync;
        // onResume builds a fresh one.
        if (highlightsListenMatches != null) {
            highlightsListenMatches.clear();
            highlightsListenMatches = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        highlightsListenMatches = DalnolinUtils.getHighlightsSocketArray(getLeague(), localDate);
        if (listViewsNotifier != null) {
            // A resumed page that is not marked visible to the user is not put on screen;
            // setUserVisibleHint switches it on later.
            if (getUserVisibleHint()) {
                listViewsNotifier.setOnScreen(true);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Only holders currently attached as children are visited, and each video holder among
        // them is released before the view goes away.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (holder instanceof NewsEntityVideoViewHolder) {
                ((NewsEntityVideoViewHolder) holder).release(true);
            }
        }
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Can be called before init has created the notifier, hence the null check.
        if (listViewsNotifier != null) {
            listViewsNotifier.setOnScreen(isVisibleToUser);
        }
    }

    /**
     * Set before the request is sent, so later loads never request counts again, even if that
     * request fails.
     */
    private boolean commentsCountLoaded = false;

    @Override
    public void onLoadFinished(Loader<List<MatchWrap<T>>> loader, List<MatchWrap<T>> newData) {
        // An empty result shows the empty view in place of the list.
        if (newData.size() == 0) {
            ViewUtils.hideProgressView(getActivity(), binding.progressBar, binding.emptyViewLayout.emptyView);
        } else {
            ViewUtils.hideProgressView(getActivity(), binding.progressBar, recyclerView);
            binding.emptyViewLayout.emptyView.setVisibility(View.GONE);
        }
        // The list got shorter: take the visible views off screen before replacing the data
        if (newData.size() < adapter.getItemCount() && listViewsNotifier != null) {
            listViewsNotifier.setOnScreen(false);
        }
        adapter.setData(newData);
        updateListeningHighlights(newData);
        // After the new data is bound, visible rows are checked again so that rows now on screen
        // get notified.
        if (listViewsNotifier != null && getUserVisibleHint()) {
          listViewsNotifier.checkCurrentVisibleViews();
        }
        if (!commentsCountLoaded && newData.size() > 0) {
            commentsCountLoaded = true;
            loadCommentCount(newData);
        }
    }

    /**
     * Sends a body shaped as {"threads": [{type, sourceId}, ...]} with one GAME entry per loaded
     * match. The response is handled inside one database transaction: each GAME count is written
     * to the Match row whose SPORT_RADAR_ID equals the returned sourceId. Errors are only printed.
     */
    private void loadCommentCount(List<MatchWrap<T>> newData) {
        Map<String, Object> params = new HashMap<>();
        List<Map<String, String>> map = new ArrayList<>();
        for (MatchWrap<T> newDatum : newData) {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("type", CommentsSourceType.GAME.getValue());
            hashMap.put("sourceId", newDatum.getSportRadarId());
            map.add(hashMap);
        }
        params.put("threads", map);
        RestProvider.getRest().getCommentsCounts(params)
                .doOnNext(article -> Session.get().runInTx(() -> {
                    for (ThreadCommentsCountResponse response : article.threads) {
                        if (response.type.equals(CommentsSourceType.GAME.getValue())) {
                            // The DAO is chosen from the class of the first match in the list.
                            Match match = (Match) Session.get().getDao(newData.get(0).match.getClass()).queryBuilder().where(new WhereCondition.StringCondition(
                                    "SPORT_RADAR_ID=?", response.sourceId)).unique();
                            match.setCommentsCount(response.comments_count);
                            Session.get().update(match);
                        }
                    }
                    // Posted once, after all rows are updated, using the class and local date of
                    // the first match.
                    EventBus.getDefault().post(new MatchWithLocalDateChangedEvent(newData.get(0).match.getClass(), newData.get(0).match.getDateTime().toLocalDate()));
                }))
                .subscribe(article -> { }, throwable -> throwable.printStackTrace());
    }

    /**
     * Reconciles the list in place: entries whose id appears in newData stay, others are removed,
     * and new matches not already listed are appended. Example: listening to [A, B] with newData
     * [B, C] drops A, keeps B, appends C, giving [B, C].
     */
    protected void updateListeningHighlights(List<MatchWrap<T>> newData) {
        if (highlightsListenMatches == null)
            return;
        if (newData.size() == 0) {
            highlightsListenMatches.clear();
            return;
        }
        List<MatchWrap<T>> newMatches = new ArrayList<>(newData);
        boolean isMatch;
        for (int i = 0; i < highlightsListenMatches.size(); i++) {
            isMatch = false;
            for (int j = 0; j < newMatches.size(); j++) {
                if (newMatches.get(j).getId() == highlightsListenMatches.get(i).getId()) {
                    // Removing the found item from the copy stops the final loop from appending it
                    // again.
                    newMatches.remove(j);
                    isMatch = true;
                    break;
                }
            }
            if (!isMatch) {
                highlightsListenMatches.remove(i);
                // Removal shifts the next element into slot i, so i steps back so that element is
                // not skipped.
                i--;
            }
        }
        for (MatchWrap<T> newMatch : newMatches) {
            highlightsListenMatches.add(newMatch.match);
        }

    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // A change to "myscores" reloads the list through the same loader id.
        if (key.equals("myscores")) {
            getLoaderManager().restartLoader(0, null, this);
        }
        if (key.equals("highlights")) {
            adapter.setVisibleHighlights(Prefs.get().getVisibleHighlights());
        }
    }

    @Override
    public void onDestroy() {
        Prefs.get().unregisterOnChangeListener(this);
        // Stops the Firebase match updates for this league and the date this page shows.
        FirebaseHelper.getOrCreateHelper(getLeague()).stopMatchesUpdates(localDate);
        super.onDestroy();
    }

}
