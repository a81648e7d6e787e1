/*
 * Single-method callback interface whose method takes no arguments and returns nothing.
 */
package com.PrilaTra.book.Listener;

public interface TabListener {
    void onHidden();
}
