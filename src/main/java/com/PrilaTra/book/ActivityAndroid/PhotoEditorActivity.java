/*
 * Runs the photo editor screen. The bottom button bar opens either the colour tab or the filter
 * strip, and it hides itself while a tab is open. It comes back through onHidden, or through the
 * back key, which closes the open tab before it finishes the activity. The photo from the intent
 * data is decoded once and used both as the main image and as TabFilter's preview. A chosen filter
 * asset becomes the overlay ImageView's bitmap and is passed on to TabFilter, while colours from
 * the colour tab set the photo area's background.
 */
package com.PrilaTra.book.ActivityAndroid;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.PrilaTra.book.AllTab.TabColorPhotoEditor;
import com.PrilaTra.book.AllTab.TabFilter;
import com.PrilaTra.book.Listener.FilterListener;
import com.PrilaTra.book.Listener.TabListener;
import com.PrilaTra.book.Other.ScreenInfo;
import com.PrilaTra.green.hill.frame.collage.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the photo given as the launching Intent's data, with a colour tab for the background
 * behind it and a filter strip for an overlay over it.
 */
public class PhotoEditorActivity extends Activity implements FilterListener, TabListener {

    private View photoArea;
    private ImageView filterView;
    private View layoutButtons;
    private TabColorPhotoEditor tabColor;
    private TabFilter tabFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenInfo.screenHeight = getResources().getDisplayMetrics().heightPixels;
        setContentView(R.layout.activity_photo_editor);
        photoArea = findViewById(R.id.photoArea);
        filterView = findViewById(R.id.imgFilter);
        layoutButtons = findViewById(R.id.layoutButtons);
        // This activity is the colour tab's TabListener, so closing the tab brings the button bar
        // back through onHidden.
        tabColor = new TabColorPhotoEditor(this);
        tabColor.setListener(this);
        // TabFilter is given the overlay view itself, and it is the same view that
        // onFilterSelected fills.
        tabFilter = new TabFilter(this, filterView);
        Uri photoUri = getIntent().getData();
        // Without intent data, the photo view stays as laid out and TabFilter gets no preview.
        if (photoUri != null) {
            // decode returns null on a read error or on undecodable data; the photo view is then
            // cleared and the preview receives null.
            Bitmap photo = decode(photoUri);
            ((ImageView) findViewById(R.id.imgPhoto)).setImageBitmap(photo);
            tabFilter.setBackgroundPreview(photo);
        }
    }

    private Bitmap decode(Uri uri) {
        // try-with-resources closes the stream on both the return path and the catch path.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.e("PhotoEditor", "Cannot read " + uri, e);
            return null;
        }
    }

    public void openColorTab(View view) {
        layoutButtons.setVisibility(View.GONE);
        tabColor.setTabVisibility(View.VISIBLE);
    }

    public void openFilterStrip(View view) {
        layoutButtons.setVisibility(View.GONE);
        tabFilter.setListVisibility(View.VISIBLE);
    }

    public void setColor(int color) {
        photoArea.setBackgroundColor(color);
    }

    @Override
    public void onFilterSelected(int index) {
        Bitmap filter;
        // The file name comes from the 1-based index, so index 2 opens filter/filter2.png.
        try (InputStream in = getAssets().open("filter/filter" + index + ".png")) {
            filter = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.e("PhotoEditor", "Cannot read filter " + index, e);
            return;
        }
        // The new overlay is shown only after a successful decode; on a read failure the earlier
        // overlay and its visibility stay unchanged.
        filterView.setImageBitmap(filter);
        setFilterEnabled(true);
        tabFilter.setCurrentBitmap(filter);
    }

    public void setFilterEnabled(boolean enabled) {
        filterView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Only requests a redraw of the photo area and changes no state.
     */
    public void refreshFilter() {
        photoArea.invalidate();
    }

    @Override
    public void onHidden() {
        layoutButtons.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // The colour tab is checked first. Only the filter branch calls onHidden here, and the
        // activity finishes only when neither tab was open.
        if (tabColor.hideTabIfVisible())
            return;
        if (tabFilter.hideListIfShown())
            onHidden();
        else
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Stops TabFilter's pending loading and releases the colour adapter before the activity is
        // torn down.
        tabFilter.cancelLoading();
        tabColor.releaseAdapter();
        super.onDestroy();
    }
}
