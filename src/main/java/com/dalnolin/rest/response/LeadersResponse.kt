/*
 * Jackson maps a leaders payload: "results" fills leaders, "my_user" fills myUser (which defaults
 * to null), and unlisted keys are ignored.
 */
package com.dalnolin.rest.response

import com.dalnolin.model.entities.User
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.ArrayList

@JsonIgnoreProperties(ignoreUnknown = true)
data class LeadersResponse(
        @JsonProperty("count")
        val count: Int,
        @JsonProperty("results")
        val leaders: ArrayList<User>,
        @JsonProperty("my_user")
        val myUser: User? = null)
