package com.dalnolin.app.widget.base;

/**
 * Rows holding a player: initialize on resume, release on pause or when recycled.
 */
public interface Releasable {
    void initialize();

    void release(boolean inflate);
}
