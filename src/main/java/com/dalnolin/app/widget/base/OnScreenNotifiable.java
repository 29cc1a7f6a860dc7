package com.dalnolin.app.widget.base;

/**
 * Rows told when they come onto or leave the screen.
 */
public interface OnScreenNotifiable {
    void notifyOnScreen();

    void notifyOutOfScreen();
}
