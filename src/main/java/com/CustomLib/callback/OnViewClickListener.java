/*
 * Receives a clicked view and its touch event, which may be null.
 */
package com.CustomLib.callback;

import android.view.MotionEvent;
import android.view.View;

public interface OnViewClickListener {
    void onViewClick(View view, MotionEvent event);
}
