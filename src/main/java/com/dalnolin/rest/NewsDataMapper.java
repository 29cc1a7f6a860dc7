/*
 * Upserts parsed news items from a server response into the local DAO session. doMapList hands
 * each map to doMapEntity, which finds or creates a News row keyed by server id and news type,
 * copies the fields and saves it. The saved row's id is then given to getTwitterContent and
 * mapContent, which upsert one NewsTwitterContent row per content_data entry keyed by url and that
 * id. A final update stores the content type chosen from those rows, so the news must be saved
 * before its content is mapped.
 */
package com.dalnolin.rest;

import android.text.Html;

import com.dalnolin.data.MapUtils;
import com.dalnolin.model.dao.DaoSession;
import com.dalnolin.model.dao.News;
import com.dalnolin.model.dao.NewsDao;
import com.dalnolin.model.dao.NewsTwitterContent;
import com.dalnolin.model.dao.NewsTwitterContentDao;
import com.dalnolin.model.dao.Team;
import com.dalnolin.model.dao.TeamDao;
import com.dalnolin.model.property.DateTimePropertyConverter;
import com.dalnolin.model.property.NewsType;
import com.dalnolin.model.property.TwitterContentPropertyConverter;
import com.dalnolin.model.property.TwitterContentType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class NewsDataMapper {

    public static void doMapList(DaoSession session, List<Map> data, NewsType newsType) {
        for (Map m : data) {
            doMapEntity(session, m, newsType);
        }
    }

    private static void doMapEntity(DaoSession session, Map data, NewsType newsType) {

        // The numeric id is stored as text, so an id of 42 is matched as "42".
        final String serverId = String.valueOf(MapUtils.getLong(data, "id"));

        // The lookup needs both server id and news type, so the same server id under two news
        // types yields two separate rows; unique() yields null when nothing matches.
        News availableNews = (News) session.getNewsDao().queryBuilder()
                .where(NewsDao.Properties.ServerId.eq(serverId),
                        NewsDao.Properties.NewsType.eq(newsType)).unique();

        News n = (availableNews != null) ? availableNews : new News();

        n.setServerId(serverId);
        n.setNewsType(newsType);

        // Html.fromHtml renders the HTML and String.valueOf flattens it, storing plain text
        // without markup or styling.
        n.setDescription(String.valueOf(Html.fromHtml(MapUtils.getString(data, "description"))));
        n.setAuthor(MapUtils.getString(data, "author"));
        n.setAuthorImageUrl(MapUtils.getString(data, "author_image_url"));
        n.setTitle(MapUtils.getString(data, "title"));

        // If no stored team has this team_id, the lookup yields null and the news ends up with no
        // related team.
        n.setRelatedTeam((Team) session.getTeamDao().queryBuilder().where(TeamDao.Properties.ServerId.eq(MapUtils.getString(data, "team_id"))).unique());

        // server sends seconds, entity stores milliseconds
        n.setDateTime(new DateTimePropertyConverter().convertToEntityProperty(Math.round(MapUtils.getDouble(data, "datetime")) * 1000L));

        n.setDatetimeFormatted(MapUtils.getString(data, "datetime_formatted"));
        n.setContentUrl(MapUtils.getString(data, "content_url"));

        // Inserting here gives a new row its id, which the content rows below need as their parent
        // id.
        if (availableNews != null) {
            n.update();
        } else {
            session.insert(n);
        }

        TwitterContentPropertyConverter twitterContentPropertyConverter = new TwitterContentPropertyConverter();

        // An empty list is passed as the fallback when content_data is absent, so that case takes
        // the UNKNOWN branch.
        List<NewsTwitterContent> twitterContentList = getTwitterContent(session, n.getId(), MapUtils.getList(data, "content_data", Collections.emptyList()));
        Integer theBestContent = null;
        if (twitterContentList != null && twitterContentList.size() > 0) {
            // the content type with the lowest number wins
            for (NewsTwitterContent t : twitterContentList) {
                if (theBestContent == null) {
                    // The first item seeds the minimum; later items replace it only with a smaller
                    // number, so converter numbers 2, 0, 1 yield 0.
                    theBestContent = twitterContentPropertyConverter.getNumberByType(t.getType());
                } else {
                    int num = twitterContentPropertyConverter.getNumberByType(t.getType());
                    if (num < theBestContent)
                        theBestContent = num;
                }
            }
            if (theBestContent != null) {
                n.setContentType(twitterContentPropertyConverter.getTypeByNumber(theBestContent));
            }
        } else {
            n.setContentType(TwitterContentType.UNKNOWN);
        }

        // A second write is needed even after an insert, because the content type is only known
        // once the content rows exist.
        n.update();
    }

    /**
     * Maps each entry in response order; every element is cast to Map.
     */
    private static List<NewsTwitterContent> getTwitterContent(DaoSession session, long parentNewsId, List contentData) {
        List<NewsTwitterContent> result = new ArrayList<>();

        for (Map m : (List<Map>) contentData) {
            result.add(mapContent(session, parentNewsId, m));
        }

        return result;
    }

    private static NewsTwitterContent mapContent(DaoSession session, long parentNewsId, Map data) {
        TwitterContentPropertyConverter twitterContentPropertyConverter = new TwitterContentPropertyConverter();

        // A fresh entity holds the url only so the lookup can use it; it is replaced by the stored
        // row when one matches.
        NewsTwitterContent tw = new NewsTwitterContent();
        tw.setUrl(MapUtils.getString(data, "url"));

        // Content is matched on url within this news item only, so the same url under another news
        // becomes a separate row.
        NewsTwitterContent twFromDb = (NewsTwitterContent) session.getNewsTwitterContentDao().queryBuilder()
                .where(NewsTwitterContentDao.Properties.Url.eq(tw.getUrl()),
                        NewsTwitterContentDao.Properties.NewsId.eq(parentNewsId)).unique();

        if (twFromDb != null) {
            tw = twFromDb;
        }

        tw.setUrl(MapUtils.getString(data, "url"));
        tw.setNewsId(parentNewsId);
        tw.setPreviewUrl(MapUtils.getString(data, "preview_url"));
        tw.setSizeH(MapUtils.getInt(data, "size_h"));
        tw.setSizeW(MapUtils.getInt(data, "size_w"));
        // The server's type string is turned into the entity's content type by the converter.
        tw.setType(twitterContentPropertyConverter.convertToEntityProperty(MapUtils.getString(data, "type")));

        // Stored content for this news whose url no longer appears in the response is left
        // untouched.
        if (twFromDb != null) {
            tw.update();
        } else {
            session.insert(tw);
        }

        return tw;
    }
}
