package com.dalnolin.model.base;

/**
 * One statistic of a player season: its category ("average" or "total"), key and value.
 */
public interface PlayerStatisticValue extends Entity {

    String getCategory();

    String getName();

    String getValue();

    void setValue(String value);

    int getOrder();
}
