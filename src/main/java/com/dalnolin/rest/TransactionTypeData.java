/*
 * Jackson target for one entry of the transaction types list; each field is bound by its annotated
 * key, so Java names such as imageUrl differ from the snake_case JSON.
 */
package com.dalnolin.rest;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A way to earn or spend CP; alias matches the CCTrigger aliases.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TransactionTypeData {

    @JsonProperty("alias")
    public String alias;

    @JsonProperty("title")
    public String title;

    @JsonProperty("image_url")
    public String imageUrl;

    @JsonProperty("points_change")
    public double pointsChange;

    @JsonProperty("category")
    public Category category;

    /**
     * Nested object under the category key, which also skips unknown keys.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Category {
        public long id;
        public String title;
    }
}
