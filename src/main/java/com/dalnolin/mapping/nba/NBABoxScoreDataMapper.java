/*
 * Maps NBA player box scores with the shared box score mapper, which is given the NBA entity
 * classes and the MatchId column. The base fillData runs first. When it returns a box score, the
 * NBA-only starter and on-court flags are added to it. Per-stat values are mapped by an anonymous
 * value mapper that builds NBABoxScoreValue rows typed by NBABoxScoreType.
 */
package com.dalnolin.mapping.nba;

import com.dalnolin.mapping.MapUtils;
import com.dalnolin.mapping.base.BoxScoreValueDataMapper;
import com.dalnolin.mapping.base.BoxScoresDataMapper;
import com.dalnolin.model.entities.NBABoxScore;
import com.dalnolin.model.entities.NBABoxScoreDao;
import com.dalnolin.model.entities.NBABoxScoreType;
import com.dalnolin.model.entities.NBABoxScoreValue;
import com.dalnolin.model.entities.NBAMatch;
import com.dalnolin.model.property.League;

import java.util.Map;

import org.greenrobot.greendao.Property;

public class NBABoxScoreDataMapper extends BoxScoresDataMapper<NBABoxScore, NBABoxScoreValue, NBABoxScoreType> {

    @Override
    protected BoxScoreValueDataMapper<NBABoxScoreValue, NBABoxScoreType> createBoxScoreValueDataMapper() {
        // The value mapper hard-codes NBA as its league rather than asking the outer mapper.
        return new BoxScoreValueDataMapper<NBABoxScoreValue, NBABoxScoreType>() {
            @Override
            protected NBABoxScoreValue createNewObject() {
                return new NBABoxScoreValue();
            }

            @Override
            protected Class<NBABoxScoreType> getBoxScoreTypeClass() {
                return NBABoxScoreType.class;
            }

            @Override
            public League getLeague() {
                return League.NBA;
            }
        };
    }

    @Override
    protected Class getMatchClass() {
        return NBAMatch.class;
    }

    @Override
    protected Property getMatchProperty() {
        // This is the column that links a box score row to its match.
        return NBABoxScoreDao.Properties.MatchId;
    }

    @Override
    protected NBABoxScore fillData(NBABoxScore boxScore, Map<String, Object> data) {
        NBABoxScore ret = super.fillData(boxScore, data);
        // A null result from the base fill is passed back unchanged and gets no flags.
        if (ret != null) {
            ret.setStarter(MapUtils.getBoolean(data, "starter"));
            ret.setOnCourt(MapUtils.getBoolean(data, "on_court"));
        }
        return ret;
    }

    @Override
    public NBABoxScore createNewObject() {
        return new NBABoxScore();
    }

    @Override
    public League getLeague() {
        return League.NBA;
    }
}
