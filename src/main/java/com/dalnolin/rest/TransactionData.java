package com.dalnolin.rest;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import org.joda.time.DateTime;

/**
 * One CP change of the user; created_at is in Unix seconds.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TransactionData {
    public String title;
    public String image_url;
    public double points_change;
    public long created_at;

    public DateTime getJodaDate() {
        return new DateTime(created_at * 1000L);
    }
}
