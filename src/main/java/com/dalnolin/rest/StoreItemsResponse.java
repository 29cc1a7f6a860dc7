/*
 * Jackson target wrapping the items array of the store reply.
 */
package com.dalnolin.rest;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StoreItemsResponse {
    public List<StoreItemData> items;
}
