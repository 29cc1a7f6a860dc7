package com.dalnolin.model.property;

/**
 * Media kind of an event or news content. ContentTypePropertyConverter maps it to the stored
 * strings and numbers, so the declaration order has no meaning.
 */
public enum ContentType {
    VIDEO, ANIMATED_GIF, GIF, VINE, PHOTO, UNKNOWN
}
