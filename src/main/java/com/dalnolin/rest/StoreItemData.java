package com.dalnolin.rest;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * A store item; price is in CC. additional_field_placeholder is empty when no extra field is asked.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StoreItemData implements Serializable {
    public long id;
    public String title;
    public String description;
    public String image_url;
    public double price;
    public String additional_field_placeholder = "";
}
