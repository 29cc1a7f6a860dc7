/*
 * Feeds the NFL version of the paged news list. Stored rows are read joined to their teams,
 * limited to this fragment's teams and sorted newest first, while getCall fetches the next page
 * for the same teams; an NFL mapper handles the conversion.
 */
package com.dalnolin.app.news;

import com.dalnolin.app.news.base.NewsPageFragment;
import com.dalnolin.mapping.base.NewsDataMapper;
import com.dalnolin.mapping.nfl.NFLNewsDataMapper;
import com.dalnolin.model.entities.NFLNewsEvent;
import com.dalnolin.model.entities.NFLNewsEventDao;
import com.dalnolin.model.entities.Team;
import com.dalnolin.rest.RestProvider;
import com.dalnolin.util.Session;

import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observable;

public class NFLNewsFragment extends NewsPageFragment<NFLNewsEvent, Map> {

    private NewsDataMapper mapper = new NFLNewsDataMapper();

    @Override
    protected List<NFLNewsEvent> getData() {
        QueryBuilder<NFLNewsEvent> queryBuilder = Session.get().getNFLNewsEventDao().queryBuilder();
        // whereCondition filters on J1.SERVER_ID, and J1 is greenDAO's alias for the first join,
        // so no other join may come before this one.
        queryBuilder.join(NFLNewsEventDao.Properties.RelatedTeamId, Team.class);
        return queryBuilder.where(whereCondition).orderDesc(NFLNewsEventDao.Properties.DateTime).list();
    }

    @Override
    protected NewsDataMapper getMapper() {
        return mapper;
    }

    @Override
    protected Class<NFLNewsEvent> getEntityClass() {
        return NFLNewsEvent.class;
    }

    @Override
    protected Observable<Map> getCall() {
        StringBuilder sb = new StringBuilder();
        for (String i : teamServerIds) {
            sb.append(i);
            sb.append(",");
        }
        if (sb.length() > 0) {
            // Strips the trailing comma, turning ids "4" and "21" into "4,21"; no ids leave it
            // empty.
            sb.deleteCharAt(sb.length() - 1);
        }
        return RestProvider.getRest().getNews(LIMIT, dateTime, sb.toString());
    }
}
