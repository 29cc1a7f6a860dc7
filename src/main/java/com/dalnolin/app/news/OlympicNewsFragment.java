/*
 * Feeds the Olympic version of the paged news list. getCall asks the REST service for the next
 * page for this fragment's teams, and getData reads stored rows joined to those teams, newest
 * first; an Olympic mapper converts responses into entities.
 */
package com.dalnolin.app.news;

import com.dalnolin.app.news.base.NewsPageFragment;
import com.dalnolin.mapping.base.NewsDataMapper;
import com.dalnolin.mapping.olympic.OlympicNewsDataMapper;
import com.dalnolin.model.entities.OlympicNewsEvent;
import com.dalnolin.model.entities.OlympicNewsEventDao;
import com.dalnolin.model.entities.Team;
import com.dalnolin.rest.RestProvider;
import com.dalnolin.util.Session;

import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observable;

public class OlympicNewsFragment extends NewsPageFragment<OlympicNewsEvent, Map> {

    private NewsDataMapper mapper = new OlympicNewsDataMapper();

    @Override
    protected Observable<Map> getCall() {
        StringBuilder sb = new StringBuilder();
        for (String i : teamServerIds) {
            sb.append(i);
            sb.append(",");
        }
        if (sb.length() > 0) {
            // Cuts the trailing comma: ids "5" and "8" give "5,8", and an empty array gives an
            // empty string.
            sb.deleteCharAt(sb.length() - 1);
        }
        return RestProvider.getRest().getNews(LIMIT, dateTime, sb.toString());
    }

    @Override
    protected List<OlympicNewsEvent> getData() {
        QueryBuilder<OlympicNewsEvent> queryBuilder = Session.get().getOlympicNewsEventDao().queryBuilder();
        // whereCondition uses J1, greenDAO's alias for the first join, so this Team join must
        // remain the first.
        queryBuilder.join(OlympicNewsEventDao.Properties.RelatedTeamId, Team.class);
        return queryBuilder.where(whereCondition).orderDesc(OlympicNewsEventDao.Properties.DateTime).list();
    }

    @Override
    protected NewsDataMapper getMapper() {
        return mapper;
    }

    @Override
    protected Class<OlympicNewsEvent> getEntityClass() {
        return OlympicNewsEvent.class;
    }
}
