/*
 * Renders one team row of a standings table: an alias badge drawn in the team's away colour, the
 * market name, the win-loss record, the winning percentage, the streak and the games behind.
 * setStandingsType must be called before update, because both the rank column's visibility and the
 * games-behind source depend on it, and a switch on a null enum throws. setNumber fills the rank
 * column separately. When the formatted games-behind is zero, the cell is emptied and given a
 * placeholder background.
 */
package com.dalnolin.app.standings.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.standings.StandingsPageFragmentAdapter;
import com.dalnolin.app.widget.base.UpdatableView;
import com.dalnolin.model.dao.Team;
import com.dalnolin.util.DalnolinUtils;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_team_standings)
public class ViewItemTeamStandings extends UpdatableView<Team> {
    @ViewById(R.id.wl)
    TextView wl;
    @ViewById(R.id.pct)
    TextView pct;
    @ViewById(R.id.strk)
    TextView strk;
    @ViewById(R.id.gb)
    TextView gb;
    @ViewById(R.id.team_market)
    TextView teamMarket;
    @ViewById(R.id.team_alias)
    TextView teamAlias;
    @ViewById(R.id.number)
    TextView number;
    /**
     * Chooses which games-behind value update shows; it stays null until setStandingsType is
     * called.
     */
    protected StandingsPageFragmentAdapter.StandingsType standingsType;

    public ViewItemTeamStandings(Context context) {
        super(context);
    }

    public ViewItemTeamStandings(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStandingsType(StandingsPageFragmentAdapter.StandingsType standingsType) {
        this.standingsType = standingsType;
        // Only the conference view shows the rank column; the other types use GONE, so the column
        // takes no space.
        switch (standingsType) {
            case CONFERENCE:
                number.setVisibility(VISIBLE);
                break;
            default:
                number.setVisibility(GONE);
                break;
        }
    }

    @Override
    protected void update() {
        Team item = getItem();
        teamAlias.setText(item.getAlias());
        setBackgroundResource(teamAlias, R.drawable.background_round, item.getAwayTeamColor());
        // This is an exact string match, and getMarket must not be null here; for a team named X
        // in that market the text becomes "L.A. X" instead of the market alone.
        if (item.getMarket().equals("Los Angeles")) {
            teamMarket.setText("L.A. " + item.getName());
        } else {
            teamMarket.setText(item.getMarket());
        }
        // String.format uses the default locale, so 50 wins and 32 losses give "50-32".
        wl.setText(String.format("%d-%d", item.getWins(), item.getLoses()));
        strk.setText(DalnolinUtils.makeStreak(item.getStreak()));
        // Three decimals, so 0.6097 shows as "0.610", or as "0,610" in locales with a comma
        // decimal separator.
        pct.setText(String.format("%.3f", item.getWinPercentage()));

        // Each type reads its own games-behind field and formats it to one decimal, so 3.5 shows
        // as "3.5".
        switch (standingsType) {
            case CONFERENCE:
                gb.setText(String.format("%.1f", item.getConferenceGb()));
                break;
            case DIVISION:
                gb.setText(String.format("%.1f", item.getDivisionGb()));
                break;
            case NBA:
                gb.setText(String.format("%.1f", item.getLeagueGb()));
                break;
        }

        // The test compares the formatted text, so it covers both decimal separators the default
        // locale can produce; a value such as 0.04 also rounds to "0.0" and is blanked.
        if (gb.getText().equals("0.0") || gb.getText().equals("0,0")) {
            gb.setText(null);
            // setBackground exists from API 16 on; older releases use setBackgroundDrawable with
            // the drawable resolved by hand.
            if (Build.VERSION.SDK_INT >= 16)
                gb.setBackgroundResource((R.drawable.background_standings_null));
            else {
                gb.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_standings_null));
            }
        } else {
            // The background is cleared explicitly because a reused row that once showed the
            // placeholder would otherwise keep it.
            if (Build.VERSION.SDK_INT >= 16)
                gb.setBackground(null);
            else {
                gb.setBackgroundDrawable(null);
            }
        }

    }

    /**
     * Zero leaves the rank column blank; any other value is shown as plain digits.
     */
    public void setNumber(int number) {
        if (number == 0) {
            this.number.setText("");
        } else {
            this.number.setText(String.valueOf(number));
        }
    }

}
