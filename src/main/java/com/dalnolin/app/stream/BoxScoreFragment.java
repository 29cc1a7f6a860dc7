/*
 * Shows a match's box score as two sticky sections, away players first and home players second,
 * each drawn by one BoxScoreView under a team header. init starts remote box score updates, loads
 * the Match row and starts a loader that is handed the semaphore those updates return. Each load
 * splits the rows by team and then either replaces the adapter data or refreshes the two stored
 * row views in place. Every header and row holds a horizontal scroll view; the fragment listens to
 * all of them and keeps them at one shared offset. onDestroy stops the loader and the remote
 * updates.
 */
package com.dalnolin.app.stream;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.dalnolin.R;
import com.dalnolin.app.DalnoLinApplication;
import com.dalnolin.app.base.LoaderFragment;
import com.dalnolin.app.stream.widget.BoxScoreView;
import com.dalnolin.app.stream.widget.BoxScoreView_;
import com.dalnolin.app.stream.widget.ViewHeaderBoxScore;
import com.dalnolin.app.stream.widget.ViewHeaderBoxScore_;
import com.dalnolin.app.widget.base.ListBaseAdapter;
import com.dalnolin.content.GreenDAOLoader;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.dao.BoxScore;
import com.dalnolin.model.dao.BoxScoreDao;
import com.dalnolin.model.dao.Match;
import com.dalnolin.model.dao.MatchDao;
import com.dalnolin.model.dao.Team;
import com.dalnolin.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Semaphore;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@EFragment(R.layout.fragment_boxscore)
public class BoxScoreFragment extends LoaderFragment<BoxScore> implements
        ViewTreeObserver.OnScrollChangedListener {
    /**
     * This must be assigned before initLoader, because initLoader can call onCreateLoader at once
     * and that reads it.
     */
    private Semaphore boxScoreSemaphore;
    @FragmentArg
    Long matchId;
    @FragmentArg
    String matchServerId;
    @ViewById(R.id.boxscoreListView)
    StickyListHeadersListView listView;
    @ViewById(R.id.empty_view)
    LinearLayout emptyView;
    @ViewById(R.id.progressView)
    View progressView;
    @ViewById(R.id.frame)
    FrameLayout frameLayout;
    /**
     * Holds the scroll views currently kept in sync. It is filled by runnables posted from the
     * adapter and emptied when the adapter data is replaced or the view is destroyed.
     */
    private List<HorizontalScrollView> listScrollViews = new ArrayList<>();
    private List<BoxScore> awayPlayers = new ArrayList<>();
    private List<BoxScore> homePlayers = new ArrayList<>();
    private BoxScoreAdapter adapter = new BoxScoreAdapter();
    private Match match;
    /**
     * Holds the last row views bound at positions 1 and 0, so a load with an unchanged player
     * count can refresh them without rebinding the list.
     */
    private BoxScoreView secondBoxScore;
    private BoxScoreView firstBoxScore;

    @AfterViews
    void init() {
        listView.setVisibility(View.INVISIBLE);
        listView.setAdapter(adapter);
        ViewUtils.showProgressView(getActivity(), progressView, listView);
        boxScoreSemaphore = FirebaseHelper.getInstance().startBoxScoreUpdates(matchServerId);
        DalnoLinApplication app = (DalnoLinApplication) getActivity().getApplication();
        // The query runs on the calling thread. sortBoxScore and the headers both dereference
        // match, so this row must exist.
        match = app.getDaoSession().getMatchDao().queryBuilder().where(MatchDao.Properties.Id.eq(matchId)).unique();
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public Loader<List<BoxScore>> onCreateLoader(int id, Bundle args) {
        DalnoLinApplication app = (DalnoLinApplication) getActivity().getApplication();
        GreenDAOLoader.Builder<BoxScore> b = new GreenDAOLoader.Builder<>();
        b.context(getActivity())
                .dao(app.getDaoSession().getBoxScoreDao())
                .entityClass(BoxScore.class)
                .semaphores(boxScoreSemaphore)
                .where(BoxScoreDao.Properties.MatchId.eq(matchId))
                .orderRaw(
                        BoxScoreDao.Properties.Starter.columnName + " DESC, " +
                                BoxScoreDao.Properties.Points.columnName + " DESC, " +
                                BoxScoreDao.Properties.Rebounds.columnName + " DESC, " +
                                BoxScoreDao.Properties.Assists.columnName + " DESC, " +
                                BoxScoreDao.Properties.Blocks.columnName + " DESC, " +
                                BoxScoreDao.Properties.Steals.columnName + " DESC, " +
                                BoxScoreDao.Properties.ThreePointsMade.columnName + " DESC, " +
                                BoxScoreDao.Properties.Name.columnName);

        return b.build();
    }

    @Override
    public void onLoadFinished(Loader<List<BoxScore>> loader, List<BoxScore> data) {
        // An empty result hides the list and shows the empty view instead.
        if (data.size() > 0) {
            int newSize = data.size();
            // The old count is taken before sortBoxScore replaces both lists.
            int oldSize = awayPlayers.size() + homePlayers.size();
            sortBoxScore(data);
            // A different count means rows may have moved between sections, so the old scroll
            // views are dropped and the data is replaced; the first non-empty load always lands
            // here because both lists start empty. With the same count, for example 26 before and
            // after, only the two bound views get the new lists.
            if (newSize != oldSize) {
                unregisterScrollViews();
                List<List<BoxScore>> all = new ArrayList<>();
                all.add(awayPlayers);
                all.add(homePlayers);
                adapter.setData(all);
            } else {
                if (firstBoxScore != null)
                    firstBoxScore.setItem(awayPlayers);
                if (secondBoxScore != null)
                    secondBoxScore.setItem(homePlayers);
            }
            emptyView.setVisibility(View.GONE);
            ViewUtils.hideProgressView(getActivity(), progressView, listView);
        } else {
            listView.setVisibility(View.INVISIBLE);
            ViewUtils.hideProgressView(getActivity(), progressView, emptyView);
        }
    }

    /**
     * Picks one shared horizontal offset, applies it to every synced scroll view and returns it,
     * or returns -1 when none are registered. It counts how many views sit at each offset, and the
     * offset held by the fewest views wins, so a single view scrolled away from the rest pulls the
     * others along. For example, offsets 0, 0, 0 and 120 give the counts {0:3, 120:1}, so every
     * view moves to 120.
     */
    private int scrollChange() {
        HashMap<Integer, Integer> scrollXMap = new HashMap<>();
        for (HorizontalScrollView s : listScrollViews) {
            int x = 1;
            if (scrollXMap.containsKey(s.getScrollX())) {
                x = scrollXMap.get(s.getScrollX()) + 1;
            }
            scrollXMap.put(s.getScrollX(), x);
        }
        int newX = -1;
        // With one distinct offset all views already agree and nothing is scrolled.
        if (scrollXMap.size() < 2) {
            if (scrollXMap.size() == 1) {
                newX = scrollXMap.keySet().iterator().next();
            }
        } else {
            Iterator<Integer> iterator = scrollXMap.keySet().iterator();

            // The first key seeds the minimum. On equal counts the earlier key in HashMap
            // iteration order wins, and that order is unspecified.
            newX = scrollXMap.keySet().iterator().next();
            int minValue = scrollXMap.get(newX);

            while (iterator.hasNext()) {
                Integer key = iterator.next();
                if (scrollXMap.get(key) < minValue) {
                    minValue = scrollXMap.get(key);
                    newX = key;
                }
            }
            // Once every view holds newX, the next onScrollChanged finds a single offset and
            // changes nothing.
            for (HorizontalScrollView scrollView : listScrollViews) {
                if (scrollView.getScrollX() != newX) {
                    scrollView.setScrollX(newX);
                }
            }
        }
        return newX;
    }

    /**
     * Sorts rows into fresh away and home lists by comparing each row's team with the match teams.
     * Usually rows matching the away team go to away and every other row goes to home. If the away
     * team is missing, rows matching the home team go to home and the rest go to away. If both
     * teams are missing, no row is kept.
     */
    protected void sortBoxScore(List<BoxScore> boxScoreList) {
        // New list objects are created instead of calling clear, so the lists already handed to
        // the adapter or to the row views do not change under them.
        awayPlayers = new ArrayList<>();
        homePlayers = new ArrayList<>();

        for (BoxScore boxScore : boxScoreList) {
            Team team = match.getAwayTeam();
            if (team == null) {
                team = match.getHomeTeam();
                if (team != null)
                    if (team.equals(boxScore.getTeam()))
                        homePlayers.add(boxScore);
                    else awayPlayers.add(boxScore);
            } else
            if (team.equals(boxScore.getTeam())) awayPlayers.add(boxScore);
            else homePlayers.add(boxScore);
        }
    }

    /**
     * Detaches the fragment from each tracked scroll view's tree observer and then forgets those
     * views.
     */
    private void unregisterScrollViews() {
        for (HorizontalScrollView s : listScrollViews)
            s.getViewTreeObserver().removeOnScrollChangedListener(this);
        listScrollViews.clear();
    }

    @Override
    public void onDestroyView() {
        // Removing the listeners here keeps the fragment from staying registered on observers of
        // views that are being torn down.
        unregisterScrollViews();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Loader id 0 is the one started in init.
        getLoaderManager().destroyLoader(0);
        FirebaseHelper.getInstance().stopBoxScoreUpdates(matchServerId);
        super.onDestroy();
    }

    @Override
    public void onScrollChanged() {
        scrollChange();
    }

    /**
     * Holds two items, the away list at position 0 and the home list at position 1. Item and
     * header ids equal the position, so each section gets its own sticky header.
     */
    private class BoxScoreAdapter extends ListBaseAdapter<List<BoxScore>> {
        private View firstHeader;
        private View secondHeader;
        private boolean firstFirst = true;
        private boolean firstSecond = true;

        @Override
        protected View getItemView(int position, View convertView, ViewGroup parent) {
            BoxScoreView view;
            if (convertView == null) {
                view = BoxScoreView_.build(parent.getContext());
            } else {
                view = (BoxScoreView) convertView;
            }
            view.setItem(getItem(position));
            // The bound view is remembered per section so that onLoadFinished can update it
            // directly.
            if (position == 0)
                firstBoxScore = view;
            else
                secondBoxScore = view;
            // Each scroll view is synced only once. The shared offset is read now, then applied
            // and registered in a posted runnable that runs after the view has been laid out and
            // can hold that offset.
            if (!listScrollViews.contains(view.getScrollStats())) {
                final int scrollX = scrollChange();
                final BoxScoreView finalView = view;
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        // -1 means no view was registered yet, so the new one keeps its own
                        // position.
                        if (scrollX > -1)
                            finalView.getScrollStats().setScrollX(scrollX);
                        finalView.getScrollStats().getViewTreeObserver().addOnScrollChangedListener(BoxScoreFragment.this);
                        listScrollViews.add(finalView.getScrollStats());
                    }
                });
            }
            return view;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public long getHeaderId(int position) {
            return position;
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            // With no convertView, the first header built for a position is handed out without
            // being cached. A later build is stored and then returned each time no convertView is
            // supplied.
            if (convertView == null) {
                if (position == 0) {
                    if (firstHeader != null)
                        convertView = firstHeader;
                    else {
                        convertView = ViewHeaderBoxScore_.build(parent.getContext());
                        if (firstFirst)
                            firstFirst = false;
                        else firstHeader = convertView;
                    }
                } else if (secondHeader != null)
                    convertView = secondHeader;
                else {
                    convertView = ViewHeaderBoxScore_.build(parent.getContext());
                    if (firstSecond)
                        firstSecond = false;
                    else secondHeader = convertView;
                }
            }
            final ViewHeaderBoxScore view = (ViewHeaderBoxScore) convertView;

            if (position == 0) {
                // The away header uses the away team's away colour and the home header uses the
                // home team's home colour.
                view.setItem(match.getAwayTeam());
                if (match.getAwayTeam() != null) {
                    view.setBackgroundTeamColor(match.getAwayTeam().getAwayTeamColor());
                } else {
                    view.setBackgroundColor(-1);
                }

            } else {
                view.setItem(match.getHomeTeam());
                if (match.getHomeTeam() != null) {
                    view.setBackgroundTeamColor(match.getHomeTeam().getHomeTeamColor());
                } else {
                    view.setBackgroundColor(-1);
                }

            }
            if (!listScrollViews.contains(view.getHorizontalScrollView())) {
                // The header stays hidden until its offset has been aligned and registered, so it
                // never shows at a position different from the rows.
                view.setVisibility(View.INVISIBLE);
                final int scrollX = scrollChange();
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        if (scrollX > -1)
                            view.getHorizontalScrollView().setScrollX(scrollX);
                        view.getHorizontalScrollView().getViewTreeObserver().addOnScrollChangedListener(BoxScoreFragment.this);
                        listScrollViews.add(view.getHorizontalScrollView());
                        view.setVisibility(View.VISIBLE);
                    }
                });
            }
            return view;
        }
    }


}
