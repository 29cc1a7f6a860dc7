package com.dalnolin.model.base;

/**
 * A box score column that belongs to a category, such as "yds" of "passing".
 */
public interface BoxScoreCategoryType extends BoxScoreType {

    String getCategory();
}
