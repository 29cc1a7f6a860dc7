package com.dalnolin.model.base;

/**
 * A box score column, such as "points".
 */
public interface BoxScoreType extends Entity {

    String getType();
}
