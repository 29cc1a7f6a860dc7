/*
 * Turns a feed of article and tweet records for one league and one team-id string into
 * TeamNewsWrap rows that keep the feed's order. Each record gets a wrap stamped with league, team
 * ids and the next value of a running counter. Articles are converted with Jackson, stored, then
 * read back by league and server id. Tweets go through the inline NewsDataMapper. refresh deletes
 * stored wraps and their tweet events for the same league and team ids and resets the counter to
 * 0.
 */
package com.dalnolin.mapping.base

import com.dalnolin.model.base.Entity
import com.dalnolin.model.entities.DaoSession
import com.dalnolin.model.entities.InstantArticle
import com.dalnolin.model.entities.InstantArticleDao
import com.dalnolin.model.entities.TeamNewsContent
import com.dalnolin.model.entities.TeamNewsEvent
import com.dalnolin.model.entities.TeamNewsLink
import com.dalnolin.model.entities.TeamNewsWrap
import com.dalnolin.model.entities.TeamNewsWrapDao
import com.dalnolin.model.property.League
import com.dalnolin.util.Session
import com.fasterxml.jackson.databind.ObjectMapper

import org.greenrobot.greendao.AbstractDao

/**
 * Map tweets and instant article to [TeamNewsWrap]
 */
class TeamNewsDataMapper(val teamIds: String, val league: League) : BaseDataMapper<Map<String, Any>, TeamNewsWrap>() {
    /**
     * This counter is shared across calls on the instance; the first record after construction or
     * refresh gets 0, the next 1, and so on.
     */
    private var order = 0
    private val jsonMapper = ObjectMapper()

    /** Map [com.dalnolin.model.entities.TeamNewsEvent] */
    private val tweetMapper = object : NewsDataMapper<TeamNewsEvent, TeamNewsContent, TeamNewsLink>() {
        override fun getNewObject() = TeamNewsEvent()
        override fun getEntityClass() = TeamNewsEvent::class.java
        override fun getContentClass() = TeamNewsContent::class.java
        override fun getNewContentObject() = TeamNewsContent()
        override fun getNewLinkObject() = TeamNewsLink()
        override fun getLinkClass() = TeamNewsLink::class.java
    }

    override fun createNewObject(): TeamNewsWrap {
        return TeamNewsWrap()
    }

    override fun doMapEntity(session: DaoSession, data: Map<String, Any>, listener: BaseDataMapper.MapParentIdSetter<TeamNewsWrap>?, cacheIdsMap: Map<String?, Map<String?, Entity?>?>?, extraObject: Any?): TeamNewsWrap? {
        val wrap = createNewObject()
        wrap.league = league.name
        wrap.teamIds = teamIds
        // The counter advances before the type check, so unknown records leave gaps. For example,
        // article, unknown, tweet gives orders 0 and 2.
        wrap.order = order++

        if (data["object_type"] == "article") {
            // Jackson builds the article directly from the record's keys; league is set afterwards
            // from this mapper.
            val article = jsonMapper.convertValue(data, InstantArticle::class.java)
            article.league = league
            session.insertOrReplace(article)
            // The wrap holds the row read back by league and server id, not the converted object;
            // unique() gives null when nothing matches.
            wrap.article = findArticle(session, article)
        } else if (data["object_type"] == "tweet") {
            wrap.news = tweetMapper.doMapEntity(session, data)
        } else {
            return null
        }
        // findExistingObject always returns null here, so wraps are never merged with stored ones
        // by lookup.
        session.teamNewsWrapDao.insertOrReplace(wrap)
        return wrap
    }

    /**
     * @param article to find in DB
     * @return found article after mapping or null
     */
    private fun findArticle(session: DaoSession, article: InstantArticle): InstantArticle? {
        return session.instantArticleDao.queryBuilder()
                .where(InstantArticleDao.Properties.League.eq(league))
                .where(InstantArticleDao.Properties.ServerId.eq(article.serverId)).unique()
    }

    fun refresh(session: DaoSession) {
        order = 0
        for (wrap in session.teamNewsWrapDao.queryBuilder()
                .where(TeamNewsWrapDao.Properties.League.eq(league.name))
                .where(TeamNewsWrapDao.Properties.TeamIds.eq(teamIds)).list()) {
            // Deletes go through Session.get(), while the session argument is used only for the
            // query. Articles are not deleted, only wraps and their tweet events.
            Session.get().delete(wrap)
            if (wrap.news !== null) {
                Session.get().delete(wrap.news)
            }
        }
    }

    override fun findExistingObject(mappedObject: TeamNewsWrap?, dao: AbstractDao<TeamNewsWrap, Long?>?, cacheIdsMap: Map<String?, Map<String?, Entity?>?>?): TeamNewsWrap? {
        // No lookup is done, so every mapped record yields a new wrap.
        return null
    }
}
