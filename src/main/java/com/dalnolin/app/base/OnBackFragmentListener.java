package com.dalnolin.app.base;

/**
 * Fragments that handle Back themselves; true means the event was consumed.
 */
public interface OnBackFragmentListener {
    boolean onBackClick();
}
