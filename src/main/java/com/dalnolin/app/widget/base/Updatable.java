/*
 * Read and write access to the single item a view displays.
 */
package com.dalnolin.app.widget.base;

public interface Updatable<T> {

    T getItem();

    void setItem(T item);

}
