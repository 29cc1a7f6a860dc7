/*
 * Standings page for season-type League.NBA teams that builds one greenDAO query and returns
 * directly from each StandingsType branch. Conference and league pages are plain SQL orderings.
 * The division page is sorted by division in SQL and then re-sequenced in memory into a fixed list
 * of six division names. A type not listed in the switch gets the league ordering.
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class NBAStandingsPageFragment extends StandingsPageFragment {

    private static final String KEY_STANDING_TYPE = "nba_standing_page_key";

    public static Fragment newInstance(StandingsType standingsType) {
        Fragment fragment = new NBAStandingsPageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_STANDING_TYPE, standingsType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected StandingsType getStandingType() {
        return (StandingsType) getArguments().getSerializable(KEY_STANDING_TYPE);
    }

    @Override
    public Loader<List<Team>> onCreateLoader(int id, Bundle args) {

        return new GreenDAOLoader<Team>(getContext(), Team.class) {
            @Override
            protected List<Team> loadData() {

                QueryBuilder<Team> queryBuilder = Session.get().getTeamDao().queryBuilder().where(TeamDao.Properties.Type.eq(TeamType.SEASON),
                        TeamDao.Properties.League.eq(League.NBA));

                switch (standingsType) {
                    case CONFERENCE:
                        // Conference, then conference rank and games behind, then win percentage
                        // and wins descending, with market last.
                        return queryBuilder.orderRaw(TeamDao.Properties.Conference.columnName + ", " +
                                TeamDao.Properties.Conference.columnName + ", " +
                                TeamDao.Properties.ConferenceRank.columnName + ", " +
                                TeamDao.Properties.ConferenceGb.columnName + ", " +
                                TeamDao.Properties.WinPercentage.columnName + " DESC, " +
                                TeamDao.Properties.Wins.columnName + " DESC, "
                                + TeamDao.Properties.Market.columnName).list();

                    case DIVISION:
                        // Division, then division rank and games behind. Whatever order the
                        // database gives the division names in is replaced by the fixed sequence
                        // below.
                        queryBuilder.orderRaw(TeamDao.Properties.Division.columnName + ", " +
                                TeamDao.Properties.DivisionRank.columnName + ", " +
                                TeamDao.Properties.DivisionGb.columnName + ", " +
                                TeamDao.Properties.WinPercentage.columnName + " DESC, " +
                                TeamDao.Properties.Wins.columnName + " DESC, " + TeamDao.Properties.Market.columnName);
                        List<Team> teams = queryBuilder.list();

                        List<Team> result;
                        // Each call moves matching teams out of teams in list order, so the SQL
                        // ranking survives within a division: a Pacific team ranked first stays
                        // ahead of the one ranked second. A team whose division matches none of
                        // the six names stays in teams and is left out of the result.
                        result = addJustDivision(new ArrayList<>(), teams, "Atlantic");
                        result = addJustDivision(result, teams, "Central");
                        result = addJustDivision(result, teams, "Southeast");
                        result = addJustDivision(result, teams, "Northwest");
                        result = addJustDivision(result, teams, "Pacific");
                        result = addJustDivision(result, teams, "Southwest");
                        return result;
                    case LEAGUE:
                        return queryBuilder.orderRaw(TeamDao.Properties.LeagueGb.columnName + ", " +
                                TeamDao.Properties.WinPercentage.columnName + " DESC, " + TeamDao.Properties.Market.columnName).list();
                }
                // Needed because the compiler requires a return after the switch; it gives the
                // league ordering for any StandingsType constant the switch does not list.
                return queryBuilder.orderRaw(TeamDao.Properties.LeagueGb.columnName + ", " +
                        TeamDao.Properties.WinPercentage.columnName + " DESC, " + TeamDao.Properties.Market.columnName).list();
            }
        };
    }
}
