package com.dalnolin.mapping.base;

import android.support.annotation.Nullable;

import com.dalnolin.model.base.Entity;
import com.dalnolin.model.base.Event;
import com.dalnolin.model.entities.DaoSession;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public abstract class HighlightsDataMapper<T extends Event> extends EventDataMapper<T> {

    @Override
    protected void fillEvent(DaoSession session, T event, Map<String, Object> eventMap, Map<String, Map<String, Entity>> cache) {
        super.fillEvent(session, event, eventMap, cache);
        event.setHighlight(true);
    }

    @Override
    // In case if newHiglights is null set highlight to false for all.
    // In case if newHighlights is array, find previous highlights by match id and set highlight to false
    // if it isn't present in the array of updated highlights
    public void deleteNotExists(DaoSession session, ArrayList<T> newHiglights,
                                MapParentIdSetter<T> mapParentIdSetter, Map<String, Map<String, Entity>> cache, Object addInitData) {
        // Set highlight to false and update entity
        newHiglights = newHiglights == null ? new ArrayList<>() : newHiglights;
        Set<Long> newIds = new HashSet<>();
        for (Event item : newHiglights) {
            newIds.add(item.getId());
        }
        QueryBuilder<? extends Event> queryBuilder = session.queryBuilder(createNewObject().getClass());
        // The parent setter is applied to a blank object only to read the current match id.
        queryBuilder.where(
                new WhereCondition.StringCondition("MATCH_ID=" + mapParentIdSetter.setParentId(createNewObject()).getMatchId()),
                new WhereCondition.StringCondition("HIGHLIGHT=1")
        );

        for (Event event : queryBuilder.list()) {
            if (!newIds.contains(event.getId())) {
                event.setHighlight(false);
                session.update(event);
            }
        }
    }

    @Override
    @Nullable
    protected LinkDataMapper getLinkDataMapper() {
        // Highlights have no links, so event mapping skips link lists.
        return null;
    }
}
