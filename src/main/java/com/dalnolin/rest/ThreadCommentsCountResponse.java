package com.dalnolin.rest;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * type is a CommentsSourceType value; sourceId is the match sportradar id or the article id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ThreadCommentsCountResponse {
    public String type;
    public String sourceId;
    public int comments_count;
}
