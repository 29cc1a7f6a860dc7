/*
 * Minimal event contract: an Entity with a server id, description and author.
 */
package com.dalnolin.model.base;

public interface BaseEventEntity extends Entity {

    String getServerId();

    String getDescription();

    String getAuthor();
}
