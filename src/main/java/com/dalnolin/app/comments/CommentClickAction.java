/*
 * Defines the three click actions on a comment.
 */
package com.dalnolin.app.comments;

public enum CommentClickAction {
    LIKE, DISLIKE, REPLY
}
