/*
 * Single-method callback interface that passes a Typeface to its implementer.
 */
package com.PrilaTra.book.Listener;

import android.graphics.Typeface;

public interface FontListener {
    void onFontSelected(Typeface typeface);
}
