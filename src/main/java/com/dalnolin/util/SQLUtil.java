package com.dalnolin.util;

/**
 * Quoting of values written into raw SQL conditions.
 */
public class SQLUtil {

    /**
     * Returns the value as an SQL string literal, single quotes doubled; null gives NULL.
     */
    public static String stringWrap(String value) {
        return value == null ? "NULL" : "'" + value.replace("'", "''") + "'";
    }
}
