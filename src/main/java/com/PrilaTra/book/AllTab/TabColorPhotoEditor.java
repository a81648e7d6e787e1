/*
 * Runs a colour tab in the photo editor. It binds the tab's views from the activity, fills a
 * colour list through ColorAdapter and sends each chosen colour to PhotoEditorActivity.setColor. A
 * colour can come from two places: a pick in the adapter's list (onColorSelected) or the picker
 * dialog opened from the choose button (onViewClick). Both paths update selectedColor, which is
 * passed as the start colour when the picker is requested. Hiding the tab notifies the
 * TabListener, if one is set.
 */
package com.PrilaTra.book.AllTab;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.PrilaTra.book.ActivityAndroid.PhotoEditorActivity;
import com.PrilaTra.book.Adapter.ColorAdapter;
import com.PrilaTra.book.Listener.TabListener;
import com.PrilaTra.green.hill.frame.collage.R;
import com.ColorPicker.ColorPickerDialog;
import com.CustomLib.callback.OnViewClickListener;
import com.CustomLib.util.CommonUtils;
import com.CustomLib.util.ResourceUtils;

public class TabColorPhotoEditor implements ColorAdapter.OnColorSelectedListener, OnViewClickListener {

    @BindView(R.id.rootTabColor)
    LinearLayout rootTabColor;
    @BindView(R.id.containerListColor)
    LinearLayout containerListColor;
    @BindView(R.id.btnChooseColorTextEditor)
    ImageView btnChooseColorTextEditor;

    private PhotoEditorActivity activity;
    /**
     * The picker starts from opaque white until a colour is chosen.
     */
    private int selectedColor = Color.WHITE;
    private ColorPickerDialog colorPicker;
    private TabListener listener;
    private ColorAdapter colorAdapter;

    public TabColorPhotoEditor(PhotoEditorActivity activity) {
        this.activity = activity;
        // Binding must come first, because every view field used below stays null until
        // ButterKnife fills it from the activity's views.
        ButterKnife.bind(this, activity);
        int backgroundColor = ResourceUtils.getColor(activity, R.color.colorBackgroundTab);
        rootTabColor.setBackgroundColor(backgroundColor);
        CommonUtils.getInstance().setPressListener(btnChooseColorTextEditor, this);
        // The adapter builds its items inside containerListColor and reports picks back to this
        // class through onColorSelected.
        colorAdapter = new ColorAdapter(activity, containerListColor);
        colorAdapter.setOnColorSelectedListener(this);
    }

    public void setTabVisibility(int visibility) {
        // The tab acts only on a real change, so onHidden does not fire again when GONE is set on
        // a tab that is already hidden.
        if (rootTabColor.getVisibility() != visibility) {
            rootTabColor.setVisibility(visibility);
            if (listener != null && visibility == View.GONE)
                listener.onHidden();
        }
    }

    public TabListener getListener() {
        return listener;
    }

    public void setListener(TabListener listener) {
        this.listener = listener;
    }

    public void showColorPicker(Context context, int startColor) {
        // The picker dialog is created once and reused afterwards
        if (colorPicker == null) {
            // startColor takes effect only here, on the first call. Later calls skip this block
            // and show the existing dialog without using startColor.
            selectedColor = startColor;
            colorPicker = new ColorPickerDialog(context, selectedColor);
            colorPicker.setAlphaSliderVisible(true);
            colorPicker.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
                @Override
                public void onColorChanged(int color) {
                    // This keeps selectedColor in step with the list path and applies the colour
                    // to the activity straight away.
                    selectedColor = color;
                    activity.setColor(color);
                }
            });
        }
        colorPicker.show();
    }

    @Override
    public void onViewClick(View view, MotionEvent event) {
        // Opens the picker from the last colour chosen by either path. The view and event are not
        // used.
        showColorPicker(activity, selectedColor);
    }

    @Override
    public void onColorSelected(int color) {
        selectedColor = color;
        activity.setColor(selectedColor);
    }

    /**
     * Returns true only when the tab was visible and this call hid it. Otherwise nothing changes
     * and the result is false.
     */
    public boolean hideTabIfVisible() {
        if (rootTabColor.getVisibility() == View.VISIBLE) {
            setTabVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * Cleanup is handed to ColorAdapter.release. The tab itself keeps its views and listener.
     */
    public void releaseAdapter(){
        if (colorAdapter != null)
            colorAdapter.release();
    }
}
