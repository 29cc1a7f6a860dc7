/*
 * Standings page for season-type League.NFL teams. Every StandingsType is answered by a single
 * greenDAO query whose ORDER BY does all the grouping, with no in-memory regrouping. The type
 * comes from arguments stored by newInstance and is held in standingsType by the base class before
 * the loader is created.
 */
package com.dalnolin.app.standings;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.Loader;

import com.dalnolin.content.GreenDAOLoader;
import com.dalnolin.model.entities.Team;
import com.dalnolin.model.entities.TeamDao;
import com.dalnolin.model.property.League;
import com.dalnolin.model.property.TeamType;
import com.dalnolin.util.Session;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class NFLStandingsPageFragment extends StandingsPageFragment {

    private static final String KEY_STANDING_TYPE = "nfl_standing_page_key";

    public static Fragment newInstance(StandingsType standingsType) {
        Fragment fragment = new NFLStandingsPageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_STANDING_TYPE, standingsType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected StandingsType getStandingType() {
        // Throws if the fragment was created without newInstance, since getArguments() then
        // returns null.
        return (StandingsType) getArguments().getSerializable(KEY_STANDING_TYPE);
    }

    @Override
    public Loader<List<Team>> onCreateLoader(int id, Bundle args) {

        return new GreenDAOLoader<Team>(getContext(), Team.class) {
            @Override
            protected List<Team> loadData() {

                QueryBuilder<Team> queryBuilder = Session.get().getTeamDao().queryBuilder().where(TeamDao.Properties.Type.eq(TeamType.SEASON),
                        TeamDao.Properties.League.eq(League.NFL));

                switch (standingsType) {
                    case CONFERENCE:
                        // Conference, then conference rank and games behind, then win percentage
                        // and wins descending, with market name as the final tie-breaker.
                        return queryBuilder.orderRaw(TeamDao.Properties.Conference.columnName + ", " +
                                TeamDao.Properties.Conference.columnName + ", " +
                                TeamDao.Properties.ConferenceRank.columnName + ", " +
                                TeamDao.Properties.ConferenceGb.columnName + ", " +
                                TeamDao.Properties.WinPercentage.columnName + " DESC, " +
                                TeamDao.Properties.Wins.columnName + " DESC, " + TeamDao.Properties.Market.columnName).list();
                    case DIVISION:
                        // The division page relies on SQL order alone, so divisions appear in the
                        // database's sort order for the division column. Within a division, teams
                        // are ranked by division rank and games behind, then win percentage and
                        // wins descending, then market.
                        return queryBuilder.orderRaw(TeamDao.Properties.Division.columnName + ", " +
                                TeamDao.Properties.DivisionRank.columnName + ", " +
                                TeamDao.Properties.DivisionGb.columnName + ", " +
                                TeamDao.Properties.WinPercentage.columnName + " DESC, " +
                                TeamDao.Properties.Wins.columnName + " DESC, " + TeamDao.Properties.Market.columnName).list();
                    case LEAGUE:
                        // Every team ranked together by games behind, win percentage descending,
                        // then market name.
                        return queryBuilder.orderRaw(TeamDao.Properties.LeagueGb.columnName + ", " +
                                TeamDao.Properties.WinPercentage.columnName + " DESC, " + TeamDao.Properties.Market.columnName).list();
                }
                // Required because not every path through the switch returns; any unlisted
                // StandingsType gets the league ordering.
                return queryBuilder.orderRaw(TeamDao.Properties.LeagueGb.columnName + ", " +
                        TeamDao.Properties.WinPercentage.columnName + " DESC, " + TeamDao.Properties.Market.columnName).list();
            }
        };
    }
}
