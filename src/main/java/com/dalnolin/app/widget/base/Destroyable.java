/*
 * Single-method contract that lets an owner tell a view to release what it holds.
 */
package com.dalnolin.app.widget.base;

public interface Destroyable {
    public void destroy();
}
