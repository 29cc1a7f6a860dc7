/*
 * Result of a news load: success, failure, or no more pages.
 */
package com.dalnolin.rest;

public enum ResponseStatus {
    OK,
    ERROR,
    END_DATA
}
