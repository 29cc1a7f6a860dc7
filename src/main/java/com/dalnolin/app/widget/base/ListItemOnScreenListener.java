/*
 * Callbacks for list rows that are told when they scroll on or off screen, plus a teardown hook.
 */
package com.dalnolin.app.widget.base;

public interface ListItemOnScreenListener {
    public void notifyOnScreen();
    public void notifyOutOfScreen();
    public void destroy();
}
