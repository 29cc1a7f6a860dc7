package com.dalnolin.rest;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The user's answer to a prediction; type is "new", "correct" or "wrong".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AnswerEntity {

    @JsonProperty("answer_id")
    public int answerId;

    @JsonProperty("prediction_id")
    public long predictionId;

    @JsonProperty("game_id")
    public String gameId;

    @JsonProperty("user_id")
    public String userId;

    @JsonProperty("type")
    public String type;
}
