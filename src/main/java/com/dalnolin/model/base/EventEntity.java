/*
 * Full event contract that adds links, content, a timestamp, an author image and a related team to
 * BaseEventEntity. BaseEvent builds getOutputContent, isVideo and getContentType on top of
 * getContent.
 */
package com.dalnolin.model.base;

import com.dalnolin.model.entities.Team;
import com.dalnolin.model.property.ContentType;

import java.util.List;

import org.joda.time.DateTime;

public interface EventEntity extends BaseEventEntity {
    List<? extends Link> getLinks();

    String getContentUrl();

    DateTime getDateTime();

    void setServerId(String eventId);

    void setAuthor(String author);

    void setAuthorImageUrl(String url);

    /**
     * Save original content url
     *
     * @param contentUrl content url
     */
    void setContentUrl(String contentUrl);

    /**
     * Save visible description text.
     *
     * @param description description
     */
    void setDescription(String description);

    void setDateTime(DateTime dateTime);

    ContentEntity getOutputContent();

    Team getRelatedTeam();

    void setRelatedTeamId(Long teamId);

    boolean isVideo();

    /**
     * Raw List, so callers must cast items; BaseEvent reads them as ContentEntity.
     */
    List getContent();

    ContentType getContentType();
}
