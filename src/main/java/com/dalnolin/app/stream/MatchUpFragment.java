/*
 * Shows a match's team matchup comparison: a list header with a scores view and a quarter stats
 * view, then one MatchUpView per matchup row under a single sticky team stats header. init builds
 * the header views, looks up the match by its server id, starts remote matchup updates and starts
 * the loader, which is handed the semaphore those updates return. The match is refreshed from the
 * database on a background thread and passed to the header wrapper on the UI thread. This happens
 * at start, on resume, and when onEvent receives a change listing the match's id. Loaded matchup
 * rows replace the adapter data.
 */
package com.dalnolin.app.stream;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalnolin.R;
import com.dalnolin.app.DalnoLinApplication;
import com.dalnolin.app.base.LoaderFragment;
import com.dalnolin.app.scores.widget.ItemScoresView;
import com.dalnolin.app.scores.widget.ItemScoresView_;
import com.dalnolin.app.stream.widget.MatchUpView;
import com.dalnolin.app.stream.widget.MatchUpView_;
import com.dalnolin.app.stream.widget.QuarterStatsView;
import com.dalnolin.app.stream.widget.QuarterStatsView_;
import com.dalnolin.app.stream.widget.TeamStatsHeader_;
import com.dalnolin.app.widget.base.ListBaseAdapter;
import com.dalnolin.app.widget.base.UpdatableView;
import com.dalnolin.content.GreenDAOLoader;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.dao.Match;
import com.dalnolin.model.dao.MatchDao;
import com.dalnolin.model.dao.MatchUp;
import com.dalnolin.model.dao.MatchUpDao;
import com.dalnolin.util.ViewUtils;
import com.dalnolin.util.events.DaoChangeEvent;

import java.util.List;
import java.util.concurrent.Semaphore;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@EFragment(R.layout.fragment_matchup)
public class MatchUpFragment extends LoaderFragment<MatchUp> {
    @FragmentArg
    protected String matchServerId;
    @FragmentArg
    protected Long matchId;
    @ViewById(R.id.listView)
    protected StickyListHeadersListView listView;
    @ViewById(R.id.progressView)
    protected View progressView;
    private Match match;
    private ScoreItemUpdatesWrap scoresMatchWrap;
    private MatchUpAdapter adapter;
    private Semaphore matchUpSemaphore;

    @AfterViews
    protected void init() {
        ItemScoresView scoresView = ItemScoresView_.build(getContext());
        QuarterStatsView quarterStats = QuarterStatsView_.build(getContext());
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(scoresView);
        layout.addView(quarterStats);
        adapter = new MatchUpAdapter();

        DalnoLinApplication app = (DalnoLinApplication) getActivity().getApplication();
        // The match is found by server id, while the loader filters by the local matchId, so both
        // arguments must refer to the same match.
        match = app.getDaoSession().getMatchDao().queryBuilder().where(
                MatchDao.Properties.SportRadarId.eq(matchServerId)).unique();
        // setMatch is posted to the UI thread, which is still running init, so scoresMatchWrap is
        // assigned before setMatch uses it.
        scheduleRefresh();
        scoresMatchWrap = new ScoreItemUpdatesWrap(scoresView, quarterStats, adapter);

        listView.addHeaderView(layout);
        listView.setAdapter(adapter);
        ViewUtils.showProgressView(getActivity(), progressView, listView);
        // This has to precede initLoader, because onCreateLoader reads matchUpSemaphore.
        matchUpSemaphore = FirebaseHelper.getInstance().startMatchUpUpdates(matchServerId);
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        scheduleRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Updates stop together with the view, and init starts them again when the views are
        // recreated.
        FirebaseHelper.getInstance().stopMatchUpUpdates(matchServerId);
    }

    @Override
    public Loader<List<MatchUp>> onCreateLoader(int id, Bundle args) {
        DalnoLinApplication app = (DalnoLinApplication) getActivity().getApplication();
        GreenDAOLoader.Builder<MatchUp> b = new GreenDAOLoader.Builder<>();
        b.context(getActivity())
                .dao(app.getDaoSession().getMatchUpDao())
                .entityClass(MatchUp.class)
                .semaphores(matchUpSemaphore)
                .where(MatchUpDao.Properties.MatchId.eq(matchId))
                .whereOr(MatchUpDao.Properties.AwayTeamValue.notEq(0), MatchUpDao.Properties.HomeTeamValue.notEq(0))
                .orderAsc(MatchUpDao.Properties.Rating);

        return b.build();
    }

    @Override
    public void onLoadFinished(Loader<List<MatchUp>> loader, List<MatchUp> data) {
        ViewUtils.hideProgressView(getActivity(), progressView, listView);
        // A null result keeps the previous rows.
        if (data != null)
            adapter.setData(data);
    }

    @Background
    protected void scheduleRefresh() {
        if (match != null) {
            match.refresh(); // refresh match to be sure we have the latest version
            setMatch(match);
        }
    }

    @UiThread
    void setMatch(Match match) {
        scoresMatchWrap.setMatch(match);
    }

    public void onEvent(DaoChangeEvent event) {
        if (match != null && event.getIds().contains(match.getId())) {
            scheduleRefresh();
        }
    }


    class MatchUpAdapter extends ListBaseAdapter<MatchUp> {
        /**
         * This is handed to every row view before the row's item is bound.
         */
        private Match match;

        public void setMatch(Match match) {
            this.match = match;
        }

        @Override
        public long getItemId(int position) {
            // Row ids come from each matchup's database id.
            return getItem(position).getId();
        }

        @Override
        public View getItemView(int position, View convertView, ViewGroup parent) {
            MatchUp matchUp = getItem(position);
            MatchUpView viewHolder;
            if (convertView != null) {
                viewHolder = (MatchUpView) convertView;
                viewHolder.setMatch(match);
                viewHolder.setItem(matchUp);
            } else {
                MatchUpView statView = MatchUpView_.build(parent.getContext());
                statView.setMatch(match);
                statView.setItem(matchUp);
                viewHolder = statView;
            }
            return viewHolder;
        }

        @Override
        public long getHeaderId(int position) {
            // Every row shares header id 0, so the whole list has a single sticky header.
            return 0;
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            Match match = getItem(position).getMatch();
            // The header is bound to the match only when first built; a reused convertView keeps
            // the match it was built with.
            if (convertView == null) {

                UpdatableView<Match> header =
                        TeamStatsHeader_.build(parent.getContext());
                header.setItem(match);
                convertView = header;
            }

            return convertView;
        }
    }

}
