/*
 * Loads one page of news from the server and stores it through NewsDataMapper. loadNews picks a
 * time cursor: zero for a fresh load, otherwise the time of the oldest stored item from
 * getLastDateTime. doRequest turns that cursor and the team ids into a GET with a page limit, and
 * the parsed reply is handled in one DAO transaction that, on a fresh load, first deletes the
 * cached news in scope. mapNewsFromResponse reports END_DATA when the page comes back shorter than
 * limitNews, and any request or parsing failure gives ERROR.
 */
package com.dalnolin.rest;

import android.text.TextUtils;

import com.dalnolin.data.MapUtils;
import com.dalnolin.model.dao.DaoSession;
import com.dalnolin.model.dao.News;
import com.dalnolin.model.dao.NewsDao;
import com.dalnolin.model.dao.Team;
import com.dalnolin.model.dao.TeamDao;
import com.dalnolin.model.property.NewsType;

import java.net.SocketException;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

public class NewsRestHelper {

    static final String url = "http://api.example/news/";

    /**
     * Sent as the page size and compared with the result count to detect the final page.
     */
    static final int limitNews = 20;

    private static Map doRequest(String[] teamServerIds, long datetime) throws SocketException {
        RestTemplate restTemplate = new RestTemplate();
        restTemplate.getMessageConverters().add(new StringHttpMessageConverter());

        // Ids are joined with commas and the trailing comma is cut off, so {"a","b"} becomes
        // "a,b"; with no ids the string stays empty and no team filter is sent.
        String ids = "";
        if (teamServerIds != null && teamServerIds.length > 0) {
            for (String s : teamServerIds) {
                ids += s + ",";
            }
            ids = ids.substring(0, ids.length() - 1);
        }
        UriComponentsBuilder builder = UriComponentsBuilder.fromUriString(url)
                .queryParam("limit", limitNews);

        if (!TextUtils.isEmpty(ids)) {
            builder.queryParam("team_ids", ids);
        }

        // The cursor is kept in milliseconds and sent in seconds, so 1450000000000 becomes
        // 1450000000; zero leaves the parameter out and asks for the newest page.
        if (datetime > 0) {
            builder.queryParam("datetime", datetime / 1000);
        }

        URI targetUrl = builder.build().toUri();


        // The reply body is parsed into a Map; network and HTTP failures surface as exceptions
        // that loadNews turns into ERROR.
        Map response = restTemplate.getForObject(targetUrl, Map.class);

        return response;
    }


    public static ResponseStatus loadNews(final DaoSession session, final String[] teamServerIds, final NewsType newsType, final boolean clearCache) {

        final long datetime;
        if (clearCache) {
            datetime  = 0;
        } else {
            try {
                // When exactly one team id is given but no team with it is stored, the lookup
                // throws NullPointerException and the load ends as ERROR without any request.
                datetime = getLastDateTime(session, newsType, teamServerIds);
            } catch (NullPointerException e) {
                return ResponseStatus.ERROR;
            }
        }

        // A one-element array lets the anonymous Runnable hand its result back, since captured
        // locals must stay final.
        final ResponseStatus [] status = {ResponseStatus.OK};

        try {

            final Map response = doRequest(teamServerIds, datetime);

            // Deletion and mapping run in one transaction, and only after the request has
            // succeeded, so a failed request leaves the cached news in place.
            session.runInTx(new Runnable() {
                @Override
                public void run() {
                    if (clearCache) {
                        List<News> news;
                        // The delete scope matches getLastDateTime: with exactly one team only
                        // that team's news of this type, otherwise all news of this type.
                        if (teamServerIds != null && teamServerIds.length == 1) {
                            long teamId = ((Team) session.getTeamDao().queryBuilder().where(TeamDao.Properties.ServerId.eq(teamServerIds[0])).unique()).getId();
                            news = session.getNewsDao().queryBuilder()
                                    .where(NewsDao.Properties.NewsType.eq(newsType), NewsDao.Properties.RelatedTeamId.eq(teamId))
                                    .list();
                        } else {
                            news = session.getNewsDao().queryBuilder()
                                    .where(NewsDao.Properties.NewsType.eq(newsType))
                                    .list();
                        }

                        for (News n : news) {
                            n.delete();
                        }
                    }

                    status[0] = mapNewsFromResponse(session, response, newsType);
                }
            });


        } catch (RestClientException | SocketException | NullPointerException | HttpMessageNotReadableException e) {
            return ResponseStatus.ERROR;
        } catch (IllegalArgumentException e) {
            return ResponseStatus.ERROR;
        }

        // Holds OK or END_DATA as set by mapNewsFromResponse inside the transaction.
        return status[0];
    }

    // oldest stored news time, used to page further back
    private static long getLastDateTime(DaoSession session, NewsType newsType, String [] teamServerIds) {
        List<News> news;
        // Ascending order with limit 1 yields the earliest item; with several team ids the search
        // covers every news of the type.
        if (teamServerIds != null && teamServerIds.length == 1) {
            news = session.getNewsDao().queryBuilder()
                    .where(NewsDao.Properties.NewsType.eq(newsType),
                            NewsDao.Properties.RelatedTeamId.eq(((Team) session.getTeamDao().queryBuilder()
                                    .where(TeamDao.Properties.ServerId.eq(teamServerIds[0]))
                                    .unique()).getId()))
                    .orderAsc(NewsDao.Properties.DateTime).limit(1).list();
        } else {
            news = session.getNewsDao().queryBuilder()
                    .where(NewsDao.Properties.NewsType.eq(newsType))
                    .orderAsc(NewsDao.Properties.DateTime).limit(1).list();
        }


        // An empty store gives 0, which, like a cleared cache, sends no datetime and fetches the
        // newest page.
        return (news == null || news.size() == 0) ? 0 : news.get(0).getDateTime().getMillis();
    }

    private static ResponseStatus mapNewsFromResponse(DaoSession session, Map response, NewsType newsType) {


        // A null reply or empty results ends paging without touching stored news.
        if (response == null) {
            return ResponseStatus.END_DATA;
        }
        List newsMap = MapUtils.getList(response, "results", Collections.emptyList());

        if (newsMap == null || newsMap.size() == 0) {
            return ResponseStatus.END_DATA;
        }

        NewsDataMapper.doMapList(session, newsMap, newsType);

        // A full page of 20 reports OK because more may follow, while 7 items report END_DATA.
        return (newsMap.size() < limitNews) ? ResponseStatus.END_DATA : ResponseStatus.OK;
    }
}
