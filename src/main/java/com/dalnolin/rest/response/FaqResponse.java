/*
 * Jackson target holding the FAQ reply as one faq string.
 */
package com.dalnolin.rest.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FaqResponse {
    public String faq;
}
