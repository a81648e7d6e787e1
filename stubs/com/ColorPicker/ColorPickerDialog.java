/*
 * Stand-in for the colour picker dialog library, which cannot be had here: a small working
 * replacement with only the members the photo editor calls. Red, green, blue and alpha sliders
 * start from the initial colour; OK reports the composed colour and closes the dialog.
 */
package com.ColorPicker;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class ColorPickerDialog extends Dialog {

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    // Alpha, red, green, blue, in the order of a colour int's bytes.
    private final SeekBar[] sliders = new SeekBar[4];
    private OnColorChangedListener listener;

    public ColorPickerDialog(Context context, int initialColor) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int[] tints = {Color.GRAY, Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < sliders.length; i++) {
            sliders[i] = new SeekBar(context);
            sliders[i].setMax(255);
            sliders[i].setProgress((initialColor >>> (24 - 8 * i)) & 0xFF);
            sliders[i].setProgressTintList(ColorStateList.valueOf(tints[i]));
            layout.addView(sliders[i]);
        }
        sliders[0].setVisibility(View.GONE);
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onColorChanged(Color.argb(sliders[0].getProgress(), sliders[1].getProgress(),
                            sliders[2].getProgress(), sliders[3].getProgress()));
                dismiss();
            }
        });
        layout.addView(ok);
        setContentView(layout);
    }

    public void setAlphaSliderVisible(boolean visible) {
        sliders[0].setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }
}
