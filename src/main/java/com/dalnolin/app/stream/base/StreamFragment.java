/*
 * Shows a match's live event stream in a RecyclerView and lets the user share events, retweet,
 * enlarge photos and open the score clicker. The league factories store the match server id, match
 * id and an optional deep-linked stream id as arguments, and onCreateView reads them back. init
 * wires the adapter, the scroll listener and an optional clicker header, then starts loader 0. Its
 * results arrive in onLoadFinished, which swaps in the data and keeps the reading position when
 * the user is scrolled down. It also shows the "new events" pill and jumps once to the deep-linked
 * event. groupingTextTweets folds runs of plain consecutive tweets for subclasses to call.
 */
package com.dalnolin.app.stream.base;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.Loader;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.dalnolin.R;
import com.dalnolin.app.base.RecyclerNotifierVideoFragment;
import com.dalnolin.app.clicker.ClickerGameActivity;
import com.dalnolin.app.clicker.ClickerPresenter;
import com.dalnolin.app.clicker.ClickerScoresViewHolder;
import com.dalnolin.app.clicker.ClickerView;
import com.dalnolin.app.stream.mlb.MLBStreamFragment;
import com.dalnolin.app.stream.nba.NBAStreamFragment;
import com.dalnolin.app.stream.nfl.NFLStreamFragment;
import com.dalnolin.app.stream.olympic.OlympicStreamFragment;
import com.dalnolin.app.stream.widget.TwitterPhotoViewHolder;
import com.dalnolin.app.widget.base.NewsEntityVideoV2ViewHolder;
import com.dalnolin.app.widget.base.TwitterImageV2ViewHolder;
import com.dalnolin.app.widget.photo.ImageViewer;
import com.dalnolin.databinding.FragmentStreamBinding;
import com.dalnolin.model.ClickerScoresWrap;
import com.dalnolin.model.base.BaseEvent;
import com.dalnolin.model.base.ContentEntity;
import com.dalnolin.model.base.Event;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.property.ContentType;
import com.dalnolin.model.property.EventType;
import com.dalnolin.model.property.League;
import com.dalnolin.util.DalnolinUtils;
import com.dalnolin.util.MeasureUtils;
import com.dalnolin.util.Session;
import com.dalnolin.util.TwitterUtils;
import com.dalnolin.util.ViewUtils;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.LinkProperties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Subclasses supply the adapter through createAdapter and can add the clicker header by overriding
 * isShowClicker; the ClickerView callbacks do nothing while that header is absent.
 */
public abstract class StreamFragment<V extends Event> extends RecyclerNotifierVideoFragment<V> implements ClickerView {
    /**
     * These argument keys are shared by newInstance and onCreateView, so both must use the same
     * keys.
     */
    private static final String KEY_MATCH_SERVER_ID = "key_stream_match_server_id_";
    private static final String KEY_DEEP_LINK = "key_stream_deep_link";
    private static final String KEY_MATCH_ID = "key_stream_match_id";
    @InjectPresenter
    ClickerPresenter clickerPresenter;
    protected DaoSession session = Session.get();
    /**
     * Built in a field initializer, so createAdapter runs before the subclass's own field
     * initializers; an override must not depend on those fields.
     */
    private StreamEventsListAdapter<V> adapter = createAdapter();
    /**
     * Created lazily on the first photo tap and reused for later taps.
     */
    private ImageViewer viewer;
    protected FragmentStreamBinding binding;
    protected String matchServerId;
    /**
     * Holds the event to scroll to after loading; onLoadFinished clears it once data arrives so
     * that later reloads do not jump again.
     */
    protected String streamIdFromDeeplink;
    private ClickerScoresViewHolder scoresViewHolder;
    /**
     * Must be assigned before the adapter asks for an update, because the update callback set in
     * init throws when it is null.
     */
    protected Loader<List<V>> loader;
    protected Long matchId;
    /**
     * True only when the view was created without saved state; the first groupingTextTweets pass
     * uses it to collapse expanded tweets and then clears it.
     */
    private boolean isFirstLoad;

    public static Fragment newInstanceNBA(String matchServerId, long matchId, @Nullable String streamId) {
        StreamFragment streamFragment = new NBAStreamFragment();
        return newInstance(streamFragment, matchServerId, matchId, streamId);
    }

    public static Fragment newInstanceOlympic(String matchServerId, long matchId, @Nullable String streamId) {
        StreamFragment streamFragment = new OlympicStreamFragment();
        return newInstance(streamFragment, matchServerId, matchId, streamId);
    }

    public static Fragment newInstanceMLB(String matchServerId, long matchId, @Nullable String streamId) {
        StreamFragment streamFragment = new MLBStreamFragment();
        return newInstance(streamFragment, matchServerId, matchId, streamId);
    }

    public static Fragment newInstanceNFL(String matchServerId, long matchId, @Nullable String streamId) {
        StreamFragment streamFragment = new NFLStreamFragment();
        return newInstance(streamFragment, matchServerId, matchId, streamId);
    }

    /**
     * Stores the stream id even when it is null; onCreateView refuses to run on a fragment that
     * has no arguments at all.
     */
    private static Fragment newInstance(Fragment fragment, String matchServerId, long matchId, @Nullable String streamId) {
        Bundle arguments = new Bundle();
        arguments.putString(KEY_MATCH_SERVER_ID, matchServerId);
        arguments.putString(KEY_DEEP_LINK, streamId);
        arguments.putLong(KEY_MATCH_ID, matchId);
        fragment.setArguments(arguments);
        return fragment;
    }

    protected abstract StreamEventsListAdapter<V> createAdapter();

    protected StreamEventsListAdapter getAdapter() {
        return adapter;
    }

    @ProvidePresenter
    ClickerPresenter createClickerPresenter(){
        // Falls back to an empty id when the arguments or the key are missing, so the presenter is
        // never handed null.
        String id = getArguments() != null ? getArguments().getString(KEY_MATCH_SERVER_ID) : null;
        return new ClickerPresenter(id == null ? "" : id);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fragment created without a newInstance factory has no arguments and fails here.
        if (getArguments() == null)
            throw new NullPointerException("Need use newInstance method");

        matchServerId = getArguments().getString(KEY_MATCH_SERVER_ID);
        streamIdFromDeeplink = getArguments().getString(KEY_DEEP_LINK);
        // matchId becomes 0 when the key is absent.
        matchId = getArguments().getLong(KEY_MATCH_ID, 0);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stream, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A restored fragment keeps its tweets' expanded state; a fresh one has it reset on the
        // first grouping pass.
        isFirstLoad = savedInstanceState == null;
        binding.newEventsIndicator.newEventsIndicator.setOnClickListener(v -> newEventsClick());
    }

    @Override
    protected void init() {
        super.init();
        newEventsIndicatorInit();
        recyclerView.setHasFixedSize(true);
        // The adapter calls this to reload; forceLoad fetches again and the results come back
        // through onLoadFinished.
        adapter.setUpdateLoader(() -> {
            if (loader == null)
                throw new NullPointerException("Loader not be null");
            loader.forceLoad();
        });

        adapter.setOnItemClickListener((event, clickAction) -> {
            switch (clickAction) {
                case CLICK:
                    // A tap scans every attached row, pausing each video that is not the tapped
                    // event; if the tapped event is a photo tweet, its drawable is shown
                    // full-screen at the display's pixel size.
                    for (int i = 0; i < recyclerView.getChildCount(); i++) {
                        View item = recyclerView.getChildAt(i);
                        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(item);
                        if (viewHolder instanceof NewsEntityVideoV2ViewHolder) {
                            NewsEntityVideoV2ViewHolder newsEntityVideoV2ViewHolder = (NewsEntityVideoV2ViewHolder) viewHolder;
                            if (!newsEntityVideoV2ViewHolder.getItem().equals(event)) {
                                newsEntityVideoV2ViewHolder.pause(true);
                            }
                        }
                        if (viewHolder instanceof TwitterPhotoViewHolder) {
                            TwitterImageV2ViewHolder twitterImageV2ViewHolder = (TwitterImageV2ViewHolder) viewHolder;
                            if (twitterImageV2ViewHolder.getItem().equals(event)) {
                                Drawable drawable = ((TwitterPhotoViewHolder) viewHolder).getDrawable();
                                // Returning here leaves the whole listener, so rows after this one
                                // are not checked for playing videos; the return after show does
                                // the same.
                                if (drawable == null) {
                                    return;
                                }
                                if (viewer == null) {
                                    viewer = ImageViewer.createImageViewer(getContext());
                                }
                                DisplayMetrics displayMetrics = new DisplayMetrics();
                                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                                viewer.setImageDrawable(drawable);
                                viewer.setBackground(getResources().getColor(R.color.fade_bg));
                                viewer.setSizeScreen(displayMetrics.widthPixels, displayMetrics.heightPixels);
                                viewer.show();
                                return;
                            }
                        }
                    }
                    break;
                case SHARE:
                    shareDeepLink(event);
                    break;
                case LONG_CLICK:
                    // Non-tweets are shared directly. A tweet gets a dialog where item 0 retweets
                    // and item 1 shares the deep link, so the order of
                    // R.array.stream_share_actions must match these cases.
                    if(event.getType() != EventType.TWITTER){
                        shareDeepLink(event);
                    } else {
                        AlertDialog dialog = new AlertDialog.Builder(getContext())
                                .setTitle(R.string.choose_action)
                                .setItems(R.array.stream_share_actions, (dialog1, which) -> {
                                    switch (which) {
                                        case 0:
                                            // The cast requires the host activity to be a
                                            // StreamActivity.
                                            TwitterUtils.reTweet((StreamActivity) getActivity(), event);
                                            break;
                                        case 1:
                                            shareDeepLink(event);
                                            break;
                                        default:break;
                                    }
                                    dialog1.dismiss();
                                }).create();
                        dialog.show();
                    }
                    break;
            }

        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // On any scroll state change with row 0 as the first visible row, meaning the user
                // is back at the top, the pill is hidden.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                if (layoutManager.findFirstVisibleItemPosition() == 0) {
                    if (binding.newEventsIndicator == null) {
                        return;
                    }
                    if (binding.newEventsIndicator.newEventsIndicator.getVisibility() == View.VISIBLE) {
                        setNewEventsVisible(false);
                    }
                }
            }
        });

        recyclerView.setAdapter(adapter);
        // The header is added only when a subclass enables the clicker; otherwise scoresViewHolder
        // stays null.
        if (isShowClicker()) {
            scoresViewHolder = new ClickerScoresViewHolder(recyclerView);
            adapter.setHeaderView(scoresViewHolder);
        }
        // The progress view stays up until onLoadFinished hides it.
        ViewUtils.showProgressView(getActivity(), binding.progressView, recyclerView);
        getLoaderManager().initLoader(0, null, this);
    }

    /**
     * Tapping the pill scrolls smoothly to position 0, where the newest rows sit, and hides the
     * pill.
     */
    protected void newEventsClick() {
        recyclerView.smoothScrollToPosition(0);
        setNewEventsVisible(false);
    }

    private void newEventsIndicatorInit() {
        // RoundRectShape takes an x and a y radius for each of the four corners, giving eight
        // equal values; the null inset arguments make the shape solid.
        float radiusPx = MeasureUtils.px(15.0F);
        RoundRectShape rs = new RoundRectShape(new float[]{radiusPx, radiusPx, radiusPx, radiusPx, radiusPx, radiusPx, radiusPx, radiusPx}, null, null);
        ShapeDrawable shape = new ShapeDrawable(rs);

        // The themed getColor overload exists from API 23 and setBackground exists from API 16, so
        // older devices take the older calls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            shape.getPaint().setColor(getResources().getColor(R.color.background_new_events_color, getActivity().getTheme()));
        } else {
            shape.getPaint().setColor(getResources().getColor(R.color.background_new_events_color));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            binding.newEventsIndicator.newEventsIndicatorBackground.setBackground(shape);
        } else {
            binding.newEventsIndicator.newEventsIndicatorBackground.setBackgroundDrawable(shape);
        }
    }

    /**
     * The first PHOTO url wins; until one is found, each non-photo entity overwrites the value
     * with its preview url. For example, [VIDEO with preview p1, TEXT with preview p2] gives p2,
     * and [VIDEO p1, PHOTO u2] gives u2. Empty content leaves null, which falls back to the fixed
     * default image.
     */
    private void shareDeepLink(V event) {
        String imageUrl = null;
        for (ContentEntity entity : (List<ContentEntity>) event.getContent()) {
            if (entity.getType() == ContentType.PHOTO) {
                imageUrl = entity.getUrl();
                break;
            }
            imageUrl = entity.getPreviewUrl();
        }
        // The title reads "<away> vs <home> at <score time> <date>", with the score time taken
        // from DalnolinUtils.getScoreMatchTime.
        BranchUniversalObject branchUniversalObject = new BranchUniversalObject()
                .setCanonicalIdentifier("stream/" + event.getServerId())
                .setContentImageUrl(TextUtils.isEmpty(imageUrl) ? "https://media.example/wp-content/uploads/2017/04/share500x300.png" : imageUrl)
                .setTitle(String.format("%s vs %s at %s %s",
                        event.getMatch().getAwayTeam().getName(),
                        event.getMatch().getHomeTeam().getName(),
                        DalnolinUtils.getScoreMatchTime(event.getMatch()),
                        event.getMatch().getDateTime().toString("dd MMM YYYY")
                ))
                .setContentDescription(event.getDescription());
        // The sport comes from the concrete subclass; any other subclass sends an empty string.
        String sport = "";
        if (this instanceof NBAStreamFragment) {
            sport = League.NBA.toString();
        } else if (this instanceof MLBStreamFragment) {
            sport = League.MLB.toString();
        } else if (this instanceof NFLStreamFragment) {
            sport = League.NFL.toString();
        } else if (this instanceof OlympicStreamFragment) {
            sport = League.OLYMPIC.toString();
        }
        branchUniversalObject.getContentMetadata()
                .addCustomMetadata("streamId", event.getServerId())
                .addCustomMetadata("matchId", matchServerId)
                .addCustomMetadata("sport", sport.toLowerCase())
                .addCustomMetadata("type", "stream");
        // The short link is built from the object and its metadata, then handed to
        // DalnolinUtils.shareDeepLink with the context.
        String url = branchUniversalObject.getShortUrl(getContext(), new LinkProperties());
        DalnolinUtils.shareDeepLink(url, getContext());
    }

    private void setNewEventsVisible(boolean visible) {
        // Visibility changes only when it differs, so repeated calls do not restart the 200 ms
        // fade; below API 19 the change happens without a fade.
        int visible_code = visible ? View.VISIBLE : View.GONE;
        if (binding.newEventsIndicator.newEventsIndicator.getVisibility() != visible_code) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Transition t = new Fade();
                t.setDuration(200);
                TransitionManager.beginDelayedTransition(binding.newEventsIndicator.newEventsIndicator, t);
            }
            binding.newEventsIndicator.newEventsIndicator.setVisibility(visible_code);
        }

    }

    @Override
    public void onLoadFinished(Loader<List<V>> loader, List<V> data) {
        // Null or empty data replaces the progress view with the empty view; otherwise the list
        // replaces it and the empty view is hidden.
        if (data == null || data.size() == 0) {
            ViewUtils.hideProgressView(getActivity(), binding.progressView, binding.emptyViewLayout.emptyView);
        } else {
            ViewUtils.hideProgressView(getActivity(), binding.progressView, recyclerView);
            binding.emptyViewLayout.emptyView.setVisibility(View.GONE);
        }
            /*
            Если в списке есть данные
            и наш список проскроллен
            и количество пришедших данных больше нашей базы
            то ставим видимость для "New Events"
            */
        if (adapter.getItemCount() > 0 && layoutManager.findFirstVisibleItemPosition() > 0) {
            // The pill is shown only while the user is scrolled away from the top and more events
            // arrived than the adapter's content holds; otherwise it is hidden.
            setNewEventsVisible((data != null ? data.size() : 0) > adapter.getContentListSize());
        }

        /*
            1.1. И наш список проскроллен
            1.2. И количество пришедших данных больше нашей базы то scrollNew (true)
            1.3. Позиция элемента в списке с учетом кол-ва новых данных
            1.4. Отступ экрана для элемента
         */
        /*
            2.1. То ставим данные.
            2.2. Переход списка на позицию (0)
         */
        int dataSize = data != null ? data.size() : 0;
        // When scrolled down, the code keeps the row the user is reading. Example: 10 items, first
        // visible 3 and 12 incoming gives positionNew = 7. If the count becomes 12, the list
        // scrolls to 12 - 7 = 5, so the same row stays under the same pixel offset after two rows
        // are added above it.
        if (adapter.getItemCount() > 0 && layoutManager.findFirstVisibleItemPosition() > 0){
            boolean scrollNew = (dataSize > adapter.getItemCount());
            int positionNew = adapter.getItemCount() - layoutManager.findFirstVisibleItemPosition();
            View v = recyclerView.getChildAt(0);
            // This is the top visible row's pixel offset, or 0 when no row is attached.
            int offsetBottomScrollView = (v == null) ? 0 : v.getTop();
            adapter.setData(data);
            if (scrollNew) {
                layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - positionNew,
                        offsetBottomScrollView);
            }
        } else {
            // With an empty adapter or the list at the top, the new data lands with the list reset
            // to position 0.
            adapter.setData(data);
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
        
        // The first event whose server id equals the deep-linked id is scrolled into view; the id
        // is cleared even when no event matches.
        if (streamIdFromDeeplink != null && data != null) {
            V event;
            for (int i = 0; i < data.size(); i++) {
                event = data.get(i);
                if (event.getServerId().contentEquals(streamIdFromDeeplink)) {
                    recyclerView.scrollToPosition(i);
                    break;
                }
            }
            streamIdFromDeeplink = null;
        }
    }

    /**
     * Subclasses return true to get the clicker header added in init.
     */
    protected boolean isShowClicker() {
        return false;
    }

    @Override
    public void disableClicker() {
        // The clicker callbacks are null-guarded because the header exists only when isShowClicker
        // returns true.
        if (scoresViewHolder != null)
            scoresViewHolder.setListener(null);
    }

    @Override
    public void enableClicker() {
        // A team tap opens the clicker game for this match with that team's server id.
        if (scoresViewHolder != null)
            scoresViewHolder.setListener(team -> startActivity(ClickerGameActivity.intent(getContext(), matchServerId, team.getServerId())));
    }

    @Override
    public void updateClickerData(ClickerScoresWrap clickerScoresWrap) {
        if (scoresViewHolder != null)
            scoresViewHolder.update(clickerScoresWrap);
    }

    @Override
    public void updateLocalCount(long count) {

    }

    /*
        Порядок всех Twitter сообщений от старых к новым.
        Нужно сгрупировать (свернуть) все подряд идущие Twitter сообщения в одно.
                1. Сперва - идем циклом с конца списка к началу
                2. Берем два последовательных значения (a и b)
                3. Если два значения это Twitter и оба являются NOT_EXPENDED
                4. свернуть a+b.
                5. пометить b как EXPENDED
     */
    protected List<V> groupingTextTweets(List<V> events) {
        // Empty input is returned as the same list, and isFirstLoad is left unchanged.
        if(events.isEmpty()){
            return events;
        }

        List<V> newList = new ArrayList<>();;
        V a = null;
        V b;
        EventType twitterEventType = EventType.TWITTER;
        // The loop walks from the end, holding the current run head in a and the earlier event in
        // b. Example: [T1, T2, T3], all plain tweets: a = T3, then T2 and T1 are folded into T3's
        // list, and at i = 0 T3 is added, giving [T3]. Example: [X, T1, T2] with X not a tweet: T1
        // folds into T2, then X ends the run, giving [X, T2].
        for (int i = events.size() - 1; i >= 0; i--) {
            if(a == null){
                //Начало итерации - инициализация первое значение
                a = events.get(i);
                if(a instanceof BaseEvent && isFirstLoad){
                    ((BaseEvent) a).isExpanded = false;
                }
                if(i == 0){
                    newList.add(a);
                }
                continue;
            }
            b = events.get(i);
            // Only plain tweets (UNKNOWN or null content type) are folded: a must not itself be
            // folded, and b must not already hold folded tweets. These casts require every event
            // here to be a BaseEvent.
            if (a.getType() == twitterEventType
                    && (a.getContentType() == ContentType.UNKNOWN || a.getContentType() == null)
                    && !((BaseEvent) a).isExpanded
                    && b.getType() == twitterEventType
                    && (b.getContentType() == ContentType.UNKNOWN || b.getContentType() == null)
                    && ((BaseEvent)b).expendedList.isEmpty()){
                // The contains check keeps a second grouping pass over the same events from adding
                // a tweet to a's list twice.
                if(isNotGroupingEvent(((BaseEvent) a), b)){
                    ((BaseEvent) b).isExpanded = true;
                    ((BaseEvent) a).expendedList.add(b);
                }
                if(i == 0){
                    newList.add(a);
                }
            } else {
                // The run ends here: a is added with its folded list reversed. b is added now only
                // when it is the last item; otherwise it becomes the next a.
                Collections.reverse(((BaseEvent) a).expendedList);
                newList.add(a);
                if(i == 0 && isNotGroupingEvent(((BaseEvent) a), b)){
                    newList.add(b);
                }

                if(b instanceof BaseEvent && isFirstLoad){
                    ((BaseEvent)b).isExpanded = false;
                }
                a = b;
            }
        }
        // Later calls keep whatever isExpanded value the events already carry.
        isFirstLoad = false;
        // The list is built from the end backwards, so reversing it restores the input order.
        Collections.reverse(newList);
        return newList;
    }

    /**
     * Returns true when b is not already folded into a.
     */
    private boolean isNotGroupingEvent(BaseEvent a, V b) {
        return !a.expendedList.contains(b);
    }

}
