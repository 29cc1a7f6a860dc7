/*
 * Shows the box score of one NFL match as a list of per-player groups. init looks up the match by
 * matchId off the main thread, stores the away team's id as teamId and restarts loader 0. The
 * loader queries that team's box score values for the match, and Firebase box score updates keep
 * running until onDestroy stops them. onLoadFinished passes the rows through sortBoxScore, which
 * groups them by player and category and orders the groups, then either hands them to the adapter
 * or shows the empty view.
 */
package com.dalnolin.app.stream.nfl;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.dalnolin.R;
import com.dalnolin.app.stream.base.BoxScoreFragment;
import com.dalnolin.app.stream.widget.nfl.NFLBoxScoreAdapter;
import com.dalnolin.content.GreenDAOLoader;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.base.Match;
import com.dalnolin.model.entities.NFLBoxScore;
import com.dalnolin.model.entities.NFLBoxScoreDao;
import com.dalnolin.model.entities.NFLBoxScoreType;
import com.dalnolin.model.entities.NFLBoxScoreValue;
import com.dalnolin.model.entities.NFLBoxScoreValueDao;
import com.dalnolin.model.entities.NFLMatchDao;
import com.dalnolin.util.DalnolinUtils;
import com.dalnolin.util.Session;
import com.dalnolin.util.ViewUtils;
import com.dalnolin.util.rx.ErrorHandler;
import com.dalnolin.util.rx.SimpleSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NFLBoxScoreFragment extends BoxScoreFragment<NFLBoxScoreValue> {

    /**
     * Holds the match lookup started in init. It is unsubscribed before a new lookup and in
     * onDestroy, so a late result from an old lookup never reaches onNext and restarts the loader.
     */
    private Subscription           dbSession = null;
    /**
     * Created once with the fragment and reused across init calls; it receives the grouped lists
     * built by sortBoxScore.
     */
    private NFLBoxScoreAdapter     adapter   = new NFLBoxScoreAdapter();
    @Override
    protected void init() {
        super.init();
        ((ImageView) binding.emptyViewLayout.emptyView.getChildAt(0)).setImageResource(R.drawable.ic_nfl);
        // The list stays hidden until a load returns rows, and the progress view is shown in its
        // place.
        binding.recyclerView.setVisibility(View.INVISIBLE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        ViewUtils.showProgressView(getActivity(), binding.progressView, binding.recyclerView);
        // Cancels a lookup from an earlier init so that two lookups never race to set match and
        // teamId.
        if (dbSession != null)
            dbSession.unsubscribe();
        // Runs the query on the io scheduler and delivers the single result on the main thread,
        // where the fragment's fields and the loader manager are touched.
        dbSession = Session.get().getNFLMatchDao().queryBuilder()
                .where(NFLMatchDao.Properties.Id.eq(matchId))
                .rx()
                .unique()
                .onErrorReturn(new ErrorHandler<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Match>() {
                    @Override
                    public void onNext(Match aMatch) {
                        match = aMatch;
                        // Only the away team's rows are loaded, because the loader's query filters
                        // on teamId.
                        teamId = match.getAwayTeam().getId();
                        // restartLoader drops any loader already running for id 0, so the query
                        // runs again with the new match and teamId.
                        getLoaderManager().restartLoader(0, null, NFLBoxScoreFragment.this);
                    }
                });
    }
    @Override
    public Loader<List<NFLBoxScoreValue>> onCreateLoader(int id, Bundle args) {
        // Box score updates from Firebase start each time this loader is created and are stopped
        // only in onDestroy.
        return new GreenDAOLoader<NFLBoxScoreValue>(getContext(), NFLBoxScoreValue.class, FirebaseHelper.NFL().startBoxScoreUpdates(matchServerId, matchId), matchId) {

            @Override
            protected List<NFLBoxScoreValue> loadData() {
                QueryBuilder<NFLBoxScoreValue> queryBuilder = Session.get().getNFLBoxScoreValueDao().queryBuilder();
                // The first join keeps only values whose box score belongs to this match and to
                // teamId.
                queryBuilder.join(NFLBoxScoreValueDao.Properties.BoxScoreId, NFLBoxScore.class).where(NFLBoxScoreDao.Properties.MatchId.eq(matchId) , NFLBoxScoreDao.Properties.TeamId.eq(teamId));
                queryBuilder.join(NFLBoxScoreValueDao.Properties.BoxScoreTypeId, NFLBoxScoreType.class);
                // J2 is the alias of the second join (box score type)
                queryBuilder.orderRaw("J2.CATEGORY_RATING ASC, J2.RATING ASC, VALUE DESC");
                // The raw order puts values in category-rating order, then type-rating order, and
                // puts larger values first within a type.
                List<NFLBoxScoreValue> result = queryBuilder.list();
                // Touching each to-one relation here makes greenDAO resolve and cache it, so
                // sortBoxScore and the adapter read already-loaded entities.
                for (NFLBoxScoreValue item : result) {
                    item.getBoxScoreType();
                    item.getBoxScore().getMatch();
                    item.getBoxScore().getTeam();
                }
                return result;
            }
        };
    }

    @Override
    public void onDestroy() {
        // Stops the updates started in onCreateLoader before the subscription is cancelled and the
        // base class is torn down.
        FirebaseHelper.NFL().stopBoxScoreUpdates(matchServerId);
        if (dbSession != null)
            dbSession.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onLoadFinished(Loader<List<NFLBoxScoreValue>> loader, List<NFLBoxScoreValue> data) {
        super.onLoadFinished(loader, data);
        // An empty or null result shows the empty view instead of the list.
        if (data != null && data.size() > 0) {
            adapter.setData(sortBoxScore(data));
            binding.emptyViewLayout.emptyView.setVisibility(View.GONE);
            ViewUtils.hideProgressView(getActivity(), binding.progressView, binding.recyclerView);
        } else {
            binding.recyclerView.setVisibility(View.INVISIBLE);
            ViewUtils.hideProgressView(getActivity(), binding.progressView, binding.emptyViewLayout.emptyView);
        }
    }

    // Groups values by player and category, then orders the groups within each category
    private List<List<NFLBoxScoreValue>> sortBoxScore (List<NFLBoxScoreValue> allData) {
        // Each inner list holds every value for one player in one category.
        List<List<NFLBoxScoreValue>> sortedData = new ArrayList<>();
        List<NFLBoxScoreValue> temp = new ArrayList<>(allData);
        // Each pass takes the first remaining value's player and category and moves all values
        // that match both into a new group. For example, [A/passing, B/passing, A/passing,
        // A/rushing] gives [A/passing x2], [B/passing], [A/rushing].
        while (temp.size() > 0) {
            long currentPlayerId = temp.get(0).getBoxScore().getPlayer().getId();
            String currentCategory = temp.get(0).getBoxScoreType().getCategory();
            List<NFLBoxScoreValue> sublist = new ArrayList<>();
            // q advances only when nothing was removed, because remove shifts the next value into
            // position q.
            for (int q = 0; q < temp.size(); ) {
                if (temp.get(q).getBoxScore().getPlayer().getId() == currentPlayerId && temp.get(q).getBoxScoreType().getCategory().equals(currentCategory)) {
                    sublist.add(temp.get(q));
                    temp.remove(q);
                } else {
                    ++q;
                }
            }
            // A group is never empty, since the value that set currentPlayerId and currentCategory
            // always matches itself; the comparator relies on this when it calls get(0).
            sortedData.add(sublist);
        }

        // Groups of different categories keep the order in which their categories first appear.
        // Groups of a category with no case below compare as 0.
        final Map<String, Integer> categoryOrder = new HashMap<>();
        // Numbers each category by the position of its first group. Groups in the order passing,
        // rushing, passing give passing 0 and rushing 1.
        for (List<NFLBoxScoreValue> group : sortedData) {
            String category = group.get(0).getBoxScoreType().getCategory();
            if (!categoryOrder.containsKey(category))
                categoryOrder.put(category, categoryOrder.size());
        }
        // Collections.sort is stable, so groups that compare as 0 keep the order they had after
        // grouping.
        Collections.sort(sortedData, new Comparator<List<NFLBoxScoreValue>>() {
            @Override
            public int compare(List<NFLBoxScoreValue> playerItems1, List<NFLBoxScoreValue> playerItems2) {
                NFLBoxScoreValue firstItem = playerItems1.get(0);
                NFLBoxScoreValue secondItem = playerItems2.get(0);

                if (firstItem.getBoxScoreType().getCategory().equals(secondItem.getBoxScoreType().getCategory())) {
                    switch (firstItem.getBoxScoreType().getCategory()) {
                        case "passing": {
                            // The column index is used directly as a position inside the group, so
                            // each group's values must be in the same order as the names from
                            // getNFLCategoryTypes. Passing groups are ordered by yds, largest
                            // first, and ties fall back to int, largest first.
                            int index = getColumnIndex("passing", "yds");
                            int secondaryIndex = getColumnIndex("passing", "int");
                            // Subtracting the first group's value from the second's puts larger
                            // values first. With 120 and 250 yards the result is 130, which is
                            // positive, so the second group sorts ahead.
                            int result = Integer.valueOf(playerItems2.get(index).getValue()) - Integer.valueOf(playerItems1.get(index).getValue());
                            if (result == 0) {
                                return Integer.valueOf(playerItems2.get(secondaryIndex).getValue()) - Integer.valueOf(playerItems1.get(secondaryIndex).getValue());
                            } else {
                                return result;
                            }
                        }
                        case "rushing": {
                            int index = getColumnIndex("rushing", "yds");
                            // From here on, each category that has a case sorts by one column,
                            // largest first, and breaks ties by player name.
                            int result = Integer.valueOf(playerItems2.get(index).getValue()) - Integer.valueOf(playerItems1.get(index).getValue());
                            if (result == 0) {
                                return compareNames(firstItem, secondItem);
                            } else {
                                return result;
                            }
                        }
                        case "receiving": {
                            int index = getColumnIndex("rushing", "yds");
                            int result = Integer.valueOf(playerItems2.get(index).getValue()) - Integer.valueOf(playerItems1.get(index).getValue());
                            if (result == 0) {
                                return compareNames(firstItem, secondItem);
                            } else {
                                return result;
                            }
                        }
                        case "defense": {
                            int index = getColumnIndex("defense", "comb");
                            // Parsed as float, so the difference is turned into a sign rather than
                            // truncated to int; a difference of 0.5 still gives 1.
                            float result = Float.valueOf(playerItems2.get(index).getValue()) - Float.valueOf(playerItems1.get(index).getValue());
                            if (result == 0F) {
                                return compareNames(firstItem, secondItem);
                            } else {
                                return result > 0F ? 1 : -1;
                            }
                        }
                        case "interseptions": {
                            int index = getColumnIndex("interseptions", "int");
                            int result = Integer.valueOf(playerItems2.get(index).getValue()) - Integer.valueOf(playerItems1.get(index).getValue());
                            if (result == 0) {
                                return compareNames(firstItem, secondItem);
                            } else {
                                return result;
                            }
                        }
                        case "fumbles": {
                            int index = getColumnIndex("fumbles", "fum");
                            int result = Integer.valueOf(playerItems2.get(index).getValue()) - Integer.valueOf(playerItems1.get(index).getValue());
                            if (result == 0) {
                                return compareNames(firstItem, secondItem);
                            } else {
                                return result;
                            }
                        }
                        case "punting": {
                            int index = getColumnIndex("punting", "punts");
                            int result = Integer.valueOf(playerItems2.get(index).getValue()) - Integer.valueOf(playerItems1.get(index).getValue());
                            if (result == 0) {
                                return compareNames(firstItem, secondItem);
                            } else {
                                return result;
                            }
                        }
                        case "kickoff_returns": {
                            int index = getColumnIndex("kickoff_returns", "returns");
                            int result = Integer.valueOf(playerItems2.get(index).getValue()) - Integer.valueOf(playerItems1.get(index).getValue());
                            if (result == 0) {
                                return compareNames(firstItem, secondItem);
                            } else {
                                return result;
                            }
                        }
                        case "punt_returns": {
                            int index = getColumnIndex("punt_returns", "returns");
                            int result = Integer.valueOf(playerItems2.get(index).getValue()) - Integer.valueOf(playerItems1.get(index).getValue());
                            if (result == 0) {
                                return compareNames(firstItem, secondItem);
                            } else {
                                return result;
                            }
                        }
                    }
                    // Categories without a case leave their groups in their current order.
                    return 0;
                } else {
                    // Groups from different categories keep the first-appearance order recorded in
                    // categoryOrder.
                    return categoryOrder.get(firstItem.getBoxScoreType().getCategory()) - categoryOrder.get(secondItem.getBoxScoreType().getCategory());
                }
            }
        });
        return sortedData;
    }
    /**
     * Compares player names without regard to case, in ascending order, for ties on the sort
     * column.
     */
    private int compareNames(NFLBoxScoreValue item1, NFLBoxScoreValue item2) {
        return item1.getBoxScore().getPlayer().getName().compareToIgnoreCase(item2.getBoxScore().getPlayer().getName());
    }
    /**
     * Finds the position of name in the category's column names by a linear scan. With the names
     * ["att", "yds", "td"] and "yds" it returns 1; if the name is absent it returns the array
     * length.
     */
    private int getColumnIndex(String category, String name) {
        String[] types = DalnolinUtils.getNFLCategoryTypes(category);
        int index = 0;
        for (String tempName : types) {
            if (tempName.equals(name)) break;
            ++index;
        }
        return index;
    }
}
