package com.dalnolin.rest;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The CP to CC rate at created_at (Unix seconds).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CCValue {
    public long created_at;
    public double value;
}
