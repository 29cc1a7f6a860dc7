/*
 * Jackson target for the comment counts reply: a threads array with one count per source.
 */
package com.dalnolin.rest.response;

import com.dalnolin.rest.ThreadCommentsCountResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CommentsCountsResponse {
    public List<ThreadCommentsCountResponse> threads;
}
