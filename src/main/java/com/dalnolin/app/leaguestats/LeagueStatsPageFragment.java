/*
 * Shows one league's stat rows in a list, with a sticky header above each row, filled from a local
 * greenDAO table and reloaded when that table or the MLB sub-league preference changes. A factory
 * stores the league in the arguments, plus an MLB sub-league for MLB pages. onViewCreated reads
 * them, and init wires the adapter, the header decoration and the preference and event listeners,
 * and starts the Firebase updates before the first loadData. loadData queries on an io thread and
 * hands the list to setData on the main thread, which fills the adapter and chooses between the
 * list and the empty view. onDestroyView releases what init registered.
 */
package com.dalnolin.app.leaguestats;

import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.base.BaseClickAction;
import com.dalnolin.app.base.BaseFragment;
import com.dalnolin.app.leaguestats.widget.RowLeagueStatsViewHolder;
import com.dalnolin.app.leaguestats.widget.ViewHeaderLeagueStats;
import com.dalnolin.app.player.PlayerInfoActivity;
import com.dalnolin.app.widget.base.EntityListAdapter;
import com.dalnolin.databinding.FragmentLeagueStatsPageBinding;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.base.LeagueStatsType;
import com.dalnolin.model.entities.MLBLeagueStatsType;
import com.dalnolin.model.entities.NBALeagueStatsType;
import com.dalnolin.model.entities.NFLLeagueStatsType;
import com.dalnolin.model.property.League;
import com.dalnolin.model.property.MLBLeague;
import com.dalnolin.util.MeasureUtils;
import com.dalnolin.util.Prefs;
import com.dalnolin.util.SQLUtil;
import com.dalnolin.util.Session;
import com.dalnolin.util.ViewUtils;
import com.dalnolin.util.events.DataChangedEvent;
import com.dalnolin.util.rx.ErrorHandler;
import com.dalnolin.util.rx.SimpleSubscriber;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.List;
import java.util.concurrent.Semaphore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LeagueStatsPageFragment extends BaseFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    private static final String EXTRA_LEAGUE = "league_extra";
    private static final String EXTRA_MLB_LEAGUE = "mlb_league_extra";

    /**
     * Key under which addSubscription tracks the load; every loadData call passes this same key.
     */
    private static final int KEY_LOAD = 954;

    protected League league;
    /**
     * Set only by newInstanceMLB. When it is null, no LEAGUE filter is added to the MLB query.
     */
    protected MLBLeague mlbLeague;
    private final Stats adapter = new Stats();
    /**
     * Returned by startLeagueStatsUpdates. setData shows the empty view only when it can take a
     * permit from this.
     */
    private Semaphore semaphore;
    /**
     * Kept as a field so onDestroyView can unregister the same observer from the adapter, which is
     * itself a field and outlives the view.
     */
    private RecyclerView.AdapterDataObserver headersObserver;

    public static Fragment newInstance(League league) {
        Fragment fragment = new LeagueStatsPageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_LEAGUE, league);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Fragment newInstanceMLB(MLBLeague MLBLeague) {
        Fragment fragment = new LeagueStatsPageFragment();
        Bundle bundle = new Bundle();
        // The league is fixed to MLB here, so getTClass and getHelper pick the MLB entity class
        // and helper.
        bundle.putSerializable(EXTRA_LEAGUE, League.MLB);
        bundle.putSerializable(EXTRA_MLB_LEAGUE, MLBLeague);
        fragment.setArguments(bundle);
        return fragment;
    }

    private FragmentLeagueStatsPageBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_league_stats_page, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments exist only when the fragment is built through a factory. Without them, league
        // would be null and the switch in init would throw.
        if (getArguments() == null) {
            throw new NullPointerException("Need use newInstance method");
        }
        league = (League) getArguments().getSerializable(EXTRA_LEAGUE);
        mlbLeague = (MLBLeague) getArguments().getSerializable(EXTRA_MLB_LEAGUE);

        init();
    }

    protected void init() {
        ViewUtils.showProgressView(getContext(), binding.progressBar, binding.recyclerView);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration(adapter);
        // Each onChanged notification from the adapter invalidates the decoration's headers, so
        // they are rebuilt for the new data.
        headersObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                decoration.invalidateHeaders();
            }
        };
        adapter.registerAdapterDataObserver(headersObserver);

        // Only MLB and NFL swap the empty-view icon; NBA keeps the layout's own image.
        switch (league) {
            case MLB:
                ((ImageView) binding.emptyViewLayout.emptyView.getChildAt(0)).setImageResource(R.drawable.ic_mlb);
                break;
            case NFL:
                ((ImageView) binding.emptyViewLayout.emptyView.getChildAt(0)).setImageResource(R.drawable.ic_nfl);
                break;
        }
        ((TextView) binding.emptyViewLayout.emptyView.findViewById(R.id.text)).setText(R.string.no_data_available);

        binding.recyclerView.addItemDecoration(decoration);
        // The registrations and the update start made here are undone in onDestroyView, so each
        // view creation pairs them one to one.
        Prefs.get().registerOnChangeListener(this);
        EventBus.getDefault().register(this);
        semaphore = getHelper().startLeagueStatsUpdates();
        loadData();
    }

    /**
     * ThreadMode.BACKGROUND delivers this event off the main thread; loadData only subscribes
     * there. Events whose entity class differs from this league's class are ignored.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(DataChangedEvent event) {
        if (event.getEntityClass() == getTClass()) {
            loadData();
        }
    }

    protected void loadData() {
        addSubscription(KEY_LOAD, Observable.create((Observable.OnSubscribe<List<LeagueStatsType>>) subscriber -> {
            // The query builder is untyped because the DAO is chosen at run time from getTClass.
            QueryBuilder queryBuilder = Session.get().getDao(getTClass()).queryBuilder();
            if (getTClass() == MLBLeagueStatsType.class && mlbLeague != null) {
                // The chosen sub-league is added as a raw SQL condition on the LEAGUE column, with
                // its value wrapped by SQLUtil.stringWrap.
                queryBuilder.where(new WhereCondition.StringCondition("LEAGUE=" + SQLUtil.stringWrap(mlbLeague.getLeague())));
            }
            // Rows are sorted by the RATING column in ascending order.
            final List<LeagueStatsType> list = queryBuilder.orderRaw("RATING ASC").list();
            // Calls getValues for each row on the io thread, so that work is done before the list
            // reaches the main thread.
            for (LeagueStatsType s : list) {
                s.getValues();
            }
            // A subscriber that has already unsubscribed gets no list, but onCompleted is still
            // sent.
            if (!subscriber.isUnsubscribed()) {
                subscriber.onNext(list);
            }
            subscriber.onCompleted();
        }).onErrorReturn(new ErrorHandler<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<List<LeagueStatsType>>() {
            @Override
            public void onNext(List<LeagueStatsType> list) {
                setData(list);
            }
        }));
    }

    protected void setData(List<LeagueStatsType> list) {
        adapter.setData(list);
        ViewUtils.hideProgressView(getContext(), binding.progressBar, binding.recyclerView);
        // Emptiness is judged by the list and by the first row's values only. Later rows are
        // not checked.
        boolean empty = list == null || list.size() == 0 || list.get(0).getValues() == null || list.get(0).getValues().size() == 0;
        // The empty view is shown only when a permit is free. With no permit, an empty result
        // leaves the empty view as it was.
        if (semaphore != null && semaphore.tryAcquire()) {
            // The empty view is hidden again below once rows arrive.
            if (empty) {
                ViewUtils.hideProgressView(getContext(), binding.progressBar, binding.recyclerView);
                binding.emptyViewLayout.emptyView.setVisibility(View.VISIBLE);
            }
        }
        if (!empty) {
            binding.emptyViewLayout.emptyView.setVisibility(View.GONE);
        }
    }


    /**
     * init and onDestroyView both come through here with the same league, so the start and stop of
     * updates reach the helper for that league.
     */
    protected FirebaseHelper getHelper() {
        return FirebaseHelper.getOrCreateHelper(league);
    }

    /**
     * The same class is used as the DAO key and to match DataChangedEvent. Any other league gives
     * null.
     */
    protected Class<? extends LeagueStatsType> getTClass() {
        switch (league) {
            case MLB:
                return MLBLeagueStatsType.class;
            case NFL:
                return NFLLeagueStatsType.class;
            case NBA:
                return NBALeagueStatsType.class;
            default:
                return null;
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        getHelper().stopLeagueStatsUpdates();
        Prefs.get().unregisterOnChangeListener(this);
        adapter.unregisterAdapterDataObserver(headersObserver);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        // Only the MLB sub-league preference triggers a reload. The list is scrolled back to the
        // first row because its rows are replaced.
        if (key.equals("MLB_STATS_LEAGUE")) {
            loadData();
            binding.recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Adapter whose rows also drive the sticky headers: the decoration asks it for a header id and
     * a header view per position.
     */
    private class Stats extends EntityListAdapter<LeagueStatsType, BaseClickAction> implements StickyRecyclerHeadersAdapter<HeadersHolder> {

        @Override
        public HeadersHolder onCreateHeaderViewHolder(ViewGroup parent) {
            final HeadersHolder holder = new HeadersHolder(new ViewHeaderLeagueStats(parent.getContext()));
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            // The header width is forced to the full screen width rather than the parent's width.
            params.width = MeasureUtils.getScreenWidth();
            holder.itemView.setLayoutParams(params);
            return holder;
        }

        @Override
        public void onBindHeaderViewHolder(HeadersHolder holder, int position) {
            // The header for each row shows the enum name of that row's stat type.
            String type = getItem(position).getType().name();
            ((ViewHeaderLeagueStats) holder.itemView).setItem(type);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RowLeagueStatsViewHolder holder = new RowLeagueStatsViewHolder(parent);

            // Tapping a stat value opens the player's info using the player server id, the team id
            // (-1 for a value with no team) and this page's league.
            holder.setOnLeagueStatValueClickListener(value -> {
                getContext().startActivity(PlayerInfoActivity.intent(getContext(),
                        value.getPlayer().getServerId(),
                        value.getTeam() != null ? value.getTeam().getId() : -1,
                        league));

            });
            return holder;
        }

        @Override
        public long getHeaderId(int position) {
            // Every position gets its own id, so each row has a separate sticky header and no two
            // rows share one.
            return position;
        }
    }

    /**
     * Plain holder for the header view; onBindHeaderViewHolder binds directly on its itemView.
     */
    private class HeadersHolder extends RecyclerView.ViewHolder {

        public <V extends View> HeadersHolder(V view) {
            super(view);
        }
    }
}
