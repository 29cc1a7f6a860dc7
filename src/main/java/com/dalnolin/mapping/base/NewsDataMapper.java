/*
 * Maps news items from server maps into news rows with their content (media) and link children,
 * without the shared Firebase mapper base. doMapEntity upserts the news by server id, fills its
 * fields and saves it so it has an id, then upserts each content item and link under that id.
 * Finally it sets the news content type from the lowest-numbered content type and updates again.
 * Subclasses supply object factories and entity classes for news, content and links.
 */
package com.dalnolin.mapping.base;

import android.text.Html;
import android.util.Log;

import com.dalnolin.mapping.MapUtils;
import com.dalnolin.model.base.ContentEntity;
import com.dalnolin.model.base.Link;
import com.dalnolin.model.base.News;
import com.dalnolin.model.converters.ContentTypePropertyConverter;
import com.dalnolin.model.converters.DateTimePropertyConverter;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.Team;
import com.dalnolin.model.property.ContentType;
import com.dalnolin.util.SQLUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.WhereCondition;

public abstract class NewsDataMapper<N extends News, C extends ContentEntity, L extends Link> {
    /**
     * Shared converter used to rank content types by number when choosing the news content type.
     */
    private ContentTypePropertyConverter twitterContentPropertyConverter = new ContentTypePropertyConverter();

    protected abstract N getNewObject();

    protected abstract C getNewContentObject();

    protected abstract Class<N> getEntityClass();

    protected abstract Class<C> getContentClass();

    protected abstract L getNewLinkObject();

    protected abstract Class<L> getLinkClass();

    /**
     * Maps each entry in order and returns the mapped news in a raw list of the same size.
     */
    public List doMapList(DaoSession daoSession, List<Map> data) {
        List<N> entities = new ArrayList<>();
        for (Map newsData : data) {
            entities.add(doMapEntity(daoSession, newsData));
        }
        return entities;
    }

    public N doMapEntity(DaoSession daoSession, Map data) {
        // The numeric "id" is turned into a string, so the lookup and stored server id are text.
        String serverId = String.valueOf(MapUtils.getLong(data, "id"));
        N existingNews = (N) daoSession.getDao(getEntityClass())
                .queryBuilder()
                .where(new WhereCondition.StringCondition("SERVER_ID=?", serverId))
                .unique();
        N news = existingNews != null ? existingNews : getNewObject();
        news.setServerId(serverId);
        // Html.fromHtml strips markup, so the description is stored as plain text.
        news.setDescription(String.valueOf(Html.fromHtml(MapUtils.getString(data, "description"))));
        news.setAuthor(MapUtils.getString(data, "author"));
        news.setAuthorImageUrl(MapUtils.getString(data, "author_image_url"));
        news.setTitle(MapUtils.getString(data, "title"));
        String teamServerId = MapUtils.getString(data, "team_id");
        // The team lookup runs only when "team_id" is present; if no team is found, an existing
        // news keeps its previous related team.
        Team team = teamServerId == null ? null : daoSession.getTeamDao().queryBuilder().where(new WhereCondition.StringCondition("SERVER_ID=?", teamServerId)).unique();
        if (team != null)
            news.setRelatedTeamId(team.getId());
        // The seconds value is rounded to a whole number and scaled to milliseconds, so
        // 1500000000.6 becomes 1500000001000.
        news.setDateTime(new DateTimePropertyConverter().convertToEntityProperty(Math.round(MapUtils.getDouble(data, "datetime")) * 1000));
        news.setDatetimeFormatted(MapUtils.getString(data, "datetime_formatted"));
        news.setContentUrl(MapUtils.getString(data, "content_url"));
        // The first save must happen before the children are mapped, since they need news.getId().
        if (existingNews != null)
            daoSession.update(news);
        else
            daoSession.insert(news);

        List<C> newsContents = getTwitterContent(daoSession, news.getId(), MapUtils.getList(data, "content_data", Collections.<Object>emptyList()));
        Log.d("JSON", data.toString());

        // Links are only upserted here; stored links missing from the list stay in place.
        handleLinks(daoSession, news.getId(), MapUtils.getList(data, "links", Collections.<Object>emptyList()));
        // The news takes the type with the smallest converter number among its contents; with
        // numbers 3 and 1 it gets the type for 1, and no contents give UNKNOWN.
        if (newsContents != null && newsContents.size() > 0) {
            Integer typeSize = null;
            for (C singleContent : newsContents) {
                if (typeSize == null)
                    typeSize = twitterContentPropertyConverter.getNumberByType(singleContent.getType());
                else {
                    int number = twitterContentPropertyConverter.getNumberByType(singleContent.getType());
                    if (number < typeSize)
                        typeSize = number;
                }
            }
            news.setContentType(twitterContentPropertyConverter.getTypeByNumber(typeSize));
        } else {
            news.setContentType(ContentType.UNKNOWN);
        }
        // Second save, which persists the content type chosen above.
        daoSession.update(news);
        return news;
    }

    /**
     * Upserts one content row per list entry; stored contents missing from the list are not
     * removed.
     */
    private List<C> getTwitterContent(DaoSession daoSession, long mainEntityId, List list) {
        List<C> twitterContentEntities = new ArrayList<>();
        for (Object o : list) {
            C receivedContent = mapContent(daoSession, mainEntityId, o);
            twitterContentEntities.add(receivedContent);
        }
        return twitterContentEntities;
    }

    /**
     * Content is keyed by URL plus event id, the news id; each entry must be a Map or the cast
     * fails.
     */
    private C mapContent(DaoSession daoSession, long mainEntityId, Object mapEntry) {
        Map data = (Map) mapEntry;
        ContentTypePropertyConverter typeConverter = new ContentTypePropertyConverter();
        C localContent = getNewContentObject();
        localContent.setUrl(MapUtils.getString(data, "url"));
        C existingContent = (C) daoSession.getDao(getContentClass())
                .queryBuilder()
                .where(new WhereCondition.StringCondition("url=?", localContent.getUrl()), new WhereCondition.StringCondition("EVENT_ID=" + mainEntityId))
                .unique();
        localContent = existingContent != null ? existingContent : localContent;
        // The URL and event id are written again so a reused row carries the current values.
        localContent.setUrl(MapUtils.getString(data, "url"));
        localContent.setEventId(mainEntityId);
        localContent.setPreviewUrl(MapUtils.getString(data, "preview_url"));
        localContent.setSizeH(MapUtils.getInt(data, "size_h"));
        localContent.setSizeW(MapUtils.getInt(data, "size_w"));
        localContent.setType(typeConverter.convertToEntityProperty(MapUtils.getString(data, "type")));
        if (existingContent != null) {
            daoSession.update(localContent);
        } else {
            daoSession.insert(localContent);
        }
        return localContent;
    }

    private void handleLinks(DaoSession daoSession, Long newsId, List list) {
        // An empty list returns at once with nothing written.
        if (list.isEmpty())
            return;
        for (Object o : list) {
            mapLink(daoSession, newsId, o);
        }
    }

    private void mapLink(DaoSession daoSession, Long mainEntityId, Object mapEntry) {
        Map data = (Map) mapEntry;
        // Links use the same URL plus event id key as content, with preview in "p" and text in
        // "t".
        L localLink = getNewLinkObject();
        localLink.setUrl(MapUtils.getString(data, "url"));
        L existingLink = (L) daoSession.getDao(getLinkClass())
                .queryBuilder()
                .where(new WhereCondition.StringCondition("url=?", localLink.getUrl()), new WhereCondition.StringCondition("EVENT_ID=" + mainEntityId))
                .unique();
        localLink = existingLink != null ? existingLink : localLink;
        localLink.setUrl(MapUtils.getString(data, "url"));
        localLink.setEventId(mainEntityId);
        localLink.setPreviewUrl(MapUtils.getString(data, "p"));
        localLink.setText(MapUtils.getString(data, "t"));
        if (existingLink != null) {
            daoSession.update(localLink);
        } else {
            daoSession.insert(localLink);
        }
    }
}
