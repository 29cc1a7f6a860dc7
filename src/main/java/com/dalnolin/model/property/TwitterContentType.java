/*
 * Media kinds a tweet's content can carry, ending with an UNKNOWN fallback.
 */
package com.dalnolin.model.property;

public enum TwitterContentType {
    VIDEO, ANIMATED_GIF, GIF, VINE, PHOTO, UNKNOWN
}
