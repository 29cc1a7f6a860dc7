/*
 * Maps NFL box-score records into NFLBoxScore rows and their NFLBoxScoreValue children, whose
 * kinds are the NFLBoxScoreType values. It ties each box score to its match through the NFLMatch
 * class and the MatchId column. For each incoming record, the record's "category" string is first
 * stored on the value mapper, and then the shared base mapping runs.
 */
package com.dalnolin.mapping.nfl;

import com.dalnolin.mapping.MapUtils;
import com.dalnolin.mapping.base.BaseDataMapper;
import com.dalnolin.mapping.base.BoxScoreValueDataMapper;
import com.dalnolin.mapping.base.BoxScoresDataMapper;
import com.dalnolin.model.base.Entity;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.NFLBoxScore;
import com.dalnolin.model.entities.NFLBoxScoreDao;
import com.dalnolin.model.entities.NFLBoxScoreType;
import com.dalnolin.model.entities.NFLBoxScoreValue;
import com.dalnolin.model.entities.NFLMatch;
import com.dalnolin.model.property.League;

import java.util.Map;

import org.greenrobot.greendao.Property;

public class NFLBoxScoreDataMapper extends BoxScoresDataMapper<NFLBoxScore,NFLBoxScoreValue,NFLBoxScoreType> {
    @Override
    public NFLBoxScore createNewObject() {
        return new NFLBoxScore();
    }

    @Override
    protected BoxScoreValueDataMapper<NFLBoxScoreValue, NFLBoxScoreType> createBoxScoreValueDataMapper() {
        // Anonymous value mapper. Its league is taken from the outer mapper, so the two always
        // report the same league.
        return new BoxScoreValueDataMapper<NFLBoxScoreValue, NFLBoxScoreType>(){

            @Override
            protected Class<NFLBoxScoreType> getBoxScoreTypeClass() {
                return NFLBoxScoreType.class;
            }

            @Override
            protected NFLBoxScoreValue createNewObject() {
                return new NFLBoxScoreValue();
            }

            @Override
            public League getLeague() {
                return NFLBoxScoreDataMapper.this.getLeague();
            }
        };
    }

    @Override
    protected NFLBoxScore doMapEntity(DaoSession daoSession, Map<String, Object> data, BaseDataMapper.MapParentIdSetter<NFLBoxScore> parentIdSetter, Map<String, Map<String, Entity>> existingParentObjects, Object mapArgs) {
        // This must run before super.doMapEntity. The category is state on the shared
        // valueDataMapper field and is never reset, so it stays until the next record overwrites
        // it.
        valueDataMapper.setCategory(MapUtils.getString(data, "category"));
        return super.doMapEntity(daoSession, data, parentIdSetter, existingParentObjects, mapArgs);
    }

    @Override
    protected Class getMatchClass() {
        return NFLMatch.class;
    }

    @Override
    protected Property getMatchProperty() {
        return NFLBoxScoreDao.Properties.MatchId;
    }

    @Override
    public League getLeague() {
        return League.NFL;
    }
}
