package com.dalnolin.model.base;

/**
 * Any stored object with a database id; the id is null until the row is inserted.
 */
public interface Entity {

    Long getId();
}
