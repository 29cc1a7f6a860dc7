/*
 * Feeds the MLB version of the paged news list. getData reads stored rows for this fragment's
 * teams, newest first, and getCall asks the REST service for the next page for the same teams; an
 * MLB mapper converts what comes back.
 */
package com.dalnolin.app.news;

import com.dalnolin.app.news.base.NewsPageFragment;
import com.dalnolin.mapping.base.NewsDataMapper;
import com.dalnolin.mapping.mlb.MLBNewsDataMapper;
import com.dalnolin.model.entities.MLBNewsEvent;
import com.dalnolin.model.entities.MLBNewsEventDao;
import com.dalnolin.model.entities.Team;
import com.dalnolin.rest.RestProvider;
import com.dalnolin.util.Session;

import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observable;

public class MLBNewsFragment extends NewsPageFragment<MLBNewsEvent, Map> {

    private NewsDataMapper mapper = new MLBNewsDataMapper();

    @Override
    protected List<MLBNewsEvent> getData() {
        QueryBuilder<MLBNewsEvent> queryBuilder = Session.get().getMLBNewsEventDao().queryBuilder();
        // whereCondition calls the joined Team table J1, the alias greenDAO gives the first join,
        // so this must stay the first join.
        queryBuilder.join(MLBNewsEventDao.Properties.RelatedTeamId, Team.class);
        return queryBuilder.where(whereCondition).orderDesc(MLBNewsEventDao.Properties.DateTime).list();
    }

    @Override
    protected NewsDataMapper getMapper() {
        return mapper;
    }

    @Override
    protected Class<MLBNewsEvent> getEntityClass() {
        return MLBNewsEvent.class;
    }

    @Override
    protected Observable<Map> getCall() {
        StringBuilder sb = new StringBuilder();
        for (String i : teamServerIds) {
            sb.append(i);
            sb.append(",");
        }
        if (sb.length() > 0) {
            // Drops the trailing comma, so ids "7" and "12" give "7,12"; with no ids the string
            // stays empty.
            sb.deleteCharAt(sb.length() - 1);
        }
        return RestProvider.getRest().getNews(LIMIT, dateTime, sb.toString());
    }
}
