/*
 * Lists the actions an article row reports to its click listener.
 */
package com.dalnolin.app.news.instantarticles;

public enum InstantArticleItemAction {
    CLICK,
    COMMENTS_CLICK,
    SHARED_CLICK,
    LIKE,
    DISLIKE
}
