/*
 * Jackson reads the paging fields offset, limit and count by their JSON names and ignores any
 * other keys.
 */
package com.dalnolin.rest.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Meta(
        @JsonProperty("offset")
        val offset: Int,
        @JsonProperty("limit")
        val limit: Int,
        @JsonProperty("count")
        val count: Int
)
