/*
 * Declares the single accessor for an object's Long identifier.
 */
package com.dalnolin.model;

public interface Entity {

    Long getId();
}
