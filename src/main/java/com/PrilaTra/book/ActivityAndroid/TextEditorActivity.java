/*
 * A single text field whose typeface is picked in a font tab. Opening the tab hides the font
 * button, and onHidden shows the button again once the tab closes. Back closes an open tab first
 * and leaves the screen only when no tab was open.
 */
package com.PrilaTra.book.ActivityAndroid;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.PrilaTra.book.AllTab.TabFont;
import com.PrilaTra.book.Listener.FontListener;
import com.PrilaTra.book.Listener.TabListener;
import com.PrilaTra.green.hill.frame.collage.R;

/**
 * A text field with a font tab that sets its typeface.
 */
public class TextEditorActivity extends Activity implements TabListener, FontListener {

    private EditText editText;
    private View btnFont;
    private TabFont tabFont;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_editor);
        editText = findViewById(R.id.editText);
        btnFont = findViewById(R.id.btnFont);
        // The activity is passed as the context and also as a listener argument, next to the field
        // the fonts are shown for.
        tabFont = new TabFont(this, editText, this);
    }

    public void openFontTab(View view) {
        btnFont.setVisibility(View.GONE);
        tabFont.setTabVisibility(View.VISIBLE);
    }

    @Override
    public void onFontSelected(Typeface typeface) {
        editText.setTypeface(typeface);
    }

    @Override
    public void onHidden() {
        btnFont.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // true means the press closed the tab and is consumed; otherwise the default back handling
        // runs.
        if (!tabFont.hideTabIfVisible())
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cancels the tab's font loading before the activity goes away.
        tabFont.cancelLoading();
        super.onDestroy();
    }
}
