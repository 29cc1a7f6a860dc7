/*
 * Common read-only shape of a news entry as an Entity, with a server id, description, author,
 * content URL and type, time, related team and content list. It lets NewsEntityAdapter display
 * different stored types alike.
 */
package com.dalnolin.data;

import com.dalnolin.model.Entity;
import com.dalnolin.model.dao.Team;
import com.dalnolin.model.property.TwitterContentType;

import java.util.List;

import org.joda.time.DateTime;

public interface NewsEntity extends Entity {

    String getServerId();

    String getDescription();

    String getAuthor();

    String getContentUrl();

    TwitterContentType getContentType();

    DateTime getDateTime();

    Team getRelatedTeam();

    List getContent();

}
