package com.dalnolin.rest;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The user's CP balance at created_at (Unix seconds).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CPValueData {
    public long value;
    public long created_at;
}
