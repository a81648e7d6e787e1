/*
 * A unit of work that runOnUiThread posts to the main looper.
 */
package com.CustomLib.callback;

public interface UiAction {
    void run();
}
