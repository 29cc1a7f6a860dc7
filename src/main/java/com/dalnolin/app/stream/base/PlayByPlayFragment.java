/*
 * Base fragment for a match's play-by-play list, with sticky section headers and a floating
 * indicator that brings the list back to its first row. Factory methods put the match ids into
 * arguments under keys distinct from the box score ones, and onCreateView reads them and inflates
 * the bound layout. init builds the adapter through the subclass, attaches the header decoration,
 * shows a progress view and starts loader 0. onLoadFinished picks between the list and the empty
 * view, then hands the result to the adapter.
 */
package com.dalnolin.app.stream.base;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.Loader;
import android.support.v7.widget.RecyclerView;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnolin.R;
import com.dalnolin.app.base.RecyclerVideoFragment;
import com.dalnolin.app.stream.mlb.MLBResultPlayFragment;
import com.dalnolin.app.stream.nba.NBAPlayByPlayFragment;
import com.dalnolin.app.stream.nfl.NFLPlayByPlayFragment;
import com.dalnolin.databinding.FragmentPlayByPlayBinding;
import com.dalnolin.model.base.Event;
import com.dalnolin.util.MeasureUtils;
import com.dalnolin.util.ViewUtils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.List;

public abstract class PlayByPlayFragment<T extends Event> extends RecyclerVideoFragment<T> {
    private static final String KEY_MATCH_SERVER_ID = "key_match_server_id_play";
    private static final String KEY_MATCH_ID = "key_match_id_play";
    protected FragmentPlayByPlayBinding binding;
    protected String matchServerId;
    protected Long matchId;
    private PlayByPlayListAdapter<T> adapter;

    public static Fragment newInstanceNBA(String mathServerId, long matchId) {
        return newInstance(new NBAPlayByPlayFragment(), mathServerId, matchId);
    }

    public static Fragment newInstanceMLB(String mathServerId, long matchId) {
        return newInstance(new MLBResultPlayFragment(), mathServerId, matchId);
    }

    public static Fragment newInstanceNFL(String mathServerId, long matchId) {
        return newInstance(new NFLPlayByPlayFragment(), mathServerId, matchId);
    }

    private static Fragment newInstance(Fragment fragment, String mathServerId, long matchId) {
        Bundle args = new Bundle();
        args.putString(KEY_MATCH_SERVER_ID, mathServerId);
        args.putLong(KEY_MATCH_ID, matchId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Arguments are required; a fragment made without a factory method fails here.
        if (getArguments() == null) throw new NullPointerException("Need use newInstance method");
        matchServerId = getArguments().getString(KEY_MATCH_SERVER_ID);
        // getLong returns a primitive that is boxed into the Long field; it is 0 when the key is
        // absent.
        matchId = getArguments().getLong(KEY_MATCH_ID, 0);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_play_by_play, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.newEventsIndicator.newEventsIndicator.setOnClickListener(v -> newEventsClick());
    }

    protected void newEventsClick() {
        // Scrolls smoothly to the first row and hides the indicator; the scroll listener in init
        // also calls this once the top is reached.
        recyclerView.smoothScrollToPosition(0);
        setNewEventsVisible(false);
    }

    private void setNewEventsVisible(boolean isVisible) {
        // On KitKat and later the visibility change fades over 200 ms; on older versions it
        // happens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Transition fade = new Fade();
            fade.setDuration(200);
            TransitionManager.beginDelayedTransition(binding.newEventsIndicator.newEventsIndicator, fade);
        }
        if (isVisible) {
            binding.newEventsIndicator.newEventsIndicator.setVisibility(View.VISIBLE);
        } else {
            binding.newEventsIndicator.newEventsIndicator.setVisibility(View.GONE);
        }
    }

    @SuppressWarnings("deprecation")
    private void newEventsIndicatorInit() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
                binding.newEventsIndicator.newEventsIndicator.getLayoutParams();
        // The top margin of 30 and the corner radius of 15 are both passed through MeasureUtils.px
        // before use.
        params.setMargins(0, MeasureUtils.px(30.0f), 0, 0);
        final float radius = MeasureUtils.px(15.0f);
        // RoundRectShape takes eight values, an x and a y radius for each corner, so all four
        // corners get the same radius; the null inset and inner rectangle give a solid filled
        // shape.
        RoundRectShape roundRectShape = new RoundRectShape(new float[]{radius, radius,
                radius, radius, radius, radius, radius, radius},
                null,
                null);
        ShapeDrawable roundRectDrawable = new ShapeDrawable(roundRectShape);
        // The theme-aware getColor overload exists only from Marshmallow; older versions use the
        // deprecated one, hence the suppressed warning.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            roundRectDrawable.getPaint().setColor(getResources().getColor(R.color.background_new_events_color, getActivity().getTheme()));
        } else {
            roundRectDrawable.getPaint().setColor(getResources().getColor(R.color.background_new_events_color));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            binding.newEventsIndicator.newEventsIndicatorBackground.setBackground(roundRectDrawable);
        } else {
            binding.newEventsIndicator.newEventsIndicatorBackground.setBackgroundDrawable(roundRectDrawable);
        }
    }

    @Override
    protected void init() {
        super.init();
        newEventsIndicatorInit();
        // While the indicator is showing, a scroll that leaves the first attached child flush with
        // the top counts as having reached the top, so newEventsClick hides the indicator.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (binding.newEventsIndicator.newEventsIndicator.getVisibility() == View.VISIBLE
                        && recyclerView.getChildAt(0) != null
                        && recyclerView.getChildAt(0).getTop() == 0) {
                    newEventsClick();
                }
            }
        });
        adapter = createAdapter();
        // The decoration reads header data from the adapter, so the adapter must exist first.
        StickyRecyclerHeadersDecoration decor = new StickyRecyclerHeadersDecoration(adapter);
        recyclerView.addItemDecoration(decor);
        // The decoration caches header views; clearing them on every full data change keeps the
        // headers in step with the new rows.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                decor.invalidateHeaders();
            }
        });
        recyclerView.setAdapter(adapter);
        ViewUtils.showProgressView(getActivity(), binding.progressView, recyclerView);
        // initLoader reuses an existing loader 0 rather than starting over, so recreation does not
        // restart a running load.
        getLoaderManager().initLoader(0, null, this);
    }

    protected abstract PlayByPlayListAdapter<T> createAdapter();

    @Override
    public void onLoadFinished(Loader<List<T>> loader, List<T> data) {
        // An empty result swaps the progress view for the empty view; otherwise the list is shown
        // and the empty view removed. The adapter gets the data in both cases.
        if (data.size() == 0) {
            ViewUtils.hideProgressView(getActivity(), binding.progressView, binding.emptyViewLayout.emptyView);
        } else {
            ViewUtils.hideProgressView(getActivity(), binding.progressView, recyclerView);
            binding.emptyViewLayout.emptyView.setVisibility(View.GONE);
        }

        adapter.setData(data);
    }

    /**
     * Subclass hooks that give each event's sticky header text and id.
     */
    protected abstract String getHeaderText(T item);

    protected abstract long getHeaderId(T item);
}
