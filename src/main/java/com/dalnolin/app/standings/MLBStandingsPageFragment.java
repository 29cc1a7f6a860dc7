/*
 * Standings page that loads season-type League.MLB teams through a greenDAO query whose ORDER BY
 * depends on the page's StandingsType. For the division page, the sorted rows are regrouped in
 * memory into American East, Central, West, followed by National East, Central, West. newInstance
 * stores the type in the arguments, and the base class's init reads it before starting the loader.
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

public class MLBStandingsPageFragment extends StandingsPageFragment {

    private static final String KEY_STANDING_TYPE = "mlb_standing_page_key";

    public static Fragment newInstance(StandingsType standingsType) {
        Fragment fragment = new MLBStandingsPageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_STANDING_TYPE, standingsType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected StandingsType getStandingType() {
        // A fragment made without newInstance has null arguments, so this line throws a
        // NullPointerException.
        return (StandingsType) getArguments().getSerializable(KEY_STANDING_TYPE);
    }

    @Override
    public Loader<List<Team>> onCreateLoader(int id, Bundle args) {

        return new GreenDAOLoader<Team>(getContext(), Team.class) {
            @Override
            protected List<Team> loadData() {

                // standingsType is the outer fragment's field, read when loadData runs, which is
                // after init has set it.
                QueryBuilder<Team> queryBuilder = Session.get().getTeamDao().queryBuilder().where(TeamDao.Properties.Type.eq(TeamType.SEASON),
                        TeamDao.Properties.League.eq(League.MLB));

                switch (standingsType) {
                    case CONFERENCE:
                        // Conference first, then stored conference rank and games behind, with win
                        // percentage and wins descending and market name as tie-breakers.
                        queryBuilder.orderRaw(TeamDao.Properties.Conference.columnName + ", " +
                                TeamDao.Properties.ConferenceRank.columnName + ", " +
                                TeamDao.Properties.ConferenceGb.columnName + ", " +
                                TeamDao.Properties.WinPercentage.columnName + " DESC, " +
                                TeamDao.Properties.Wins.columnName + " DESC, " + TeamDao.Properties.Market.columnName);
                        break;
                    case DIVISION:
                        // Conference, then division rank and division games behind. The split into
                        // divisions happens in memory below and keeps this order inside each
                        // division, because addJustDivision scans the list front to back.
                        queryBuilder.orderRaw(TeamDao.Properties.Conference.columnName + ", " +
                                TeamDao.Properties.DivisionRank.columnName + ", " +
                                TeamDao.Properties.DivisionGb.columnName + ", " +
                                TeamDao.Properties.WinPercentage.columnName + " DESC, " +
                                TeamDao.Properties.Wins.columnName + " DESC, " + TeamDao.Properties.Market.columnName);
                        break;

                    case LEAGUE:
                        // Ranks all teams together by games behind, then win percentage
                        // descending, then market.
                        queryBuilder.orderRaw(TeamDao.Properties.LeagueGb.columnName + ", " +
                                TeamDao.Properties.WinPercentage.columnName + " DESC, " + TeamDao.Properties.Market.columnName);
                        break;
                }

                List<Team> teams = queryBuilder.list();
                if (standingsType == StandingsType.DIVISION) {

                    List<Team> americanTeams = new ArrayList<>();
                    List<Team> nationalTeams = new ArrayList<>();

                    for (Team t : teams) {
                        // A team whose conference is neither AMERICAN nor NATIONAL lands in
                        // neither list and is left off the division page.
                        switch (t.getConference()) {
                            case AMERICAN:
                                americanTeams.add(t);
                                break;

                            case NATIONAL:
                                nationalTeams.add(t);
                                break;
                        }
                    }
                    List<Team> result;
                    // Names match ignoring case, so a team with division "central" is taken by the
                    // second call. Teams whose division is none of the three names stay in
                    // americanTeams and are not returned.
                    result = addJustDivision(new ArrayList<>(), americanTeams, "East");
                    result = addJustDivision(result, americanTeams, "Central");
                    result = addJustDivision(result, americanTeams, "West");

                    List<Team> nations;
                    nations = addJustDivision(new ArrayList<>(), nationalTeams, "East");
                    nations = addJustDivision(nations, nationalTeams, "Central");
                    nations = addJustDivision(nations, nationalTeams, "West");

                    teams = new ArrayList<>();
                    teams.addAll(result);
                    teams.addAll(nations);
                }
                return teams;
            }
        };
    }
}
