/*
 * One string value in a box score, linked by ids to its box score and its type, both also
 * retrievable as objects.
 */
package com.dalnolin.model.base;

public interface BoxScoreValue extends Entity {

    long getBoxScoreId();

    void setBoxScoreId(long boxScoreId);

    long getBoxScoreTypeId();

    void setBoxScoreTypeId(long boxScoreTypeId);

    String getValue();

    void setValue(String value);

    <T extends BoxScoreType> T getBoxScoreType();

    <B extends BoxScore> B getBoxScore();
}
