/*
 * Paged article list: Jackson fills count and results through the annotated private fields, and
 * callers read them only through the getters.
 */
package com.dalnolin.rest;

import com.dalnolin.model.entities.InstantArticle;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InstantArticlesResponse {

    @JsonProperty("count")
    private int count;

    @JsonProperty("results")
    private List<InstantArticle> results;

    public int getCount() {
        return count;
    }

    public List<InstantArticle> getResults() {
        return results;
    }
}
