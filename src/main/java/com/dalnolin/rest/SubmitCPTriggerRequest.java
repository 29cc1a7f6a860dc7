/*
 * Immutable body for the triggers endpoint, written by Jackson with the user_id and alias keys.
 */
package com.dalnolin.rest;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SubmitCPTriggerRequest {

    @JsonProperty("user_id")
    public final String userId;

    @JsonProperty("alias")
    public final String alias;

    public SubmitCPTriggerRequest(String userId, String alias) {
        this.userId = userId;
        this.alias = alias;
    }
}
