/*
 * Shows a match's baseball box score as a list grouped by player and category, for one team at a
 * time. init hides the list, starts the progress view and looks up the match off the main thread.
 * When the match arrives it records it and the away team id, then restarts loader 0. The loader
 * starts the Firebase box score updates for the match and reads the stored values for the current
 * team. onLoadFinished groups those values into rows for the adapter, or shows the empty view.
 * setTeamId switches teams by restarting the same loader, and onDestroy stops the updates and the
 * lookup.
 */
package com.dalnolin.app.stream.mlb;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.dalnolin.R;
import com.dalnolin.app.stream.base.BoxScoreFragment;
import com.dalnolin.app.stream.widget.mlb.MLBBoxScoreAdapter;
import com.dalnolin.content.GreenDAOLoader;
import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.model.base.Match;
import com.dalnolin.model.entities.MLBBoxScore;
import com.dalnolin.model.entities.MLBBoxScoreDao;
import com.dalnolin.model.entities.MLBBoxScoreType;
import com.dalnolin.model.entities.MLBBoxScoreValue;
import com.dalnolin.model.entities.MLBBoxScoreValueDao;
import com.dalnolin.model.entities.MLBMatchDao;
import com.dalnolin.util.Session;
import com.dalnolin.util.ViewUtils;
import com.dalnolin.util.rx.ErrorHandler;
import com.dalnolin.util.rx.SimpleSubscriber;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MLBBoxScoreFragment extends BoxScoreFragment<MLBBoxScoreValue> {

    private MLBBoxScoreAdapter adapter = new MLBBoxScoreAdapter();
    /**
     * Pending match lookup from init, kept so a repeat init or onDestroy can cancel it before it
     * delivers a match.
     */
    private Subscription dbSession = null;

    @Override
    protected void init() {
        super.init();
        ((ImageView) binding.emptyViewLayout.emptyView.getChildAt(0)).setImageResource(R.drawable.ic_mlb);
        binding.recyclerView.setVisibility(View.INVISIBLE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);

        ViewUtils.showProgressView(getActivity(), binding.progressView, binding.recyclerView);
        // Cancels a lookup still pending from an earlier init, so it cannot deliver a match or
        // restart the loader.
        if (dbSession != null) {
            dbSession.unsubscribe();
        }
        dbSession = Session.get().getMLBMatchDao().queryBuilder().where(MLBMatchDao.Properties.Id.eq(matchId)).rx().unique()
                .onErrorReturn(new ErrorHandler<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Match>() {
                    @Override
                    public void onNext(Match match) {
                        MLBBoxScoreFragment.this.match = match;
                        // The away team is shown first, so the loader needs both match and teamId
                        // set before it restarts.
                        teamId = match.getAwayTeam().getId();
                        getLoaderManager().restartLoader(0, null, MLBBoxScoreFragment.this);
                    }
                });
    }

    @Override
    public Loader<List<MLBBoxScoreValue>> onCreateLoader(int id, Bundle args) {
        // Creating the loader also starts Firebase box score updates for matchServerId, and
        // onDestroy stops them.
        return new GreenDAOLoader<MLBBoxScoreValue>(getContext(), MLBBoxScoreValue.class, FirebaseHelper.MLB().startBoxScoreUpdates(matchServerId, matchId), matchId) {
            @Override
            protected List<MLBBoxScoreValue> loadData() {
                QueryBuilder<MLBBoxScoreValue> qb = Session.get().getMLBBoxScoreValueDao().queryBuilder();
                // This join must stay first and the type join second, because the raw ordering
                // below refers to the box score table as J1 and the type table as J2.
                qb.join(MLBBoxScoreValueDao.Properties.BoxScoreId, MLBBoxScore.class).where(MLBBoxScoreDao.Properties.MatchId.eq(matchId), MLBBoxScoreDao.Properties.TeamId.eq(teamId));
                qb.join(MLBBoxScoreValueDao.Properties.BoxScoreTypeId, MLBBoxScoreType.class);
                // Sorts by category, then box score sequence, then type rating, with larger values
                // first within a type.
                qb.orderRaw("J2.CATEGORY ASC, J1.SEQUENCE, J2.RATING ASC, VALUE DESC");
                List<MLBBoxScoreValue> values = qb.list();
                // Resolve lazy relations here, off the main thread
                for (MLBBoxScoreValue boxScore : values) {
                    boxScore.getBoxScoreType();
                    boxScore.getBoxScore().getMatch();
                    boxScore.getBoxScore().getTeam();
                }
                return values;
            }
        };
    }

    @Override
    public void onDestroy() {
        FirebaseHelper.MLB().stopBoxScoreUpdates(matchServerId);
        if (dbSession != null) {
            dbSession.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onLoadFinished(Loader<List<MLBBoxScoreValue>> loader, List<MLBBoxScoreValue> data) {
        super.onLoadFinished(loader, data);
        // With rows, the progress view is swapped for the list; with none, the list stays hidden
        // and the empty view replaces the progress view.
        if (data.size() > 0) {
            adapter.setData(sortBoxScore(data));
            binding.emptyViewLayout.emptyView.setVisibility(View.GONE);
            ViewUtils.hideProgressView(getActivity(), binding.progressView, binding.recyclerView);
        } else {
            binding.recyclerView.setVisibility(View.INVISIBLE);
            ViewUtils.hideProgressView(getActivity(), binding.progressView, binding.emptyViewLayout.emptyView);
        }
    }

    // Groups the values into rows, one per player and category
    private List<List<MLBBoxScoreValue>> sortBoxScore(List<MLBBoxScoreValue> boxScore) {
        // Works on a copy, so the loader's list is left unchanged. Each pass takes the first
        // remaining value's player and category and moves every match into one row. Rows appear in
        // the order their first value appears, and each row keeps input order. For example,
        // [P1/hitting a, P2/hitting b, P1/hitting c, P1/pitching d] becomes [[a, c], [b], [d]].
        List<List<MLBBoxScoreValue>> groupedData = new ArrayList<>();
        List<MLBBoxScoreValue> items = new ArrayList(boxScore);
        while (items.size() > 0) {
            MLBBoxScoreValue boxScoreItem = items.get(0);
            long playerId = boxScoreItem.getBoxScore().getPlayer().getId();
            String category = boxScoreItem.getBoxScoreType().getCategory();

            List<MLBBoxScoreValue> newCategory = new ArrayList<>();
            int i = 0;
            while (i < items.size()) {
                if (items.get(i).getBoxScore().getPlayer().getId() == playerId && items.get(i).getBoxScoreType().getCategory().equals(category)) {
                    newCategory.add(items.get(i));
                    // Removing shifts later items down, so i only advances when nothing was
                    // removed.
                    items.remove(i);
                } else {
                    i += 1;
                }
            }
            groupedData.add(newCategory);
        }
        return groupedData;
    }

    @Override
    public void setTeamId(Long teamId) {
        this.teamId = teamId;
        getLoaderManager().restartLoader(0, null, this);
        // Returns the list to the top so the view does not keep the previous team's scroll
        // position.
        binding.recyclerView.scrollToPosition(0);
    }
}
