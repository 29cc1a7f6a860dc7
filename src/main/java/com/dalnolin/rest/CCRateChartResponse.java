package com.dalnolin.rest;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * rate is the current CC per CP; chart_infos is its history in the requested window.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CCRateChartResponse {
    public double rate;
    public List<CCValue> chart_infos;
}
