/*
 * Drives the text editor's font tab through taps. It checks that the tab lists one item per file
 * in assets/fonts. It checks that tapping an item applies the item's own typeface to the field and
 * gives that item the on colour while the others show the off colour. It checks that tapping the
 * selected item again restores Typeface.DEFAULT. It checks that back first closes the tab and only
 * a second back finishes the activity.
 */
package com.PrilaTra.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.PrilaTra.book.ActivityAndroid.TextEditorActivity;
import com.PrilaTra.green.hill.frame.collage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TextEditorActivityTest {

    /**
     * An item's selection is read from the text colour of its label.
     */
    private static int colorOf(View item) {
        return ((TextView) item.findViewById(R.id.txtFont)).getCurrentTextColor();
    }

    @Test
    public void fontTabSetsAndClearsTheTypeface() throws Exception {
        TextEditorActivity activity = Robolectric.buildActivity(TextEditorActivity.class).setup().visible().get();
        EditText editText = activity.findViewById(R.id.editText);
        View btnFont = activity.findViewById(R.id.btnFont);
        ViewGroup container = activity.findViewById(R.id.containerListFont);
        Ui.tap(btnFont);
        // The font items are added asynchronously, so the test waits for the list to appear.
        Ui.await(() -> container.getChildCount() > 0);
        ViewGroup items = (ViewGroup) container.getChildAt(0);
        assertEquals(activity.getAssets().list("fonts").length, items.getChildCount());
        // The on and off colours are the marks for the selected and unselected items.
        int on = activity.getColor(R.color.colorOnTabStyleTextEditor);
        int off = activity.getColor(R.color.colorOffTabStyleTextEditor);
        View first = items.getChildAt(0);
        View second = items.getChildAt(1);

        Ui.tap(first);
        Typeface firstFace = ((TextView) first.findViewById(R.id.txtFont)).getTypeface();
        assertSame(firstFace, editText.getTypeface());
        // The first font must differ from the default, or the later reset check would prove
        // nothing.
        assertNotSame(Typeface.DEFAULT, firstFace);
        assertEquals(on, colorOf(first));

        // Selecting another item moves the on colour away from the first item.
        Ui.tap(second);
        assertEquals(off, colorOf(first));
        assertEquals(on, colorOf(second));

        // A second tap on the selected item deselects it, and the field falls back to the default
        // typeface.
        Ui.tap(second);
        assertSame(Typeface.DEFAULT, editText.getTypeface());
        assertEquals(off, colorOf(second));

        // The first back only hides the tab and shows the font button again.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.rootTabFont).getVisibility());
        assertEquals(View.VISIBLE, btnFont.getVisibility());
        assertFalse(activity.isFinishing());
        // With no tab open, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
