/*
 * At construction, adds one clickable square per entry of the presetColors array to the given
 * container, in array order. A click forwards that entry's colour to the listener set at that
 * moment, if there is one. release empties the container and drops the listener.
 */
package com.PrilaTra.book.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.PrilaTra.green.hill.frame.collage.R;

/**
 * Fills a container with one swatch per preset colour and reports the colour of a tapped swatch.
 */
public class ColorAdapter {

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    private LinearLayout container;
    private OnColorSelectedListener listener;

    public ColorAdapter(Context context, LinearLayout container) {
        this.container = container;
        // 40 dp converted to pixels and truncated: at density 2 this gives 80 px squares with 10
        // px margins (80 / 8) on every side.
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        // color is final, so each click handler keeps its own entry's value.
        for (final int color : context.getResources().getIntArray(R.array.presetColors)) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 8, size / 8, size / 8, size / 8);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks made before a listener is set, or after release, do nothing.
                    if (listener != null)
                        listener.onColorSelected(color);
                }
            });
            container.addView(swatch, params);
        }
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public void release() {
        // Removing the swatches drops the click handlers, which capture this adapter.
        container.removeAllViews();
        listener = null;
    }
}
