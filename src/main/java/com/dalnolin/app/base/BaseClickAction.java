package com.dalnolin.app.base;

/**
 * Actions a list row reports to its adapter's listener.
 */
public enum BaseClickAction {
    CLICK,
    LONG_CLICK,
    SHARE
}
